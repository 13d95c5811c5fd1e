/*
 * Checks ActivityDashBoard for a signed-in passenger: the drawer header and balance, the screen
 * each drawer entry starts, the invite share chooser, logout, the app-update dialog and the
 * Reserve time picker. SignedIn builds dashboards for named passengers and provides waitFor,
 * settle and nextStarted. StandInControl.call changes values on the server side in the middle of a
 * test. login() opens the same preferences file the screens write, so tests check stored state as
 * well as views.
 */
package com.fenbetec.twentyfourseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.activities.UI.ActivityNotifications;
import com.fenbetec.twentyfourseven.activities.UI.ActivitySettings;
import com.fenbetec.twentyfourseven.activities.UI.ActivityWallet;
import com.fenbetec.twentyfourseven.activities.UI.LoginActivity;
import com.fenbetec.twentyfourseven.activities.UI.TripHistory;
import com.fenbetec.twentyfourseven.host.AppHost;
import com.fenbetec.twentyfourseven.host.SignedIn;
import com.fenbetec.twentyfourseven.host.StandInControl;
import com.fenbetec.twentyfourseven.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The dashboard after sign-in: the drawer, its entries, logout, the update check and Reserve.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from whatever AppHost.setUp prepares.
        AppHost.setUp();
    }

    private static SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("24SevenLoginPreference", 0);
    }

    @Test
    public void drawerShowsThePassengerAndEachEntryOpensItsScreen() throws Exception {
        ActivityDashBoard dashboard = SignedIn.dashboard(SignedIn.ANN);
        TextView balance = dashboard.findViewById(R.id.tv_balance_amount);
        // The balance is shown with a "$" but stored without one: "$27.50" on screen, "27.50"
        // under balance_amount.
        SignedIn.waitFor("the server's balance", () -> "$27.50".equals(balance.getText().toString()));
        assertEquals("27.50", login().getString("balance_amount", ""));
        assertEquals("Ann Lee", ((TextView) dashboard.findViewById(R.id.dName)).getText().toString());
        // endsWith allows for text before the version number in the label.
        assertTrue(((TextView) dashboard.findViewById(R.id.appversion_id)).getText().toString().endsWith("1.2.3"));

        // Parallel arrays: clicking entries[i] must start screens[i]. nextStarted consumes each
        // intent, so every iteration sees only the intent its own click produced.
        int[] entries = {R.id.btnEarnings_ID, R.id.btnSettings, R.id.btnHistory_Id, R.id.btnNotifications_Id};
        Class<?>[] screens = {ActivityWallet.class, ActivitySettings.class, TripHistory.class, ActivityNotifications.class};
        for (int i = 0; i < entries.length; i++) {
            dashboard.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), SignedIn.nextStarted(dashboard).getComponent().getClassName());
        }
        dashboard.findViewById(R.id.btnInvite_Id).performClick();
        // The invite wraps an ACTION_SEND intent in a chooser, and the inner intent is read back
        // from EXTRA_INTENT.
        Intent chooser = SignedIn.nextStarted(dashboard);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(Constants.APP_URL));
    }

    @Test
    public void logoutClearsTheLoginAndOpensLoginInANewTask() throws Exception {
        ActivityDashBoard dashboard = SignedIn.dashboard(SignedIn.BEN);
        dashboard.findViewById(R.id.btnlogout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the logout dialog keeps the passenger signed in.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertTrue(login().getBoolean("isLoggedIn", false));

        dashboard.findViewById(R.id.btnlogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOkay).performClick();
        // Okay empties the whole login preferences file, not only isLoggedIn.
        assertTrue(login().getAll().isEmpty());
        Intent next = SignedIn.nextStarted(dashboard);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Compared for equality, so no flag other than NEW_TASK and CLEAR_TASK may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void updateDialogShowsOnlyWhenTheServerHasANewerVersion() throws Exception {
        SignedIn.dashboard(SignedIn.BEN);
        // settle gives the version check time to answer; with the server at the app's own version
        // nothing is showing afterwards.
        SignedIn.settle(2000);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // 1.3.0 is newer than the app's 1.2.3, so this dashboard should offer an update. The
        // finally block puts 1.2.3 back for later tests even if an assertion fails.
        StandInControl.call("release", "versionId", "1.3.0");
        try {
            ActivityDashBoard dashboard = SignedIn.dashboard(SignedIn.BEN);
            SignedIn.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate_id) != null);
            Dialog update = ShadowDialog.getLatestDialog();
            update.findViewById(R.id.btnUpdate_id).performClick();
            Intent store = SignedIn.nextStarted(dashboard);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(Constants.APP_URL, store.getDataString());
            // Tapping update opens the store link and dismisses the dialog.
            assertFalse(update.isShowing());
        } finally {
            StandInControl.call("release", "versionId", "1.2.3");
        }
    }

    private static DialogFragment openReserve(ActivityDashBoard dashboard) {
        dashboard.findViewById(R.id.lyReserv).performClick();
        // Runs the pending fragment transaction, so findFragmentByTag can find the picker.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("TimePickerFragment");
    }

    @Test
    public void reserveKeepsTheTimeAndCustomDaysAndAsksForADayWhenNoneIsSelected() throws Exception {
        ActivityDashBoard dashboard = SignedIn.dashboard(SignedIn.BEN);
        DialogFragment picker = openReserve(dashboard);
        TimePicker time = picker.requireView().findViewById(R.id.timePicker);
        // 9 and 30 are expected back as the zero-padded "09:30".
        time.setCurrentHour(9);
        time.setCurrentMinute(30);
        // Custom selects all seven days; tapping five leaves Monday and Wednesday.
        picker.requireView().findViewById(R.id.crd_custom).performClick();
        // Each tap toggles a day off, leaving Monday and Wednesday out of the seven Custom
        // selected.
        for (int day : new int[]{R.id.crd_sun, R.id.crd_tus, R.id.crd_thu, R.id.crd_fri, R.id.crd_sat}) {
            picker.requireView().findViewById(day).performClick();
        }
        picker.requireView().findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(picker.isAdded());

        // putReservation reads the choice stored by the picker, with one 1/0 flag per day, and
        // writes it into the given intent.
        Intent extras = ActivityDashBoard.putReservation(new Intent());
        assertEquals(1, extras.getIntExtra("is_reserved", 0));
        assertEquals("09:30", extras.getStringExtra("reserveTime"));
        assertEquals(1, extras.getIntExtra("isMonday", 0));
        assertEquals(1, extras.getIntExtra("isWednesday", 0));
        for (String day : new String[]{"isSunday", "isTuesday", "isThursday", "isFriday", "isSaturday"}) {
            // Defaulting to −1 makes an absent extra fail, instead of passing as 0.
            assertEquals(day, 0, extras.getIntExtra(day, -1));
        }
        // The chosen days are also stored as a comma-separated list.
        assertEquals("mon,wed", login().getString("bookingDays", ""));

        DialogFragment again = openReserve(dashboard);
        again.requireView().findViewById(R.id.crd_custom).performClick();
        // Custom selects all seven days again, and tapping all seven clears every one of them.
        for (int day : new int[]{R.id.crd_sun, R.id.crd_mon, R.id.crd_tus, R.id.crd_wed, R.id.crd_thu, R.id.crd_fri, R.id.crd_sat}) {
            again.requireView().findViewById(day).performClick();
        }
        // Reset so the toast read afterwards can only come from this OK click.
        ShadowToast.reset();
        again.requireView().findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please select booking day", ShadowToast.getTextOfLatestToast());
        // With no day chosen the picker stays open, and the same fragment instance is still
        // registered under its tag.
        assertTrue(again.isAdded());
        assertSame(again, dashboard.getSupportFragmentManager().findFragmentByTag("TimePickerFragment"));
    }
}
