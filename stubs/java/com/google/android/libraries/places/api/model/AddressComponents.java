package com.google.android.libraries.places.api.model;

/**
 * Stand-in for the Places SDK's AddressComponents, only as the type of
 * Place.getAddressComponents(), which the app logs; the place details the stand-in reads carry no
 * components, so that is always null.
 */
public final class AddressComponents {

    private AddressComponents() {
    }
}
