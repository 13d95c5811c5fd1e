/*
 * Exercises the hourly booking sheet that the dashboard's lyHourly opens for passengers made by
 * NewPassenger.dashboard. The sheet lists vehicles with the server's hourly prices and a list of
 * hour counts. Tests check the rows, the custom-hours dialog, the pickup and drop-off checks, the
 * extras handed to BookingConfirmation, the guard when no vehicle has been reported, and the sheet
 * coming back after the dashboard is recreated. Rows exist only after layout, so list() lays out
 * each RecyclerView before any child is read.
 */
package com.fenbetec.twentyfourseven;

import static com.fenbetec.twentyfourseven.host.NewPassenger.searchPlace;
import static com.fenbetec.twentyfourseven.host.SignedIn.layOut;
import static com.fenbetec.twentyfourseven.host.SignedIn.nextStarted;
import static com.fenbetec.twentyfourseven.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.activities.UI.BookingConfirmation;
import com.fenbetec.twentyfourseven.activities.bottomsheet.BottomSheetVehiclesHourly;
import com.fenbetec.twentyfourseven.host.AppHost;
import com.fenbetec.twentyfourseven.host.NewPassenger;
import com.fenbetec.twentyfourseven.model.newApis.ModelVehicles;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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

import java.lang.reflect.Field;
import java.util.List;

/**
 * Hiring a vehicle by the hour from the dashboard: the sheet's vehicles with the server's hourly
 * prices, the hours, its checks and the booking handed to BookingConfirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class HourlyTest {
    /**
     * Reassigned in setUp for each test's Robolectric application.
     */
    private Application app;

    @Before
    public void setUp() {
        AppHost.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** Taps lyHourly and waits for the sheet the server's vehicles fill. */
    private static View openSheet(ActivityDashBoard dashboard) throws InterruptedException {
        dashboard.findViewById(R.id.lyHourly).performClick();
        return openedSheet(dashboard);
    }

    /** Waits for the hourly sheet on the dashboard to have its view. */
    private static View openedSheet(ActivityDashBoard dashboard) throws InterruptedException {
        Fragment[] sheet = new Fragment[1];
        // The fragment is assigned inside the condition. Both it and its view are required,
        // because the view exists only after the sheet's transaction has run.
        waitFor("the hourly sheet", () -> (sheet[0] = dashboard.getSupportFragmentManager()
                .findFragmentByTag("BottomSheetVehiclesHourly")) != null && sheet[0].getView() != null);
        return sheet[0].getView();
    }

    private static RecyclerView list(View sheet, int id) {
        RecyclerView list = sheet.findViewById(id);
        // Laid out again on every call, so rows reflect the adapter's latest items, such as a
        // newly added hour.
        layOut(list);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Uses the child index as the adapter position, which holds only while the list is unscrolled
     * from its first row.
     */
    private static int hourColour(RecyclerView hours, int position) {
        return ((TextView) hours.getChildAt(position).findViewById(R.id.tv_hours_num)).getCurrentTextColor();
    }

    @Test
    public void sheetListsHourlyPricesAndHoursAndAddsCustomHours() throws Exception {
        View sheet = openSheet(NewPassenger.dashboard("Hal"));
        RecyclerView vehicles = list(sheet, R.id.rv_vehicals);
        // "Any" first, showing the first vehicle's price, then each vehicle's price per hour.
        String[][] shown = {{"Any", "$28.00"}, {"Sedan", "$28.00"}, {"Jeepeta", "$35.00"},
                {"Minivan", "$42.00"}, {"Bike", "$15.00"}};
        assertEquals(shown.length, vehicles.getAdapter().getItemCount());
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i][0], text(vehicles.getChildAt(i), R.id.tv_car_name));
            assertEquals(shown[i][1], text(vehicles.getChildAt(i), R.id.tv_cost));
        }

        RecyclerView hours = list(sheet, R.id.rv_hours);
        // Six hour counts, with the second one, "2", selected from the start.
        assertEquals(6, hours.getAdapter().getItemCount());
        int selected = app.getColor(R.color.primerycolor);
        assertEquals("2", text(hours.getChildAt(1), R.id.tv_hours_num));
        assertEquals(selected, hourColour(hours, 1));
        assertEquals(app.getColor(R.color.hourly_not_select_color), hourColour(hours, 0));

        // An emptied count adds no hour.
        sheet.findViewById(R.id.addNewHours).performClick();
        Dialog emptied = ShadowDialog.getLatestDialog();
        ((EditText) emptied.findViewById(R.id.display)).setText("");
        emptied.findViewById(R.id.btnDone).performClick();
        assertFalse(emptied.isShowing());
        assertEquals(6, list(sheet, R.id.rv_hours).getAdapter().getItemCount());

        sheet.findViewById(R.id.addNewHours).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        EditText display = custom.findViewById(R.id.display);
        // Clicks increment until the dialog shows 8, whatever number it starts from.
        while (Integer.parseInt(display.getText().toString()) < 8) {
            custom.findViewById(R.id.increment).performClick();
        }
        custom.findViewById(R.id.btnDone).performClick();
        hours = list(sheet, R.id.rv_hours);
        // The new hour goes at the end, position 6, and becomes the selected one.
        assertEquals(7, hours.getAdapter().getItemCount());
        layOut(hours);
        // findViewByPosition takes the adapter position, unlike getChildAt's child index.
        View last = hours.getLayoutManager().findViewByPosition(6);
        assertEquals("8", text(last, R.id.tv_hours_num));
        assertEquals(selected, ((TextView) last.findViewById(R.id.tv_hours_num)).getCurrentTextColor());
    }

    @Test
    public void bookingNeedsBothPlacesAndHandsTheHourlyFareOn() throws Exception {
        ActivityDashBoard dashboard = NewPassenger.dashboard("Ivy");
        View sheet = openSheet(dashboard);
        // Its rows shown, as on the phone; the "Any" row reports its price.
        list(sheet, R.id.rv_vehicals);
        View book = sheet.findViewById(R.id.btnBookRide);
        ShadowToast.reset();
        // With neither place set, the pickup is asked for first.
        book.performClick();
        assertEquals(app.getString(R.string.enter_pickup_location), ShadowToast.getTextOfLatestToast());

        TextView pickup = sheet.findViewById(R.id.txtReservationPlaces);
        searchPlace(dashboard, pickup, "Times Square");
        waitFor("the pickup", () -> pickup.getText().toString().equals("Manhattan, NY 10036, USA"));
        book.performClick();
        assertEquals(app.getString(R.string.enter_drop_location), ShadowToast.getTextOfLatestToast());
        // The drop-off check also starts no screen.
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        TextView drop = sheet.findViewById(R.id.txtDropoff);
        searchPlace(dashboard, drop, "Penn Station");
        waitFor("the drop-off", () -> drop.getText().toString().equals("New York, NY 10001, USA"));
        // Row 2 is Jeepeta (0 Any, 1 Sedan, 2 Jeepeta), and hour row 2 is three hours, one after
        // the default "2".
        list(sheet, R.id.rv_vehicals).getChildAt(2).findViewById(R.id.rl_vehicle_type).performClick();
        list(sheet, R.id.rv_hours).getChildAt(2).performClick();
        // Runs anything the clicks posted to the main looper before booking.
        ShadowLooper.idleMainLooper();
        book.performClick();

        Intent confirm = nextStarted(dashboard);
        assertEquals(BookingConfirmation.class.getName(), confirm.getComponent().getClassName());
        assertEquals("Jeepeta", confirm.getStringExtra("carselect"));
        // The fare goes in as a Serializable Double, not as a double extra, so it is read with
        // getSerializableExtra and cast.
        assertEquals(35.0, (Double) confirm.getSerializableExtra("fareprices"), 0.001);
        assertEquals(3, confirm.getIntExtra("selctedhrs", 0));
        assertEquals("Manhattan, NY 10036, USA", confirm.getStringExtra("pickadrs"));
        assertEquals("New York, NY 10001, USA", confirm.getStringExtra("dropadrs"));
        assertEquals(40.750568, confirm.getDoubleExtra("destinationLat", 0), 1e-6);

        // The confirmation shows the hourly price times the hours.
        BookingConfirmation shown = Robolectric.buildActivity(BookingConfirmation.class, confirm).setup().get();
        // $35.00 an hour × 3 hours = $105.00.
        assertEquals("$105.00", ((TextView) shown.findViewById(R.id.tv_tripfare)).getText().toString());
    }

    @Test
    public void bookingBeforeAnyVehicleIsReportedAsksForOne() throws Exception {
        ActivityDashBoard dashboard = NewPassenger.dashboard("Joy");
        // As when the app has just started: no vehicle has been reported to any sheet yet.
        Field fare = BottomSheetVehiclesHourly.class.getDeclaredField("fareValueOfCar");
        fare.setAccessible(true);
        fare.set(null, null);
        // A list without the "Any" row, whose first showing would report a vehicle by itself.
        List<ModelVehicles> vehicles = new Gson().fromJson("[{\"vehicleType\":\"Sedan\",\"cost\":\"28.00\","
                + "\"noOfPersons\":\"4\"}]", new TypeToken<List<ModelVehicles>>() {
        }.getType());
        // Shown under the same tag the dashboard uses, so openedSheet finds it.
        new BottomSheetVehiclesHourly(vehicles, dashboard).show(dashboard.getSupportFragmentManager(), "BottomSheetVehiclesHourly");
        View sheet = openedSheet(dashboard);
        list(sheet, R.id.rv_vehicals);
        list(sheet, R.id.rv_hours);
        TextView pickup = sheet.findViewById(R.id.txtReservationPlaces);
        searchPlace(dashboard, pickup, "Times Square");
        waitFor("the pickup", () -> !pickup.getText().toString().isEmpty());
        TextView drop = sheet.findViewById(R.id.txtDropoff);
        searchPlace(dashboard, drop, "Penn Station");
        waitFor("the drop-off", () -> !drop.getText().toString().isEmpty());

        ShadowToast.reset();
        sheet.findViewById(R.id.btnBookRide).performClick();
        // Both places are set, so the only thing missing is a vehicle, and no screen starts.
        assertEquals(app.getString(R.string.select_vehicle_type), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void sheetIsShownAgainWhenTheDashboardIsRecreated() throws Exception {
        // This first dashboard is not kept. The test builds its own through a controller so it can
        // call recreate.
        NewPassenger.dashboard("Kay");
        ActivityController<ActivityDashBoard> controller = Robolectric.buildActivity(ActivityDashBoard.class).setup();
        openSheet(controller.get());
        // recreate destroys and rebuilds the activity. The sheet is expected back under its tag,
        // with the hours reset to the default six.
        controller.recreate();
        View sheet = openedSheet(controller.get());
        assertNotNull(sheet);
        assertEquals(6, list(sheet, R.id.rv_hours).getAdapter().getItemCount());
    }
}
