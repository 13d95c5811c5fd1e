package com.fenbetec.twentyfourseven.host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.ActivityOtp;
import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * A passenger signed in as on the phone: the number reaches ActivityOtp as LoginActivity sends
 * it, the code texted by the stand-in is typed, and the dashboard it opens is shown.
 */
public final class SignedIn {
    /** Seeded passengers (stubs/server/data.json): Ann Lee has a history, Ben Cruz has none. */
    public static final String ANN = "+12015550100";
    public static final String BEN = "+12015550102";

    private static final int[] BOXES = {R.id.et_text_1, R.id.et_text_2, R.id.et_text_3,
            R.id.et_text_4, R.id.et_text_5, R.id.et_text_6};

    private SignedIn() {
    }

    /** Idles the main looper, where replies are delivered, until done (15 s at most). */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // The deadline is checked before each idle. A condition that already holds returns at once
        // without idling. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // The sleep gives replies from other threads time to be posted to the main looper, and
            // keeps the loop from spinning.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Idles the main looper for a while, for replies that change nothing visible. */
    public static void settle(long millis) throws InterruptedException {
        // Always runs until the time is up, whatever happens. A zero or negative time returns
        // without idling at all.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The next activity the screen starts, once it has started one. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // getNextStartedActivity takes the intent off Robolectric's queue, so the lambda keeps it
        // in this one-slot array rather than asking twice.
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs the number in through ActivityOtp and shows the dashboard it opens. */
    public static ActivityDashBoard dashboard(String number) throws InterruptedException {
        // Cleared first so nothing stored by an earlier sign-in carries into this one.
        RuntimeEnvironment.getApplication().getSharedPreferences("24SevenLoginPreference", 0).edit().clear().commit();
        Intent toOtp = new Intent(RuntimeEnvironment.getApplication(), ActivityOtp.class).putExtra("phoneNumber", number);
        // Earlier toasts are dropped so the wait below matches only a toast shown by this screen.
        ShadowToast.reset();
        Activity otp = Robolectric.buildActivity(ActivityOtp.class, toOtp).setup().get();
        String sent = otp.getString(R.string.otp_sent);
        // The code is read only after this toast, so the control endpoint has recorded it by then.
        waitFor("the code texted to " + number, () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        String code = StandInControl.lastCode(number);
        // One character per box. A code shorter than six characters throws
        // StringIndexOutOfBoundsException, and characters past the sixth are ignored.
        for (int i = 0; i < BOXES.length; i++) {
            ((EditText) otp.findViewById(BOXES[i])).setText(code.substring(i, i + 1));
        }
        otp.findViewById(R.id.ivContinue).performClick();
        // The dashboard gets the very intent ActivityOtp started, extras included.
        return Robolectric.buildActivity(ActivityDashBoard.class, nextStarted(otp)).setup().get();
    }

    /** Lays a list out on a 1080x1920 screen, so its rows exist as views. */
    public static void layOut(ViewGroup list) {
        // EXACTLY forces the full 1080x1920 size whatever the list's layout params ask for, so
        // rows beyond its wrapped height also get created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
