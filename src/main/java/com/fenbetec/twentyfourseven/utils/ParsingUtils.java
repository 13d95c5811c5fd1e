/*
 * Turns a server reply into model objects with one shared Gson instance. Each public method takes
 * a singleton list, empties it, and refills it from parseData. Every screen that reads those lists
 * then sees only the latest reply.
 */
package com.fenbetec.twentyfourseven.utils;

import android.content.Context;

import com.fenbetec.twentyfourseven.ArrayLists.PackageDetailsList;
import com.fenbetec.twentyfourseven.ArrayLists.PassengerTrip_HistoryList;
import com.fenbetec.twentyfourseven.model.PackageDetailsModel;
import com.fenbetec.twentyfourseven.model.TripHistoryModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the shared lists from a reply's "data" array. Each call empties its list first, so the list
 * holds exactly the reply's items (none when data is missing or not an array).
 */
public class ParsingUtils {

    private static final Gson GSON = new Gson();

    private ParsingUtils() {
    }

    public static void parseDriverTripHistory(String json, Context context) {
        PassengerTrip_HistoryList list = PassengerTrip_HistoryList.getInstance();
        // The list is cleared before parsing. If the JSON is malformed, Gson throws and the list
        // is left empty rather than holding the old items.
        list.clear();
        list.addAll(parseData(json, TripHistoryModel.class));
    }

    public static void parsePackageDetails(String json, Context context) {
        PackageDetailsList list = PackageDetailsList.getInstance();
        list.clear();
        list.addAll(parseData(json, PackageDetailsModel.class));
    }

    private static <T> List<T> parseData(String json, Class<T> type) {
        List<T> items = new ArrayList<>();
        // Gson returns null for an empty string. Valid JSON whose root is not an object, such as
        // an array, is also rejected here. Both cases give an empty list.
        JsonElement root = GSON.fromJson(json, JsonElement.class);
        if (root == null || !root.isJsonObject()) {
            return items;
        }
        JsonElement data = ((JsonObject) root).get("data");
        // For example, {"data":{}} or a reply with no "data" key yields no items.
        if (data == null || !data.isJsonArray()) {
            return items;
        }
        // Each element is mapped onto the model by field names. {"data":[{…},{…}]} gives two
        // items, in the reply's order.
        for (JsonElement item : (JsonArray) data) {
            items.add(GSON.fromJson(item, type));
        }
        return items;
    }
}
