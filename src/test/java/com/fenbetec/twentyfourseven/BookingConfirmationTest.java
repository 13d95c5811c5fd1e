/*
 * Drives BookingConfirmation under Robolectric with a signed-in passenger and checks the fare
 * shown for each payment method, coupon handling, the wallet recharge prompt, card payments that
 * end unpaid, and which screen a confirmed booking opens. Each test builds its intent with
 * rideNow, or gets it from Book_a_Ride. It then opens the screen through open, which blocks until
 * the wallet balance lands in the login preferences. From there it clicks views and polls with the
 * waitFor-based helpers for toasts, dialogs and started activities. PaymentSheet.answerNextWith
 * queues the outcome of the next card payment; a confirm with nothing queued is expected to toast
 * payment_is_cancelled.
 */
package com.fenbetec.twentyfourseven;

import static com.fenbetec.twentyfourseven.SignInTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.activities.UI.ActivityWallet;
import com.fenbetec.twentyfourseven.activities.UI.Book_a_Ride;
import com.fenbetec.twentyfourseven.activities.UI.BookingConfirmation;
import com.fenbetec.twentyfourseven.activities.UI.RideStart;
import com.fenbetec.twentyfourseven.host.AppHost;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * Booking confirmation against the stand-in server: the fare by payment method, coupons, the
 * wallet check, card payments left unpaid, and what a paid booking opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingConfirmationTest {
    /**
     * These addresses pass through the screens unchanged, so
     * paidBookingOpensRideStartWithTheFareWithoutTheCardFee can compare GRAND_CENTRAL with the
     * destinationAddress extra that RideStart receives.
     */
    static final String TIMES_SQUARE = "Manhattan, NY 10036, USA";
    static final String GRAND_CENTRAL = "89 E 42nd St, New York, NY 10017, USA";

    /**
     * Reassigned in setUp, so every test reads and writes the preferences of the current
     * Robolectric application.
     */
    private Application app;

    /** Cleo Diaz of the seed data, signed in: the ride tests' own passenger and wallet. */
    static void signIn(Application app) {
        // commit() writes synchronously, so these values are stored before any screen is built and
        // reads them.
        app.getSharedPreferences("24SevenLoginPreference", 0).edit()
                .putString("passengerInfoId", "105").putString("passengerFirstName", "Cleo")
                .putString("passengerMobile", "+12015550105").putInt("domainId", 159).commit();
    }

    /** What Book_a_Ride hands on for a ride now: Times Square to Grand Central by sedan. */
    static Intent rideNow(Application app, double fare) {
        // callFrom "0", is_reserved 0 and an empty reserveTime describe a ride for now. Because
        // putExtra replaces an existing key, reservationGoesToTheScheduleCall can chain its own
        // is_reserved and reserveTime onto the returned intent.
        return new Intent(app, BookingConfirmation.class)
                .putExtra("callFrom", "0").putExtra("selectedCar", "Sedan").putExtra("farePrice", fare)
                .putExtra("driverType", "Any").putExtra("reserveTime", "").putExtra("is_reserved", 0)
                .putExtra("sourceLatitude", "40.758").putExtra("sourceLongitude", "-73.985535")
                .putExtra("destinationLatitude", "40.752726").putExtra("destinationLongitude", "-73.977229")
                .putExtra("sourceAddress", TIMES_SQUARE).putExtra("destinationAddress", GRAND_CENTRAL);
    }

    @Before
    public void setUp() {
        AppHost.setUp();
        app = RuntimeEnvironment.getApplication();
        signIn(app);
        // Clears toasts from an earlier test, because the assertions only ever read the latest
        // toast.
        ShadowToast.reset();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the latest toast starts with the resource text rather than equals it, because
     * the failure toast has the exception message after it. String.valueOf turns "no toast yet"
     * into the text "null", so startsWith never meets a null.
     */
    private void waitForToast(int text) throws InterruptedException {
        String wanted = app.getString(text);
        waitFor("toast " + wanted, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(wanted));
    }

    static Intent waitForStarted(Activity activity, Class<?> screen) throws InterruptedException {
        // A one-element array, because the lambda may only capture effectively final locals but
        // has to hand the intent back.
        Intent[] next = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            // Each poll pops one started intent, so intents for other screens are consumed and
            // dropped until one for the wanted class turns up.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(screen.getName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Looks at every dialog shown so far, not just the latest, but accepts only one still showing
     * that contains the view. If several match, the last one in the list is returned.
     */
    static Dialog waitForDialogWith(int viewId) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog with " + viewId, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen once its wallet balance has come from the server. */
    static Activity open(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume. The balance arrives later
        // from the server, so the wait ends only once balance_amount exists in the login
        // preferences.
        Activity screen = Robolectric.buildActivity(BookingConfirmation.class, intent).setup().get();
        waitFor("the wallet balance", () -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("24SevenLoginPreference", 0).contains("balance_amount"));
        return screen;
    }

    @Test
    public void bookARideConfirmOpensBookingConfirmationWithTheChosenVehiclesFare() throws Exception {
        Intent trip = new Intent(app, Book_a_Ride.class)
                .putExtra("sourceLatitude", "40.758").putExtra("sourceLongitude", "-73.985535")
                .putExtra("destinationLatitude", "40.752726").putExtra("destinationLongitude", "-73.977229")
                .putExtra("sourceAddress", TIMES_SQUARE).putExtra("destinationAddress", GRAND_CENTRAL);
        Activity book = Robolectric.buildActivity(Book_a_Ride.class, trip).setup().get();
        RecyclerView vehicles = book.findViewById(R.id.rv_vehicals);
        // Waits for the server's vehicles before laying out, since the adapter starts empty.
        waitFor("the vehicles", () -> vehicles.getAdapter().getItemCount() > 0);
        // Nothing lays the list out in this test, so measure and layout are called by hand.
        // Without them the RecyclerView has no child rows and getChildCount is 0.
        vehicles.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        vehicles.layout(0, 0, 1000, 4000);
        View sedan = null;
        for (int i = 0; i < vehicles.getChildCount(); i++) {
            if (text(vehicles.getChildAt(i), R.id.tv_car_name).equals("Sedan")) {
                sedan = vehicles.getChildAt(i);
            }
        }
        sedan.findViewById(R.id.rl_vehicle_type).performClick();
        // substring(1) drops the leading "$", so a row showing "$12.34" gives a fare of 12.34,
        // which is compared with what is handed to the next screen.
        double fare = Double.parseDouble(text(sedan, R.id.tv_cost).substring(1));

        book.findViewById(R.id.btnSave).performClick();
        Intent confirm = waitForStarted(book, BookingConfirmation.class);
        assertEquals("Sedan", confirm.getStringExtra("selectedCar"));
        assertEquals(fare, confirm.getDoubleExtra("farePrice", 0), 1e-9);
        // Locale.US keeps the decimal point a dot whatever the default locale is, matching the
        // "$%.2f" form the screen shows.
        assertEquals(String.format(Locale.US, "$%.2f", fare), text(open(confirm), R.id.tv_tripfare));
    }

    /**
     * Overload of text for any View, used for RecyclerView rows that are not activities.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void cardAddsThreePercentCashAndWalletDoNot() throws Exception {
        Activity screen = open(rideNow(app, 20));
        assertEquals("$20.00", text(screen, R.id.tv_tripfare));

        screen.findViewById(R.id.crd_card).performClick();
        // Card adds 3 %: 20 × 1.03 = 20.60, with the fee line split into the $20.00 ride payment
        // and the $0.60 processing fee.
        assertEquals("$20.60", text(screen, R.id.tv_tripfare));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_processing_fee).getVisibility());
        assertEquals(app.getString(R.string.ride_payment) + " $20.00 + " + app.getString(R.string.processing_fee) + " $0.60",
                text(screen, R.id.tv_processing_fee));

        // Switching back to cash or wallet shows the base fare again rather than the card total,
        // and hides the fee line.
        screen.findViewById(R.id.crd_cash).performClick();
        assertEquals("$20.00", text(screen, R.id.tv_tripfare));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_processing_fee).getVisibility());
        screen.findViewById(R.id.crd_wallet).performClick();
        assertEquals("$20.00", text(screen, R.id.tv_tripfare));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_processing_fee).getVisibility());
    }

    @Test
    public void couponLowersTheFareUnlessEmptyOrUnknown() throws Exception {
        Activity screen = open(rideNow(app, 20));
        EditText code = screen.findViewById(R.id.ed_ccode);
        // With the code field empty the toast is checked straight away, without waiting; it comes
        // from the click itself.
        screen.findViewById(R.id.btnApply).performClick();
        assertEquals(app.getString(R.string.please_enter_promo_code), ShadowToast.getTextOfLatestToast());

        code.setText("NO-SUCH-CODE");
        screen.findViewById(R.id.btnApply).performClick();
        waitForToast(R.string.promo_code_in_not_valid_please_with_correct_code);
        // An unknown code leaves the fare untouched.
        assertEquals("$20.00", text(screen, R.id.tv_tripfare));

        // RIDE5 takes $5 off; paid by card the 3 % fee is on the lower fare.
        screen.findViewById(R.id.crd_card).performClick();
        code.setText("RIDE5");
        screen.findViewById(R.id.btnApply).performClick();
        waitForToast(R.string.promo_code_discount_applied);
        // The discount comes before the fee: (20 − 5) × 1.03 = 15.45. Taking $5 off the card total
        // would have given 15.60.
        assertEquals("$15.45", text(screen, R.id.tv_tripfare));
    }

    @Test
    public void walletBelowTheFareOffersARecharge() throws Exception {
        // A fare of 5000 is meant to exceed the wallet balance, so confirming by wallet shows the
        // recharge alert instead of booking.
        Activity screen = open(rideNow(app, 5000));
        screen.findViewById(R.id.crd_wallet).performClick();
        screen.findViewById(R.id.btnConfirmBooking).performClick();

        Dialog dialog = waitForDialogWith(R.id.tvAlert_id);
        assertEquals(app.getString(R.string.low_wallet_amount_do_you_want_to_recharge),
                ((TextView) dialog.findViewById(R.id.tvAlert_id)).getText().toString());
        dialog.findViewById(R.id.btnOkay).performClick();
        Intent wallet = waitForStarted(screen, ActivityWallet.class);
        // isFrom tells ActivityWallet which screen sent the passenger there.
        assertEquals("BookingConfirmation", wallet.getStringExtra("isFrom"));
    }

    @Test
    public void cardPaymentLeftUnpaidBooksNothing() throws Exception {
        Activity screen = open(rideNow(app, 20));
        screen.findViewById(R.id.crd_card).performClick();
        // Nothing has been queued with answerNextWith yet, so this first card attempt ends
        // cancelled.
        screen.findViewById(R.id.btnConfirmBooking).performClick();
        waitForToast(R.string.payment_is_cancelled);

        // The failure's message is expected at the end of the payment_is_failed toast.
        PaymentSheet.answerNextWith(new PaymentSheetResult.Failed(new IllegalStateException("card declined")));
        screen.findViewById(R.id.btnConfirmBooking).performClick();
        waitForToast(R.string.payment_is_failed);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("card declined"));
        // waitForToast pops no intents, so null here means neither unpaid attempt started any
        // screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void paidBookingOpensRideStartWithTheFareWithoutTheCardFee() throws Exception {
        // No payment method is clicked, and the booking is expected to go out as cash.
        Activity cash = open(rideNow(app, 20));
        cash.findViewById(R.id.btnConfirmBooking).performClick();
        Intent ride = waitForStarted(cash, RideStart.class);
        assertEquals("cash", ride.getStringExtra("payment_type"));
        // farevalue is the base fare. For card, too, it stays 20.0 and not the 20.60 shown with
        // the fee.
        assertEquals(20.0, ride.getDoubleExtra("farevalue", 0), 1e-9);
        assertEquals("Sedan", ride.getStringExtra("selectedVehcle"));
        assertEquals("40.758", ride.getStringExtra("sourceLatitude"));
        assertEquals(GRAND_CENTRAL, ride.getStringExtra("destinationAddress"));
        // The confirmation screen finishes itself once RideStart is opened.
        assertTrue(cash.isFinishing());

        Activity card = open(rideNow(app, 20));
        card.findViewById(R.id.crd_card).performClick();
        // Queued before the click so that the payment this click starts completes.
        PaymentSheet.answerNextWith(new PaymentSheetResult.Completed());
        card.findViewById(R.id.btnConfirmBooking).performClick();
        ride = waitForStarted(card, RideStart.class);
        assertEquals(app.getString(R.string.payment_is_completed), ShadowToast.getTextOfLatestToast());
        assertEquals("card", ride.getStringExtra("payment_type"));
        assertEquals(20.0, ride.getDoubleExtra("farevalue", 0), 1e-9);
    }

    @Test
    public void reservationGoesToTheScheduleCall() throws Exception {
        // Without a pickup time the server refuses the reservation.
        Activity refused = open(rideNow(app, 20).putExtra("is_reserved", 1).putExtra("isMonday", 1));
        refused.findViewById(R.id.btnConfirmBooking).performClick();
        waitForToast(R.string.booking_failed);
        assertNull(shadowOf(refused).getNextStartedActivity());

        Intent intent = rideNow(app, 20).putExtra("is_reserved", 1)
                .putExtra("reserveTime", "2026-12-21 09:30").putExtra("isMonday", 1);
        Activity screen = open(intent);
        screen.findViewById(R.id.btnConfirmBooking).performClick();

        Dialog done = waitForDialogWith(R.id.tv_done);
        // A reservation opens no screen by itself; only tapping done in the dialog goes on to
        // ActivityDashBoard.
        assertNull(shadowOf(screen).getNextStartedActivity());
        done.findViewById(R.id.tv_done).performClick();
        assertNotNull(waitForStarted(screen, ActivityDashBoard.class));
    }
}
