package com.fenbetec.twentyfourseven.host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The stand-in server's control endpoint (README), as a user acting as the phone's owner or a
 * driver would call it.
 */
public final class StandInControl {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private StandInControl() {
    }

    /** GET https://localhost/control/<action>?<name>=<value>...; throws on an error status. */
    public static JsonObject call(String action, String... params) {
        HttpUrl.Builder url = HttpUrl.get("https://localhost/control/" + action).newBuilder();
        // Params are read as name, value pairs. A trailing name without a value is skipped.
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        // The body is read before the status is checked, so the error names what the server
        // answered. The response is closed either way.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IllegalStateException(action + ": " + response.code() + " " + body);
            }
            // A body that is not a JSON object throws.
            return new JsonParser().parse(body).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(action + " failed", e);
        }
    }

    /** The last code texted to the number. */
    public static String lastCode(String phone) {
        // An answer without a code field fails here with a NullPointerException.
        return call("sms", "phone", phone).get("code").getAsString();
    }
}
