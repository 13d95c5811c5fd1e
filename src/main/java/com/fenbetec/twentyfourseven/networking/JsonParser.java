/*
 * Turns loosely typed values into model objects through one shared Gson instance. Each value is
 * first rendered to JSON text, by Gson for maps and iterables or by JSonHelper otherwise, then
 * parsed into the requested class. Lists are split into untyped elements that each go through
 * getObject, and errors are logged rather than thrown.
 */
package com.fenbetec.twentyfourseven.networking;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.Map;

public class JsonParser {
    private static JsonParser instance;
    private Gson gson;


    private JsonParser() {
        init();
    }

    /**
     * Creates the single instance on first use; synchronized so that two threads calling at once
     * cannot build two parsers.
     */
    public synchronized static JsonParser getInstance() {
        if (instance == null) {
            instance = new JsonParser();
        }
        return instance;
    }


    private void init() {
        gson = new GsonBuilder().create();

    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * Returns null when ObjectUtil reports the input empty, when the rendered text is empty, or
     * when rendering or parsing throws.
     */
    public <T> T getObject(Class<T> classT, Object obj) {
        if (ObjectUtil.isEmpty(obj))
            return null;
        Object obj1 = null;

        try {
            String content;
            if (obj instanceof Map)
                content = toJson(obj);
            else
                content = JSonHelper.toJSON(obj).toString();
            if (ObjectUtil.isNonEmptyStr(content))
                obj1 = gson.fromJson(content, classT);

        } catch (Exception e) {
            Log.e("Object Value : " + JsonParser.class.getSimpleName(), e.getMessage(), e);
        }

        return (T) obj1;
    }

    /**
     * Never returns null: empty input or a failed parse of the whole array gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> getList(Class<T> classT, Object json) {
        if (ObjectUtil.isEmpty(json))
            return new ArrayList<>();
        ArrayList<T> ts = new ArrayList<>();
        try {
            String content = null;
            if (json instanceof Iterable) {
                content = toJson(json);
            } else {
                content = JSonHelper.toJSON(json).toString();
            }

            // Parse into untyped elements first, then convert each one to the target class
            ArrayList<Object> value = gson.fromJson(
                    content, new TypeToken<ArrayList<Object>>() {
                    }.getType());
            // Gson reads JSON objects inside an Object list as maps, so each element takes the Map
            // branch of getObject. An element that fails to convert is added as null, not dropped.
            for (Object v : value) {
                T object = getObject(classT, v);
                ts.add(object);
            }
        } catch (Exception e) {
            Log.e("List Value : " + JsonParser.class.getSimpleName(), e.getMessage(), e);
        }
        return ts;
    }

}
