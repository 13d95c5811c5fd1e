/*
 * Onboarding screen that shows swipeable slides with three indicator images, one visible per
 * selected page, and a skip button that leads to login. Skip plays a click sound, then calls
 * GpsEnabled. When GPS is off, GpsEnabled itself opens the GPS setup screen and finishes this one.
 * When GPS is on, the network is checked before LoginActivity opens. A single MediaPlayer field is
 * shared between playAudio and onDestroy, and onStart starts the MQTT service each time the screen
 * becomes visible if it is not already running.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.adapters.OnboardAdapter;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.dialogs.GlobalAlertDialog;
import com.fenbetec.twentyfourseven.mqtt.MQTTServiceClass;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.MapUtils;
import com.fenbetec.twentyfourseven.utils.RxUtils;
import com.fenbetec.twentyfourseven.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;

public class OnboardScreen extends AppCompatActivity implements RxUtils, MapUtils {
    private final String TAG = "OnboardScreen";
    private SessionSecuredPreferences loginPreferences;
    private CompositeDisposable compositeDisposable;
    private ViewPager viewPager;
    private MediaPlayer mediaPlayer;
    private boolean dialogShown;

    private CardView btnSkip;
    private ImageView imgOnborad1, imgOnborad2, imgOnborad3;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before onCreate inflates anything, makes every string
        // and layout resolve through LocalizationHelper.
        super.attachBaseContext(LocalizationHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        View decor = this.getWindow().getDecorView();
        // This sets the flag rather than adding to existing ones, and gives dark status bar icons
        // that stay readable on the white bar color set next.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        setContentView(R.layout.activity_onboard_screen);

        // This store is read and cleared only in logoutFromApp.
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
        compositeDisposable = new CompositeDisposable();

        viewPager = findViewById(R.id.viewpager);

        btnSkip = findViewById(R.id.btnSkip_id);

        viewPager.setAdapter(new OnboardAdapter(this));
        // The indicator images are looked up here, after the adapter is set; they must exist
        // before onPageSelected first fires.
        initial();

        // The order is sound, then GPS, then network. If GPS is off, this screen has already been
        // finished and nothing else runs. If GPS is on but there is no network, an alert is shown
        // and the user stays here.
        btnSkip.setOnClickListener(v -> {
            playAudio(R.raw.button);
            boolean GPSstatus = GpsEnabled(OnboardScreen.this, OnboardScreen.this);
            if (GPSstatus) {
                if (!Utils.isNetWorking(getApplicationContext())) {
                    Utils.alertDialog(this, getString(R.string.no_internet_connection));
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    // Finishing removes this screen from the back stack, so pressing back from
                    // login does not return to onboarding.
                    finish();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected: " + position);
                // Only positions 0 to 2 are handled, and any other position leaves the indicators
                // unchanged. For example, selecting page 1 shows imgOnborad2 and hides the other
                // two.
                if (position == 0) {
                    imgOnborad1.setVisibility(View.VISIBLE);
                    imgOnborad2.setVisibility(View.INVISIBLE);
                    imgOnborad3.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    imgOnborad1.setVisibility(View.INVISIBLE);
                    imgOnborad2.setVisibility(View.VISIBLE);
                    imgOnborad3.setVisibility(View.INVISIBLE);
                } else if (position == 2) {
                    imgOnborad1.setVisibility(View.INVISIBLE);
                    imgOnborad2.setVisibility(View.INVISIBLE);
                    imgOnborad3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e(TAG, "onPageScrollStateChanged: " + state);
            }
        });
    }

    private void logoutFromApp() {
        new GlobalAlertDialog(this, true, false) {

            @Override
            public void onConfirmation() {
                super.onConfirmation();
                // The whole store is cleared and login opened only when the "isLoggedIn" key
                // exists. Otherwise confirming does nothing beyond the superclass handling.
                if (loginPreferences.contains("isLoggedIn")) {
                    loginPreferences.edit().clear().apply();
                    Intent intent = new Intent(OnboardScreen.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }.show(R.string.are_you_sure_you_want_to_logout);
    }

    private void initial() {
        imgOnborad1 = findViewById(R.id.imgOnborad1);
        imgOnborad2 = findViewById(R.id.imgOnborad2);
        imgOnborad3 = findViewById(R.id.imgOnborad3);
    }

    /**
     * Each call releases the previous player and creates a new one for the given resource, so a
     * quick second tap cuts off the earlier sound instead of overlapping it.
     */
    private void playAudio(int resourseId) {

        if (isFinishing()) {
            return; // No need to play audio if the activity is about to finish
        }

        try {
            //play sound on click
            //Start playing audio on click
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, resourseId);
            } else {
                // If a new MediaPlayer instance is needed, release the previous one
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, resourseId);
            }

            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean GpsEnabled(Context mContext, Activity mActivity) {
        try {
            LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gpsEnabled) {
                    Log.i("About GPS", "GPS is Enabled in your device");
                    return true;
                } else {
                    startActivity(new Intent(getApplicationContext(), ActivitySetupGps.class));
                    finish();
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        decompose(compositeDisposable);
        if (mediaPlayer != null) {
            // MediaPlayer.stop throws IllegalStateException when the player is in a state where
            // stopping is not allowed, so it is guarded, and reset and release still run
            // afterwards.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            // Clearing the field keeps the released player from being used again.
            mediaPlayer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent mqttIntent = new Intent(ApplicationHelper.application(), MQTTServiceClass.class);
        // onStart runs on every return to the foreground, and the running check keeps repeated
        // visits from sending the service another start request.
        if (!isServiceRunning(MQTTServiceClass.class, this)) {
            startService(mqttIntent);
        }

    }

}
