package com.fenbetec.twentyfourseven.host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.ActivityRegisterUser;
import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * A passenger new to the stand-in server, registered through the app, on the dashboard it opens;
 * and the steps a user takes on the screens: waiting for replies, searching a place.
 */
public final class NewPassenger {
    private NewPassenger() {
    }

    /** Idles the main looper, where replies are delivered, until done (15 s at most). */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The next activity the screen starts, once it has started one. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Registers a number not used before and shows the dashboard registration opens. */
    public static ActivityDashBoard dashboard(String firstName) throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("24SevenLoginPreference", 0).edit().clear().commit();
        String number = String.format(Locale.US, "+1303%07d", (System.nanoTime() / 1000) % 10_000_000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRegisterUser.class).putExtra("phoneNumber", number);
        Activity register = Robolectric.buildActivity(ActivityRegisterUser.class, intent).setup().get();
        ((EditText) register.findViewById(R.id.et_first_name)).setText(firstName);
        ((EditText) register.findViewById(R.id.et_last_name)).setText("Test");
        ((EditText) register.findViewById(R.id.et_Email_adrs)).setText(firstName.toLowerCase(Locale.US) + "@example.com");
        register.findViewById(R.id.ivContinue).performClick();
        return Robolectric.buildActivity(ActivityDashBoard.class, nextStarted(register)).setup().get();
    }

    /**
     * Taps the field, types the query into the place search it opens, chooses the first match
     * and hands the search's result back to the screen.
     */
    public static void searchPlace(Activity screen, View field, String query) throws InterruptedException {
        field.performClick();
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        AutocompleteActivity autocomplete = Robolectric.buildActivity(AutocompleteActivity.class, search.intent).setup().get();
        ListView matches = findList(autocomplete.getWindow().getDecorView());
        ((EditText) findSearch(autocomplete.getWindow().getDecorView())).setText(query);
        waitFor("matches for " + query, () -> matches.getAdapter().getCount() > 0);
        matches.performItemClick(null, 0, 0);
        waitFor("the chosen place", autocomplete::isFinishing);
        shadowOf(screen).receiveResult(search.intent, shadowOf(autocomplete).getResultCode(),
                shadowOf(autocomplete).getResultIntent());
    }

    private static ListView findList(View view) {
        return (ListView) find(view, ListView.class);
    }

    private static View findSearch(View view) {
        return find(view, EditText.class);
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays a view out on a 1080x1920 screen, so a list's rows exist as views. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
