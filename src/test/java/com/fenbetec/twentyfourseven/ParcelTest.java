/*
 * Drives the package screen that the dashboard's parcel card opens. Each test walks the form in
 * its order: pickup, drop-off, start and end times, date, item type and weight. The tests check
 * the toast that each missing field gives, and the fare that the server shows for a place pair and
 * a weight. They then book, list the passenger's parcel on the track tab and look it up by
 * tracking id. Expected fares come from fareFor, which recomputes the server's rate for the places
 * that choosePlaces picks. The screen is always reached through openFromDashboard, so it gets the
 * intent the dashboard really builds.
 */
package com.fenbetec.twentyfourseven;

import static com.fenbetec.twentyfourseven.host.SignedIn.layOut;
import static com.fenbetec.twentyfourseven.host.SignedIn.nextStarted;
import static com.fenbetec.twentyfourseven.host.SignedIn.settle;
import static com.fenbetec.twentyfourseven.host.NewPassenger.searchPlace;
import static com.fenbetec.twentyfourseven.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.activities.UI.PackageDetailsActivity;
import com.fenbetec.twentyfourseven.host.AppHost;
import com.fenbetec.twentyfourseven.host.NewPassenger;
import com.fenbetec.twentyfourseven.host.StandInControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Sending a parcel from the dashboard: the form's checks, the server's fare for the distance and
 * weight, the booking, the passenger's parcels and tracking one by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    /**
     * Resolves the string resources that the toasts are compared against.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before the application is fetched, so each test starts from the host's own setup.
        AppHost.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Clicks the dashboard's parcel card, takes the intent that click started and builds the
     * package screen from it through create, start and resume. The controller is returned so a
     * test can drive the screen's lifecycle later.
     */
    private static ActivityController<PackageDetailsActivity> openFromDashboard(ActivityDashBoard dashboard) throws InterruptedException {
        dashboard.findViewById(R.id.ly_package).performClick();
        Intent intent = nextStarted(dashboard);
        return Robolectric.buildActivity(PackageDetailsActivity.class, intent).setup();
    }

    /**
     * The toast is reset first, so the assertion sees only what this submit showed. A submit that
     * passes every check shows no toast and fails here, because the latest toast is then null.
     */
    private void submitShows(PackageDetailsActivity screen, int message) {
        ShadowToast.reset();
        screen.findViewById(R.id.crd_submit).performClick();
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the time picker from the given card, sets the hour with minute 0 and confirms. Idling
     * the main looper lets the picker's result reach the card before the next step.
     */
    private static void setTime(PackageDetailsActivity screen, int card, int hour) {
        screen.findViewById(card).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The item types load after the button click, so the spinner's adapter is awaited before
     * selecting. Idling then lets the selection listener run.
     */
    private static void chooseItemType(PackageDetailsActivity screen, int position) throws InterruptedException {
        screen.findViewById(R.id.btnSelectItem).performClick();
        Spinner types = screen.findViewById(R.id.typelist);
        waitFor("the item types", () -> types.getAdapter() != null);
        types.setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    /** Empire State Building to Central Park, the search places of stubs/server/data.json. */
    private static void choosePlaces(PackageDetailsActivity screen) throws InterruptedException {
        // Both waits check the exact text that the search result writes. A prefix is enough for
        // the pickup because its full address is longer.
        TextView pickup = screen.findViewById(R.id.txtReservationPlaces);
        TextView drop = screen.findViewById(R.id.txtDropoff);
        searchPlace(screen, pickup, "Empire");
        waitFor("the pickup", () -> pickup.getText().toString().startsWith("350 5th Ave"));
        searchPlace(screen, drop, "Central Park");
        waitFor("the drop-off", () -> drop.getText().toString().equals("New York, NY, USA"));
    }

    /** The server's fare: 4.00 + 0.90 a km + 0.60 a kg, for the straight-line distance of choosePlaces. */
    private static String fareFor(double kg) {
        // Location.distanceBetween writes the distance in metres into the first slot of this
        // array.
        float[] metres = new float[1];
        Location.distanceBetween(40.748441, -73.985664, 40.782865, -73.965355, metres);
        // The kilometres are rounded to two places before the rate is applied. This keeps the
        // expected fare on the same rounded distance the shown fare is computed from.
        double km = Double.parseDouble(String.format(Locale.US, "%.2f", metres[0] / 1000));
        // If the distance were 4.10 km and the weight 3 kg, the fare would be 4.0 + 3.69 + 1.8 =
        // 9.49, shown as "$9.49". Rounding to cents goes through Math.round on the hundredths.
        return String.format(Locale.US, "$%.2f", Math.round((4.0 + 0.9 * km + 0.6 * kg) * 100) / 100.0);
    }

    @Test
    public void formNamesWhatIsMissing() throws Exception {
        // Each submit expects the message for the first field still missing. The fields are then
        // filled one at a time in the order the screen checks them.
        PackageDetailsActivity screen = openFromDashboard(NewPassenger.dashboard("Ida")).get();
        submitShows(screen, R.string.select_pickup_and_drop_off_address);
        TextView pickup = screen.findViewById(R.id.txtReservationPlaces);
        searchPlace(screen, pickup, "Empire");
        waitFor("the pickup", () -> !pickup.getText().toString().isEmpty());
        // A pickup alone still gives the address message, because the check needs both places.
        submitShows(screen, R.string.select_pickup_and_drop_off_address);

        TextView drop = screen.findViewById(R.id.txtDropoff);
        searchPlace(screen, drop, "Central Park");
        waitFor("the drop-off", () -> !drop.getText().toString().isEmpty());
        submitShows(screen, R.string.select_start_and_end_time);
        setTime(screen, R.id.crd_start_time, 10);
        // A start time alone still gives the time message; both times are needed.
        submitShows(screen, R.string.select_start_and_end_time);
        setTime(screen, R.id.crd_end_time, 12);

        // The date starts as today; emptied here to reach its check, then chosen in the picker.
        TextView date = screen.findViewById(R.id.tv_date);
        date.setText("");
        submitShows(screen, R.string.please_select_date);
        screen.findViewById(R.id.tv_change_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date picker's result be written before the field is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(date.getText().toString().isEmpty());

        submitShows(screen, R.string.select_item_type);
        chooseItemType(screen, 0);
        submitShows(screen, R.string.enter_item_weight);

        // The server prices no weight of 0 (an error status), so there is still no fare to book.
        ((EditText) screen.findViewById(R.id.ed_weight)).setText("0");
        // The main looper is advanced 600 ms after typing, as every test here does before it
        // expects a weight to be priced. settle then gives the server's answer a second.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        settle(1000);
        submitShows(screen, R.string.enter_item_weight);
    }

    @Test
    public void fareFollowsThePlacesAndTheUnitAndPoundsAreBookedAsTheirKilograms() throws Exception {
        // The dashboard is kept so the package screen can be reopened later for the same
        // passenger.
        ActivityDashBoard dashboard = NewPassenger.dashboard("Ivo");
        PackageDetailsActivity screen = openFromDashboard(dashboard).get();
        TextView shownFare = screen.findViewById(R.id.tv_Fare);
        // A weight typed before the places is priced once both are chosen.
        ((EditText) screen.findViewById(R.id.ed_weight)).setText("3");
        // The weight is typed while no places are chosen yet. The fare awaited below proves that
        // it is priced after the places are chosen.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        choosePlaces(screen);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        String kilograms = fareFor(3);
        waitFor("the fare " + kilograms, () -> kilograms.equals(shownFare.getText().toString()));
        // In pounds the same number is priced again, as its kilograms.
        screen.findViewById(R.id.crd_lbs).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The same 3 now counts as pounds: 3 / 2.20462 ≈ 1.3608 kg, so the weight part of the fare
        // is about 0.82 instead of 1.80.
        String pounds = fareFor(3 / 2.20462);
        waitFor("the fare " + pounds, () -> pounds.equals(shownFare.getText().toString()));
        setTime(screen, R.id.crd_start_time, 9);
        setTime(screen, R.id.crd_end_time, 11);
        chooseItemType(screen, 2);

        // A booking the server refuses leaves the form as it is; submitted again, it is booked.
        StandInControl.call("refuse", "endpoint", "PackageBooking");
        // This first submit is refused by the server, and settle lets that answer arrive. The
        // second submit goes through.
        screen.findViewById(R.id.crd_submit).performClick();
        settle(1000);
        screen.findViewById(R.id.crd_submit).performClick();
        // The one-slot array lets the lambda hand out the dialog it found.
        Dialog[] confirm = new Dialog[1];
        // The latest dialog must be showing and hold tv_done. That tells the confirmation apart
        // from the time pickers shown before it.
        waitFor("the booking confirmation", () -> (confirm[0] = ShadowDialog.getLatestDialog()) != null
                && confirm[0].isShowing() && confirm[0].findViewById(R.id.tv_done) != null);
        confirm[0].findViewById(R.id.tv_done).performClick();

        // The parcel is booked at that fare, with the kilograms that were priced.
        PackageDetailsActivity listed = openFromDashboard(dashboard).get();
        // Switches to the track tab, where the passenger's parcels are listed.
        listed.findViewById(R.id.crd_track).performClick();
        RecyclerView mine = listed.findViewById(R.id.rv_onGoingPackage);
        // Exactly one row means the refused submit booked nothing and the second submit booked
        // once.
        waitFor("my parcel", () -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        // The RecyclerView is laid out so that getChildAt returns a bound row.
        layOut(mine);
        assertEquals(pounds, text(mine.getChildAt(0), R.id.fare_id));
        String trackingId = text(mine.getChildAt(0), R.id.txtTripNumber_id).trim();
        // Reads the parcel's server record through the control endpoint. The weight's first
        // space-separated token is the number.
        String weight = StandInControl.call("parcel", "parcel", trackingId).get("weight").getAsString();
        // The tight tolerance shows that the unrounded kilograms were booked, not the pounds and
        // not a rounded value.
        assertEquals(3 / 2.20462, Double.parseDouble(weight.split(" ")[0]), 1e-9);
    }

    @Test
    public void parcelIsPricedBookedListedAndTracked() throws Exception {
        ActivityDashBoard dashboard = NewPassenger.dashboard("Uma");
        PackageDetailsActivity screen = openFromDashboard(dashboard).get();
        choosePlaces(screen);
        setTime(screen, R.id.crd_start_time, 9);
        setTime(screen, R.id.crd_end_time, 11);
        chooseItemType(screen, 2);

        // fareFor(3) prices 3 kg, because the unit stays at its starting choice in this test.
        String fare = fareFor(3);
        ((EditText) screen.findViewById(R.id.ed_weight)).setText("3");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        TextView shownFare = screen.findViewById(R.id.tv_Fare);
        waitFor("the fare " + fare, () -> fare.equals(shownFare.getText().toString()));

        screen.findViewById(R.id.crd_submit).performClick();
        Dialog[] confirm = new Dialog[1];
        waitFor("the booking confirmation", () -> (confirm[0] = ShadowDialog.getLatestDialog()) != null
                && confirm[0].isShowing() && confirm[0].findViewById(R.id.tv_done) != null);
        confirm[0].findViewById(R.id.tv_done).performClick();
        // Done on the confirmation leads back to the dashboard.
        assertEquals(ActivityDashBoard.class.getName(), nextStarted(screen).getComponent().getClassName());

        // Opened again, the track tab lists the parcel.
        ActivityController<PackageDetailsActivity> again = openFromDashboard(dashboard);
        screen = again.get();
        // Switches to the track tab.
        screen.findViewById(R.id.crd_track).performClick();
        RecyclerView mine = screen.findViewById(R.id.rv_onGoingPackage);
        waitFor("my parcels", () -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        layOut(mine);
        View row = mine.getChildAt(0);
        // These addresses are the ones the place search wrote into the form.
        assertEquals("350 5th Ave, New York, NY 10118, USA", text(row, R.id.txtReservationPlaces_id));
        assertEquals("New York, NY, USA", text(row, R.id.txtReservationDropOff_id));
        assertEquals(fare, text(row, R.id.fare_id));
        // A parcel that was just booked is listed as Pending.
        assertEquals("Pending", text(row, R.id.txtPackageStatus));
        String trackingId = text(row, R.id.txtTripNumber_id).trim();

        // Tracking by its id finds it, also after the screen was stopped and shown again.
        again.pause().stop().restart().start().resume();
        // The screen has been stopped and restarted. The lookup must still work on the same views.
        EditText id = screen.findViewById(R.id.edTrackingId);
        ShadowToast.reset();
        // With no id typed, Go only asks for one.
        screen.findViewById(R.id.crdGo).performClick();
        assertEquals(app.getString(R.string.enter_tracking_id), ShadowToast.getTextOfLatestToast());
        id.setText(trackingId);
        screen.findViewById(R.id.crdGo).performClick();
        RecyclerView tracked = screen.findViewById(R.id.rv_TrackPackage);
        waitFor("the tracked parcel", () -> tracked.getAdapter() != null && tracked.getAdapter().getItemCount() == 1);
        layOut(tracked);
        // The tracked row carries the same id that the listing showed.
        assertEquals(trackingId, text(tracked.getChildAt(0), R.id.txtTripNumber_id).trim());
        assertEquals(View.VISIBLE, tracked.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.txtNoHistory).getVisibility());

        // An id the server does not know shows the empty state.
        id.setText(trackingId + "9");
        screen.findViewById(R.id.crdGo).performClick();
        // The empty answer clears the list and shows the no-history text.
        waitFor("the empty state", () -> tracked.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtNoHistory).getVisibility());
    }

    /**
     * Reads the text of the TextView with this id inside a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
