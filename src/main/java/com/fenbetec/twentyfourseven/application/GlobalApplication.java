package com.fenbetec.twentyfourseven.application;

import android.app.Application;
import android.graphics.Typeface;

import com.google.android.libraries.places.api.Places;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.utils.Constants;

/**
 * Application class named in the manifest: registers itself with ApplicationHelper, holds the
 * icon typeface and opens the preference stores.
 */
public class GlobalApplication extends Application {

    private Typeface typeface;

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHelper.setApplication(this);
        // Screens create Places clients without initializing the SDK (PackageDetailsActivity,
        // BottomSheetVehiclesHourly), so it is initialized once here.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.GoogleMapKey));
        }
    }

    /**
     * Loaded from assets on first use and then reused by every FontAwesomeIcon.
     */
    public Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), Constants.ICON_FILE);
        }
        return typeface;
    }

    public SessionSecuredPreferences loginPreferences(String name) {
        return new SessionSecuredPreferences(this, name);
    }

    public SessionSecuredPreferences languagePreferences(String name) {
        return new SessionSecuredPreferences(this, name);
    }
}
