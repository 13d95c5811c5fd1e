package com.fenbetec.twentyfourseven.activities.UI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;

/**
 * Home screen after sign-in: greets the passenger in the side drawer and offers logout there.
 */
public class ActivityDashBoard extends AppCompatActivity {

    /**
     * Booking days last chosen in TimePickerFragment, 1 for a selected day and 0 otherwise.
     */
    private static int isSunday, isMonday, isTuesday, isWednesday, isThursday, isFriday, isSaturday;

    private DrawerLayout drawerLayout;
    private LinearLayout lydrawyer, btnlogout;
    private TextView dName;
    private SessionSecuredPreferences loginPreferences;
    private MediaPlayer mediaPlayer;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LocalizationHelper.onAttach(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");

        drawerLayout = findViewById(R.id.drawerLayout);
        lydrawyer = findViewById(R.id.lydrawyer);
        dName = findViewById(R.id.dName);
        btnlogout = findViewById(R.id.btnlogout);

        lydrawyer.setOnClickListener(v -> {
            playAudio(R.raw.button);
            drawerLayout.openDrawer(GravityCompat.START);
        });
        btnlogout.setOnClickListener(v -> {
            playAudio(R.raw.button);
            logoutFromApp();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        dName.setText(getPassengerName());
    }

    /**
     * First and last name when a first name is stored, otherwise passengerName.
     */
    private String getPassengerName() {
        String firstName = loginPreferences.getString("passengerFirstName", "");
        String lastName = loginPreferences.getString("passengerLastName", "");
        if (ObjectUtil.isNonEmptyStr(firstName)) {
            return ObjectUtil.isNonEmptyStr(lastName) ? firstName + " " + lastName : firstName;
        }
        return loginPreferences.getString("passengerName", "");
    }

    /**
     * Okay clears every login preference and opens LoginActivity in a new task; Cancel closes the
     * dialog.
     */
    private void logoutFromApp() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.lagout_dialog);
        dialog.setCancelable(false);
        RelativeLayout btnOkay = dialog.findViewById(R.id.btnOkay);
        RelativeLayout btnCancel = dialog.findViewById(R.id.btnCancel);
        btnOkay.setOnClickListener(v -> {
            playAudio(R.raw.select);
            loginPreferences.edit().clear().apply();
            Intent intent = new Intent(ActivityDashBoard.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            dialog.dismiss();
            finish();
        });
        btnCancel.setOnClickListener(v -> {
            playAudio(R.raw.select);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void playAudio(int resId) {
        if (isFinishing()) {
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, resId);
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, resId);
            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Lets TimePickerFragment hand over the chosen booking days without holding this activity.
     */
    public interface IMethodSelectedDays {
        static void SelectedBookingDays(boolean sun, boolean mon, boolean tue, boolean wed, boolean thu, boolean fri, boolean sat) {
            isSunday = sun ? 1 : 0;
            isMonday = mon ? 1 : 0;
            isTuesday = tue ? 1 : 0;
            isWednesday = wed ? 1 : 0;
            isThursday = thu ? 1 : 0;
            isFriday = fri ? 1 : 0;
            isSaturday = sat ? 1 : 0;
        }
    }
}
