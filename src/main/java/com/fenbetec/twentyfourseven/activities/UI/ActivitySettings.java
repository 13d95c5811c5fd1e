/*
 * Shows the signed-in passenger's profile with a menu of settings actions, and lets the passenger
 * switch language or log out. onCreate looks up the views through initial and wires each card to a
 * screen or a dialog. Every onResume fills the profile from the cached login preferences, then
 * asks the server for fresh details and writes them back to the same preferences. The language
 * sheet stores the choice in the language preferences and recreates the activity so that
 * attachBaseContext applies the new locale. Each button press plays a short sound through one
 * shared MediaPlayer, which onStop releases.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.franmontiel.localechanger.utils.ActivityRecreationHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.networking.requests.MPassengerDetailsRequest;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySettings extends AppCompatActivity {

    /**
     * Click-sound player shared by every button. playAudio swaps in a fresh instance on each press
     * and onStop releases it, so at most one click sound is held at a time.
     */
    private MediaPlayer mediaPlayer;

    private ImageView btnBack, imgEditProfile;
    private CardView btnWallet, btnlogout, btnHistory, btnChangeLNG;
    private CircleImageView imgProfile;
    /**
     * Filled from the cached login preferences on each onResume and used to build the displayed
     * name.
     */
    public String firstName, lastName, phoneNumber, middleName;
    /**
     * Kept as the stored string and only parsed to an int when the details request is built.
     */
    private String passengerId;
    private final String TAG = getClass().getSimpleName();
    private TextView driverName, driverContact, emailID;
    /**
     * Two separate stores. The login store holds the session and cached profile and is wiped on
     * logout; the language store holds the chosen language and is not touched by logout.
     */
    private SessionSecuredPreferences loginPreferences, languagePreferences;
    private APIClient.APIInterface apiInterface;
    /**
     * Hold the language sheet's current choice between a radio change and Save. They are reset
     * from the current locale each time the sheet opens.
     */
    private String LANGUAGE_SELECTED = "", LANGUAGEID;

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context before any resources load, so strings and layouts use the stored
        // language. The recreate after a language change depends on this running again.
        super.attachBaseContext(LocalizationHelper.onAttach(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen is kept awake, and the light-status-bar flag draws dark icons so they stay
        // visible on the white status bar set next.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        setContentView(R.layout.activity_settings);
        // Must run before the listeners below, since they use the view fields that initial
        // assigns.
        initial();
        imgEditProfile.setOnClickListener(v -> {
            playAudio(R.raw.button);
            startActivity(new Intent(getApplicationContext(), MyProfile.class));
        });
        btnBack.setOnClickListener(v -> {
            playAudio(R.raw.button);
            // Back goes to the dashboard explicitly instead of popping the stack, and finish
            // removes this screen. onBackPressed does the same.
            startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
        btnChangeLNG.setOnClickListener(v -> {
            playAudio(R.raw.button);
            showBottomSheetDialog();
        });
        btnHistory.setOnClickListener(v -> {
            playAudio(R.raw.button);
            startActivity(new Intent(getApplicationContext(), TripHistory.class));
        });
        btnlogout.setOnClickListener(v -> {
            playAudio(R.raw.button);
            // Passes the activity rather than the application context because a Dialog needs an
            // activity window to show.
            logoutFromApp(ActivitySettings.this);
        });
        btnWallet.setOnClickListener(v -> {
            playAudio(R.raw.button);
            startActivity(new Intent(getApplicationContext(), ActivityWallet.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String imageURL = loginPreferences.getString("passengerPhoto", "");
        try {
            // The placeholder shows while loading and the dummy image is used if the load fails,
            // including when no photo is cached.
            Glide.with(ActivitySettings.this).load(imageURL)
                    .placeholder(R.drawable.dummy_profile).error(R.drawable.dummy_profile).into(imgProfile);
            String emailId = loginPreferences.getString("passengerEmail", "");
            // An empty cached email is shown as "N/A" rather than a blank line.
            if (emailId.equals(""))
                emailID.setText("N/A");
            else
                emailID.setText(loginPreferences.getString("passengerEmail", ""));
            firstName = loginPreferences.getString("passengerFirstName", "");
            middleName = loginPreferences.getString("passengerMiddleName", "");
            lastName = loginPreferences.getString("passengerLastName", "");
            phoneNumber = loginPreferences.getString("passengerMobile", "");
            passengerId = loginPreferences.getString("passengerInfoId", "");
            // The parts are joined with single spaces, so an empty middle name leaves a double
            // space, e.g. "Ana  Ruiz".
            driverName.setText(String.format("%s %s %s", firstName, middleName, lastName));
            if (phoneNumber.equals(""))
                driverContact.setText("N/A");
            else
                driverContact.setText(PhoneNumberUtils.formatNumber(phoneNumber,
                        Locale.getDefault().getCountry()));
            // The refresh runs after the cached values are shown, and it only updates the
            // preferences. The views pick up the new values on a later onResume.
            getPsngerDetails();
        } catch (Exception e) {
            // Any exception above skips the remaining fields and the server refresh for this
            // resume.
            e.printStackTrace();
        }
    }

    // Refreshes the cached passenger profile in the login preferences from the server
    private void getPsngerDetails() {
        try {
            // When offline, the user gets a toast and no request is made. The cached profile stays
            // as it is.
            if (!Utils.isNetWorking(getApplicationContext())) {
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                return;
            }
            MPassengerDetailsRequest request = new MPassengerDetailsRequest();
            request.setDomainId(159);
            // An empty or non-numeric stored id makes parseInt throw. The outer catch then handles
            // it and no request is sent.
            request.setPassId(Integer.parseInt(passengerId));
            apiInterface.Get_PassangerDetails("https://api.ridehail.example/GetPassangerDetails", request).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A null body becomes the text "null", which the JSONObject constructor
                    // rejects with a JSONException that is handled below.
                    String resp = String.valueOf(response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(resp);
                        Object message = jsonObject.get("message");
                        // Only an exact "success" message updates the cache. Any other message
                        // leaves every stored field unchanged.
                        if (message.equals("success")) {
                            JSONObject jsonObjectData = new JSONObject(String.valueOf(jsonObject.getJSONObject("data")));
                            Log.e(TAG, "onResponse13133: " + jsonObjectData.getString("passangerName"));
                            // "passangerName" is saved both as the first name and as the full
                            // passengerName. Each key is applied separately.
                            loginPreferences.edit().putString("passengerFirstName", jsonObjectData.getString("passangerName")).apply();
                            loginPreferences.edit().putString("passengerMiddleName", jsonObjectData.getString("passangerMiddleName")).apply();
                            loginPreferences.edit().putString("passengerLastName", jsonObjectData.getString("passangerLastName")).apply();
                            loginPreferences.edit().putString("passengerName", jsonObjectData.getString("passangerName")).apply();
                            loginPreferences.edit().putString("passengerMobile", jsonObjectData.getString("contact")).apply();
                            loginPreferences.edit().putString("passengerPhoto", jsonObjectData.getString("profileImg")).apply();
                            loginPreferences.edit().putString("passengerEmail", jsonObjectData.getString("email")).apply();
                            // The server's language goes into the login store, not the language
                            // store, so it does not change the locale the app uses.
                            loginPreferences.edit().putString("Language", jsonObjectData.getString("language")).apply();
                        }
                    } catch (JSONException e) {
                        // A reply without a body or without one of the fields ends the refresh
                        // here; fields written before it keep their new values.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a network or conversion failure, the user sees the error text in a toast
                    // and the cached profile is kept.
                    Toast.makeText(ActivitySettings.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initial() {
        // The file names passed here select which preference stores back the two fields.
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
        languagePreferences = ApplicationHelper.application().languagePreferences("24SevenLanguagePreference");
        apiInterface = APIClient.getClient();
        imgEditProfile = findViewById(R.id.imgEditprofile);
        driverName = findViewById(R.id.driverName);
        emailID = findViewById(R.id.emailID);
        driverContact = findViewById(R.id.driverContact);
        btnBack = findViewById(R.id.btnBack);
        btnWallet = findViewById(R.id.btnWallet);
        btnlogout = findViewById(R.id.btnlogout);
        btnHistory = findViewById(R.id.btnHistory);
        btnChangeLNG = findViewById(R.id.btnChangeLNG);
        imgProfile = findViewById(R.id.imgProfile);
    }

    @Override
    public void onBackPressed() {
        // Same as the back arrow: the dashboard is reopened and this screen is finished.
        startActivity(new Intent(getApplicationContext(), ActivityDashBoard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    private void showBottomSheetDialog() {
        try {
            final BottomSheetDialog bottomSheetlng = new BottomSheetDialog(this, R.style.SheetDialog);
            bottomSheetlng.setContentView(R.layout.bottom_sheet_lang);
            RadioGroup selectLng = bottomSheetlng.findViewById(R.id.selectLng);
            CardView btnSave = bottomSheetlng.findViewById(R.id.btnSave);
            ImageView btnCloseSheet = bottomSheetlng.findViewById(R.id.btnCloseSheet);
            Log.e(TAG, "showBottomSheetlng: " + LocalizationHelper.getLanguage(ActivitySettings.this));
            // Pre-checks the radio button that matches the current locale code. For any other code
            // nothing is checked, and the fields keep their earlier values (initially "" and null)
            // until the user picks one.
            if (LocalizationHelper.getLanguage(ActivitySettings.this).equals("es")) {
                selectLng.check(R.id.lngSpanish);
                LANGUAGE_SELECTED = "Spanish";
                LANGUAGEID = "es";
            } else if (LocalizationHelper.getLanguage(ActivitySettings.this).equals("en")) {
                selectLng.check(R.id.lngEnglish);
                LANGUAGE_SELECTED = "English";
                LANGUAGEID = "en";
            } else if (LocalizationHelper.getLanguage(ActivitySettings.this).equals("it")) {
                selectLng.check(R.id.lngItalian);
                LANGUAGE_SELECTED = "Italian";
                LANGUAGEID = "it";
            }
            // Only records the choice. Nothing is saved or applied until Save is tapped.
            selectLng.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.lngEnglish) {
                        LANGUAGE_SELECTED = "English";
                        LANGUAGEID = "en";
                    } else if (checkedId == R.id.lngSpanish) {
                        LANGUAGE_SELECTED = "Spanish";
                        LANGUAGEID = "es";
                    } else if (checkedId == R.id.lngItalian) {
                        LANGUAGEID = "it";
                        LANGUAGE_SELECTED = "Italian";
                    }
                }
            });
            btnSave.setOnClickListener(v -> {
                playAudio(R.raw.button);
                // The order matters: the choice is persisted and the locale set before recreating,
                // so the recreated activity's attachBaseContext reads the new language.
                languagePreferences.edit().putString("languageId", LANGUAGEID).apply();
                languagePreferences.edit().putString("selectedLanguage", LANGUAGE_SELECTED).apply();
                LocalizationHelper.setLocale(ActivitySettings.this, LANGUAGEID);
                ActivityRecreationHelper.recreate(ActivitySettings.this, true);
                bottomSheetlng.dismiss();
                Log.e(TAG, "BottomSheetDialoglngbtn: " + LocalizationHelper.getLanguage(ActivitySettings.this));
                Log.e(TAG, "BottomSheetDialoglngbtnSELECTED_LANGUAGE: " + LANGUAGE_SELECTED);
                Log.e(TAG, "BottomSheetDialoglngbtnSELECTED_LANG_ID: " + LANGUAGEID);
            });
            btnCloseSheet.setOnClickListener(v -> {
                playAudio(R.raw.button);
                bottomSheetlng.dismiss();
            });
            bottomSheetlng.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // stop throws IllegalStateException when the player is in a state that cannot be stopped.
        // Catching it lets reset and release still run.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            // Cleared so the next playAudio builds a new player instead of touching a released
            // one.
            mediaPlayer = null;
        }
    }

    private void playAudio(int audioRawFile) {
        // Once the activity is finishing, no new player is created.
        if (isFinishing()) return;
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, audioRawFile);
            } else {
                // The previous sound is stopped and its player released before the new one is
                // created, so rapid taps cut the last sound off instead of overlapping.
                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, audioRawFile);
            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void logoutFromApp(Context context) {
        try {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.lagout_dialog);
            // Not cancelable, so only the two buttons close the dialog.
            dialog.setCancelable(false);
            RelativeLayout btnOkay = dialog.findViewById(R.id.btnOkay);
            RelativeLayout btnCancel = dialog.findViewById(R.id.btnCancel);
            // This player belongs to the dialog and is separate from the shared click player. The
            // completion listener set after show releases it once its sound ends.
            final MediaPlayer player = MediaPlayer.create(context, R.raw.select);
            btnOkay.setOnClickListener(v -> {
                player.start();
                // Logout only proceeds when the "isLoggedIn" key exists. Otherwise the tap plays
                // the sound and the dialog stays open.
                if (loginPreferences.contains("isLoggedIn")) {
                    // clear removes every key in the login store, including the cached profile.
                    // The language choice lives in the other store and survives.
                    loginPreferences.edit().clear().apply();
                    startActivity(new Intent(ActivitySettings.this, LoginActivity.class));
                    dialog.dismiss();
                    finish();
                }
            });
            btnCancel.setOnClickListener(v -> {
                player.start();
                dialog.dismiss();
            });
            dialog.show();
            player.setOnCompletionListener(MediaPlayer::release);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
