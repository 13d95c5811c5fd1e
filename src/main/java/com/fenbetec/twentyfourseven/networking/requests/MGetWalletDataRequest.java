package com.fenbetec.twentyfourseven.networking.requests;

import java.io.Serializable;

/**
 * Body of GetWalletDetails; nothing in the app builds one yet, so the wallet screen adds the fields.
 */
public class MGetWalletDataRequest implements Serializable {
}
