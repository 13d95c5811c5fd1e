/*
 * Shows the signed-in passenger's notifications in a vertical list. onCreate binds the
 * RecyclerView to the adapter over the shared notifications list, then calls getNotifications.
 * getNotifications posts the passenger and domain ids and, on reply, refills that same list in
 * place and toggles the empty-state text. Nothing is cached, so each creation of the activity
 * fetches afresh.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.adapters.AdapterNotifications;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.model.NotificationModel;
import com.fenbetec.twentyfourseven.networking.requests.NotificationRequests;
import com.fenbetec.twentyfourseven.utils.Constants;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The passenger's notifications from GetNotificationsListByCustID, newest first as the server
 * sends them; tv_noNotification when there are none.
 */
public class ActivityNotifications extends AppCompatActivity {

    private static final String TAG = "ActivityNotifications";

    /**
     * Owned by this activity and handed to AdapterNotifications by reference; it is refilled in
     * place rather than replaced, so the adapter keeps seeing it.
     */
    private final ArrayList<NotificationModel> notifications = new ArrayList<>();
    private AdapterNotifications adapter;
    private TextView tvNoNotification;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LocalizationHelper.onAttach(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        tvNoNotification = findViewById(R.id.tv_noNotification);
        RecyclerView rvNotification = findViewById(R.id.rvNotification);
        rvNotification.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterNotifications(this, notifications);
        rvNotification.setAdapter(adapter);
        getNotifications();
    }

    /**
     * Builds the request from the stored passenger id. If that id is missing or not a number (for
     * example the default ""), parseInt throws and the catch swallows it. No request is then sent,
     * the list stays empty and the empty-state text is left untouched.
     */
    private void getNotifications() {
        SessionSecuredPreferences loginPreferences = ApplicationHelper.application().loginPreferences(Constants.LOGIN_PREFERENCE);
        NotificationRequests request = new NotificationRequests();
        request.setDomainid(Constants.DOMAIN_ID_Value);
        try {
            request.setCustid(Integer.parseInt(loginPreferences.getString(Constants.PASSENGER_INFO_ID, "")));
            // The request object is serialised by Gson and re-parsed, because JsonObjectRequest
            // takes an org.json body.
            JSONObject body = new JSONObject(new Gson().toJson(request));
            Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.POST, Constants.GET_NOTIFICATIONS, body,
                    response -> {
                        JSONArray data = response.optJSONArray("data");
                        // Cleared before refilling so a reply replaces earlier results instead of
                        // appending to them; a reply without a data array leaves the list empty
                        // and shows tv_noNotification.
                        notifications.clear();
                        if (data != null) {
                            notifications.addAll(new Gson().<ArrayList<NotificationModel>>fromJson(data.toString(),
                                    new TypeToken<ArrayList<NotificationModel>>() {
                                    }.getType()));
                        }
                        adapter.notifyDataSetChanged();
                        tvNoNotification.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
                    },
                    error -> Log.e(TAG, "GetNotificationsListByCustID: " + error)));
        } catch (NumberFormatException | JSONException e) {
            e.printStackTrace();
        }
    }
}
