package com.google.android.gms.maps.model;

/** Stand-in for Google Maps SDK's SquareCap: a square polyline end. */
public final class SquareCap extends Cap {
}
