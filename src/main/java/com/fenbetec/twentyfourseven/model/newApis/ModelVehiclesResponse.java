package com.fenbetec.twentyfourseven.model.newApis;

/**
 * Reply of the vehicle list (PriceApiTest); nothing in the app reads its members yet, so the screen
 * that first does adds them.
 */
public class ModelVehiclesResponse {
}
