package com.fenbetec.twentyfourseven.application;

import android.app.Application;
import android.graphics.Typeface;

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
