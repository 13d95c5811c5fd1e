/*
 * Starts MQTTServiceClass under Robolectric and waits until its static mqttClientStatus reads
 * Connected. It then moves a driver through StandInControl and waits for the matching
 * DriverLocationEvent on the default EventBus. The test object registers itself as a subscriber in
 * setUp and unregisters in tearDown. Received events go into a blocking queue that the test polls
 * with a timeout.
 */
package com.fenbetec.twentyfourseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.fenbetec.twentyfourseven.eventbus.DriverLocationEvent;
import com.fenbetec.twentyfourseven.host.AppHost;
import com.fenbetec.twentyfourseven.host.StandInControl;
import com.fenbetec.twentyfourseven.model.driverLocation.EODriverLocationData;
import com.fenbetec.twentyfourseven.mqtt.MQTTServiceClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The trip-status connection: MQTTServiceClass reaches the stand-in broker with the client
 * keystore, and a driver moved through the control endpoint arrives as a DriverLocationEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttTest {
    /**
     * A LinkedBlockingQueue hands events from whichever thread posts them to the test thread,
     * which waits on poll.
     */
    private final BlockingQueue<DriverLocationEvent> events = new LinkedBlockingQueue<>();
    private ServiceController<MQTTServiceClass> service;

    @Subscribe
    public void onDriverLocation(DriverLocationEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        AppHost.setUp();
        RuntimeEnvironment.getApplication().getSharedPreferences("24SevenLoginPreference", 0)
                .edit().putInt("domainId", 159).commit();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // service stays null if the test failed before building it, so there is nothing to
        // destroy.
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void driverLocationFromTheServerArrivesAsEvent() throws Exception {
        // startCommand(0, 1) passes no flags and start id 1.
        service = Robolectric.buildService(MQTTServiceClass.class).create().startCommand(0, 1);
        SignInTest.waitFor("the broker", () -> MQTTServiceClass.mqttClientStatus == AWSIotMqttClientStatus.Connected);

        // The subscription may still be on its way when the first position goes out.
        DriverLocationEvent event = null;
        for (int i = 0; i < 20 && event == null; i++) {
            // Each attempt shifts the longitude by 0.0001 so every move differs; i = 3 sends
            // −73.9843. At most 20 attempts of 500 ms each, about 10 s, before giving up.
            StandInControl.call("move", "driver", "10", "lat", "40.7590", "lng", String.valueOf(-73.9840 - i / 1e4));
            event = events.poll(500, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no DriverLocationEvent", event);
        EODriverLocationData location = event.getDriverCurrentLocation().getJsonObject();
        assertEquals("10", location.getDriverid());
        assertEquals(40.7590, Double.parseDouble(location.getCurrentLatitude()), 1e-9);
    }
}
