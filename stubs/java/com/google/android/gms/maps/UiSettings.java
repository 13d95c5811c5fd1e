package com.google.android.gms.maps;

/** Stand-in for Google Maps SDK's UiSettings: only the member the app calls. */
public final class UiSettings {

    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    /**
     * Only stored here and never read; the SDK shows or hides the map toolbar.
     */
    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
