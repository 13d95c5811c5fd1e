package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps SDK's Cap: the shape at an end of a polyline (RoundCap, SquareCap).
 */
public abstract class Cap {
}
