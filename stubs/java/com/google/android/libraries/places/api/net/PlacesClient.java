package com.google.android.libraries.places.api.net;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Places SDK's PlacesClient: only the members the app calls. Each call is an
 * HTTPS GET to the Places web service (place/autocomplete/json, place/details/json) made on a
 * background thread, one at a time in the order asked; the Task completes on the main looper,
 * failing with an ApiException when the service answers with another status than OK.
 */
public final class PlacesClient {

    private static final String SERVICE = "https://maps.googleapis.com/maps/api/place/";

    private static final ExecutorService HTTP = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "places-client");
        thread.setDaemon(true);
        return thread;
    });

    private final String apiKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Made by Places.createClient. */
    public PlacesClient(String apiKey) {
        this.apiKey = apiKey;
    }

    /** Predictions for the query text; none (not a failure) when the service finds nothing. */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String url = SERVICE + "autocomplete/json?input=" + encode(request.query) + "&key=" + encode(apiKey);
        return get(url, true, json -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            JSONArray array = json.optJSONArray("predictions");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                JSONObject formatting = item.optJSONObject("structured_formatting");
                String main = formatting != null ? formatting.optString("main_text") : item.optString("description");
                String secondary = formatting != null ? formatting.optString("secondary_text") : "";
                predictions.add(new AutocompletePrediction(item.getString("place_id"), main, secondary));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    /** The place with the fields asked for (the others null). */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        String url = SERVICE + "details/json?place_id=" + encode(request.placeId) + "&key=" + encode(apiKey);
        return get(url, false, json -> {
            JSONObject result = json.getJSONObject("result");
            List<Place.Field> fields = request.placeFields;
            LatLng latLng = null;
            JSONObject geometry = result.optJSONObject("geometry");
            JSONObject location = geometry == null ? null : geometry.optJSONObject("location");
            if (fields.contains(Place.Field.LAT_LNG) && location != null) {
                latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
            }
            return new FetchPlaceResponse(new Place(
                    fields.contains(Place.Field.ID) ? result.optString("place_id", request.placeId) : null,
                    fields.contains(Place.Field.NAME) ? result.optString("name", null) : null,
                    fields.contains(Place.Field.ADDRESS) ? result.optString("formatted_address", null) : null,
                    latLng));
        });
    }

    private interface Reader<T> {
        T read(JSONObject json) throws JSONException;
    }

    private <T> Task<T> get(String url, boolean zeroResultsIsEmpty, Reader<T> reader) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        HTTP.execute(() -> {
            try {
                JSONObject json = new JSONObject(download(url));
                String status = json.optString("status");
                // Any status other than OK (or ZERO_RESULTS for autocomplete) fails with
                // CommonStatusCodes.ERROR and the status name in the message, where the SDK
                // reports a matching PlacesStatusCodes value.
                if (!"OK".equals(status) && !(zeroResultsIsEmpty && "ZERO_RESULTS".equals(status))) {
                    String message = json.optString("error_message", "");
                    throw new ApiException(new Status(CommonStatusCodes.ERROR, (status + " " + message).trim()));
                }
                T result = reader.read(json);
                mainHandler.post(() -> source.setResult(result));
            } catch (IOException e) {
                ApiException failure = new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.toString()));
                mainHandler.post(() -> source.setException(failure));
            } catch (Exception e) {
                mainHandler.post(() -> source.setException(e));
            }
        });
        return source.getTask();
    }

    private static String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url.replaceAll("key=[^&]*", "key=***"));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
