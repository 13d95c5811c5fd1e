package com.google.android.libraries.places.widget.model;

/** Stand-in for the Places SDK's AutocompleteActivityMode: only the value the app uses. */
public enum AutocompleteActivityMode {
    FULLSCREEN
}
