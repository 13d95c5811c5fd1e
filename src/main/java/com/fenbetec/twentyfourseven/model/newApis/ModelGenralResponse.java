package com.fenbetec.twentyfourseven.model.newApis;

/**
 * General reply of calls whose callers only check that the HTTP status is 2xx (wallet recharge,
 * profile update); no member is read.
 */
public class ModelGenralResponse {
}
