/*
 * Vehicle categories: ANY alongside four specific kinds.
 */
package com.fenbetec.twentyfourseven.enums;

public enum VehicleType {
    ANY,SEDAN,JEEPETA,MINIVAN,BIKE
}
