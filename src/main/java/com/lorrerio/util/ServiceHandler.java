/*
 * Keeps one process-wide Volley request queue behind a lazily created singleton, and tags every
 * request added through it so cancelAllRequests can drop them together.
 */
package com.lorrerio.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class ServiceHandler {
	
	private static final String TAG = "mgsApiCall";

	private RequestQueue mRequestQueue;

	private static ServiceHandler mServiceHandlerSingleton = null;

	private Context mContext;

	private ServiceHandler(Context context) {
		mContext = context;
		mRequestQueue = getRequestQueue();
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance; the context from the
	 * first call is kept and later arguments are ignored.
	 */
	public static synchronized ServiceHandler getInstance(Context context) {
		if (mServiceHandlerSingleton == null) {
			mServiceHandlerSingleton = new ServiceHandler(context);
		}
		return mServiceHandlerSingleton;
	}

	/**
	 * The constructor calls this, so the queue already exists before any public method runs.
	 */
	private RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(mContext);
		}
		return mRequestQueue;
	}
	
	public void cancelAllRequests() {
		if (mRequestQueue != null ) {
			// Cancels the requests that addToRequestQueue added: they all carry TAG.
			mRequestQueue.cancelAll(TAG);
		}
	}

	public <T> void addToRequestQueue(Request<T> req) {
		req.setTag(TAG);
		getRequestQueue().add(req);
	}

}
