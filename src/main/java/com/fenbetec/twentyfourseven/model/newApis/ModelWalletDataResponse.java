package com.fenbetec.twentyfourseven.model.newApis;

/**
 * Reply of GetWalletDetails; nothing in the app reads its members yet, so the wallet screen adds
 * them (its history rows are ModelWalletHistory).
 */
public class ModelWalletDataResponse {
}
