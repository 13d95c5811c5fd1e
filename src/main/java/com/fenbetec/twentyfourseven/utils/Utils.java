/*
 * Static helpers shared by the screens. One checks the network. Two show a message dialog: a
 * generic one with an okay button, or the app's NetworkDialog. One checks whether text contains a
 * digit. None of them keep any state.
 */
package com.fenbetec.twentyfourseven.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.dialogs.NetworkDialog;

/**
 * Network check and the small message dialogs shared by the screens.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Same check as GlobalUtil.isNetworkAvailable: false when there is no active network, or when
     * it is not connected.
     */
    public static boolean isNetWorking(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Shows the message in layout_dialog_alert; its okay button closes the dialog.
     */
    public static void alertDialog(Context context, String message) {
        // The dialog gets a borderless transparent window, so only the layout's own drawing shows.
        // It uses the ScaleFromCenter animation style.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_dialog_alert);
        // With cancellation off, Back and outside touches do not close the dialog; only the okay
        // button does.
        dialog.setCancelable(false);
        TextView tvalert = dialog.findViewById(R.id.tvalert);
        RelativeLayout btnokay = dialog.findViewById(R.id.btnokay_id);
        tvalert.setText(message);
        btnokay.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static void alertDialogNoInternet(Activity activity) {
        // The shown NetworkDialog is bound to the given activity.
        new NetworkDialog(activity).show();
    }

    /**
     * True when the text holds at least one digit.
     */
    public static boolean stringContainsNumber(String value) {
        // Scans character by character and stops at the first digit. "Flat 4B" gives true, "Main
        // St" and "" give false. A null value throws NullPointerException.
        for (int i = 0; i < value.length(); i++) {
            if (Character.isDigit(value.charAt(i)))
                return true;
        }
        return false;
    }
}
