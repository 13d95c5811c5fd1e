/*
 * Robolectric tests for the settings and profile screens, run against the server set up by
 * AppHost. Each test signs in through SignedIn and reads or seeds the app's own preference files
 * directly. Screens started by a click are built by hand from the intent the click started. Some
 * steps wait on background server replies through SignedIn.waitFor before asserting. The language
 * test puts back the JVM default locale, because applying a language changes it.
 */
package com.fenbetec.twentyfourseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.activities.UI.ActivitySettings;
import com.fenbetec.twentyfourseven.activities.UI.MyProfile;
import com.fenbetec.twentyfourseven.host.AppHost;
import com.fenbetec.twentyfourseven.host.SignedIn;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Settings and the profile: the summary refreshed from the server, the language, and a profile
 * edit (with a new photo) that reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Opens the preference file where the app caches the signed-in passenger; mode 0 is private.
     */
    private SharedPreferences login() {
        return app.getSharedPreferences("24SevenLoginPreference", 0);
    }

    /**
     * Robolectric does not launch started activities itself. So the dashboard's Settings button is
     * clicked and the screen is built from the intent it started.
     */
    private static ActivityController<ActivitySettings> openSettings(ActivityDashBoard dashboard) throws Exception {
        dashboard.findViewById(R.id.btnSettings).performClick();
        return Robolectric.buildActivity(ActivitySettings.class, SignedIn.nextStarted(dashboard)).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsRefreshesTheProfileSummaryFromTheServer() throws Exception {
        // The cached name is first set to "Old" with an empty email. Settings shows "N/A" for the
        // email until the server's profile replaces the cache.
        ActivityDashBoard dashboard = SignedIn.dashboard(SignedIn.ANN);
        login().edit().putString("passengerFirstName", "Old").putString("passengerEmail", "").commit();
        ActivityController<ActivitySettings> settings = openSettings(dashboard);
        assertEquals("N/A", text(settings.get(), R.id.emailID));
        SignedIn.waitFor("the server's profile", () -> "Ann".equals(login().getString("passengerFirstName", "")));

        // Pausing and resuming makes the screen read the refreshed cache again. The expected name
        // has two spaces between first and last name.
        settings.pause().resume();
        assertEquals("Ann  Lee", text(settings.get(), R.id.driverName));
        assertEquals("ann.lee@example.com", text(settings.get(), R.id.emailID));
        assertTrue(text(settings.get(), R.id.driverContact).contains("555"));
    }

    @Test
    public void settingsKeepsTheCachedProfileWhenTheServerAnswersAnError() throws Exception {
        // The name cached at sign-in is kept, so the test can check that the failed refresh did
        // not change it.
        ActivityDashBoard dashboard = SignedIn.dashboard(SignedIn.BEN);
        String cached = login().getString("passengerFirstName", "");
        // A passenger the server does not know: it answers 404, which leaves the reply no body.
        login().edit().putString("passengerInfoId", "999999").commit();
        ActivityController<ActivitySettings> settings = openSettings(dashboard);
        // The test waits through SignedIn.settle, then checks that the cache and the displayed
        // name still hold the earlier value.
        SignedIn.settle(3000);
        assertEquals(cached, login().getString("passengerFirstName", ""));
        assertTrue(text(settings.get(), R.id.driverName).startsWith(cached));
    }

    @Test
    public void languageChoicePersistsAndRestartsSettingsInIt() throws Exception {
        // Applying a language calls Locale.setDefault. The finally block puts the previous default
        // back so later tests are not affected.
        Locale before = Locale.getDefault();
        try {
            ActivitySettings settings = openSettings(SignedIn.dashboard(SignedIn.BEN)).get();
            settings.findViewById(R.id.btnChangeLNG).performClick();
            // Tapping the language button opens a dialog, taken here as the latest one shown.
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            ((RadioGroup) sheet.findViewById(R.id.selectLng)).check(R.id.lngSpanish);
            sheet.findViewById(R.id.btnSave).performClick();

            SharedPreferences lang = app.getSharedPreferences("24SevenLanguagePreference", 0);
            assertEquals("es", lang.getString("languageId", ""));
            assertEquals("Spanish", lang.getString("selectedLanguage", ""));
            // "es" is one of the supported codes, so LocalizationHelper reads it back unchanged.
            assertEquals("es", LocalizationHelper.getLanguage(app));
            // Saving a language starts a fresh Settings screen and finishes the current one.
            Intent restart = SignedIn.nextStarted(settings);
            assertEquals(ActivitySettings.class.getName(), restart.getComponent().getClassName());
            assertTrue(settings.isFinishing());
            // The rebuilt screen's configuration must carry the stored language.
            ActivitySettings again = Robolectric.buildActivity(ActivitySettings.class, restart).setup().get();
            assertEquals("es", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
            // Its title (the top bar's text) reads in Spanish.
            ViewGroup bar = again.findViewById(R.id.top_bar);
            assertEquals("Configuración", ((TextView) bar.getChildAt(1)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void profileEditWithANewPhotoReachesTheServerAndSettingsShowsIt() throws Exception {
        ActivityDashBoard dashboard = SignedIn.dashboard(SignedIn.BEN);
        ActivityController<ActivitySettings> settings = openSettings(dashboard);
        // The edit icon starts MyProfile, which is built from the intent it started, like
        // Settings.
        settings.get().findViewById(R.id.imgEditprofile).performClick();
        MyProfile profile = Robolectric.buildActivity(MyProfile.class, SignedIn.nextStarted(settings.get())).setup().get();
        EditText first = profile.findViewById(R.id.tvName_id);
        assertEquals("Ben", first.getText().toString());

        // An empty first name is rejected on the field itself with the required_field error.
        first.setText("");
        profile.findViewById(R.id.updateProfile).performClick();
        assertEquals(app.getString(R.string.required_field), String.valueOf(first.getError()));

        // The picked image is uploaded at once and saved with the profile.
        profile.findViewById(R.id.img_change).performClick();
        // The photo picker must be a GET_CONTENT request. Its result is faked below with a small
        // temporary .jpg file.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = File.createTempFile("photo", ".jpg");
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Picking a photo uploads it right away while a dialog shows. The test waits for that
        // dialog to close.
        android.app.Dialog uploading = ShadowDialog.getLatestDialog();
        SignedIn.waitFor("the upload", () -> !uploading.isShowing());

        first.setText("Benjamin");
        profile.findViewById(R.id.updateProfile).performClick();
        // The profile screen finishes once the update succeeds. By then the cache holds the new
        // name and the photo's https URL.
        SignedIn.waitFor("the update", profile::isFinishing);
        assertEquals("Benjamin", login().getString("passengerFirstName", ""));
        String photo = login().getString("passengerPhoto", "");
        assertTrue(photo, photo.startsWith("https://") && photo.contains("/images/"));

        // What Settings shows after its refresh comes from the server.
        login().edit().putString("passengerFirstName", "Old").putString("passengerPhoto", "").commit();
        // The first resume triggers the refresh. The second one, after the cache is updated,
        // redraws the name from it.
        settings.pause().resume();
        SignedIn.waitFor("the server's profile", () -> "Benjamin".equals(login().getString("passengerFirstName", "")));
        assertEquals(photo, login().getString("passengerPhoto", ""));
        settings.pause().resume();
        assertEquals("Benjamin  Cruz", text(settings.get(), R.id.driverName));
    }
}
