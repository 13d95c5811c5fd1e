/*
 * Gate screen that sends the user to login only once GPS and a network connection are available. A
 * tap on the current-location card first checks the GPS provider. If GPS is off, it shows a dialog
 * that can open the system location settings. It then checks connectivity, and only when both
 * checks pass does it open LoginActivity and finish itself.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.Utils;

public class ActivitySetupGps extends AppCompatActivity {

    LinearLayout useCurrentLoc;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LocalizationHelper.onAttach(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(ActivitySetupGps.this, R.color.white));

        setContentView(R.layout.activity_setup_gps);
        useCurrentLoc = findViewById(R.id.useCurrentLoc);
        useCurrentLoc.setOnClickListener(v -> {
            // GPS is checked first. When it is off, isGpsEnabled has already shown its dialog, so
            // the tap simply ends here.
            if (!isGpsEnabled(ActivitySetupGps.this, ActivitySetupGps.this))
                return;
            if (!Utils.isNetWorking(getApplicationContext())) {
                Utils.alertDialog(ActivitySetupGps.this, getString(R.string.no_internet_connection));
                return;
            }
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            // Finished so that Back from the login screen does not return here.
            finish();
        });
    }

    /**
     * Returns true only when the GPS provider is enabled. When it is disabled, the settings dialog
     * is shown and false is returned. A null manager or an exception also returns false, but
     * without any dialog, so the tap does nothing visible.
     */
    private boolean isGpsEnabled(Context context, Activity activity) {
        boolean gps_enabled = false;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gps_enabled) {
                    Log.i("About GPS", "GPS is Enabled in your device");
                    return true;
                }
                showDialog(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Takes an Activity because opening the settings uses startActivityForResult.
     */
    private void showDialog(Activity context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_gps);
        dialog.setCancelable(false);
        RelativeLayout gps_sett_button = dialog.findViewById(R.id.gps_sett_button);
        RelativeLayout gps_cancel_button = dialog.findViewById(R.id.gps_cancel_button);
        gps_sett_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before leaving for the location settings. The check runs
                // only on a tap, so after returning the user must tap the card again.
                context.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
            }
        });
        gps_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
