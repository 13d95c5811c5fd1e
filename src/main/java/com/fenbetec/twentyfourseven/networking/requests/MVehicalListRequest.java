package com.fenbetec.twentyfourseven.networking.requests;

import java.io.Serializable;

/**
 * Body of the vehicle list call (PriceApiTest); nothing in the app builds one yet, so the screen
 * that first posts it adds the fields.
 */
public class MVehicalListRequest implements Serializable {
}
