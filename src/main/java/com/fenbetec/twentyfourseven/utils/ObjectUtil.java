package com.fenbetec.twentyfourseven.utils;

import android.widget.TextView;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks for values, strings and text fields.
 */
public class ObjectUtil {

    private ObjectUtil() {
    }

    /**
     * True for null, an empty CharSequence, an empty Collection or an empty Map; any other object
     * counts as present.
     */
    public static boolean isEmpty(Object object) {
        if (object == null)
            return true;
        if (object instanceof CharSequence)
            return ((CharSequence) object).length() == 0;
        if (object instanceof Collection)
            return ((Collection<?>) object).isEmpty();
        if (object instanceof Map)
            return ((Map<?, ?>) object).isEmpty();
        // Arrays and numbers reach here, so an empty array or 0 still counts as present.
        return false;
    }

    public static boolean isEmptyStr(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNonEmptyStr(String value) {
        return !isEmptyStr(value);
    }

    /**
     * The field's text with surrounding spaces removed.
     */
    public static String getTextFromView(TextView view) {
        // Whitespace-only input gives "", which isEmptyStr treats as empty.
        return view.getText().toString().trim();
    }
}
