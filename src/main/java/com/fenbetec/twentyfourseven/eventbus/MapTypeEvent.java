/*
 * Event object carrying a map type as a string, set at construction and read back through the
 * getter.
 */
package com.fenbetec.twentyfourseven.eventbus;

public class MapTypeEvent {

    private String mapTypeValue;

    public MapTypeEvent(String mapTypeValue) {
        this.mapTypeValue = mapTypeValue;
    }

    public String getMapTypeValue() {
        return mapTypeValue;
    }
}
