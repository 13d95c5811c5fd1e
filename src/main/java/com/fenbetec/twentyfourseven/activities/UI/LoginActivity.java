/*
 * Collects a phone number through a country-code picker, checks it, and opens the OTP screen with
 * the full number. A tap on the login card plays a click sound, then rejects an empty field, then
 * asks the picker whether the full number is valid, and only then calls sendOtpOnNumberFirebase.
 * That method checks the network, puts the number into the intent extra "phoneNumber", starts
 * ActivityOtp and finishes this screen. sendOtpOnNumber instead posts the number to an OTP
 * endpoint through Retrofit and opens the same screen when the reply message is "Success". The
 * mediaPlayer field is created by playAudio and released in onStop.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.hbb20.CountryCodePicker;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.ActivityOtp;
import com.fenbetec.twentyfourseven.dialogs.GlobalProgressDialog;
import com.fenbetec.twentyfourseven.model.otp.EOOtpResponse;
import com.fenbetec.twentyfourseven.model.otp.EOSendOtpRequest;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.utils.GlobalUtil;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;
import com.fenbetec.twentyfourseven.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

public class LoginActivity extends AppCompatActivity {
    TextView tvcc;
    CountryCodePicker ccp;
    /**
     * Request code matched in onRequestPermissionsResult, where a granted result is only logged.
     */
    private static final int REQUEST_SMS_PERMISSION = 1;
    String TAG = "LoginActivity";
    /**
     * Last full number read from the picker, a plus sign followed by the country code and national
     * digits; each send overwrites it.
     */
    String PhoneNumber;
    CardView loginUser;
    private EditText et_phone_number;
    private GlobalProgressDialog progress;
    private APIClient.APIInterface apiInterface;
    private FirebaseAuth mAuth;
    private MediaPlayer mediaPlayer;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context through LocalizationHelper before anything is inflated, so
        // resources and strings resolve in the locale it applies.
        super.attachBaseContext(LocalizationHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = LoginActivity.this.getWindow();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Clearing the translucent flag and enabling system bar background drawing lets the
        // setStatusBarColor call below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        window.setStatusBarColor(ContextCompat.getColor(LoginActivity.this, R.color.green3));

        setContentView(R.layout.activity_login);

        tvcc = findViewById(R.id.tvcc);
        ccp = findViewById(R.id.ccp);
        et_phone_number = findViewById(R.id.et_phone_number);
        loginUser = findViewById(R.id.loginUser);
        progress = new GlobalProgressDialog(this);
        apiInterface = APIClient.getClient();

        // Links the input to the picker, so isValidFullNumber and getFullNumberWithPlus read this
        // field's digits with the selected code and format them as typed.
        ccp.registerCarrierNumberEditText(et_phone_number);
        ccp.setNumberAutoFormattingEnabled(true);

        mAuth=FirebaseAuth.getInstance();
        // Shows the initial code; the listener below refreshes the label whenever another country
        // is picked.
        tvcc.setText(ccp.getSelectedCountryCodeWithPlus());
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                tvcc.setText(ccp.getSelectedCountryCodeWithPlus());
            }
        });

        loginUser.setOnClickListener(view -> {
            playAudio(R.raw.button);
            // The empty check comes first, so a blank field gets its own message instead of the
            // invalid-number one.
            if (ObjectUtil.isEmptyStr(ObjectUtil.getTextFromView(et_phone_number))) {
                Toast.makeText(this, getString(R.string.enter_your_number), Toast.LENGTH_SHORT).show();
            } else if (ccp.isValidFullNumber()) {
                sendOtpOnNumberFirebase();
            } else {
                Toast.makeText(this, getString(R.string.enter_valid_number), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sendOtpOnNumberFirebase() {
        try {
            // With no network, a dialog is shown and the user stays on this screen.
            if (!GlobalUtil.isNetworkAvailable(LoginActivity.this)) {
                Utils.alertDialogNoInternet(LoginActivity.this);
            } else {
                PhoneNumber = ccp.getFullNumberWithPlus();
                Log.e(TAG, "sendOtpOnNumber: "+PhoneNumber );
                Intent i = new Intent(LoginActivity.this, ActivityOtp.class);
                // ActivityOtp reads the number under this exact key, so both send methods use the
                // same name.
                i.putExtra("phoneNumber", PhoneNumber);
                startActivity(i);
                // Finishing removes this screen from the back stack, so going back from the OTP
                // screen does not return here.
                finish();
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_SMS_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "onRequestPermissionsResult:ppp ");
        }

    }

    private void sendOtpOnNumber() {
        if (!GlobalUtil.isNetworkAvailable(LoginActivity.this)) {
            Utils.alertDialogNoInternet(LoginActivity.this);
        } else {

            PhoneNumber = ccp.getFullNumberWithPlus();
            Log.e(TAG, "sendOtpOnNumber: "+PhoneNumber );

            EOSendOtpRequest eoSendOtpRequest = new EOSendOtpRequest();
            eoSendOtpRequest.setContactno(PhoneNumber);
            // The sender field carries the app name from resources.
            eoSendOtpRequest.setSender(getString(R.string.app_name));
            Log.e(TAG, "sendOtpOnNumber: " + eoSendOtpRequest.toString());
            // Shown before the call is queued and hidden in the callbacks, which run on the main
            // thread.
            progress.showProgressBar();


            Call<EOOtpResponse> call = apiInterface.sendOtp("https://api.taxi-service.example/v2/sendotp/", eoSendOtpRequest);
            call.enqueue(new Callback<EOOtpResponse>() {
                @Override
                @EverythingIsNonNull
                public void onResponse(Call<EOOtpResponse> call, Response<EOOtpResponse> response) {
                    progress.hideProgressBar();
                    // Needs a non-empty body. The reply is compared to "Success" ignoring case, so
                    // "success" also moves on, while any other message is shown to the user as it
                    // is.
                    if (!ObjectUtil.isEmpty(response.body())) {
                        EOOtpResponse eoOtpResponse = response.body();
                        if (!ObjectUtil.isEmpty(eoOtpResponse)) {
                            if (eoOtpResponse.getMessage().equalsIgnoreCase("Success")) {
                                Toast.makeText(LoginActivity.this, getString(R.string.otp_sent), Toast.LENGTH_SHORT).show();
                                // Re-reads the number from the picker at reply time before passing
                                // it to the OTP screen.
                                PhoneNumber = ccp.getFullNumberWithPlus();
                                Log.e(TAG, "sendOtpOnNumber: "+PhoneNumber );
                                Intent i = new Intent(LoginActivity.this, ActivityOtp.class);
                                i.putExtra("phoneNumber", PhoneNumber);
                                startActivity(i);
                                finish();
                            } else {
                                Toast.makeText(LoginActivity.this, "" + eoOtpResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                @EverythingIsNonNull
                @Override
                public void onFailure(Call<EOOtpResponse> call, Throwable t) {
                    if (t.getMessage() != null) {
                        progress.hideProgressBar();
                        Toast.makeText(LoginActivity.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Plays one raw resource. Each call releases the previous player and builds a new one, so
     * quick taps restart the sound.
     */
    private void playAudio(int resId) {
        // Skips playback once the activity is closing, so no new player is built for a screen that
        // is going away.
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
                // The old player is reset and released before it is replaced, which frees its
                // native resources; a fresh player is then made for the new sound.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, resId);
            }

            mediaPlayer.start();
        } catch (IllegalStateException e) {
            // If the player is in the wrong state, the error is printed and the tap goes on
            // without sound.
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Releases the player when the screen is no longer visible and sets the field to null, so
        // the next playAudio call builds a new one.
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
}
