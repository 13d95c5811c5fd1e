package com.fenbetec.twentyfourseven.model.newApis;

/**
 * Reply of the passenger-profile call through ApiClientProxy; nothing in the app reads its members
 * yet, so the screen that first does adds them.
 */
public class ModelUserResponse {
}
