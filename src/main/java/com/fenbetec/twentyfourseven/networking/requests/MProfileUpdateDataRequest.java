package com.fenbetec.twentyfourseven.networking.requests;

import java.io.Serializable;

/**
 * The profile values sent under "pd" of MProfileUpdateRequest; nothing in the app fills one yet,
 * so the profile screen adds the fields.
 */
public class MProfileUpdateDataRequest implements Serializable {
}
