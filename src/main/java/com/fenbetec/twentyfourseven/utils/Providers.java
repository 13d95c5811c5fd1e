package com.fenbetec.twentyfourseven.utils;

import com.fenbetec.twentyfourseven.enums.VehicleType;

import java.util.Locale;

/**
 * Maps a service id to the vehicle-type name the server filters drivers by ("Any", "Sedan", ...,
 * as the vehicle list spells them); an id outside VehicleType gives "Any".
 */
public class Providers {

    private Providers() {
    }

    public static String provideVehicleDrawable(int serviceId) {
        VehicleType[] types = VehicleType.values();
        // The id is the enum ordinal, so reordering VehicleType changes which name an id maps to.
        VehicleType type = serviceId >= 0 && serviceId < types.length ? types[serviceId] : VehicleType.ANY;
        String name = type.name();
        // Capitalizes the enum name, e.g. ANY gives "Any". Locale.US keeps the lowercasing
        // independent of the device language.
        return name.charAt(0) + name.substring(1).toLowerCase(Locale.US);
    }
}
