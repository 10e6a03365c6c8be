/*
 * Carries one beacon's region id, UUID, major and minor, fixed once built since there are no
 * setters, and lets Android pass it inside an Intent through Parcelable.
 */
package com.lorrerio.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One location's beacon: the region id and the UUID, major and minor that BeaconService monitors.
 */
public class BeaconInfo implements Parcelable {

	private String regionId=null;
	private String uuid=null;
	private int major=0;
	private int minor=0;

	public BeaconInfo(String regionId, String uuid, int major, int minor) {
		this.regionId = regionId;
		this.uuid = uuid;
		this.major = major;
		this.minor = minor;
	}

	public String getRegionId() {
		return regionId;
	}

	public String getUuid() {
		return uuid;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(regionId);
		dest.writeString(uuid);
		dest.writeInt(major);
		dest.writeInt(minor);
	}

	public static final Parcelable.Creator<BeaconInfo> CREATOR = new Parcelable.Creator<BeaconInfo>() {

		@Override
		public BeaconInfo createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the reads take regionId, uuid, major and
			// minor in the order writeToParcel wrote them; reordering either side swaps values.
			return new BeaconInfo(in.readString(), in.readString(), in.readInt(), in.readInt());
		}

		@Override
		public BeaconInfo[] newArray(int size) {
			return new BeaconInfo[size];
		}
	};

}
