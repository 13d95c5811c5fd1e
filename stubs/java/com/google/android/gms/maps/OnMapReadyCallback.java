package com.google.android.gms.maps;

/** Stand-in for Google Maps SDK's OnMapReadyCallback: SupportMapFragment.getMapAsync calls it. */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
