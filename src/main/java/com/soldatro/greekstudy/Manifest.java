/*
 * Holds this app's custom permission names as string constants for code that checks or requests
 * them.
 */
package com.soldatro.greekstudy;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.soldatro.greekstudy.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.soldatro.greekstudy.permission.MAPS_RECEIVE";
    }
}
