package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Places SDK's Autocomplete: only the members the app calls. The intent starts
 * the AutocompleteActivity stand-in; its result carries the chosen place or an error status.
 */
public final class Autocomplete {

    static final String EXTRA_FIELDS = "places.fields";
    static final String EXTRA_ID = "places.place_id";
    static final String EXTRA_NAME = "places.name";
    static final String EXTRA_ADDRESS = "places.address";
    static final String EXTRA_LAT = "places.lat";
    static final String EXTRA_LNG = "places.lng";
    static final String EXTRA_STATUS_CODE = "places.status_code";
    static final String EXTRA_STATUS_MESSAGE = "places.status_message";

    private Autocomplete() {
    }

    public static class IntentBuilder {
        private final List<Place.Field> fields;

        /**
         * The mode is ignored here, while the SDK uses it to show the search as an overlay or full
         * screen.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent(context, AutocompleteActivity.class).putStringArrayListExtra(EXTRA_FIELDS, names);
        }
    }

    public static Place getPlaceFromIntent(Intent intent) {
        LatLng latLng = intent.hasExtra(EXTRA_LAT)
                ? new LatLng(intent.getDoubleExtra(EXTRA_LAT, 0), intent.getDoubleExtra(EXTRA_LNG, 0)) : null;
        return new Place(intent.getStringExtra(EXTRA_ID), intent.getStringExtra(EXTRA_NAME),
                intent.getStringExtra(EXTRA_ADDRESS), latLng);
    }

    public static Status getStatusFromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_STATUS_CODE)) {
            return Status.RESULT_SUCCESS;
        }
        return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.ERROR),
                intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    /** The result intent for a chosen place. */
    static Intent placeResult(Place place) {
        Intent data = new Intent()
                .putExtra(EXTRA_ID, place.getId())
                .putExtra(EXTRA_NAME, place.getName())
                .putExtra(EXTRA_ADDRESS, place.getAddress());
        if (place.getLatLng() != null) {
            data.putExtra(EXTRA_LAT, place.getLatLng().latitude).putExtra(EXTRA_LNG, place.getLatLng().longitude);
        }
        return data;
    }

    /** The result intent for a failure. */
    static Intent errorResult(int statusCode, String message) {
        return new Intent().putExtra(EXTRA_STATUS_CODE, statusCode).putExtra(EXTRA_STATUS_MESSAGE, message);
    }
}
