package com.fenbetec.twentyfourseven.model.history;

import java.io.Serializable;

/**
 * A past trip; only named as TipAdapter's unused list type, so it carries no fields yet (the trip
 * history screen reads TripHistoryModel).
 */
public class EOTripHistoryData implements Serializable {
}
