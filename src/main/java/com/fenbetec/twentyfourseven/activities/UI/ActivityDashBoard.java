package com.fenbetec.twentyfourseven.activities.UI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.fenbetec.twentyfourseven.BuildConfig;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.fragments.TimePickerFragment;
import com.fenbetec.twentyfourseven.model.newApis.ModelFavLocations;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.networking.requests.GetAppUpdateRequest;
import com.fenbetec.twentyfourseven.networking.requests.MGetWalletAmountRequest;
import com.fenbetec.twentyfourseven.utils.Constants;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen after sign-in. The side drawer shows the passenger, the wallet balance and the
 * version, and leads to settings, trip history, notifications, invite and logout; Reserve asks for
 * a time and booking days. On opening it asks the server whether a newer version exists.
 */
public class ActivityDashBoard extends AppCompatActivity {

    /**
     * Booking days last chosen in TimePickerFragment, 1 for a selected day and 0 otherwise.
     */
    private static int isSunday, isMonday, isTuesday, isWednesday, isThursday, isFriday, isSaturday;
    /**
     * 1 once Reserve has been confirmed, with reserveTime the chosen time as HH:mm.
     */
    private static int isReserved;
    private static String reserveTime = "";
    /**
     * Saved place last chosen in OtherLocAdapter.
     */
    private static ModelFavLocations otherLoc;

    private static final String TAG = "ActivityDashBoard";

    private DrawerLayout drawerLayout;
    private LinearLayout lydrawyer, btnlogout, btnSettings, btnHistory, btnNotifications, btnInvite;
    private RelativeLayout lyReserv;
    private TextView dName, tvBalanceAmount, appVersion;
    private CircleImageView profileImage, profileImaged;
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
        btnSettings = findViewById(R.id.btnSettings);
        btnHistory = findViewById(R.id.btnHistory_Id);
        btnNotifications = findViewById(R.id.btnNotifications_Id);
        btnInvite = findViewById(R.id.btnInvite_Id);
        lyReserv = findViewById(R.id.lyReserv);
        tvBalanceAmount = findViewById(R.id.tv_balance_amount);
        appVersion = findViewById(R.id.appversion_id);
        profileImage = findViewById(R.id.profile_image);
        profileImaged = findViewById(R.id.profileImaged);

        appVersion.setText(String.format("%s %s", getString(R.string.app_version), BuildConfig.VERSION_NAME));

        lydrawyer.setOnClickListener(v -> {
            playAudio(R.raw.button);
            drawerLayout.openDrawer(GravityCompat.START);
        });
        btnlogout.setOnClickListener(v -> {
            playAudio(R.raw.button);
            logoutFromApp();
        });
        btnSettings.setOnClickListener(v -> openFromDrawer(ActivitySettings.class));
        btnHistory.setOnClickListener(v -> openFromDrawer(TripHistory.class));
        btnNotifications.setOnClickListener(v -> openFromDrawer(ActivityNotifications.class));
        btnInvite.setOnClickListener(v -> {
            playAudio(R.raw.button);
            drawerLayout.closeDrawer(GravityCompat.START);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_message, Constants.APP_URL));
            startActivity(Intent.createChooser(share, getString(R.string.invite_friends)));
        });
        lyReserv.setOnClickListener(v -> {
            playAudio(R.raw.button);
            showTimePicker();
        });

        checkAppUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dName.setText(getPassengerName());
        String photo = loginPreferences.getString("passengerPhoto", "");
        Glide.with(this).load(photo).placeholder(R.drawable.dummy_profile).error(R.drawable.dummy_profile).into(profileImaged);
        Glide.with(this).load(photo).placeholder(R.drawable.dummy_profile).error(R.drawable.dummy_profile).into(profileImage);
        tvBalanceAmount.setText(String.format("$%s", loginPreferences.getString("balance_amount", "0.00")));
        getWalletAmount();
    }

    private void openFromDrawer(Class<?> screen) {
        playAudio(R.raw.button);
        drawerLayout.closeDrawer(GravityCompat.START);
        startActivity(new Intent(this, screen));
    }

    /**
     * The time reported by the picker is kept as HH:mm; its OK then hands over the booking days
     * through IMethodSelectedDays, which marks the ride as reserved.
     */
    private void showTimePicker() {
        TimePickerFragment picker = new TimePickerFragment();
        picker.setListener((view, hourOfDay, minute) ->
                reserveTime = String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
        picker.show(getSupportFragmentManager(), "TimePickerFragment");
    }

    /**
     * Puts the reservation (is_reserved, reserveTime and isMonday..isSunday) on an intent for
     * ActivityWhereToGo.
     */
    public static Intent putReservation(Intent intent) {
        return intent.putExtra("is_reserved", isReserved)
                .putExtra("reserveTime", reserveTime)
                .putExtra("isMonday", isMonday)
                .putExtra("isTuesday", isTuesday)
                .putExtra("isWednesday", isWednesday)
                .putExtra("isThursday", isThursday)
                .putExtra("isFriday", isFriday)
                .putExtra("isSaturday", isSaturday)
                .putExtra("isSunday", isSunday);
    }

    /**
     * Shows the server's wallet balance in the drawer and keeps it in balance_amount.
     */
    private void getWalletAmount() {
        try {
            MGetWalletAmountRequest request = new MGetWalletAmountRequest();
            request.setId(Integer.parseInt(loginPreferences.getString("passengerInfoId", "")));
            request.setDomainid(Constants.DOMAIN_ID_Value);
            APIClient.getClient().GetWalletAmountById(Constants.GetWalletAmountById, request).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        if (jsonObject.get("message").equals("success")) {
                            String amount = jsonObject.getJSONObject("data").getString("amount");
                            if (amount.isEmpty()) {
                                amount = "0.00";
                            }
                            loginPreferences.edit().putString("balance_amount", amount).apply();
                            tvBalanceAmount.setText(String.format("$%s", amount));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e(TAG, "GetWalletAmountById: " + t.getMessage());
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends this version to GetVersionUpdate; when the server has a newer one, update_dialog
     * offers the store page.
     */
    private void checkAppUpdate() {
        GetAppUpdateRequest request = new GetAppUpdateRequest();
        request.setDomainid(Constants.DOMAIN_ID_Value);
        request.setType("android");
        request.setVersionId(BuildConfig.VERSION_NAME);
        try {
            JSONObject body = new JSONObject(new Gson().toJson(request));
            Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.POST, Constants.GetVersionUpdate, body,
                    response -> {
                        JSONObject data = response.optJSONObject("data");
                        if ("success".equals(response.optString("message")) && data != null
                                && data.optBoolean("isUpdateAvailable") && !isFinishing()) {
                            showUpdateDialog();
                        }
                    },
                    error -> Log.e(TAG, "GetVersionUpdate: " + error)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showUpdateDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.update_dialog);
        dialog.setCancelable(false);
        RelativeLayout btnUpdate = dialog.findViewById(R.id.btnUpdate_id);
        btnUpdate.setOnClickListener(v -> {
            playAudio(R.raw.button);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.APP_URL)));
            dialog.dismiss();
        });
        dialog.show();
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
            isReserved = 1;
        }
    }

    /**
     * Lets OtherLocAdapter report the saved place tapped (SetOtherLoc) or removed
     * (SelectedOtherLoc).
     */
    public interface IMethodFavLocCaller {
        static void SetOtherLoc(ModelFavLocations location) {
            otherLoc = location;
        }

        static void SelectedOtherLoc(ModelFavLocations location) {
            if (otherLoc == location) {
                otherLoc = null;
            }
        }
    }
}
