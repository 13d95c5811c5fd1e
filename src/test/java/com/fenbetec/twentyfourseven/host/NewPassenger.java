package com.fenbetec.twentyfourseven.host;

import static com.fenbetec.twentyfourseven.host.SignedIn.nextStarted;
import static com.fenbetec.twentyfourseven.host.SignedIn.waitFor;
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

import java.util.Locale;

/**
 * A passenger new to the stand-in server, registered through the app, on the dashboard it opens;
 * and a place search as the user makes it (SignedIn has the waits).
 */
public final class NewPassenger {
    private NewPassenger() {
    }

    /** Registers a number not used before and shows the dashboard registration opens. */
    public static ActivityDashBoard dashboard(String firstName) throws InterruptedException {
        // Cleared so that no earlier login affects the registration.
        RuntimeEnvironment.getApplication().getSharedPreferences("24SevenLoginPreference", 0).edit().clear().commit();
        // +1303 followed by the last seven digits of the microsecond clock, zero-padded. For
        // example, 123456789012 µs gives +13036789012. The digits wrap every ten seconds.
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
        // Started from a fragment, the search is also left among the screen's started activities.
        Intent started = shadowOf(screen).peekNextStartedActivity();
        // filterEquals compares action, data, type, component and categories, not extras. Only the
        // search's duplicate is dropped, so the caller's next nextStarted does not return the
        // search.
        if (started != null && started.filterEquals(search.intent)) {
            shadowOf(screen).getNextStartedActivity();
        }
        AutocompleteActivity autocomplete = Robolectric.buildActivity(AutocompleteActivity.class, search.intent).setup().get();
        View window = autocomplete.getWindow().getDecorView();
        ListView matches = (ListView) find(window, ListView.class);
        ((EditText) find(window, EditText.class)).setText(query);
        // The matches arrive after typing, so the adapter is polled.
        waitFor("matches for " + query, () -> matches.getAdapter().getCount() > 0);
        // Position 0 is the first match; the view argument is not needed here.
        matches.performItemClick(null, 0, 0);
        waitFor("the chosen place", autocomplete::isFinishing);
        // The screen receives the result as if the search had returned to it.
        shadowOf(screen).receiveResult(search.intent, shadowOf(autocomplete).getResultCode(),
                shadowOf(autocomplete).getResultIntent());
    }

    /**
     * Searches depth-first, root included, and returns the first view of the type, or null when
     * there is none.
     */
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
}
