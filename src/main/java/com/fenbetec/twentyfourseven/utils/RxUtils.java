package com.fenbetec.twentyfourseven.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.widget.RelativeLayout;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Default helpers for screens that use RxJava streams, GPS and the current location; implementers
 * get every method without defining it.
 */
public interface RxUtils {

    /**
     * Runs the upstream on the io scheduler and delivers results on the main thread.
     */
    default <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn sets the subscription thread wherever it sits. observeOn comes last so that
        // downstream callbacks may touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    default void decompose(CompositeDisposable compositeDisposable) {
        // Null is allowed. A disposed CompositeDisposable also disposes anything added to it
        // later, so it cannot be reused after this.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    /**
     * True when the GPS provider is on. Otherwise shows the GPS dialog (Settings opens the location
     * settings, Cancel closes it) and returns false.
     */
    default boolean GpsEnabled(Context context, Activity activity) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Log.i("About GPS", "GPS is Enabled in your device");
            return true;
        }
        final Dialog dialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, or it throws. getWindow() is
        // non-null for a dialog built on an activity.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_gps);
        // Back and outside taps do nothing, so the two buttons are the only ways to close the
        // dialog.
        dialog.setCancelable(false);
        RelativeLayout gps_sett_button = dialog.findViewById(R.id.gps_sett_button);
        RelativeLayout gps_cancel_button = dialog.findViewById(R.id.gps_cancel_button);
        gps_sett_button.setOnClickListener(v -> {
            dialog.dismiss();
            // Request code 0. This method has already returned false, so the GPS state must be
            // checked again when the user comes back.
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
        });
        gps_cancel_button.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return false;
    }

    /**
     * Compares the running services of this app with the class name of serviceClass.
     */
    default boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The comparison is by fully qualified name, so a class with the same simple name in
        // another package does not match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName()))
                return true;
        }
        return false;
    }

    /**
     * Stores latitude and longitude as text, read back with Double.parseDouble.
     */
    default void saveCurrentLatLong(SessionSecuredPreferences preferences, Location location) {
        // String.valueOf of a double round-trips exactly, e.g. 45.123456789 stays as written, so
        // parseDouble reads back the same value.
        preferences.edit()
                .putString(Constants.PASS_CURRENT_LAT, String.valueOf(location.getLatitude()))
                .putString(Constants.PASS_CURRENT_LONG, String.valueOf(location.getLongitude()))
                .apply();
    }

    default boolean isMockLocation(Context context, Location location) {
        return location.isFromMockProvider();
    }
}
