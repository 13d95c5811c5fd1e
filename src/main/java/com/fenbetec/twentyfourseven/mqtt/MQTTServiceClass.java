/*
 * A started service: on its first start it builds an AWSIotMqttManager with a random client id,
 * loads the client certificate from a keystore in the app's files dir and connects. The status
 * callback copies every state into the static mqttClientStatus and subscribes to driver locations
 * whenever the state is Connected. Each driver-location payload is decoded as UTF-8 JSON into
 * EODriverCurrentLocation and posted on the default EventBus. The manager, the status and the
 * started flag are statics, so they outlive the service instance; onDestroy disconnects and resets
 * all three, so the next start connects afresh.
 */
package com.fenbetec.twentyfourseven.mqtt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.amazonaws.mobileconnectors.iot.AWSIotKeystoreHelper;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.eventbus.DriverLocationEvent;
import com.fenbetec.twentyfourseven.model.driverLocation.EODriverCurrentLocation;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.UUID;

/**
 * Keeps the one AWS IoT MQTT connection of the app. Screens read mqttManager and mqttClientStatus
 * and subscribe their own topics once Connected; this service posts a DriverLocationEvent for
 * every message on "domainId/driverslocation/+". Starting it again reuses the same manager.
 */
public class MQTTServiceClass extends Service {

    private static final String TAG = "MQTTServiceClass";

    public static AWSIotMqttManager mqttManager;
    /**
     * Null before the first attempt and after onDestroy; otherwise it holds the latest status from
     * the SDK or ConnectionLost after a failed attempt.
     */
    public static AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus mqttClientStatus;

    /**
     * Set once connect has been handed a keystore, so later starts do not connect again.
     */
    private static boolean connectStarted;

    /**
     * Read only when subscribing, to build the topic from the stored domainId.
     */
    private SessionSecuredPreferences loginPreferences;
    private final Gson gson = new Gson();

    @Override
    public void onCreate() {
        super.onCreate();
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start that found no keystore or that threw leaves connectStarted false, so the next
        // onStartCommand tries again; a start while a connection is under way does nothing.
        if (!connectStarted) {
            connectToBroker();
        }
        // START_STICKY asks the system to recreate the service after killing it; the intent, which
        // may then be null, is not read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Without the client keystore in the files dir there is no broker to reach, so the status is
     * ConnectionLost, as on a device that is offline.
     */
    private void connectToBroker() {
        try {
            // A manager left over from an earlier failed attempt is reused, so retries keep the
            // same random client id until onDestroy clears it.
            if (mqttManager == null) {
                mqttManager = new AWSIotMqttManager(UUID.randomUUID().toString(), getString(R.string.mqtt_endpoint));
            }
            String keystorePath = getFilesDir().getPath();
            String keystoreName = getString(R.string.mqtt_keystore_name);
            if (!AWSIotKeystoreHelper.isKeystorePresent(keystorePath, keystoreName)) {
                Log.e(TAG, "connectToBroker: no client keystore " + keystoreName);
                mqttClientStatus = AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost;
                return;
            }
            KeyStore keyStore = AWSIotKeystoreHelper.getIotKeystore(getString(R.string.mqtt_certificate_id),
                    keystorePath, keystoreName, getString(R.string.mqtt_keystore_password));
            // The callback runs on each status change; Connected can arrive more than once, and
            // each time the driver topic is subscribed again.
            mqttManager.connect(keyStore, (status, throwable) -> {
                Log.d(TAG, "onStatusChanged: " + status);
                mqttClientStatus = status;
                if (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
                    subscribeToDriversLocation();
                }
            });
            // Reached only when getIotKeystore and connect both returned without throwing.
            connectStarted = true;
        } catch (Exception e) {
            Log.e(TAG, "connectToBroker: " + e.getMessage(), e);
            mqttClientStatus = AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost;
        }
    }

    private void subscribeToDriversLocation() {
        // Falls back to domain 1 when the preference is missing, which gives the topic
        // "1/driverslocation/+". The + wildcard matches exactly one level, so
        // "1/driverslocation/42" arrives but "1/driverslocation/42/x" does not. QOS0 delivers at
        // most once, so a lost update is not resent.
        int domainId = loginPreferences.getInt("domainId", 1);
        mqttManager.subscribeToTopic(domainId + "/driverslocation/+", AWSIotMqttQos.QOS0,
                (topic, data) -> {
                    String message = new String(data, StandardCharsets.UTF_8);
                    try {
                        EODriverCurrentLocation location = gson.fromJson(message, EODriverCurrentLocation.class);
                        // Gson returns null for an empty payload, which is skipped instead of
                        // posted.
                        if (location != null) {
                            EventBus.getDefault().post(new DriverLocationEvent(location));
                        }
                    } catch (JsonParseException e) {
                        Log.e(TAG, "driver location not parsed: " + message, e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (mqttManager != null) {
            mqttManager.disconnect();
        }
        // Cleared even when disconnect was skipped, so screens that read the statics see no
        // manager, and the next start connects from scratch.
        mqttManager = null;
        mqttClientStatus = null;
        connectStarted = false;
        super.onDestroy();
    }
}
