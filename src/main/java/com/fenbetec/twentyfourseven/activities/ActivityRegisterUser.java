/*
 * Collects a passenger's names and email, validates them, and posts a sign-up request with the
 * phone number passed in the launching intent. onCreate sets up the window and reads the number,
 * initView binds the fields and the continue button, and onClick validates the fields before
 * registerNewUser sends the request. On a success status, the returned passenger details go into
 * the login preferences and the dashboard replaces the whole task. Every other response dismisses
 * the progress dialog. One MediaPlayer field plays the click sound and is released in onStop.
 */
package com.fenbetec.twentyfourseven.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.dialogs.GlobalProgressDialog;
import com.fenbetec.twentyfourseven.model.signup.EOSignUpRequest;
import com.fenbetec.twentyfourseven.model.signup.EOSignUpResponse;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.utils.GlobalUtil;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;
import com.fenbetec.twentyfourseven.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Registers a new passenger and opens the dashboard on success.
 */
public class ActivityRegisterUser extends AppCompatActivity implements View.OnClickListener {

    private CardView ivContinue;
    private GlobalProgressDialog progress;
    /**
     * Stays null when the intent has no non-empty phoneNumber extra; it is sent as the mobile
     * number without any change.
     */
    private String phoneNumber;
    private EditText et_Email_adrs, et_first_name, et_last_name, et_middle_name;
    private SessionSecuredPreferences loginPreferences;
    private APIClient.APIInterface apiInterface;
    /**
     * Replaced on every playAudio call and released in onStop, so at most one player is held at a
     * time.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void attachBaseContext(Context context) {
        // Runs before onCreate, so every resource this activity loads comes through the context
        // that LocalizationHelper.onAttach returns.
        super.attachBaseContext(LocalizationHelper.onAttach(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for setStatusBarColor to have an effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(ActivityRegisterUser.this, R.color.green3));
        setContentView(R.layout.activity_register_user);

        // A missing or empty extra leaves phoneNumber null; the later call reads the same extra
        // again.
        if (ObjectUtil.isNonEmptyStr(getIntent().getStringExtra("phoneNumber")))
            phoneNumber = getIntent().getStringExtra("phoneNumber");

        initView();
    }

    private void initView() {
        // Every field used by onClick and registerNewUser is assigned here, so initView must run
        // before the button can be clicked.
        apiInterface = APIClient.getClient();
        progress = new GlobalProgressDialog(this);
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
        et_first_name = findViewById(R.id.et_first_name);
        et_middle_name = findViewById(R.id.et_middle_name);
        et_last_name = findViewById(R.id.et_last_name);
        et_Email_adrs = findViewById(R.id.et_Email_adrs);

        ivContinue = findViewById(R.id.ivContinue);
        ivContinue.setOnClickListener(this);

        // Only the name fields get sentence capitalisation; the email field keeps the input type
        // set in the layout.
        et_first_name.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        et_middle_name.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        et_last_name.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivContinue:
                // The sound plays before validation, so every tap clicks, even one that fails a
                // check.
                playAudio(R.raw.button);

                // Checks run in order and stop at the first empty field, so only one error shows
                // at a time. The middle name is never required. Text made only of spaces counts as
                // filled, because only exact emptiness is tested.
                if (et_first_name.getText().toString().equals("")) {
                    et_first_name.setError(getResources().getString(R.string.required_field));
                } else if (et_last_name.getText().toString().equals("")) {
                    et_last_name.setError(getResources().getString(R.string.required_field));
                } else if (et_Email_adrs.getText().toString().equals("")) {
                    et_Email_adrs.setError(getResources().getString(R.string.required_field));
                } else {

                    if (isValidEmail(et_Email_adrs.getText().toString())) {
                        registerNewUser();
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.not_a_valid_email), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Plays each sound on a new player instead of restarting the old one: any existing player is
     * stopped if it is playing, then reset, released and replaced. Nothing plays while the
     * activity is finishing. An IllegalStateException is printed and then ignored, so a sound that
     * fails never stops the click from being handled.
     */
    private void playAudio(int resId) {
        if (!isFinishing()) {
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(this, resId);
                } else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    mediaPlayer = MediaPlayer.create(this, resId);
                }
                mediaPlayer.start();
            } catch (IllegalStateException ignore) {
                ignore.printStackTrace();
            }
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void registerNewUser() {

        // When offline, only the no-internet alert is shown. No progress dialog opens and no
        // request is made.
        if (!GlobalUtil.isNetworkAvailable(ActivityRegisterUser.this)) {
            Utils.alertDialogNoInternet(ActivityRegisterUser.this);
        } else {
            // The dialog shown here is dismissed on every response and failure path below.
            progress.showProgressBar();
            EOSignUpRequest mDataRequest = new EOSignUpRequest();
            mDataRequest.setFirstname(ObjectUtil.getTextFromView(et_first_name));
            mDataRequest.setLastname(ObjectUtil.getTextFromView(et_last_name));
            mDataRequest.setEmail(ObjectUtil.getTextFromView(et_Email_adrs));
            mDataRequest.setMiddlename(ObjectUtil.getTextFromView(et_middle_name));
            mDataRequest.setMobile(phoneNumber);
            // The password is sent as an empty string. Domain id 159 is sent here and stored again
            // under domainId on success, so the two values must change together.
            mDataRequest.setPassword("");
            mDataRequest.setDomainid(String.valueOf(159));

            apiInterface.customerRegistration(mDataRequest).enqueue(new Callback<EOSignUpResponse>() {
                @Override
                @EverythingIsNonNull
                public void onResponse(Call<EOSignUpResponse> call, Response<EOSignUpResponse> response) {
                    // A response with no body, such as a non-2xx reply from Retrofit, only
                    // dismisses the dialog and shows no message.
                    if (!ObjectUtil.isEmpty(response.body())) {
                        EOSignUpResponse body = response.body();
                        if (!ObjectUtil.isEmpty(body)) {
                            // The status is compared without regard to case, so "SUCCESS" also
                            // counts as success.
                            if (body.getStatus().equalsIgnoreCase("success")) {
                                progress.dismiss();
                                // isLoggedIn is written first, and each key is applied through its
                                // own edit. passengerFirstName receives the same passanger_name
                                // value as passengerName.
                                loginPreferences.edit().putBoolean("isLoggedIn", true).apply();
                                loginPreferences.edit().putInt("domainId", 159).apply();
                                loginPreferences.edit().putString("passengerInfoId", body.getData().getPassanger_info_id()).apply();
                                loginPreferences.edit().putString("passengerName", body.getData().getPassanger_name()).apply();
                                loginPreferences.edit().putString("passengerFirstName", body.getData().getPassanger_name()).apply();
                                loginPreferences.edit().putString("passengerLastName", body.getData().getPassenger_lname()).apply();
                                loginPreferences.edit().putString("passengerMiddleName", body.getData().getPassenger_mname()).apply();
                                loginPreferences.edit().putString("passengerMobile", body.getData().getMobile_number()).apply();
                                loginPreferences.edit().putString("passengerPhoto", body.getData().getProfile_image()).apply();
                                loginPreferences.edit().putString("allowCredit", body.getData().getAllowCredit()).apply();
                                loginPreferences.edit().putString("passengerEmail", body.getData().getEmail_id()).apply();
                                loginPreferences.edit().putString("Language", body.getData().getLanguage()).apply();

                                Intent intent = new Intent(ActivityRegisterUser.this, ActivityDashBoard.class);
                                // NEW_TASK together with CLEAR_TASK removes this screen and all
                                // those under it, so Back from the dashboard cannot return to
                                // registration.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                progress.dismiss();
                                // Appending "" turns a null message into the text "null" instead
                                // of failing.
                                Toast.makeText(ActivityRegisterUser.this, body.getMessage() + "", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        progress.dismiss();
                    }
                }

                @Override
                @EverythingIsNonNull
                public void onFailure(Call<EOSignUpResponse> call, Throwable t) {
                    // Every failure dismisses the dialog and shows its message, the text "null"
                    // when it has none.
                    progress.dismiss();
                    Toast.makeText(ActivityRegisterUser.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        // Releasing the player here frees it while the screen is hidden. Because the field is then
        // null, the next playAudio call creates a new player.
        super.onStop();
        if (mediaPlayer != null) {
            // stop can throw IllegalStateException when the player is in some states, so it is
            // caught separately and reset and release still run.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignore) {
                ignore.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
