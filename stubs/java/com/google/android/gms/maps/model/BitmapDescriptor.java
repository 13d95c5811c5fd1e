package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for Google Maps SDK's BitmapDescriptor: a marker image, kept as the drawable resource
 * or the bitmap it was made from (made by BitmapDescriptorFactory).
 */
public final class BitmapDescriptor {

    /** The drawable resource id, or 0 when made from a bitmap. */
    final int resourceId;
    /** The bitmap, or null when made from a resource. */
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
