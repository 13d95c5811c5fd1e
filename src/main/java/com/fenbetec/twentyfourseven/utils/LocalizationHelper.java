package com.fenbetec.twentyfourseven.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;

import java.util.Locale;

/**
 * Applies the language stored under "languageId" in the language preferences; only en, es and it
 * are supported, anything else falls back to the stored choice or English.
 */
public class LocalizationHelper {

    private LocalizationHelper() {
    }

    /**
     * For attachBaseContext: returns a context whose resources use the stored language.
     */
    public static Context onAttach(Context context) {
        return updateResources(context, getLanguage(context));
    }

    /**
     * Always a supported two-letter code; "en" when nothing valid is stored.
     */
    public static String getLanguage(Context context) {
        String language = languagePreferences(context).getString(Constants.SELECTED_LANG_ID, null);
        return isSupported(language) ? language : Constants.ENGLISH_LANGUAGE_ID;
    }

    /**
     * Stores the code and returns a context using it. A null or unsupported code keeps the
     * language already in use.
     */
    public static Context setLocale(Context context, String language) {
        // The fallback goes through getLanguage, so only a supported code is ever written to the
        // preferences.
        if (!isSupported(language)) {
            language = getLanguage(context);
        }
        languagePreferences(context).edit().putString(Constants.SELECTED_LANG_ID, language).apply();
        return updateResources(context, language);
    }

    private static boolean isSupported(String language) {
        return Constants.ENGLISH_LANGUAGE_ID.equals(language)
                || Constants.SPANISH_LANGUAGE_ID.equals(language)
                || Constants.ITALIAN_LANGUAGE_ID.equals(language);
    }

    private static SessionSecuredPreferences languagePreferences(Context context) {
        return new SessionSecuredPreferences(context, Constants.LANGUAGE_PREFERENCE);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // This changes the process-wide default locale, which any formatting with
        // Locale.getDefault() then follows.
        Locale.setDefault(locale);
        // A copy, so the passed context's own configuration is not altered.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // The direction follows the locale. All three supported languages are left-to-right.
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
