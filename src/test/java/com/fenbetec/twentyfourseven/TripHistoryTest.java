/*
 * Exercises the trip history screen for a passenger signed in through SignedIn.dashboard. One test
 * books a reserved ride directly through the Retrofit client, opens history from the drawer,
 * expects the ride among today's trips, and then picks the next day in the date strip. The other
 * stops and restarts the activity before it uses the filter sheet's custom range and the two date
 * pickers, then waits for the two January trips. Lists fill from server replies, so the checks
 * wait through SignedIn.waitFor.
 */
package com.fenbetec.twentyfourseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.activities.UI.TripHistory;
import com.fenbetec.twentyfourseven.host.AppHost;
import com.fenbetec.twentyfourseven.host.SignedIn;
import com.fenbetec.twentyfourseven.model.newTrip.EONewTripRequest;
import com.fenbetec.twentyfourseven.model.newTrip.EONewTripResponse;
import com.fenbetec.twentyfourseven.networking.APIClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Response;

/**
 * Trip history from the drawer: today's trips, a day without any, and a date range (chosen after
 * the screen has been left and come back to).
 */
@RunWith(RobolectricTestRunner.class)
public class TripHistoryTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    private static ActivityController<TripHistory> openHistory(ActivityDashBoard dashboard) throws Exception {
        // Clicking the drawer entry only records an Intent; the history screen is built from it,
        // and setup() runs create through resume.
        dashboard.findViewById(R.id.btnHistory_Id).performClick();
        return Robolectric.buildActivity(TripHistory.class, SignedIn.nextStarted(dashboard)).setup();
    }

    /** A ride reserved today, booked as the ride screens book one. */
    private static void reserveRideToday(String pickup) throws Exception {
        // Reads the passenger id stored at sign-in, so the dashboard is opened before this is
        // called; an empty string is used when no id is stored.
        String id = RuntimeEnvironment.getApplication().getSharedPreferences("24SevenLoginPreference", 0)
                .getString("passengerInfoId", "");
        EONewTripRequest trip = new EONewTripRequest();
        trip.setUserid(id);
        trip.setDomainid("159");
        trip.setPickaddress(pickup);
        trip.setPicklat("40.758");
        trip.setPicklng("-73.985535");
        trip.setDropaddress("Central Park, New York, NY, USA");
        trip.setDroplat("40.782865");
        trip.setDroplng("-73.965355");
        // Marked as reserved for 18:00 with no date field; the test expects it to appear among
        // today's trips.
        trip.setIsreserved("1");
        trip.setReservationtime("18:00");
        // execute() makes the call synchronously on the test thread, so the trip exists before
        // history is opened.
        Response<EONewTripResponse> reply = APIClient.getClient().createNewTrip(trip).execute();
        assertTrue(reply.isSuccessful());
    }

    private static String rowText(ListView list, int row, int id) {
        // A null convertView makes the adapter inflate a new row, so this works whether or not the
        // ListView has been laid out.
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysTripsThenADayWithoutTrips() throws Exception {
        ActivityDashBoard dashboard = SignedIn.dashboard(SignedIn.ANN);
        reserveRideToday("Times Square, Manhattan, NY 10036, USA");
        TripHistory history = openHistory(dashboard).get();
        ListView list = history.findViewById(R.id.listTripHistory);
        // Waits until the adapter exists and holds a row, because it is filled from the server
        // reply.
        SignedIn.waitFor("today's trips", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("Times Square, Manhattan, NY 10036, USA", rowText(list, 0, R.id.txtReservationPlaces_id));
        assertEquals(View.GONE, history.findViewById(R.id.txtNoHistory).getVisibility());

        // Tomorrow, the second day of the strip, has none.
        androidx.recyclerview.widget.RecyclerView strip = history.findViewById(R.id.calendarRecyclerView);
        // RecyclerView children exist only after a layout pass, and getChildAt(1) below needs
        // them.
        SignedIn.layOut(strip);
        strip.getChildAt(1).performClick();
        View none = history.findViewById(R.id.txtNoHistory);
        SignedIn.waitFor("the empty state", () -> none.getVisibility() == View.VISIBLE);
        // For a day without trips, the empty text is shown and the adapter is emptied.
        assertEquals(0, list.getAdapter().getCount());
    }

    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 0 is January.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the callback that the OK click queued, so the field and the list request are
        // updated.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aDateRangeListsItsTripsAfterTheScreenWasLeftAndReopened() throws Exception {
        ActivityController<TripHistory> controller = openHistory(SignedIn.dashboard(SignedIn.ANN));
        TripHistory history = controller.get();
        // Stops and restarts the same instance, as leaving the screen and coming back would,
        // before any filter is used.
        controller.pause().stop().restart().start().resume();

        history.findViewById(R.id.btnFilter_id).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Choosing custom shows the from and to fields and hides the day strip.
        sheet.findViewById(R.id.rd_custom).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.layoutFilter_id).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.calendarRecyclerView).getVisibility());

        pickDate(history.findViewById(R.id.fromLayout), 2025, 0, 1);
        pickDate(history.findViewById(R.id.toLayout), 2025, 0, 31);
        // Dates are shown as day-month-year with zero padding.
        assertEquals("01-01-2025", ((TextView) history.findViewById(R.id.tvfromdate)).getText().toString());
        ListView list = history.findViewById(R.id.listTripHistory);
        // Two rows is the expected January result, so waiting on that exact count also checks it.
        SignedIn.waitFor("January's trips", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("11 Wall St, New York, NY 10005, USA", rowText(list, 0, R.id.txtReservationPlaces_id));
        // Row 0 is the cancelled trip, and its fare is formatted with a dollar sign and two
        // decimals.
        assertEquals(history.getString(R.string.Canceled), rowText(list, 0, R.id.txtTripStatus));
        assertEquals("$21.00", rowText(list, 0, R.id.fare_id));
        assertEquals(history.getString(R.string.Complete), rowText(list, 1, R.id.txtTripStatus));
    }
}
