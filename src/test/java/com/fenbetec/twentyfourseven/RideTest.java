/*
 * Takes rides from the booking confirmation onward against the server and MQTT broker. The tests
 * act as the driver through StandInControl calls that move the driver and change the trip's
 * status. Each test signs in and starts the app's MQTT service, then waits for the broker
 * connection. requestRide confirms a booking, opens the ride request screen and records the new
 * trip id from the login preferences. trip() and serverTrip() read the server's view of the most
 * recent trip, which the assertions check. tearDown drops or cancels the recorded trips that are
 * still picked, assigned or waiting, and destroys the MQTT service.
 */
package com.fenbetec.twentyfourseven;

import static com.fenbetec.twentyfourseven.BookingConfirmationTest.GRAND_CENTRAL;
import static com.fenbetec.twentyfourseven.BookingConfirmationTest.TIMES_SQUARE;
import static com.fenbetec.twentyfourseven.BookingConfirmationTest.rideNow;
import static com.fenbetec.twentyfourseven.BookingConfirmationTest.waitForDialogWith;
import static com.fenbetec.twentyfourseven.BookingConfirmationTest.waitForStarted;
import static com.fenbetec.twentyfourseven.SignInTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.activities.UI.BookingConfirmation;
import com.fenbetec.twentyfourseven.activities.UI.RideStart;
import com.fenbetec.twentyfourseven.activities.UI.RideStartWithGoogle;
import com.fenbetec.twentyfourseven.host.AppHost;
import com.fenbetec.twentyfourseven.host.StandInControl;
import com.fenbetec.twentyfourseven.mqtt.MQTTServiceClass;
import com.fenbetec.twentyfourseven.mqtt.RideTrackingService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The ride after confirmation, against the stand-in server and broker: the request and the
 * driver the server assigns, cancelling while searching, following the driver through the trip's
 * states to the rating, the pickup notification and an hourly hire's extra hours. The tests act
 * as the driver through the control endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class RideTest {
    /**
     * Resolves strings and holds the preferences and system services used below.
     */
    private Application app;
    /**
     * Replaced when a test restarts the MQTT connection; tearDown destroys whichever instance is
     * current.
     */
    private ServiceController<MQTTServiceClass> mqtt;
    /**
     * Trip ids in the order this test requested them. The last one is the current trip.
     */
    private final List<String> trips = new ArrayList<>();
    /**
     * Kept so a test can destroy the ride request screen itself.
     */
    private ActivityController<RideStart> rideStart;

    @Before
    public void setUp() throws Exception {
        AppHost.setUp();
        app = RuntimeEnvironment.getApplication();
        // Signs the passenger in before anything else, since the screens below read the login
        // preferences.
        BookingConfirmationTest.signIn(app);
        // Location permission and an enabled GPS provider let the ride screens use the passenger's
        // position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowToast.reset();
        // What the start screen does on a device: the one MQTT connection of the app.
        mqtt = Robolectric.buildService(MQTTServiceClass.class).create().startCommand(0, 1);
        // The status is a static field of the service. Waiting on it means every test starts with
        // a connected broker.
        waitFor("the broker", () -> MQTTServiceClass.mqttClientStatus == AWSIotMqttClientStatus.Connected);
    }

    /** Frees the drivers of trips a test left running. */
    @After
    public void tearDown() {
        // Trips still picked are dropped, and trips assigned or waiting are cancelled. Any other
        // status is left as it is.
        for (String trip : trips) {
            String status = StandInControl.call("trip", "trip", trip).get("status").getAsString();
            if (status.equals("picked")) {
                StandInControl.call("drop", "trip", trip);
            } else if (status.equals("assigned") || status.equals("waiting")) {
                StandInControl.call("cancel", "trip", trip);
            }
        }
        // Null only if setUp failed before the service was built.
        if (mqtt != null) {
            mqtt.destroy();
        }
    }

    /**
     * The app's login preferences, opened in private mode (0). They hold the active trip id,
     * calling mode and timing values read here.
     */
    private SharedPreferences login() {
        return app.getSharedPreferences("24SevenLoginPreference", 0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the latest toast shows the given string, for toasts that follow a server answer.
     */
    private void waitForToast(int text) throws InterruptedException {
        String wanted = app.getString(text);
        waitFor("toast " + wanted, () -> wanted.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Confirms the booking with the payment method and opens the ride request it leads to. */
    private Activity requestRide(Intent booking, int payment) throws Exception {
        // Opens the confirmation screen for the booking and picks the payment card. The booking is
        // then confirmed, and the RideStart intent it starts is awaited.
        Activity confirmation = BookingConfirmationTest.open(booking);
        confirmation.findViewById(payment).performClick();
        confirmation.findViewById(R.id.btnConfirmBooking).performClick();
        Intent request = waitForStarted(confirmation, RideStart.class);
        rideStart = Robolectric.buildActivity(RideStart.class, request).setup();
        Activity ride = rideStart.get();
        // The trip id appears in the preferences only after the server has created the trip. It is
        // recorded for trip() and tearDown.
        waitFor("the trip", () -> !login().getString("activeTripId", "").isEmpty());
        trips.add(login().getString("activeTripId", ""));
        return ride;
    }

    /**
     * Throws IndexOutOfBoundsException if no ride has been requested yet.
     */
    private String trip() {
        return trips.get(trips.size() - 1);
    }

    /**
     * Fetches the current trip's server record through the control endpoint.
     */
    private JsonObject serverTrip() {
        return StandInControl.call("trip", "trip", trip());
    }

    /** A cash ride requested, assigned by the server and followed on the tracking screen. */
    private RideStartWithGoogle track(Intent booking) throws Exception {
        // Pays in cash and waits for the request screen to open the tracking screen once a driver
        // is assigned.
        Intent tracking = waitForStarted(requestRide(booking, R.id.crd_cash), RideStartWithGoogle.class);
        return Robolectric.buildActivity(RideStartWithGoogle.class, tracking).setup().get();
    }

    /**
     * getMapAsync answers through a callback, so a one-slot array carries the map out to the
     * waiting caller.
     */
    private static GoogleMap map(FragmentActivity screen) throws InterruptedException {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor("the map", () -> map[0] != null);
        return map[0];
    }

    /**
     * Waits for a view that a status message from the broker makes visible.
     */
    private static void waitForVisible(Activity screen, int id) throws InterruptedException {
        waitFor("view " + id + " visible", () -> screen.findViewById(id).getVisibility() == View.VISIBLE);
    }

    @Test
    public void requestCreatesTheTripAndAssignedOpensTrackingWithTheDriver() throws Exception {
        // A ride at a fare of 20, paid in cash.
        Activity ride = requestRide(rideNow(app, 20), R.id.crd_cash);
        Intent tracking = waitForStarted(ride, RideStartWithGoogle.class);

        JsonObject trip = serverTrip();
        assertEquals("assigned", trip.get("status").getAsString());
        assertEquals(20.0, trip.get("fare").getAsDouble(), 1e-9);
        assertEquals(trip.get("driver").getAsString(), tracking.getStringExtra("Driverid"));
        // The server assigns driver 7 here. The driver-moving test below uses the same id.
        assertEquals("7", tracking.getStringExtra("Driverid"));
        assertEquals(trip(), tracking.getStringExtra("activeTripId"));
        assertEquals("cash", tracking.getStringExtra("Payment_method"));
        // Both flags must be set; any other flags are ignored by the mask.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, tracking.getFlags() & newTask);

        // Calling mode 2: the driver is called through the server's proxy number.
        login().edit().putInt("allowCalling", 2).commit();
        // Granting CALL_PHONE lets the call go ahead instead of stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity screen = Robolectric.buildActivity(RideStartWithGoogle.class, tracking).setup().get();
        assertEquals("Marco Rossi", text(screen, R.id.tvDriverNameID));
        assertEquals("NYC 7301", text(screen, R.id.tv_plateNumber));
        assertEquals("$20.00", text(screen, R.id.tvFareID));
        assertEquals(TIMES_SQUARE, text(screen, R.id.txtReservationPlacesID));
        screen.findViewById(R.id.btncallID).performClick();
        Intent[] chooser = new Intent[1];
        // Started activities are drained until one is a chooser. Anything else the screen started
        // is skipped.
        waitFor("the call", () -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) {
                chooser[0] = next;
            }
            return chooser[0] != null;
        });
        // The call itself is wrapped inside the chooser as its EXTRA_INTENT.
        Intent call = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+12015550199", call.getData().toString());
    }

    @Test
    public void tripCreatedBeforeTheBrokerConnectsStillHearsItsDriverAssigned() throws Exception {
        // The app's broker connection is not up yet when the trip is created; it comes up after.
        mqtt.destroy();
        // The trip is created while no broker connection exists. The connection is built again
        // only after the request.
        Activity ride = requestRide(rideNow(app, 20), R.id.crd_cash);
        mqtt = Robolectric.buildService(MQTTServiceClass.class).create().startCommand(0, 1);
        Intent[] tracking = new Intent[1];
        // Each poll advances the main looper by 200 ms, so delayed work on the main thread can
        // open the tracking screen.
        waitFor("the tracking screen", () -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            tracking[0] = shadowOf(ride).getNextStartedActivity();
            return tracking[0] != null;
        });
        assertEquals(RideStartWithGoogle.class.getName(), tracking[0].getComponent().getClassName());
        assertEquals(trip(), tracking[0].getStringExtra("activeTripId"));
    }

    @Test
    public void theRideScreenGoneItsMapCameraStopsMoving() throws Exception {
        Activity ride = requestRide(rideNow(app, 20), R.id.crd_cash);
        GoogleMap map = map((FragmentActivity) ride);
        // The route is ready once the screen has built its polyline options.
        waitFor("the route", () -> ((RideStart) ride).blackPolylineOptions != null);
        // Replaced by the tracking screen, the ride screen is destroyed; its camera cycle ends with it.
        waitForStarted(ride, RideStartWithGoogle.class);
        rideStart.pause().stop().destroy();

        // The camera is moved by hand. Twenty seconds of looper time then show that nothing left
        // behind moves it again.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.758, -73.985535), 12));
        CameraPosition left = map.getCameraPosition();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(left, map.getCameraPosition());
    }

    @Test
    public void withoutCurrentPlayServicesTheRideScreenOffersTheUpdate() throws Exception {
        // Availability now reports that an update is required. The finally block puts back SUCCESS
        // so later tests see current services.
        GoogleApiAvailability.answerWith(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED);
        try {
            ActivityController<RideStart> screen = Robolectric.buildActivity(RideStart.class, new Intent(app, RideStart.class)).setup();
            // The dialog offering the update is showing right after setup.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            screen.pause().stop().destroy();
        } finally {
            GoogleApiAvailability.answerWith(ConnectionResult.SUCCESS);
        }
    }

    @Test
    public void walletRideCancelledWhileSearchingIsRefundedToTheWallet() throws Exception {
        // From the airport, where no driver is near: the request stays searching.
        Intent booking = rideNow(app, 8).putExtra("sourceLatitude", "40.641311").putExtra("sourceLongitude", "-73.778139")
                .putExtra("sourceAddress", "Queens, NY 11430, USA");
        login().edit().remove("balance_amount").commit();
        Activity ride = requestRide(booking, R.id.crd_wallet);
        // The server balance after the wallet paid, plus the fare of 8, is the balance before the
        // ride. For example, 92 left gives an expected 100.
        double before = serverTrip().get("balance").getAsDouble() + 8;
        assertEquals("searching", serverTrip().get("status").getAsString());

        // Cancels while the request is still searching.
        ride.findViewById(R.id.btnCancel).performClick();
        waitForToast(R.string.ride_cancelled_and_money_refunded_successfully);
        assertNotNull(waitForStarted(ride, ActivityDashBoard.class));
        JsonObject trip = serverTrip();
        assertEquals("cancelled", trip.get("status").getAsString());
        // The refund restores the wallet to what it held before the charge.
        assertEquals(before, trip.get("balance").getAsDouble(), 1e-9);
    }

    @Test
    public void driverMovesArrivesPicksUpAndDropsThenTheRatingWithATipReachesTheServer() throws Exception {
        RideStartWithGoogle screen = track(rideNow(app, 20));
        GoogleMap map = map(screen);

        // The driver's marker follows the positions the driver sends, and the camera follows it.
        LatLng moved = null;
        // Up to ten positions are sent, each 0.0001 degrees further west (the third is -73.9842).
        // The loop stops once the camera target equals the last one sent. The sleep lets the
        // broker message arrive, and idling runs the camera move.
        for (int i = 0; i < 10 && (moved == null || !moved.equals(map.getCameraPosition().target)); i++) {
            moved = new LatLng(40.7560, -73.9840 - i / 1e4);
            StandInControl.call("move", "driver", "7", "lat", String.valueOf(moved.latitude), "lng", String.valueOf(moved.longitude));
            Thread.sleep(300);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        assertEquals(moved, map.getCameraPosition().target);
        // The shown distance runs from the driver's last position to the drop-off point. It is
        // converted from metres to miles and shown to two places, so 1000 m reads 0.62.
        float[] meters = new float[1];
        Location.distanceBetween(moved.latitude, moved.longitude, 40.752726, -73.977229, meters);
        assertEquals(String.format(Locale.US, "%s %.2f %s", app.getString(R.string.Drop_Off),
                meters[0] * 0.00062137119, app.getString(R.string.mi_away)), text(screen, R.id.txtCustomerDistance));

        // Each status change is awaited on the screen before the next one is sent.
        StandInControl.call("arrive", "trip", trip());
        waitForVisible(screen, R.id.tv_Arrived);
        StandInControl.call("pickup", "trip", trip());
        waitForVisible(screen, R.id.layout_dropID);
        // After pickup the drop-off panel replaces the pickup panel.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_PickID).getVisibility());
        StandInControl.call("drop", "trip", trip());

        Dialog rating = waitForDialogWith(R.id.simpleRatingBar);
        RecyclerView tips = rating.findViewById(R.id.rv_tip);
        // The tip list is measured and laid out at 2000 by 200 so its view holders exist and can
        // be clicked.
        tips.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tips.layout(0, 0, 2000, 200);
        tips.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The fare of 20 plus the tip at position 3, which the server records as 3, gives $23.00.
        assertEquals(app.getString(R.string.pay) + " $23.00 " + app.getString(R.string.topay) + " Marco Rossi",
                ((TextView) rating.findViewById(R.id.totalPayment)).getText().toString());
        // Submitting without stars only shows the star reminder.
        rating.findViewById(R.id.btnContinue).performClick();
        rating.findViewById(R.id.btnSubmit).performClick();
        assertEquals(app.getString(R.string.select_number_os_star), ShadowToast.getTextOfLatestToast());

        ((RatingBar) rating.findViewById(R.id.simpleRatingBar)).setRating(4);
        ((EditText) rating.findViewById(R.id.etReview)).setText("Smooth ride");
        rating.findViewById(R.id.btnSubmit).performClick();
        waitForToast(R.string.trip_completed);
        assertNotNull(waitForStarted(screen, ActivityDashBoard.class));
        // The server's rating record holds the stars, tip and comment that were sent.
        JsonObject given = serverTrip().getAsJsonObject("rating");
        assertEquals(4.0, given.get("ratings").getAsDouble(), 1e-9);
        assertEquals(3.0, given.get("tip").getAsDouble(), 1e-9);
        assertEquals("Smooth ride", given.get("comment").getAsString());
    }

    @Test
    public void trackingBackFromTheBackgroundDrawsTheRouteToTheDropOff() throws Exception {
        Intent tracking = waitForStarted(requestRide(rideNow(app, 20), R.id.crd_cash), RideStartWithGoogle.class);
        ActivityController<RideStartWithGoogle> screen = Robolectric.buildActivity(RideStartWithGoogle.class, tracking).setup();
        GoogleMap map = map(screen.get());
        // The map's zoom leaving 2 shows that the screen has moved the camera toward the pickup
        // route.
        waitFor("the route to the pickup", () -> map.getCameraPosition().zoom != 2f);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // The passenger leaves the app for a moment and comes back; then the driver arrives and picks up.
        screen.pause().stop().restart().resume();
        StandInControl.call("arrive", "trip", trip());
        waitForVisible(screen.get(), R.id.tv_Arrived);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The camera is taken after arrival has settled, so any change after pickup comes from the
        // drop-off route.
        CameraPosition before = map.getCameraPosition();
        StandInControl.call("pickup", "trip", trip());
        waitForVisible(screen.get(), R.id.layout_dropID);
        waitFor("the route to the drop-off", () -> !before.equals(map.getCameraPosition()));
    }

    @Test
    public void pickupNotificationShowsTheAddressAndTheMinutes() throws Exception {
        RideStartWithGoogle screen = track(rideNow(app, 20));
        // Two fixes of the passenger at the pickup give the driver's time to it.
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Each poll sends a fresh fix at the pickup with the current time. It then scans the
        // started services for one that carries totalTime.
        Intent[] started = new Intent[1];
        waitFor("the tracking service", () -> {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(40.758);
            here.setLongitude(-73.985535);
            here.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(here);
            for (Intent intent : shadowOf(app).getAllStartedServices()) {
                if (intent.hasExtra("totalTime")) {
                    started[0] = intent;
                }
            }
            return started[0] != null;
        });
        // The seconds stored by the screen are turned into whole minutes by integer division, so
        // 150 s gives 2.
        int seconds = login().getInt("SELECTED_Sec", 0);
        assertEquals(seconds / 60, started[0].getIntExtra("totalTime", -1));

        // The tracking service is started with the exact intent the screen sent.
        ServiceController<RideTrackingService> service =
                Robolectric.buildService(RideTrackingService.class, started[0]).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The pickup notification is posted with id 1. It is read after five seconds of looper
        // time.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        // Inflating the custom RemoteViews gives real TextViews to read.
        View view = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals("Pick up in " + seconds / 60 + " min", text(view, R.id.notification_title));
        assertEquals("Meet at " + TIMES_SQUARE, text(view, R.id.notification_message));
        assertEquals("NYC 7301", text(view, R.id.notification_car_Number));
        service.destroy();
        // Once the service is gone, nothing it had posted shows the notification again.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Ten more seconds of looper time post nothing under id 1.
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
    }

    /**
     * Reads a TextView inside an inflated view, such as the notification's.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Asks the tracking screen for extra hours and returns the payment sheet that follows. */
    private static Dialog addHours(Activity screen, String count) throws InterruptedException {
        screen.findViewById(R.id.card_addNewHours).performClick();
        Dialog hours = waitForDialogWith(R.id.display);
        ((EditText) hours.findViewById(R.id.display)).setText(count);
        hours.findViewById(R.id.btnDone).performClick();
        return waitForDialogWith(R.id.tv_Previousfare);
    }

    @Test
    public void hourlyHireShowsTheTimeLeftAndExtraHoursByCashCardOrWalletReachTheServer() throws Exception {
        // An hourly hire of 2 hours at 28 an hour, with the pickup and drop-off given as
        // coordinates.
        Intent hourly = new Intent(app, BookingConfirmation.class).putExtra("callFrom", "1")
                .putExtra("carselect", "Sedan").putExtra("selectdriver", "Any").putExtra("fareprices", 28.0)
                .putExtra("selctedhrs", 2).putExtra("pickadrs", TIMES_SQUARE).putExtra("dropadrs", GRAND_CENTRAL)
                .putExtra("sourceLat", 40.758).putExtra("sourceLng", -73.985535)
                .putExtra("destinationLat", 40.752726).putExtra("destinationLng", -73.977229).putExtra("is_reserved", 0);
        RideStartWithGoogle screen = track(hourly);
        // 2 hours × 28 = 56.
        assertEquals(56.0, serverTrip().get("fare").getAsDouble(), 1e-9);

        StandInControl.call("pickup", "trip", trip());
        waitForVisible(screen, R.id.cardTimer);
        // The timer starts from the hours booked.
        waitFor("the time left", () -> text(screen, R.id.tv_Timer).equals("2hr 0min"));

        Dialog payment = addHours(screen, "1");
        // One extra hour costs 28.
        assertEquals("$28.0", ((TextView) payment.findViewById(R.id.tv_tripfare)).getText().toString());
        // Confirms with the payment option the dialog starts with.
        payment.findViewById(R.id.btnDone).performClick();

        waitFor("the extra hour", () -> text(screen, R.id.tv_Timer).equals("3hr 0min"));
        assertEquals(app.getString(R.string.extra_hours_successfully_added), ShadowToast.getTextOfLatestToast());
        // 3 hours × 28 = 84.
        assertEquals(84.0, serverTrip().get("fare").getAsDouble(), 1e-9);

        // Paid by card, the hour chosen is what is booked.
        PaymentSheet.answerNextWith(new PaymentSheetResult.Completed());
        // The card path runs through the payment sheet, which is set to complete.
        payment = addHours(screen, "1");
        payment.findViewById(R.id.crd_card).performClick();
        payment.findViewById(R.id.btnDone).performClick();
        waitFor("the hour paid by card", () -> text(screen, R.id.tv_Timer).equals("4hr 0min"));
        // 4 hours × 28 = 112.
        assertEquals(112.0, serverTrip().get("fare").getAsDouble(), 1e-9);

        // No hours: the server refuses them, and the screen says so.
        addHours(screen, "0").findViewById(R.id.btnDone).performClick();
        // A count of 0 is refused, and the screen shows the generic error toast.
        waitForToast(R.string.something_went_wrong_please_try_again);

        // From the wallet, which holds less than the whole fare but enough for the hour.
        double balance = serverTrip().get("balance").getAsDouble();
        // A balance of at least 28 but below 112 covers the hour but not the whole fare, so the
        // wallet is charged only for what was added.
        assertTrue(balance >= 28 && balance < 112);
        payment = addHours(screen, "1");
        payment.findViewById(R.id.crd_wallet).performClick();
        payment.findViewById(R.id.btnDone).performClick();
        waitFor("the hour paid from the wallet", () -> text(screen, R.id.tv_Timer).equals("5hr 0min"));
        assertEquals(140.0, serverTrip().get("fare").getAsDouble(), 1e-9);
        // The wallet pays exactly one hour, 28.
        assertEquals(balance - 28, serverTrip().get("balance").getAsDouble(), 1e-9);
    }
}
