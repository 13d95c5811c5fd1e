/*
 * Runs a one-time-code sign-in for the number in the "phoneNumber" extra. onCreate builds six
 * single-digit boxes and requests a code straight away. A confirmed send starts a 60-second
 * countdown, and the resend row stays dimmed and ignored until the countdown ends, a send fails or
 * the network is missing. Continue joins the boxes, accepts only six digits and verifies them with
 * the server. Only a RESPONSE_OK status goes on to the phone login, and one progress dialog stays
 * open across both calls. The login reply decides whether the passenger is stored in the login
 * preferences and sent to the dashboard, or passed on to registration.
 */
package com.fenbetec.twentyfourseven.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.activities.UI.ActivityDashBoard;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.dialogs.GlobalProgressDialog;
import com.fenbetec.twentyfourseven.model.otp.EOOtpLoginRequest;
import com.fenbetec.twentyfourseven.model.otp.EOOtpResponse;
import com.fenbetec.twentyfourseven.model.otp.EOSendOtpRequest;
import com.fenbetec.twentyfourseven.model.otp.EOVerifyOtpRequest;
import com.fenbetec.twentyfourseven.model.otp.EOVerifyOtpResponse;
import com.fenbetec.twentyfourseven.model.signup.EOSignUpData;
import com.fenbetec.twentyfourseven.model.signup.EOSignUpResponse;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.utils.Constants;
import com.fenbetec.twentyfourseven.utils.GlobalUtil;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;
import com.fenbetec.twentyfourseven.utils.Utils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Sends a code by SMS to the "phoneNumber" extra, checks the six digits typed with the server and
 * signs the passenger in by phone: a known number opens the dashboard, an unknown one opens
 * registration with the same number.
 */
public class ActivityOtp extends AppCompatActivity {

    /**
     * Log tag used by the three failure callbacks.
     */
    private static final String TAG = "ActivityOtp";
    /**
     * Length of the countdown before a new code may be requested. For example, 45000 ms left is
     * shown as 00:45.
     */
    private static final long RESEND_WAIT_MILLIS = 60000;

    /**
     * Boxes in screen order. The length of this array is also the code length that verifyOtp
     * requires.
     */
    private EditText[] otpBoxes;
    private CardView ivContinue;
    private LinearLayout lyResend;
    private TextView tvResendCode, tvTimerTask;
    private String phoneNumber;
    private GlobalProgressDialog progress;
    private APIClient.APIInterface apiInterface;
    private SessionSecuredPreferences loginPreferences;
    private CountDownTimer countDownTimer;
    /**
     * Gate read by the resend listeners. It is false while a send is pending or the countdown
     * runs, and true after the timer ends, a send fails or there is no network.
     */
    private boolean canResend;
    /**
     * One player reused for click sounds. It is recreated for each sound and released in onStop.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void attachBaseContext(Context context) {
        // Resources read by this screen, including every toast string, go through the context
        // returned here.
        super.attachBaseContext(LocalizationHelper.onAttach(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen stays on while the passenger waits for the SMS. Clearing
        // FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // setStatusBarColor paint the bar green3.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(ActivityOtp.this, R.color.green3));
        setContentView(R.layout.activity_otp);

        // Sent unchanged as the contact number in every request, and handed on to registration.
        phoneNumber = getIntent().getStringExtra("phoneNumber");

        apiInterface = APIClient.getClient();
        progress = new GlobalProgressDialog(this);
        // The same preference file the dashboard reads for name, photo and balance; saveLogin
        // writes into it.
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");

        otpBoxes = new EditText[]{
                findViewById(R.id.et_text_1),
                findViewById(R.id.et_text_2),
                findViewById(R.id.et_text_3),
                findViewById(R.id.et_text_4),
                findViewById(R.id.et_text_5),
                findViewById(R.id.et_text_6)
        };
        ivContinue = findViewById(R.id.ivContinue);
        lyResend = findViewById(R.id.lyResend);
        tvResendCode = findViewById(R.id.tvResendCode);
        tvTimerTask = findViewById(R.id.tvTimerTask);

        // Must run after otpBoxes is filled, because the listeners index into the array.
        initOtpBoxes();

        ivContinue.setOnClickListener(v -> {
            playAudio(R.raw.button);
            verifyOtp();
        });

        // Resending is possible only after the countdown has ended.
        View.OnClickListener resendListener = v -> {
            if (canResend) {
                playAudio(R.raw.button);
                sendOtp();
            }
        };
        // Both the row and its text take the same listener, so a tap anywhere on the resend row
        // counts.
        lyResend.setOnClickListener(resendListener);
        tvResendCode.setOnClickListener(resendListener);

        // The first code is requested as soon as the screen opens, without a tap.
        sendOtp();
    }

    /**
     * A typed digit moves the focus to the next box; delete in an empty box moves it back.
     */
    private void initOtpBoxes() {
        for (int i = 0; i < otpBoxes.length; i++) {
            // Each listener captures its own copy of the position, so box 3's watcher always moves
            // focus to box 4.
            final int index = i;
            otpBoxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves only when a box holds exactly one character. The last box (index
                    // 5) has no next box, so focus stays there.
                    if (s.length() == 1 && index < otpBoxes.length - 1) {
                        otpBoxes[index + 1].requestFocus();
                    }
                }
            });
            otpBoxes[i].setOnKeyListener((v, keyCode, event) -> {
                // Checking ACTION_DOWN makes one press move focus once rather than on both down
                // and up. Only an already empty box hands focus back, so the first delete clears
                // the box's own digit.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && otpBoxes[index].getText().length() == 0 && index > 0) {
                    otpBoxes[index - 1].requestFocus();
                }
                // Returning false leaves the key unconsumed, so normal deletion still happens in
                // the box.
                return false;
            });
        }
    }

    private void sendOtp() {
        // With no network no request is made, and resend is enabled so the passenger can retry
        // once online.
        if (!GlobalUtil.isNetworkAvailable(ActivityOtp.this)) {
            Utils.alertDialogNoInternet(ActivityOtp.this);
            setResendAvailable(true);
            return;
        }
        // Disabling resend before the call stops a second tap from sending another code while this
        // request is pending.
        setResendAvailable(false);
        progress.showProgressBar();

        EOSendOtpRequest request = new EOSendOtpRequest();
        request.setContactno(phoneNumber);
        request.setSender(getString(R.string.app_name));

        apiInterface.sendOtp(Constants.SEND_SMS_OTP_URL, request).enqueue(new Callback<EOOtpResponse>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<EOOtpResponse> call, Response<EOOtpResponse> response) {
                progress.hideProgressBar();
                EOOtpResponse body = response.body();
                // A code counts as sent only when the message equals Constants.SMS_RESPONSE,
                // ignoring case. An empty body or any other message is handled as not sent.
                if (!ObjectUtil.isEmpty(body) && Constants.SMS_RESPONSE.equalsIgnoreCase(body.getMessage())) {
                    Toast.makeText(ActivityOtp.this, getString(R.string.otp_sent), Toast.LENGTH_SHORT).show();
                    // The countdown starts only after a confirmed send, so resend stays blocked
                    // for the next 60 seconds.
                    startTimer();
                } else {
                    Toast.makeText(ActivityOtp.this, getString(R.string.otp_not_sent), Toast.LENGTH_SHORT).show();
                    // Resend is enabled at once after a failed send, so the passenger does not
                    // wait out a countdown that never started.
                    setResendAvailable(true);
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<EOOtpResponse> call, Throwable t) {
                Log.e(TAG, "sendOtp: " + t.getMessage());
                progress.hideProgressBar();
                Toast.makeText(ActivityOtp.this, getString(R.string.otp_not_sent), Toast.LENGTH_SHORT).show();
                // Same rule as a rejected send: the passenger may retry immediately.
                setResendAvailable(true);
            }
        });
    }

    /**
     * Shows the seconds left in tvTimerTask; resending is enabled when it ends.
     */
    private void startTimer() {
        // Cancelling the earlier timer keeps two countdowns from writing tvTimerTask and toggling
        // resend in turn.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(RESEND_WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are shown as mm:ss. For example, 125000 ms gives 125 s, then
                // 125/60 = 2 and 125%60 = 5, so "02:05". Locale.US keeps the digits ASCII whatever
                // the app language.
                long seconds = millisUntilFinished / 1000;
                tvTimerTask.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // The last tick may still show 00:01, so onFinish writes 00:00 itself.
                tvTimerTask.setText(String.format(Locale.US, "%02d:%02d", 0, 0));
                setResendAvailable(true);
            }
        }.start();
    }

    private void setResendAvailable(boolean available) {
        canResend = available;
        // Alpha is the only visual cue. Taps still reach the listener, which checks canResend.
        lyResend.setAlpha(available ? 1f : 0.5f);
    }

    private String getEnteredOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText box : otpBoxes) {
            // An empty box adds nothing, so one missing digit makes the joined string shorter than
            // six.
            otp.append(ObjectUtil.getTextFromView(box));
        }
        return otp.toString();
    }

    private void verifyOtp() {
        String otp = getEnteredOtp();
        // For example, a blank fourth box gives length 5 and is refused. "12a456" has length 6 but
        // fails [0-9]+. Only six digits pass.
        if (otp.length() != otpBoxes.length || !otp.matches("[0-9]+")) {
            Toast.makeText(this, getString(R.string.enter_complete_otp), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!GlobalUtil.isNetworkAvailable(ActivityOtp.this)) {
            Utils.alertDialogNoInternet(ActivityOtp.this);
            return;
        }
        // The dialog opened here stays up through loginWithPhone on success; every other branch
        // below hides it.
        progress.showProgressBar();

        EOVerifyOtpRequest request = new EOVerifyOtpRequest();
        request.setContactno(phoneNumber);
        request.setOtp(otp);

        apiInterface.verifyOtp(Constants.VERIFY_SMS_OTP, request).enqueue(new Callback<EOVerifyOtpResponse>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<EOVerifyOtpResponse> call, Response<EOVerifyOtpResponse> response) {
                EOVerifyOtpResponse body = response.body();
                if (ObjectUtil.isEmpty(body)) {
                    progress.hideProgressBar();
                    Toast.makeText(ActivityOtp.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                } else if (Constants.RESPONSE_OK.equals(body.getStatus())) {
                    // The dialog is not hidden here; loginWithPhone hides it when its own reply or
                    // failure arrives.
                    loginWithPhone();
                } else {
                    progress.hideProgressBar();
                    Toast.makeText(ActivityOtp.this, getString(R.string.invalid_otp), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<EOVerifyOtpResponse> call, Throwable t) {
                Log.e(TAG, "verifyOtp: " + t.getMessage());
                progress.hideProgressBar();
                Toast.makeText(ActivityOtp.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called once the code is verified; the progress dialog is still showing.
     */
    private void loginWithPhone() {
        EOOtpLoginRequest request = new EOOtpLoginRequest();
        // The login request carries only the domain and the phone number, not the code.
        request.setDomainid(Constants.DOMAIN_ID_Value);
        request.setPhoneno(phoneNumber);

        apiInterface.otpLogin(request).enqueue(new Callback<EOSignUpResponse>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<EOSignUpResponse> call, Response<EOSignUpResponse> response) {
                progress.hideProgressBar();
                EOSignUpResponse body = response.body();
                if (ObjectUtil.isEmpty(body)) {
                    Toast.makeText(ActivityOtp.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                } else if (Constants.RESPONSE_SUCCESS.equalsIgnoreCase(body.getStatus()) && !ObjectUtil.isEmpty(body.getData())) {
                    saveLogin(body.getData());
                    Intent intent = new Intent(ActivityOtp.this, ActivityDashBoard.class);
                    // NEW_TASK together with CLEAR_TASK drops this screen and everything beneath
                    // it, so back from the dashboard does not return to sign-in.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // The number has no passenger yet.
                    Intent intent = new Intent(ActivityOtp.this, ActivityRegisterUser.class);
                    // Registration receives the already verified number under the same extra key
                    // this screen read.
                    intent.putExtra("phoneNumber", phoneNumber);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<EOSignUpResponse> call, Throwable t) {
                Log.e(TAG, "loginWithPhone: " + t.getMessage());
                progress.hideProgressBar();
                Toast.makeText(ActivityOtp.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same keys as ActivityRegisterUser writes after sign-up, plus allowCalling when the reply has
     * it.
     */
    private void saveLogin(EOSignUpData data) {
        // passengerName and passengerFirstName both take the reply's passenger name. The dashboard
        // shows first plus last name whenever a first name is stored.
        SessionSecuredPreferences.Editor editor = loginPreferences.edit()
                .putBoolean("isLoggedIn", true)
                .putInt("domainId", Constants.DOMAIN_ID_Value)
                .putString("passengerInfoId", data.getPassanger_info_id())
                .putString("passengerName", data.getPassanger_name())
                .putString("passengerFirstName", data.getPassanger_name())
                .putString("passengerLastName", data.getPassenger_lname())
                .putString("passengerMiddleName", data.getPassenger_mname())
                .putString("passengerMobile", data.getMobile_number())
                .putString("passengerPhoto", data.getProfile_image())
                .putString("allowCredit", data.getAllowCredit())
                .putString("passengerEmail", data.getEmail_id())
                .putString("Language", data.getLanguage());
        // allowCalling is boxed. Skipping it when null avoids unboxing null, and leaves any value
        // stored earlier in place.
        if (data.getAllowCalling() != null) {
            editor.putInt("allowCalling", data.getAllowCalling());
        }
        editor.apply();
    }

    private void playAudio(int resId) {
        // No sound while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, resId);
            } else {
                // A sound still playing is stopped, then the old player is reset and released
                // before a new one is made, so only one player is held at a time.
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
            // stop can throw IllegalStateException in some player states. Catching it lets reset
            // and release still run.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            // Setting the field to null makes the next playAudio create a fresh player instead of
            // touching a released one.
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from writing to the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Hides a dialog that may still be up if the activity is destroyed while a request is
        // pending.
        progress.hideProgressBar();
        super.onDestroy();
    }
}
