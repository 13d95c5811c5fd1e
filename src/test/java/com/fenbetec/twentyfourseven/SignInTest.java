/*
 * Drives the sign-in screens in Robolectric against the server that AppHost.setUp prepares, and
 * reads the texted code back with StandInControl.lastCode. Server replies arrive on the main
 * looper, so each step that depends on one goes through waitFor, which idles that looper until a
 * toast, an Intent or a preference appears. The tests create screens directly from Intents rather
 * than launching them, and each uses a number picked from the clock so that earlier registrations
 * in the same JVM do not make a new number already known.
 */
package com.fenbetec.twentyfourseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbetec.twentyfourseven.activities.ActivityOtp;
import com.fenbetec.twentyfourseven.activities.ActivityRegisterUser;
import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.activities.UI.LoginActivity;
import com.fenbetec.twentyfourseven.host.AppHost;
import com.fenbetec.twentyfourseven.host.StandInControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * Sign-in end to end through the stand-in server: the code texted to a new number leads to
 * registration, registration creates the passenger, and a registered number signs in again.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The six one-digit code boxes on the code screen, in entry order; typeCode puts character i
     * of the code into BOXES[i].
     */
    private static final int[] BOXES = {R.id.et_text_1, R.id.et_text_2, R.id.et_text_3,
            R.id.et_text_4, R.id.et_text_5, R.id.et_text_6};

    private Application app;

    @Before
    public void setUp() {
        AppHost.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** A number no test has used in this JVM. */
    private static String newNumber() {
        // nanoTime/1000 is in microseconds, and % 10_000_000 keeps 0 to 9,999,999, zero-padded to
        // seven digits: 123,456,789 microseconds gives "+12023456789".
        return String.format(Locale.US, "+1202%07d", (System.nanoTime() / 1000) % 10_000_000);
    }

    /** Lets replies arrive: idles the main looper, where Retrofit delivers them, until done. */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Fifteen-second deadline; fail throws an AssertionError, which ends the loop. The
        // condition is tested before the first sleep, so a condition that is already true returns
        // at once.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Sleeps first so work on other threads can post its reply, then runs whatever the
            // main looper has queued.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private void waitForToast(int text) throws InterruptedException {
        String wanted = app.getString(text);
        // Only the latest toast is compared, so callers reset ShadowToast first when an identical
        // earlier toast could match.
        waitFor("toast " + wanted, () -> wanted.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Activity openOtp(String number) throws InterruptedException {
        // Cleared so the otp_sent check cannot be met by a toast from an earlier screen.
        ShadowToast.reset();
        Intent intent = new Intent(app, ActivityOtp.class).putExtra("phoneNumber", number);
        // setup() runs create through resume, which sends the code request; the method returns
        // only once the screen has toasted otp_sent.
        Activity otp = Robolectric.buildActivity(ActivityOtp.class, intent).setup().get();
        waitForToast(R.string.otp_sent);
        return otp;
    }

    /**
     * code needs at least six characters or substring throws; the click on ivContinue submits
     * whatever the boxes hold.
     */
    private static void typeCode(Activity otp, String code) {
        for (int i = 0; i < BOXES.length; i++) {
            ((EditText) otp.findViewById(BOXES[i])).setText(code.substring(i, i + 1));
        }
        otp.findViewById(R.id.ivContinue).performClick();
    }

    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the Intent it polled; getNextStartedActivity
        // removes what it returns, so the value from the successful poll must be kept.
        waitFor("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private SharedPreferences login() {
        // Mode 0 is MODE_PRIVATE; the assertions read the signed-in passenger's details from this
        // file.
        return app.getSharedPreferences("24SevenLoginPreference", 0);
    }

    @Test
    public void codeTextedToNewNumberOpensRegistrationAndWrongCodeDoesNot() throws Exception {
        // From the login screen, with a number of the fictional 555-01xx range never used here.
        String digits = String.format(Locale.US, "20155501%02d", 10 + (System.nanoTime() / 1000) % 90);
        Activity loginScreen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) loginScreen.findViewById(R.id.et_phone_number)).setText(digits);
        loginScreen.findViewById(R.id.loginUser).performClick();
        // Opening the code screen needs no server reply, so the Intent is already there after the
        // click.
        Intent toOtp = shadowOf(loginScreen).getNextStartedActivity();
        String number = "+1" + digits;
        assertEquals(number, toOtp.getStringExtra("phoneNumber"));

        // Reset so waitForToast waits for this screen's own toast.
        ShadowToast.reset();
        Activity otp = Robolectric.buildActivity(ActivityOtp.class, toOtp).setup().get();
        waitForToast(R.string.otp_sent);
        String code = StandInControl.lastCode(number);

        // Adding one modulo a million always changes the code and keeps six digits: "999999"
        // becomes "000000" and "004217" becomes "004218".
        String wrong = String.format(Locale.US, "%06d", (Integer.parseInt(code) + 1) % 1_000_000);
        typeCode(otp, wrong);
        waitForToast(R.string.invalid_otp);
        // A rejected code must not start any screen.
        assertNull(shadowOf(otp).getNextStartedActivity());

        typeCode(otp, code);
        Intent next = waitForNextActivity(otp);
        assertEquals(ActivityRegisterUser.class.getName(), next.getComponent().getClassName());
        assertEquals(number, next.getStringExtra("phoneNumber"));
        // An unknown number goes to registration without being marked logged in.
        assertFalse(login().getBoolean("isLoggedIn", false));
    }

    @Test
    public void registrationChecksTheForm() {
        Intent intent = new Intent(app, ActivityRegisterUser.class).putExtra("phoneNumber", newNumber());
        Activity register = Robolectric.buildActivity(ActivityRegisterUser.class, intent).setup().get();
        EditText first = register.findViewById(R.id.et_first_name);
        register.findViewById(R.id.ivContinue).performClick();
        // An empty form sets the required_field error on the first-name box; the check is
        // synchronous, so no waiting is needed.
        assertEquals(app.getString(R.string.required_field), String.valueOf(first.getError()));

        first.setText("Nia");
        ((EditText) register.findViewById(R.id.et_last_name)).setText("Park");
        ((EditText) register.findViewById(R.id.et_Email_adrs)).setText("nia.park@");
        register.findViewById(R.id.ivContinue).performClick();
        // "nia.park@" has nothing after the at sign, so the form is refused with a toast and
        // nothing is started.
        assertEquals(app.getString(R.string.not_a_valid_email), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void registeredPassengerSignsInAgainWithPreferencesRestored() throws Exception {
        String number = newNumber();
        Intent intent = new Intent(app, ActivityRegisterUser.class).putExtra("phoneNumber", number);
        Activity register = Robolectric.buildActivity(ActivityRegisterUser.class, intent).setup().get();
        ((EditText) register.findViewById(R.id.et_first_name)).setText("Nia");
        ((EditText) register.findViewById(R.id.et_middle_name)).setText("J");
        ((EditText) register.findViewById(R.id.et_last_name)).setText("Park");
        ((EditText) register.findViewById(R.id.et_Email_adrs)).setText("nia.park@example.com");
        // Submits the form; the dashboard Intent appears only after the server's reply is
        // delivered.
        register.findViewById(R.id.ivContinue).performClick();

        Intent dashboard = waitForNextActivity(register);
        assertEquals(ActivityDashBoard.class.getName(), dashboard.getComponent().getClassName());
        SharedPreferences prefs = login();
        assertTrue(prefs.getBoolean("isLoggedIn", false));
        assertEquals(159, prefs.getInt("domainId", 0));
        String id = prefs.getString("passengerInfoId", "");
        // The id is kept to prove that the later sign-in returns this same passenger and not a new
        // one.
        assertFalse(id.isEmpty());
        assertEquals(number, prefs.getString("passengerMobile", ""));
        assertEquals("nia.park@example.com", prefs.getString("passengerEmail", ""));

        // Signed out, the same number signs in with a code and gets the same passenger back.
        prefs.edit().clear().commit();
        Activity otp = openOtp(number);
        // lastCode now returns the code just sent for this sign-in.
        typeCode(otp, StandInControl.lastCode(number));
        dashboard = waitForNextActivity(otp);
        assertEquals(ActivityDashBoard.class.getName(), dashboard.getComponent().getClassName());
        assertTrue(prefs.getBoolean("isLoggedIn", false));
        assertEquals(id, prefs.getString("passengerInfoId", ""));
        assertEquals("Nia", prefs.getString("passengerFirstName", ""));
        assertEquals("J", prefs.getString("passengerMiddleName", ""));
        assertEquals("Park", prefs.getString("passengerLastName", ""));
        assertEquals(number, prefs.getString("passengerMobile", ""));
        assertEquals("nia.park@example.com", prefs.getString("passengerEmail", ""));
        // These two values were cleared above, so the sign-in stored them again.
        assertEquals("en", prefs.getString("Language", ""));
        assertEquals(1, prefs.getInt("allowCalling", 0));

        Activity shown = Robolectric.buildActivity(ActivityDashBoard.class, dashboard).setup().get();
        // The dashboard header joins the first and last names and leaves out the middle name "J".
        assertEquals("Nia Park", ((TextView) shown.findViewById(R.id.dName)).getText().toString());
    }
}
