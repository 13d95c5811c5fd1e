/*
 * Drives the passenger's destination flow through Robolectric against the shared test server and
 * broker: Where to go with its place-search sheet, the four map pickers, saved places,
 * Book_a_Ride's vehicle rows, the dashboard and live driver markers from the MQTT service. setUp
 * signs the passenger in through shared preferences, grants location permissions and sends a GPS
 * fix, so screens have a position from the start unless a test revokes it. The helpers then build
 * screens, wait for asynchronous replies and read results back from views, started intents and
 * private fields reached by reflection. Waits go through waitFor, and the main looper is advanced
 * by hand wherever a screen posts delayed work.
 */
package com.fenbetec.twentyfourseven;

import static com.fenbetec.twentyfourseven.SignInTest.waitFor;
import static com.fenbetec.twentyfourseven.host.SignedIn.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.activities.UI.ActivityPickUpLocation;
import com.fenbetec.twentyfourseven.activities.UI.ActivityWhereToGo;
import com.fenbetec.twentyfourseven.activities.UI.Activity_Drop_OfLocation;
import com.fenbetec.twentyfourseven.activities.UI.Activity_Save_Drop_OfLocation;
import com.fenbetec.twentyfourseven.activities.UI.Book_a_Ride;
import com.fenbetec.twentyfourseven.dialogs.DropLocation;
import com.fenbetec.twentyfourseven.dialogs.PickUpLocation;
import com.fenbetec.twentyfourseven.host.AppHost;
import com.fenbetec.twentyfourseven.host.StandInControl;
import com.fenbetec.twentyfourseven.mqtt.MQTTServiceClass;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Choosing where to go, end to end on the stand-ins: places search, the map pickers, saved
 * places, the vehicle list with fares and the nearby drivers. The passenger is the server's
 * seeded Ann (101), standing at the Empire State Building.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WhereToGoTest {
    /**
     * Passenger's position for every test; the dashboard shows its address as one starting with
     * 350 5th Ave, and the camera and nearby-driver checks compare against these values.
     */
    private static final double HERE_LAT = 40.748441, HERE_LNG = -73.985664;
    /** The four map pickers with the keys of their result's address, latitude and longitude. */
    private static final Object[][] PICKERS = {
            {ActivityPickUpLocation.class, "address", "latitude", "longitude"},
            {Activity_Drop_OfLocation.class, "address", "latitude", "longitude"},
            {PickUpLocation.class, "pickupAddress", "sourceLatitude", "sourceLongitude"},
            {DropLocation.class, "dropAddress", "destinationLatitude", "destinationLongitude"},
    };

    /**
     * Robolectric's application for the current test, fetched in setUp after AppHost.setUp has
     * prepared it; used as the Context for intents, preferences and the location manager.
     */
    private Application app;

    /**
     * Runs before each test, so preferences, permissions and the location fix are set again every
     * time.
     */
    @Before
    public void setUp() {
        // Starts the shared server and broker once per JVM, copies the MQTT keystore and installs
        // content providers; it must come before any screen is built.
        AppHost.setUp();
        app = RuntimeEnvironment.getApplication();
        // Marks passenger 101 as logged in under the preference file and keys the app reads;
        // commit writes synchronously, so the values are stored before the first activity reads
        // them.
        app.getSharedPreferences("24SevenLoginPreference", 0).edit()
                .putString("passengerInfoId", "101").putInt("domainId", 159).putBoolean("isLoggedIn", true).commit();
        // Both fine and coarse are granted here; individual tests revoke one or both to cover the
        // reduced-permission paths.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Sent before any screen exists, so screens built later start with this fix available.
        placePassengerAt(HERE_LAT, HERE_LNG);
        // Clears toasts recorded by earlier tests, so getTextOfLatestToast sees only this test's.
        ShadowToast.reset();
    }

    /**
     * Builds a fresh GPS fix at the given point and hands it to the shadow location manager; tests
     * call it again to trigger a later location update.
     */
    private void placePassengerAt(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // A 5 m accuracy and current wall-clock and elapsed-realtime stamps give the fix a small
        // accuracy radius and a current age rather than default zero values.
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /**
     * Reads a view's text as a String; the view must exist and be a TextView, otherwise a
     * NullPointerException or ClassCastException ends the test.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Obtains the GoogleMap of the SupportMapFragment with the given id; getMapAsync answers
     * through a callback, so the one-element array carries the map out of the lambda and waitFor
     * blocks until it arrives.
     */
    private static GoogleMap mapOf(FragmentActivity activity, int id) throws InterruptedException {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        waitFor("the map", () -> map[0] != null);
        return map[0];
    }

    /**
     * Opens Where to go as the dashboard's Ride button does (goToWhereActivity "false"). It
     * returns only after the saved home label shows the server's home address, which means the
     * saved-places request has answered.
     */
    private Activity whereToGo() throws InterruptedException {
        Intent intent = new Intent(app, ActivityWhereToGo.class).putExtra("goToWhereActivity", "false");
        Activity activity = Robolectric.buildActivity(ActivityWhereToGo.class, intent).setup().get();
        waitFor("the saved home", () -> text(activity, R.id.tv_homeloc).startsWith("350 5th Ave"));
        return activity;
    }

    /** Types into the open search sheet and taps the first match. */
    private static void searchAndChoose(String typed) throws InterruptedException {
        // The sheet is whatever dialog was shown last, so the caller must have just clicked the
        // field that opens it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.place_search)).setText(typed);
        RecyclerView list = sheet.findViewById(R.id.places_recycler_view);
        // Waits for both the adapter's count and laid-out children: getChildAt(0) below needs a
        // row view, not just data.
        waitFor("matches for " + typed, () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The sheet closing is taken as the point where the choice has reached the screen's label.
        waitFor("the chosen place", () -> !sheet.isShowing());
    }

    /**
     * Polls for the next activity start the screen recorded; getNextStartedActivity removes it
     * from the queue, so each start can be read only once.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Pickup and drop-off chosen through the search sheet reach Book_a_Ride as extras, and its
     * vehicle list shows fares computed from those points.
     */
    @Test
    public void searchedPickupAndDropOffLeadToTheServersVehiclesWithFares() throws Exception {
        Activity screen = whereToGo();
        // Before any search the pickup label holds the current-location text.
        assertEquals(app.getString(R.string.my_current_location), text(screen, R.id.txtReservationPlaces));

        // Without a drop-off there is nothing to book.
        screen.findViewById(R.id.btnBookRide).performClick();
        // The refusal is shown as a toast, compared by its string resource.
        assertEquals(app.getString(R.string.select_pickup_and_drop_off_address), ShadowToast.getTextOfLatestToast());

        // Tapping the pickup label opens the search sheet that searchAndChoose fills.
        screen.findViewById(R.id.txtReservationPlaces).performClick();
        searchAndChoose("grand central");
        assertEquals("89 E 42nd St, New York, NY 10017, USA", text(screen, R.id.txtReservationPlaces));
        screen.findViewById(R.id.txtDropoff).performClick();
        searchAndChoose("Times");
        assertEquals("Manhattan, NY 10036, USA", text(screen, R.id.txtDropoff));

        screen.findViewById(R.id.btnBookRide).performClick();
        // Booking hands off after a delay; advancing the main looper 1.6 s runs delayed work
        // posted within that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent toBook = nextStarted(screen);
        assertEquals(Book_a_Ride.class.getName(), toBook.getComponent().getClassName());
        // Coordinates travel as strings, so they are parsed; 40.752726 is the pickup's latitude
        // and -73.985535 the drop-off's longitude from the search results.
        assertEquals(40.752726, Double.parseDouble(toBook.getStringExtra("sourceLatitude")), 1e-9);
        assertEquals(-73.985535, Double.parseDouble(toBook.getStringExtra("destinationLongitude")), 1e-9);
        assertEquals("Manhattan, NY 10036, USA", toBook.getStringExtra("destinationAddress"));

        // Built from the captured intent, so it receives exactly the extras Where to go sent.
        Activity book = Robolectric.buildActivity(Book_a_Ride.class, toBook).setup().get();
        RecyclerView vehicles = book.findViewById(R.id.rv_vehicals);
        // Five rows: index 0 is Any and index 1 is Sedan, as the asserts below show.
        waitFor("the vehicles", () -> vehicles.getChildCount() == 5);
        float[] metres = new float[1];
        // Straight-line distance in metres between pickup (40.752726, -73.977229) and drop-off
        // (40.758, -73.985535), written into metres[0].
        Location.distanceBetween(40.752726, -73.977229, 40.758, -73.985535, metres);
        // Expected Sedan fare: 3.0 plus 1.4 per kilometre, times 0.95. For 2 km that is (3.0 +
        // 2.8) * 0.95 = 5.51, shown as $5.51, so the row must use two decimals and a leading
        // dollar sign.
        double sedan = (3.0 + 1.4 * metres[0] / 1000) * 0.95;
        View sedanRow = vehicles.getChildAt(1);
        assertEquals("Sedan", ((TextView) sedanRow.findViewById(R.id.tv_car_name)).getText().toString());
        assertEquals(String.format(Locale.US, "$%.2f", sedan), ((TextView) sedanRow.findViewById(R.id.tv_cost)).getText().toString());
        // "Any" shows the first vehicle's fare and is the choice until another row is tapped.
        assertEquals(String.format(Locale.US, "$%.2f", sedan), ((TextView) vehicles.getChildAt(0).findViewById(R.id.tv_cost)).getText().toString());

        // Back carries the destination to a Where-to-go screen.
        book.findViewById(R.id.btnBack).performClick();
        // Read at once, without waiting: the back button's start is already recorded when
        // performClick returns.
        Intent back = shadowOf(book).getNextStartedActivity();
        assertEquals("Book_a_Ride", back.getStringExtra("isFrom"));
        // A new Where to go built from that intent restores the drop-off from its extras.
        Activity again = Robolectric.buildActivity(ActivityWhereToGo.class, back).setup().get();
        assertEquals("Manhattan, NY 10036, USA", text(again, R.id.txtDropoff));
    }

    /**
     * Screens left mid-request must drop or finish their work without crashing, and a booking must
     * still go through after the screen stops.
     */
    @Test
    public void screenLeftWhileAPlaceOrTheRideIsOnItsWayDoesNotCrash() throws Exception {
        Intent intent = new Intent(app, ActivityWhereToGo.class).putExtra("goToWhereActivity", "false");
        // The controller is kept, not just the activity, so the test can pause, stop, restart and
        // resume it.
        ActivityController<ActivityWhereToGo> controller = Robolectric.buildActivity(ActivityWhereToGo.class, intent).setup();
        Activity screen = controller.get();
        waitFor("the saved home", () -> text(screen, R.id.tv_homeloc).startsWith("350 5th Ave"));

        // A match tapped just before the screen goes to the background is dropped; tapped again
        // once the screen is back, it is the drop-off.
        screen.findViewById(R.id.txtDropoff).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.place_search)).setText("Times");
        RecyclerView list = sheet.findViewById(R.id.places_recycler_view);
        waitFor("matches for Times", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Stopping right after the tap puts the place reply into the stopped period; settle(1000)
        // lets that time pass.
        list.getChildAt(0).performClick();
        controller.pause().stop();
        settle(1000);
        // Back in the foreground, the same row, still in the open sheet, is tapped again and this
        // time sets the drop-off.
        controller.restart().resume();
        list.getChildAt(0).performClick();
        waitFor("the chosen place", () -> !sheet.isShowing());
        assertEquals("Manhattan, NY 10036, USA", text(screen, R.id.txtDropoff));

        // Booked, then sent to the background during the wait: Book_a_Ride opens all the same and
        // this screen closes.
        screen.findViewById(R.id.btnBookRide).performClick();
        // Stopped right after the click, before the delayed hand-off runs.
        controller.pause().stop();
        // Advancing 1.6 s fires that hand-off even though the screen is in the background.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(Book_a_Ride.class.getName(), nextStarted(screen).getComponent().getClassName());
        // The screen finishes itself after starting Book_a_Ride.
        assertTrue(screen.isFinishing());
    }

    /**
     * Each of the four pickers, given a fix and nearby drivers, must return the map centre's
     * address and coordinates under its own extra keys.
     */
    @Test
    public void mapPickersReturnThePointUnderThePinWithTheirKeys() throws Exception {
        for (Object[] picker : PICKERS) {
            // PICKERS holds Objects, so the class is cast back; the unchecked warning is
            // suppressed for that line only.
            @SuppressWarnings("unchecked")
            Class<? extends FragmentActivity> type = (Class<? extends FragmentActivity>) picker[0];
            // Extras as a caller passes them; the approximate-location test passes activity_from 1
            // alone.
            Intent intent = new Intent(app, type).putExtra("activity_from", 0).putExtra("is_reserved", 1);
            FragmentActivity screen = Robolectric.buildActivity(type, intent).setup().get();
            GoogleMap map = mapOf(screen, R.id.map);
            // The drivers near the passenger come first, and the map centres on the passenger.
            Map<String, Marker> drivers = ReflectionHelpers.getField(screen, "markerHashMap");
            waitFor(type.getSimpleName() + "'s nearby drivers", () -> !drivers.isEmpty());
            // The passenger pans the map to Times Square. A later fix brings the same drivers
            // again: their markers are not doubled and the map stays where the passenger put it.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.7581, -73.9856), 17f));
            ShadowLooper.idleMainLooper();
            // Remembers one driver and the Marker object currently shown for it.
            String driver = drivers.keySet().iterator().next();
            Marker shown = drivers.get(driver);
            // Same position again: a new location update that reloads the nearby drivers.
            placePassengerAt(HERE_LAT, HERE_LNG);
            // Waits until that driver's entry holds a different Marker, which shows the reload has
            // replaced the markers.
            waitFor(type.getSimpleName() + "'s drivers again", () -> drivers.get(driver) != shown);
            // The map's own marker list, also read by reflection: equal sizes show each old marker
            // was removed when its replacement was added.
            List<Marker> onMap = ReflectionHelpers.getField(map, "markers");
            assertEquals(type.getSimpleName(), drivers.size(), onMap.size());
            // The passenger confirms.
            screen.findViewById(R.id.btnConfirmDrop).performClick();
            // Confirm does its work after a delay; 1.1 s of looper time runs it.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            waitFor(type.getSimpleName() + " to finish", screen::isFinishing);

            // Result extras are compared under the picker's own keys from PICKERS: address,
            // latitude, longitude.
            Intent result = shadowOf(screen).getResultIntent();
            assertEquals(type.getSimpleName(), Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // The address is the geocoder's answer for the panned-to point 40.7581, -73.9856, not
            // for the passenger's fix.
            assertEquals("Manhattan, NY 10036, USA", result.getStringExtra((String) picker[1]));
            assertEquals(40.7581, result.getDoubleExtra((String) picker[2], 0), 1e-9);
            assertEquals(-73.9856, result.getDoubleExtra((String) picker[3], 0), 1e-9);
        }
    }

    /**
     * With only coarse location granted, each picker still loads drivers and returns the panned-to
     * point.
     */
    @Test
    public void mapPickersTakeThePointUnderThePinWithApproximateLocationOnly() throws Exception {
        // Denies only fine location; coarse stays granted from setUp.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        for (Object[] picker : PICKERS) {
            @SuppressWarnings("unchecked")
            Class<? extends FragmentActivity> type = (Class<? extends FragmentActivity>) picker[0];
            FragmentActivity screen = Robolectric.buildActivity(type, new Intent(app, type).putExtra("activity_from", 1)).setup().get();
            GoogleMap map = mapOf(screen, R.id.map);
            Map<String, Marker> drivers = ReflectionHelpers.getField(screen, "markerHashMap");
            waitFor(type.getSimpleName() + "'s nearby drivers", () -> !drivers.isEmpty());
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.7581, -73.9856), 17f));
            ShadowLooper.idleMainLooper();
            screen.findViewById(R.id.btnConfirmDrop).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            waitFor(type.getSimpleName() + " to finish", screen::isFinishing);
            // Only the latitude is checked here; the full result is covered by the previous test.
            assertEquals(40.7581, shadowOf(screen).getResultIntent().getDoubleExtra((String) picker[2], 0), 1e-9);
        }
    }

    /**
     * When Play services needs an update, each picker shows the update prompt, its positive button
     * opens the store page, and the screen can be torn down without error.
     */
    @Test
    public void mapPickersWithoutCurrentPlayServicesOfferTheUpdateAndStopCleanly() throws Exception {
        // Nor do the fused location services give such a device a fix.
        LocationManager locations = app.getSystemService(LocationManager.class);
        // No last known fix on either provider.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        // Every availability check in this test answers update required; the finally block
        // restores SUCCESS so later tests are not affected.
        GoogleApiAvailability.answerWith(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED);
        try {
            for (Object[] picker : PICKERS) {
                @SuppressWarnings("unchecked")
                Class<? extends FragmentActivity> type = (Class<? extends FragmentActivity>) picker[0];
                ActivityController<? extends FragmentActivity> screen = Robolectric.buildActivity(type, new Intent(app, type)).setup();
                // The most recent alert dialog is the prompt this picker just showed.
                AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(type.getSimpleName(), update.isShowing());
                update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // Runs what the button's click handler posted, including the store intent.
                ShadowLooper.idleMainLooper();
                assertEquals("market://details?id=com.google.android.gms",
                        shadowOf(screen.get()).getNextStartedActivity().getDataString());
                // Tearing down through destroy is part of the check: it must not throw after the
                // prompt.
                screen.pause().stop().destroy();
            }
        } finally {
            GoogleApiAvailability.answerWith(ConnectionResult.SUCCESS);
        }
    }

    /**
     * With no location permission at all, the drop-off picker stays open after the user drags the
     * map.
     */
    @Test
    public void dropOffPickerWithoutLocationPermissionLetsThePassengerDragTheMap() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Built with no intent extras.
        Activity_Drop_OfLocation screen = Robolectric.buildActivity(Activity_Drop_OfLocation.class).setup().get();
        GoogleMap map = mapOf(screen, R.id.map);
        // The passenger drags the map (the stand-in map is only moved by the app, so the drag is
        // reported to the screen's listener as the map would report it).
        GoogleMap.OnCameraMoveStartedListener listener = ReflectionHelpers.getField(map, "cameraMoveStartedListener");
        listener.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        // 7.1 s of looper time runs any delayed step after the drag; the screen must still be open
        // afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(7100));
        assertFalse(screen.isFinishing());
    }

    /**
     * Saved places from the server fill the home and office labels and the saved list; a new place
     * can be added and chosen, and deletions behave as the later steps check.
     */
    @Test
    public void savedPlacesFillTheLabelsAndAreAddedChosenAndDeleted() throws Exception {
        Activity screen = whereToGo();
        // Office label holds the server's saved office.
        assertEquals("11 Wall St, New York, NY 10005, USA", text(screen, R.id.tv_officeloc));
        // Tapping home copies its address into the drop-off.
        screen.findViewById(R.id.lyHomeAdrs).performClick();
        assertEquals("350 5th Ave, New York, NY 10118, USA", text(screen, R.id.txtDropoff));

        // A new place, picked on the map and named, is saved on the server.
        screen.findViewById(R.id.lyAddMore).performClick();
        Intent toSave = nextStarted(screen);
        assertEquals(Activity_Save_Drop_OfLocation.class.getName(), toSave.getComponent().getClassName());
        FragmentActivity save = Robolectric.buildActivity(Activity_Save_Drop_OfLocation.class, toSave).setup().get();
        // Pans the save screen's map to the point to be saved.
        mapOf(save, R.id.map).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.706086, -73.996864), 17f));
        ShadowLooper.idleMainLooper();
        save.findViewById(R.id.btnConfirmDrop).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        // With no name typed, the add button leaves the dialog open.
        name.findViewById(R.id.btnAddOtherLoc).performClick();
        assertTrue(name.isShowing());
        ((EditText) name.findViewById(R.id.edtLocName)).setText("Bridge walk");
        name.findViewById(R.id.btnAddOtherLoc).performClick();
        // Saving sends the passenger back to Where to go.
        assertEquals(ActivityWhereToGo.class.getName(), nextStarted(save).getComponent().getClassName());

        // A fresh Where-to-go lists it; choosing it fills the destination.
        Activity fresh = whereToGo();
        RecyclerView saved = fresh.findViewById(R.id.rvSavedLoc);
        waitFor("the saved place", () -> saved.getChildCount() == 1);
        View row = saved.getChildAt(0);
        assertEquals("Bridge walk", ((TextView) row.findViewById(R.id.txtLocName)).getText().toString());
        row.performClick();
        // The destination is the geocoder's address for the saved point, not the place's name.
        assertEquals("Brooklyn Bridge, New York, NY 10038, USA", text(fresh, R.id.txtDropoff));

        // A deletion the server refuses takes the row off this list only: it is listed again.
        StandInControl.call("refuse", "endpoint", "DeleteFavLocationById");
        row.findViewById(R.id.imgItemSlection).performClick();
        // The row leaves the list at once, before the server answers.
        assertEquals(0, saved.getAdapter().getItemCount());
        // Gives the refused reply time to arrive.
        settle(1000);
        Intent intent = new Intent(app, ActivityWhereToGo.class).putExtra("goToWhereActivity", "false");
        // A fresh screen lists what the server still holds, so the place is back.
        ActivityController<ActivityWhereToGo> again = Robolectric.buildActivity(ActivityWhereToGo.class, intent).setup();
        RecyclerView listed = again.get().findViewById(R.id.rvSavedLoc);
        waitFor("the saved place again", () -> listed.getChildCount() == 1);

        // Deleting it removes it on the server, also when the screen is left before the reply; a
        // second tap on the row on its way out is lost.
        View heart = listed.getChildAt(0).findViewById(R.id.imgItemSlection);
        heart.performClick();
        // Second tap on the same heart, made right after the first.
        heart.performClick();
        assertEquals(0, listed.getAdapter().getItemCount());
        // Stopped before the server replies; the deletion must still complete.
        again.pause().stop();
        // The success toast appears even with the screen stopped.
        waitFor("the deletion", () -> app.getString(R.string.delete_successfully).equals(ShadowToast.getTextOfLatestToast()));
        Activity later = whereToGo();
        // The empty-state label shows once the server returns no saved places.
        waitFor("the empty list", () -> later.findViewById(R.id.txtnoLocsaved).getVisibility() == View.VISIBLE);
    }

    /**
     * The dashboard shows the passenger's address and position, recentres the map, and opens Where
     * to go from Ride, Office, Reserve and Others.
     */
    @Test
    public void dashboardShowsThePassengerAndLeadsToWhereToGo() throws Exception {
        ActivityDashBoard dashboard = Robolectric.buildActivity(ActivityDashBoard.class).setup().get();
        // Waits for the address of the passenger's fix to reach the label.
        waitFor("the passenger's address", () -> text(dashboard, R.id.txtmyLoc).startsWith("350 5th Ave"));
        GoogleMap map = mapOf(dashboard, R.id.Container);
        // The camera starts on the fix's latitude, within 1e-6.
        assertEquals(HERE_LAT, map.getCameraPosition().target.latitude, 1e-6);
        // Moves the camera away so the current-location button has something to undo.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.70, -74.0), 15f));
        dashboard.findViewById(R.id.fabCurrentLocation).performClick();
        assertEquals(HERE_LNG, map.getCameraPosition().target.longitude, 1e-6);

        dashboard.findViewById(R.id.lyRide).performClick();
        Intent ride = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ActivityWhereToGo.class.getName(), ride.getComponent().getClassName());
        // Ride passes goToWhereActivity as the string "false", the same extra whereToGo() sends.
        assertEquals("false", ride.getStringExtra("goToWhereActivity"));

        // Office leads to the saved office once the server's saved places have come.
        waitFor("the saved office", () -> ReflectionHelpers.getField(dashboard, "officePlace") != null);
        dashboard.findViewById(R.id.ly_office).performClick();
        Intent office = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("saved_location", office.getStringExtra("isFrom"));
        assertEquals("11 Wall St, New York, NY 10005, USA", office.getStringExtra("address"));
        // 40.706877 is the saved office's latitude on the server.
        assertEquals(40.706877, office.getDoubleExtra("latitude", 0), 1e-9);
        Activity whereTo = Robolectric.buildActivity(ActivityWhereToGo.class, office).setup().get();
        assertEquals("11 Wall St, New York, NY 10005, USA", text(whereTo, R.id.txtDropoff));

        // A reservation made in Reserve's time picker opens Where to go as reserved.
        dashboard.findViewById(R.id.lyReserv).performClick();
        ShadowLooper.idleMainLooper();
        // The picker is a DialogFragment found by its tag after the main looper has run the
        // transaction.
        DialogFragment picker = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("TimePickerFragment");
        ((TimePicker) picker.requireView().findViewById(R.id.timePicker)).setCurrentHour(7);
        ((TimePicker) picker.requireView().findViewById(R.id.timePicker)).setCurrentMinute(15);
        // OK starts Where to go with is_reserved 1 and the time as zero-padded HH:mm: hour 7 and
        // minute 15 become "07:15".
        picker.requireView().findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
        Intent reserved = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ActivityWhereToGo.class.getName(), reserved.getComponent().getClassName());
        assertEquals(1, reserved.getIntExtra("is_reserved", 0));
        assertEquals("07:15", reserved.getStringExtra("reserveTime"));

        // Others opens a dialog listing other places; its add button starts the save flow with
        // locationFor "Other" and closes the dialog.
        dashboard.findViewById(R.id.ly_others).performClick();
        Dialog others = ShadowDialog.getLatestDialog();
        assertNotNull(others.findViewById(R.id.rv_othe_loc));
        others.findViewById(R.id.btnAddOtherLoc).performClick();
        Intent add = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("Other", add.getStringExtra("locationFor"));
        assertFalse(others.isShowing());
    }

    /**
     * Driver 10's marker on the pickup picker appears at its server position and follows a move
     * published over MQTT.
     */
    @Test
    public void nearbyDriversAreMarkedAndFollowTheirLivePosition() throws Exception {
        // Fix placed at driver 10's starting position, 40.7580, -73.9855.
        placePassengerAt(40.7580, -73.9855);
        // Created and started with flags 0 and start id 1 before the screen; the test then waits
        // for its static client status to reach Connected.
        ServiceController<MQTTServiceClass> mqtt = Robolectric.buildService(MQTTServiceClass.class).create().startCommand(0, 1);
        try {
            waitFor("the broker", () -> MQTTServiceClass.mqttClientStatus == AWSIotMqttClientStatus.Connected);
            Intent intent = new Intent(app, ActivityPickUpLocation.class).putExtra("activity_from", 1);
            ActivityPickUpLocation screen = Robolectric.buildActivity(ActivityPickUpLocation.class, intent).setup().get();
            // markerHashMap is read directly here, as ActivityPickUpLocation exposes it.
            Map<String, Marker> markers = screen.markerHashMap;
            waitFor("the nearby drivers", () -> markers.containsKey("10"));
            assertEquals(40.7580, markers.get("10").getPosition().latitude, 1e-6);

            // The driver drives on; its marker follows (the subscription may still be on its way).
            long end = System.currentTimeMillis() + 15_000;
            while (Math.abs(markers.get("10").getPosition().latitude - 40.7601) > 1e-6) {
                assertTrue("marker did not move", System.currentTimeMillis() < end);
                // Republished on every pass, because earlier moves may come before the
                // subscription exists.
                StandInControl.call("move", "driver", "10", "lat", "40.7601", "lng", "-73.9843");
                // 3.1 s of looper time runs posted marker updates; the 200 ms real sleep gives
                // network threads time to deliver.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
                Thread.sleep(200);
            }
            assertEquals(-73.9843, markers.get("10").getPosition().longitude, 1e-6);
        } finally {
            // Puts driver 10 back at its starting point: the server is shared by every test in the
            // JVM, so a moved driver would change later tests.
            StandInControl.call("move", "driver", "10", "lat", "40.7580", "lng", "-73.9855");
            // Stops the MQTT service even if an assertion in the loop fails.
            mqtt.destroy();
        }
    }
}
