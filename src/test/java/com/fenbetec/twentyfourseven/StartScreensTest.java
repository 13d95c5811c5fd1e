/*
 * Checks the screens shown before sign-in: the launcher's onboarding pager, where its Skip button
 * leads depending on GPS and network, the GPS setup screen, and the phone number form. GPS and
 * network are switched through the LocationManager and ConnectivityManager shadows after each
 * activity is set up and before the click, because the screens read them when the button is
 * pressed. Started screens are checked only as Intents; apart from the onboarding screen built
 * from the launcher Intent, none is launched.
 */
package com.fenbetec.twentyfourseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenbetec.twentyfourseven.activities.ActivityOtp;
import com.fenbetec.twentyfourseven.activities.UI.ActivitySetupGps;
import com.fenbetec.twentyfourseven.activities.UI.LoginActivity;
import com.fenbetec.twentyfourseven.activities.UI.OnboardScreen;
import com.fenbetec.twentyfourseven.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start and the screens before sign-in: onboarding, the GPS gate and the phone number.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    private void setGps(Context context, boolean on) {
        // Location as a whole stays enabled and only the GPS provider follows on, so off means
        // location on with GPS off.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private void setNetwork(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only switching off does anything; for on, the shadow's default active network is left in
        // place, which is why tests that need a network never call this.
        if (!on) {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    private Intent nextStarted(Activity activity) {
        // Pops the earliest Intent the activity started that has not been read yet, or returns
        // null if there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsOnboardingPagerAndSwipeMovesIndicator() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must resolve to the onboarding screen.
        assertEquals(OnboardScreen.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(OnboardScreen.class, launch).setup().get();

        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Three pages, each with its own indicator image.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // Runs the queued page-change callback that moves the indicator.
        ShadowLooper.idleMainLooper();
        // Only the indicator of the current page, the second one, is visible.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imgOnborad1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgOnborad2).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imgOnborad3).getVisibility());
    }

    @Test
    public void skipFollowsGpsAndNetwork() {
        Activity activity = Robolectric.buildActivity(OnboardScreen.class).setup().get();
        // With GPS off, Skip sends the user to GPS setup.
        setGps(activity, false);
        activity.findViewById(R.id.btnSkip_id).performClick();
        assertEquals(ActivitySetupGps.class.getName(), nextStarted(activity).getComponent().getClassName());

        // With no active network and GPS on, Skip starts nothing and shows an alert instead, and
        // the alert's tvalert text is checked.
        setNetwork(false);
        activity = Robolectric.buildActivity(OnboardScreen.class).setup().get();
        setGps(activity, true);
        activity.findViewById(R.id.btnSkip_id).performClick();
        assertNull(nextStarted(activity));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_internet_connection),
                ((TextView) alert.findViewById(R.id.tvalert)).getText().toString());
    }

    @Test
    public void skipWithGpsAndNetworkOpensLogin() {
        Activity activity = Robolectric.buildActivity(OnboardScreen.class).setup().get();
        setGps(activity, true);
        activity.findViewById(R.id.btnSkip_id).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Skip also finishes onboarding, so going back does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gpsSetupButtonOpensLoginWhenGpsIsOn() {
        Activity activity = Robolectric.buildActivity(ActivitySetupGps.class).setup().get();
        setGps(activity, true);
        activity.findViewById(R.id.useCurrentLoc).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void loginChecksTheNumberAndOpensTheCodeScreen() {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText number = activity.findViewById(R.id.et_phone_number);
        View login = activity.findViewById(R.id.loginUser);

        login.performClick();
        // An empty field and a two-digit number are each refused with their own toast.
        assertEquals(app.getString(R.string.enter_your_number), ShadowToast.getTextOfLatestToast());

        number.setText("12");
        login.performClick();
        assertEquals(app.getString(R.string.enter_valid_number), ShadowToast.getTextOfLatestToast());

        number.setText("2015550123");
        login.performClick();
        Intent otp = nextStarted(activity);
        assertNotNull(otp);
        assertEquals(ActivityOtp.class.getName(), otp.getComponent().getClassName());
        // The ten-digit entry is passed on with the +1 country prefix.
        assertEquals("+12015550123", otp.getStringExtra("phoneNumber"));
    }
}
