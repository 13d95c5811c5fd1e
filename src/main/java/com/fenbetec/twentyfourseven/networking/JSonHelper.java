package com.fenbetec.twentyfourseven.networking;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.util.Map;

/**
 * Turns loose values into org.json values whose toString() is their JSON text: maps become
 * JSONObjects, iterables and arrays JSONArrays (recursively); JSON values, strings, numbers and
 * booleans stay as they are (a string holding JSON text is therefore returned unchanged); null
 * becomes JSONObject.NULL and any other object is converted through Gson.
 */
public class JSonHelper {

    private static final Gson GSON = new Gson();

    private JSonHelper() {
    }

    public static Object toJSON(Object object) throws JSONException {
        // Both nulls map to JSONObject.NULL, so a null value inside a map keeps its key instead of
        // removing it.
        if (object == null || object == JSONObject.NULL) {
            return JSONObject.NULL;
        }
        if (object instanceof JSONObject || object instanceof JSONArray || object instanceof String
                || object instanceof Number || object instanceof Boolean || object instanceof Character) {
            return object;
        }
        if (object instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                // String.valueOf turns a null key into "null", and keys with the same text
                // overwrite each other, with the last one winning.
                json.put(String.valueOf(entry.getKey()), toJSON(entry.getValue()));
            }
            return json;
        }
        if (object instanceof Iterable) {
            JSONArray json = new JSONArray();
            for (Object value : (Iterable<?>) object) {
                json.put(toJSON(value));
            }
            return json;
        }
        // This covers primitive arrays too, because Array.get boxes each element; for example,
        // int[]{1,2} becomes [1,2].
        if (object.getClass().isArray()) {
            JSONArray json = new JSONArray();
            for (int i = 0; i < Array.getLength(object); i++) {
                json.put(toJSON(Array.get(object, i)));
            }
            return json;
        }
        // The Gson output is parsed back, so a bean becomes a JSONObject and an enum becomes a
        // String.
        return new JSONTokener(GSON.toJson(object)).nextValue();
    }
}
