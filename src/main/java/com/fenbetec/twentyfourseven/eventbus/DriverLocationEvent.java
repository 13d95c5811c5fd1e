/*
 * Event object carrying one driver location snapshot; the constructor stores the given reference,
 * with no null check, and the getter returns it unchanged.
 */
package com.fenbetec.twentyfourseven.eventbus;

import com.fenbetec.twentyfourseven.model.driverLocation.EODriverCurrentLocation;

public class DriverLocationEvent {

    public EODriverCurrentLocation getDriverCurrentLocation() {
        return driverCurrentLocation;
    }

    /**
     * Set only in the constructor.
     */
    private EODriverCurrentLocation driverCurrentLocation;

    public DriverLocationEvent(EODriverCurrentLocation driverCurrentLocation) {
        this.driverCurrentLocation = driverCurrentLocation;
    }
}
