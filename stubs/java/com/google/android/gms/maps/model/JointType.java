package com.google.android.gms.maps.model;

/** Stand-in for Google Maps SDK's JointType: only the constant the app uses. */
public final class JointType {

    public static final int ROUND = 2;

    private JointType() {
    }
}
