/*
 * Tests the wallet and notification screens for two signed-in passengers: SignedIn.ANN, whose
 * account has a balance, two wallet entries and notifications, and SignedIn.BEN, who has none of
 * these. Each screen is reached as a user would reach it, by clicking through the dashboard (and
 * Settings for the wallet) and building each next activity from the Intent the previous one
 * started. Contents come from server replies, so the checks first wait with SignedIn.waitFor and
 * lay out a RecyclerView before reading its children.
 */
package com.fenbetec.twentyfourseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.activities.UI.ActivityNotifications;
import com.fenbetec.twentyfourseven.activities.UI.ActivitySettings;
import com.fenbetec.twentyfourseven.activities.UI.ActivityWallet;
import com.fenbetec.twentyfourseven.host.AppHost;
import com.fenbetec.twentyfourseven.host.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet (reached from Settings) and the notifications (from the drawer), as the server holds
 * them for Ann Lee, who has both, and Ben Cruz, who has neither.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    private static ActivityWallet openWallet(String number) throws Exception {
        // Each call builds a new dashboard, Settings screen and wallet, so a second call fetches
        // the wallet again.
        ActivityDashBoard dashboard = SignedIn.dashboard(number);
        dashboard.findViewById(R.id.btnSettings).performClick();
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, SignedIn.nextStarted(dashboard)).setup().get();
        settings.findViewById(R.id.btnWallet).performClick();
        return Robolectric.buildActivity(ActivityWallet.class, SignedIn.nextStarted(settings)).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void assertRow(View row, String title, String amount, int colour) {
        assertEquals(title, text(row, R.id.balanceTitle));
        assertEquals(amount, text(row, R.id.balanceAmount));
        // Compares resolved colour ints, so R.color.red and R.color.green must differ for this
        // check to tell the rows apart.
        assertEquals(ContextCompat.getColor(app, colour), ((TextView) row.findViewById(R.id.balanceAmount)).getCurrentTextColor());
    }

    @Test
    public void walletShowsTheServersBalanceAndHistoryAndUnpaidMoneyChangesNothing() throws Exception {
        ActivityWallet wallet = openWallet(SignedIn.ANN);
        TextView balance = wallet.findViewById(R.id.tv_balance);
        // The balance agrees with the history below: the $40.00 credit minus the $12.50 trip is
        // $27.50.
        SignedIn.waitFor("the balance", () -> "$27.50".equals(balance.getText().toString()));
        RecyclerView rows = wallet.findViewById(R.id.rvBalance);
        // Lays the list out so that getChildCount and getChildAt see the rows.
        SignedIn.layOut(rows);
        assertEquals(2, rows.getChildCount());
        assertRow(rows.getChildAt(0), "Trip 1", "$12.50", R.color.red);
        // The timestamp shows the day with an ordinal suffix, a short month name and a 12-hour
        // time.
        assertEquals("4th Jan 09:12 AM", text(rows.getChildAt(0), R.id.balanceTime));
        assertRow(rows.getChildAt(1), "Welcome credit", "$40.00", R.color.green);
        assertEquals(View.GONE, wallet.findViewById(R.id.txtNoHistory).getVisibility());

        wallet.findViewById(R.id.btnAddMoney).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        EditText amount = add.findViewById(R.id.edAmount);
        // Done with no amount only sets the enter_amount error on the field.
        add.findViewById(R.id.tv_done).performClick();
        assertEquals(app.getString(R.string.enter_amount), String.valueOf(amount.getError()));
        amount.setText("15");
        // Reset so the wait below sees only the toast from this attempt.
        ShadowToast.reset();
        add.findViewById(R.id.tv_done).performClick();
        String cancelled = app.getString(R.string.payment_is_cancelled);
        // The payment is never completed here, so the app reports it as cancelled.
        SignedIn.waitFor("the unpaid payment", () -> cancelled.equals(ShadowToast.getTextOfLatestToast()));

        ActivityWallet again = openWallet(SignedIn.ANN);
        TextView balanceAgain = again.findViewById(R.id.tv_balance);
        // Reopening shows the same balance and still two entries, so the unpaid 15 added nothing.
        SignedIn.waitFor("the balance", () -> "$27.50".equals(balanceAgain.getText().toString()));
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rvBalance)).getAdapter().getItemCount());

        again.findViewById(R.id.btnBack).performClick();
        // The back button finishes the wallet.
        assertEquals(true, again.isFinishing());
    }

    @Test
    public void walletWithoutHistoryShowsItsEmptyState() throws Exception {
        ActivityWallet wallet = openWallet(SignedIn.BEN);
        View none = wallet.findViewById(R.id.txtNoHistory);
        // For a passenger with no entries, the empty text appears, the balance reads $0.00 and the
        // adapter holds nothing.
        SignedIn.waitFor("the empty history", () -> none.getVisibility() == View.VISIBLE);
        assertEquals("$0.00", text(wallet.getWindow().getDecorView(), R.id.tv_balance));
        assertEquals(0, ((RecyclerView) wallet.findViewById(R.id.rvBalance)).getAdapter().getItemCount());
    }

    private static ActivityNotifications openNotifications(String number) throws Exception {
        ActivityDashBoard dashboard = SignedIn.dashboard(number);
        dashboard.findViewById(R.id.btnNotifications_Id).performClick();
        return Robolectric.buildActivity(ActivityNotifications.class, SignedIn.nextStarted(dashboard)).setup().get();
    }

    @Test
    public void notificationsListTheServersRowsOrTheirEmptyState() throws Exception {
        ActivityNotifications notifications = openNotifications(SignedIn.ANN);
        RecyclerView rows = notifications.findViewById(R.id.rvNotification);
        // Waits for at least two items, because the two rows compared below are the last two.
        SignedIn.waitFor("the notifications", () -> rows.getAdapter().getItemCount() >= 2);
        SignedIn.layOut(rows);
        // The expected notifications are matched from the end of the laid-out rows, so rows before
        // them do not affect the check.
        int last = rows.getChildCount() - 1;
        assertEquals("10% off", text(rows.getChildAt(last - 1), R.id.msgTitle));
        assertEquals("Use WELCOME10 on your next ride.", text(rows.getChildAt(last - 1), R.id.msgDetail));
        assertEquals("Welcome", text(rows.getChildAt(last), R.id.msgTitle));
        assertEquals(View.GONE, notifications.findViewById(R.id.tv_noNotification).getVisibility());

        ActivityNotifications none = openNotifications(SignedIn.BEN);
        View empty = none.findViewById(R.id.tv_noNotification);
        SignedIn.waitFor("the empty state", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rvNotification)).getAdapter().getItemCount());
        none.findViewById(R.id.btnBack).performClick();
        assertEquals(true, none.isFinishing());
        // The back button only finishes the screen and starts nothing else.
        assertNull(shadowOf(none).getNextStartedActivity());
    }
}
