package com.fenbetec.twentyfourseven.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Default map helpers for the ride screens.
 */
public interface MapUtils {

    /**
     * Straight-line distance in metres between two points.
     */
    default double getDistanceInMetersNative(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        // distanceBetween writes the distance into results[0]. A one-element array asks for no
        // bearings. For example, one degree of latitude apart gives about 111 km.
        return results[0];
    }

    /**
     * A marker icon drawn from a drawable (vector or bitmap) at its own size; a drawable without
     * a size (e.g. a plain colour) gives a 1 x 1 image.
     */
    default BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            throw new IllegalArgumentException("no drawable " + drawableId);
        }
        // getIntrinsicWidth/Height return -1 for drawables without a size, and createBitmap throws
        // on a size below 1, hence the floor.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Bounds must be set before draw. The default empty bounds would draw nothing.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
