package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Places SDK's AutocompleteActivity (started by Autocomplete.IntentBuilder): a
 * search field and the list of the service's matches for the typed text; choosing one fetches it
 * with the fields asked for and returns it (RESULT_OK), a failure returns RESULT_ERROR with a
 * status, and back returns RESULT_CANCELED.
 */
public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    private final List<AutocompletePrediction> matches = new ArrayList<>();
    private ArrayAdapter<String> rows;
    private EditText search;
    private PlacesClient client;
    private final List<Place.Field> fields = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            setResult(RESULT_ERROR, Autocomplete.errorResult(CommonStatusCodes.DEVELOPER_ERROR, "Places must be initialized first."));
            finish();
            return;
        }
        client = Places.createClient(this);
        ArrayList<String> names = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (names != null) {
            for (String name : names) {
                fields.add(Place.Field.valueOf(name));
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        search = new EditText(this);
        search.setHint("Search");
        search.setSingleLine(true);
        root.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(this);
        rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(rows);
        list.setOnItemClickListener((parent, view, position, id) -> choose(matches.get(position)));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                lookUp(s.toString());
            }
        });
    }

    private void lookUp(String text) {
        if (text.trim().isEmpty()) {
            show(new ArrayList<>());
            return;
        }
        // Each lookup and the later fetchPlace go out with no session token, while the SDK's
        // widget groups one search's requests into an autocomplete session.
        client.findAutocompletePredictions(FindAutocompletePredictionsRequest.builder().setQuery(text).build())
                .addOnSuccessListener(response -> {
                    // An answer for text that has since changed is dropped.
                    if (!isFinishing() && text.equals(search.getText().toString())) {
                        show(response.getAutocompletePredictions());
                    }
                });
    }

    private void show(List<AutocompletePrediction> predictions) {
        matches.clear();
        matches.addAll(predictions);
        rows.clear();
        for (AutocompletePrediction prediction : predictions) {
            rows.add(prediction.getPrimaryText(null) + "\n" + prediction.getSecondaryText(null));
        }
    }

    private void choose(AutocompletePrediction prediction) {
        client.fetchPlace(FetchPlaceRequest.newInstance(prediction.getPlaceId(), fields))
                .addOnSuccessListener(response -> {
                    setResult(RESULT_OK, Autocomplete.placeResult(response.getPlace()));
                    finish();
                })
                .addOnFailureListener(e -> {
                    int code = e instanceof ApiException ? ((ApiException) e).getStatusCode() : CommonStatusCodes.ERROR;
                    setResult(RESULT_ERROR, Autocomplete.errorResult(code, e.getMessage()));
                    finish();
                });
    }
}
