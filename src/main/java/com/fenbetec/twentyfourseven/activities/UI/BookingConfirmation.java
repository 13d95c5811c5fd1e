/*
 * Shows the fare for a ride or an hourly booking, lets the passenger pick cash, card or wallet
 * payment and apply a promo code, then books the trip. onCreate reads the trip from the launching
 * Intent through initViews, selects cash, and wires the buttons. fareValue, stripeAmount and the
 * three payment flags are shared state that every handler reads and rewrites. Wallet payment first
 * charges the balance through Retrofit, card payment fetches a Stripe payment intent through
 * Volley and shows the PaymentSheet, and cash goes straight on. All three end in
 * sendBookingRequest, which posts a scheduled job or hands the trip to RideStart, and onResume
 * refreshes the wallet balance that the wallet path checks against.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.dialogs.GlobalProgressDialog;
import com.fenbetec.twentyfourseven.model.newApis.ModelPromo;
import com.fenbetec.twentyfourseven.model.newApis.ModelPromoResponse;
import com.fenbetec.twentyfourseven.model.newTrip.EONewTripRequest;
import com.fenbetec.twentyfourseven.model.newTrip.EONewTripResponse;
import com.fenbetec.twentyfourseven.mqtt.MQTTServiceClass;
import com.fenbetec.twentyfourseven.networking.APIClient;
import com.fenbetec.twentyfourseven.networking.ApiClientProxy;
import com.fenbetec.twentyfourseven.networking.NewApiClient;
import com.fenbetec.twentyfourseven.networking.requests.MGetWalletAmountRequest;
import com.fenbetec.twentyfourseven.networking.requests.MPromoRequest;
import com.fenbetec.twentyfourseven.networking.requests.MScheduleJobRequest;
import com.fenbetec.twentyfourseven.networking.requests.MWalletChargedByIDRequest;
import com.fenbetec.twentyfourseven.utils.GlobalUtil;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;
import com.fenbetec.twentyfourseven.utils.Utils;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

public class BookingConfirmation extends AppCompatActivity {

    /**
     * Built from the runtime class's simple name and used as the tag for every Log call here.
     */
    private final String TAG = this.getClass().getSimpleName();
    private CardView btnConfirmBooking, crd_card, crd_cash, crd_wallet;
    public TextView tv_card, tv_wallet, tv_cash, tv_tripFare, tv_tripFareDiscount, tv_wallet_cash;
    private TextView tv_processing_fee, btnApply;
    private EditText ed_ccode;
    /**
     * Base trip fare in dollars, before any card fee; the 3% fee only reaches the fare text and
     * stripeAmount. initViews multiplies it by the hours for hourly bookings. A valid promo
     * replaces it with the discounted amount, so later payment choices, the wallet check and
     * RideStart all see the discounted value.
     */
    private double fareValue = 0.0, sourceLatitude = 0.0, sourceLongitude = 0.0, destinationLatitude = 0.0, destinationLongitude = 0.0;
    /**
     * Set only in the hourly branch, from the same fareprices extra as fareValue but before the
     * multiplication. With a rate of 15 and 3 hours it stays 15 while fareValue becomes 45, and it
     * is passed to RideStart unchanged.
     */
    private double carHrPrice = 0.0;
    private String carType, driverType;
    /**
     * Holds the callFrom extra. The value "1" selects the hourly branch in initViews, and the same
     * string is forwarded to RideStart.
     */
    private String isFrom = "";
    /**
     * changePaymentOption sets exactly one of cashPayment, cardPayment and walletPayment to true.
     * The confirm handler, the promo handler and sendBookingRequest all branch on them.
     */
    private Boolean cardPayment = false, walletPayment = false;
    public Boolean cashPayment = false;
    private ImageView btnBack;
    private GlobalProgressDialog progress;
    private String sourceAddress, destinationAddress;
    private int selectedHrs;
    private APIClient.APIInterface apiInterface;
    public static AWSIotMqttManager mqttManager;
    public static AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus mqttClientStatus;
    private SessionSecuredPreferences loginPreferences;
    private String passengerId, phoneNumber;
    private MediaPlayer mediaPlayer;
    public String domainId;
    private CountDownTimer countDownTimer;
    private ApiClientProxy apiService;
    /**
     * When this is 1, sendBookingRequest calls bookScheduleJob instead of starting RideStart. Both
     * branches of initViews read it from the is_reserved extra, defaulting to 0.
     */
    private int is_reserved = 0;
    /**
     * Filled only in the ride branch of initViews. It is sent as the pickup time of a scheduled
     * job.
     */
    private String reserveTime = "";
    /**
     * Per-day flags read from the isSunday through isSaturday extras, each defaulting to 0. They
     * are copied as they are into the scheduled job request.
     */
    private int sunday = 0, monday = 0, tuesday = 0, wednesday = 0, thursday = 0, friday = 0, saturday = 0;
    /**
     * Stripe state. paymentSheet is built once in initViews, while configuration and
     * paymentIntentClient are filled from the payment-intent reply in fetchApi and read by
     * payWithCard.
     */
    private PaymentSheet paymentSheet;
    private String paymentIntentClient;
    private PaymentSheet.CustomerConfiguration configuration;
    private String firstName = "";
    // Fare in cents, as sent to Stripe
    private int stripeAmount = 0;
    /**
     * Wallet balance in dollars. onResume first takes it from the cached balance_amount
     * preference, then the server reply in getWalletAmount overwrites it. The wallet path compares
     * fareValue against it.
     */
    private double wallet_amount = 0;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources for this activity come from the context that LocalizationHelper.onAttach
        // returns. That covers every getString call and every inflated layout below.
        super.attachBaseContext(LocalizationHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen awake while this activity is shown, and draws dark status-bar icons on
        // a white status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        setContentView(R.layout.activity_booking_confirmation);

        // initViews has to run before changePaymentOption and the listeners. It binds the views
        // they touch and reads fareValue and stripeAmount from the Intent.
        initViews();

        // Cash is the default, so until the passenger taps another card cashPayment is true and
        // stripeAmount keeps the plain fare set in initViews.
        changePaymentOption("cash");
        // Cash drops the card fee: the fee label is hidden and stripeAmount returns to the plain
        // fare. For a fare of 12.5 the text reads $12.50 and stripeAmount becomes 1250.
        crd_cash.setOnClickListener(view -> {
            playAudio(R.raw.button);
            changePaymentOption("cash");
            tv_processing_fee.setVisibility(View.GONE);
            tv_tripFare.setText(String.format(Locale.US, "$%.2f", fareValue));
            // Removing the point from a two-decimal string yields cents: "7.05" becomes "705" and
            // "0.05" becomes "005", which parses to 5. A fare of 21,474,836.48 or more no longer
            // fits an int, and parseInt throws NumberFormatException.
            String doubleStr = String.format(Locale.US, "%.2f", fareValue).replace(".", "");
            stripeAmount = Integer.parseInt(doubleStr);
        });
        // Card adds a 3% fee on top of the fare. For 20.00 the fee is 0.60, the label shows both
        // parts, the fare text reads $20.60 and stripeAmount becomes 2060. fareValue itself stays
        // 20.00, so switching back to cash or wallet shows $20.00 again.
        crd_card.setOnClickListener(view -> {
            playAudio(R.raw.button);
            tv_processing_fee.setVisibility(View.VISIBLE);
            changePaymentOption("card");
            // 3% card processing fee
            double processingFee = fareValue * 0.03;
            tv_processing_fee.setText(String.format(Locale.US, "%s $%.2f + %s $%.2f",
                    getString(R.string.ride_payment),
                    fareValue,
                    getString(R.string.processing_fee),
                    processingFee));
            double totalRideFare = fareValue + processingFee;
            tv_tripFare.setText(String.format(Locale.US, "$%.2f", totalRideFare));
            String tripFare = String.format(Locale.US, "%.2f", totalRideFare).replace(".", "");
            stripeAmount = Integer.parseInt(tripFare);
        });
        // Wallet charges the plain fare with no fee, the same as cash. The label and stripeAmount
        // are reset from fareValue.
        crd_wallet.setOnClickListener(view -> {
            playAudio(R.raw.button);
            changePaymentOption("wallet");
            tv_processing_fee.setVisibility(View.GONE);
            tv_tripFare.setText(String.format(Locale.US, "$%.2f", fareValue));
            String doubleStr = String.format(Locale.US, "%.2f", fareValue).replace(".", "");
            stripeAmount = Integer.parseInt(doubleStr);
        });

        // Routes the confirmation by the selected payment. Wallet checks the balance first, and
        // card needs a non-empty first name and a non-zero amount before it asks for a payment
        // intent. Cash books at once. Any exception thrown here is printed and otherwise ignored.
        btnConfirmBooking.setOnClickListener(view -> {
            try {

                playAudio(R.raw.button);
                if (walletPayment) {
                    // The comparison is strict, so a fare equal to the balance is still charged. A
                    // fare of 10.00 against a balance of 9.99 opens the recharge dialog instead.
                    if (fareValue > wallet_amount) {
                        alertDialogLowPayment(BookingConfirmation.this);
                    } else {
                        detectPayment();
                    }
                } else if (cardPayment) {
                    if (!firstName.equalsIgnoreCase("")
                            && (stripeAmount != 0)) {
                        // fetchApi does not book by itself. The booking happens later, in
                        // onPaymentSheetResult, once the sheet reports Completed.
                        fetchApi(stripeAmount, firstName, 159);
                    } else {
                        Toast.makeText(this,
                                getString(R.string.amount_and_name_should_not_be_empty),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    sendBookingRequest();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Sends the typed code and the current fareValue to the promo endpoint. An empty field
        // only shows a toast, and no request is sent.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ccode = ed_ccode.getText().toString();
                hideKeyboard();

                if (ccode.isEmpty()) {
                    Toast.makeText(BookingConfirmation.this, getString(R.string.please_enter_promo_code), Toast.LENGTH_SHORT).show();
                } else {
                    progress.show();

                    // A new Retrofit proxy is created on every tap and kept in apiService.
                    apiService = NewApiClient.getRetrofitInstance().create(ApiClientProxy.class);

                    // passengerId is read from preferences again, so the request carries the
                    // currently stored value.
                    passengerId = loginPreferences.getString("passengerInfoId", "");
                    MPromoRequest mPromoRequest = new MPromoRequest();
                    mPromoRequest.setCcode(ccode);
                    mPromoRequest.setDomainid(159);
                    mPromoRequest.setCustomerid(passengerId);
                    // The amount sent is the current fareValue. For hourly bookings it is already
                    // multiplied by the hours, and after an earlier valid code it is already
                    // discounted.
                    mPromoRequest.setAmountspent(fareValue);
                    apiService.checkPromo(mPromoRequest).enqueue(new Callback<ModelPromoResponse>() {
                        @Override
                        public void onResponse(Call<ModelPromoResponse> call, retrofit2.Response<ModelPromoResponse> response) {
                            progress.hideProgressBar();

                            if (response.isSuccessful()) {
                                ModelPromoResponse promoApiResponse = response.body();
                                ModelPromo modelPromo = promoApiResponse.getData();
                                Log.d(TAG, "onSuccess: " + promoApiResponse.getMessage());
                                Log.d(TAG, "data.getMsg: " + modelPromo.getMsg());
                                // Only a msg equal to "Valid", ignoring case, applies the
                                // discount. Any other text is treated as an invalid code.
                                if (modelPromo.getMsg().equalsIgnoreCase("Valid")) {

                                    Toast.makeText(BookingConfirmation.this, getString(R.string.promo_code_discount_applied), Toast.LENGTH_SHORT).show();
                                    // The discounted amount replaces fareValue, so the payment
                                    // cards and the wallet check use it from here on. With card
                                    // selected, the fee is recomputed on the new amount: 15.00
                                    // becomes 15.45 and stripeAmount becomes 1545.
                                    fareValue = modelPromo.getDiscountedAmount();
                                    String discountedAmountStr = String.format(Locale.US, "%.2f", modelPromo.getDiscountedAmount());
                                    if (cardPayment) {
                                        double processingFee = fareValue * 0.03;
                                        tv_processing_fee.setText(String.format(Locale.US, "%s $%.2f + %s $%.2f",
                                                getString(R.string.ride_payment),
                                                fareValue,
                                                getString(R.string.processing_fee),
                                                processingFee));
                                        double totalRideFare = fareValue + processingFee;
                                        tv_tripFare.setText(String.format(Locale.US, "$%.2f", totalRideFare));
                                        String tripFare = String.format(Locale.US, "%.2f", totalRideFare).replace(".", "");
                                        stripeAmount = Integer.parseInt(tripFare);
                                    } else {
                                        // For cash and wallet, the text shows the discounted
                                        // amount with a space after the dollar sign, and
                                        // stripeAmount is set to its cents.
                                        tv_tripFare.setText("$ " + discountedAmountStr);
                                        String doubleStr = String.format(Locale.US, "%.2f", fareValue).replace(".", "");
                                        stripeAmount = Integer.parseInt(doubleStr);
                                    }
                                } else {
                                    progress.dismiss();
                                    Toast.makeText(BookingConfirmation.this, getString(R.string.promo_code_in_not_valid_please_with_correct_code), Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // A non-2xx reply leaves fareValue and stripeAmount unchanged and
                                // only shows a toast.
                                Toast.makeText(BookingConfirmation.this, getString(R.string.something_is_wrong_try_again), Toast.LENGTH_SHORT).show();
                                progress.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<ModelPromoResponse> call, Throwable t) {
                            Toast.makeText(BookingConfirmation.this, getString(R.string.something_is_wrong_try_again), Toast.LENGTH_SHORT).show();
                            progress.dismiss();
                        }
                    });
                }
            }
        });

        // Plays the click sound, then takes the normal back navigation, which also hides the
        // progress bar in onBackPressed.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAudio(R.raw.button);
                onBackPressed();
            }
        });
    }

    /**
     * Charges fareValue against the wallet on the server and books the trip only if the reply's
     * message is exactly "success". The confirm handler calls it only when fareValue does not
     * exceed wallet_amount. With no network it shows the no-internet dialog and sends nothing.
     */
    private void detectPayment() {


        // remFareAmount is the balance left after this fare, for example 25.00 - 18.40 = 6.60. It
        // is only logged.
        double tripFare = fareValue,
                remFareAmount = wallet_amount - fareValue;

        Log.e(TAG, "remFareAmount: " + remFareAmount);

        if (!GlobalUtil.isNetworkAvailable(BookingConfirmation.this)) {
            Utils.alertDialogNoInternet(BookingConfirmation.this);
            return;
        }
        progress.show();

        MWalletChargedByIDRequest walletChargedByIDRequest = new MWalletChargedByIDRequest();
        walletChargedByIDRequest.setAmount(tripFare);
        // passengerId must be a decimal integer string. Otherwise parseInt throws
        // NumberFormatException, the confirm handler's catch prints it, and no charge request is
        // sent.
        walletChargedByIDRequest.setCustid(Integer.parseInt(passengerId));
        walletChargedByIDRequest.setDomainid(159);
        walletChargedByIDRequest.setReason("Ride Booking");

        apiInterface.WalletChargeById("https://api.taxi-service.example/WalletChargeById", walletChargedByIDRequest).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body becomes the string "null", which the JSONObject constructor rejects.
                // A reply without a message key also throws, so both cases land in the
                // JSONException branch and show the error toast.
                String responseStr = String.valueOf(response.body());
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    if (jsonObject.get("message").equals("success")) {
                        progress.hideProgressBar();
                        // The trip is booked only after the wallet charge succeeds. Every failure
                        // path leaves the passenger on this screen so they can confirm again.
                        sendBookingRequest();
                    } else {
                        Toast.makeText(BookingConfirmation.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                        progress.hideProgressBar();

                    }
                } catch (JSONException error) {
                    progress.hideProgressBar();
                    Toast.makeText(BookingConfirmation.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                    error.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progress.hideProgressBar();
                Toast.makeText(BookingConfirmation.this, getString(R.string.something_is_wrong_try_again) + t.getMessage(), Toast.LENGTH_SHORT).show();


            }
        });
    }

    /**
     * Final step of every payment path. A reserved booking goes to bookScheduleJob. Otherwise the
     * trip is handed to RideStart and this activity finishes, but only when none of the four
     * coordinates is exactly 0. If one of them is 0, the method does nothing and shows no message.
     */
    private void sendBookingRequest() {

        if (is_reserved == 1) {
            bookScheduleJob();
        } else if (sourceLatitude != 0 && sourceLongitude != 0
                && destinationLatitude != 0 && destinationLongitude != 0) {
            // changePaymentOption keeps the flags mutually exclusive, so at most one of these
            // overrides applies. Cash stays the fallback.
            String paymentType = "cash";
            if (cardPayment) {
                paymentType = "card";
            }
            if (walletPayment) {
                paymentType = "wallet";
            }
            // Coordinates are sent as strings, carHrPrice and farevalue as doubles, and
            // selectedhrs as an int. farevalue is the fare without the card fee, after any promo.
            startActivity(new Intent(getApplicationContext(), RideStart.class)
                    .putExtra("sourceLatitude", String.valueOf(sourceLatitude))
                    .putExtra("sourceLongitude", String.valueOf(sourceLongitude))
                    .putExtra("destinationLatitude", String.valueOf(destinationLatitude))
                    .putExtra("destinationLongitude", String.valueOf(destinationLongitude))
                    .putExtra("sourceAddress", sourceAddress)
                    .putExtra("destinationAddress", destinationAddress)
                    .putExtra("selectedVehcle", carType)
                    .putExtra("isFrom", isFrom)
                    .putExtra("carHrPrice", carHrPrice)
                    .putExtra("payment_type", paymentType)
                    .putExtra("selectedhrs", selectedHrs)
                    .putExtra("farevalue", fareValue)
                    .putExtra("drivertype", driverType));
            finish();
        }
    }

    /**
     * Shown when the fare exceeds the wallet balance. Back presses cannot dismiss it, only its two
     * buttons can. Okay opens the wallet screen with an isFrom extra, and when the passenger
     * returns, onResume reloads the balance.
     */
    private void alertDialogLowPayment(Context context) {

        try {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
            dialog.setContentView(R.layout.lagout_dialog_payment);
            dialog.setCancelable(false);

            RelativeLayout btnOkay = dialog.findViewById(R.id.btnOkay);
            RelativeLayout btnCancel = dialog.findViewById(R.id.btnCancel);
            TextView tvAlert_id = dialog.findViewById(R.id.tvAlert_id);

            tvAlert_id.setText(getString(R.string.low_wallet_amount_do_you_want_to_recharge));

            btnOkay.setOnClickListener(v -> {
                playAudio(R.raw.button);
                startActivity(new Intent(BookingConfirmation.this, ActivityWallet.class)
                        .putExtra("isFrom", "BookingConfirmation"));
                dialog.dismiss();
            });

            btnCancel.setOnClickListener(v -> {
                playAudio(R.raw.button);
                dialog.dismiss();
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, gets the shared helpers and reads the trip from the Intent. Two layouts of
     * extras are handled: callFrom "1" for hourly bookings with numeric coordinates, and anything
     * else for rides with coordinates as strings. In each branch nothing is read unless the driver
     * or car extra is non-empty, which leaves fareValue and stripeAmount at 0.
     */
    private void initViews() {
        apiInterface = APIClient.getClient();
        progress = new GlobalProgressDialog(BookingConfirmation.this);
        loginPreferences = ApplicationHelper.application().loginPreferences("24SevenLoginPreference");
        // These copy the current values of MQTTServiceClass's static fields. A later reassignment
        // there does not reach these copies.
        mqttManager = MQTTServiceClass.mqttManager;
        mqttClientStatus = MQTTServiceClass.mqttClientStatus;

        // PaymentSheet registers for an activity result, so it has to be created during onCreate,
        // before the activity starts. Its outcome is delivered to onPaymentSheetResult.
        paymentSheet = new PaymentSheet(this, this::onPaymentSheetResult);

        btnConfirmBooking = findViewById(R.id.btnConfirmBooking);
        tv_processing_fee = findViewById(R.id.tv_processing_fee);
        crd_card = findViewById(R.id.crd_card);
        crd_cash = findViewById(R.id.crd_cash);
        crd_wallet = findViewById(R.id.crd_wallet);

        tv_card = findViewById(R.id.tv_card);
        tv_wallet = findViewById(R.id.tv_wallet);
        tv_wallet_cash = findViewById(R.id.tv_wallet_cash);
        tv_cash = findViewById(R.id.tv_cash);
        tv_tripFare = findViewById(R.id.tv_tripfare);
        tv_tripFareDiscount = findViewById(R.id.tv_tripfarediscount);
        btnApply = findViewById(R.id.btnApply);
        ed_ccode = findViewById(R.id.ed_ccode);
        btnBack = findViewById(R.id.btnBack);
        // The card path checks this name and sends it to the payment-intent request. An empty
        // stored value blocks card payment with a toast.
        firstName = loginPreferences.getString("passengerFirstName", "");


        passengerId = loginPreferences.getString("passengerInfoId", "");
        phoneNumber = loginPreferences.getString("passengerMobile", "");
        // When no domainId is stored, the default 1 is used, converted to the string "1".
        domainId = String.valueOf(loginPreferences.getInt("domainId", 1));
        Log.e(TAG, "sourceLatitude: " + sourceLatitude + " , " + sourceLongitude);
        Log.e(TAG, "bookingDays: " + loginPreferences.getString("bookingDays", ""));
        try {
            if (getIntent() != null) {
                // Without the extra, isFrom stays "" and the ride branch runs.
                isFrom = Objects.toString(getIntent().getStringExtra("callFrom"), "");
                // Hourly branch: fareprices is the hourly rate, stored in both fareValue and
                // carHrPrice. With 15.00 per hour and selctedhrs of 3, fareValue becomes 45.00,
                // the fare text reads $45.00 and stripeAmount becomes 4500. A missing selctedhrs
                // extra defaults to 0, which makes the fare 0.
                if (isFrom.equalsIgnoreCase("1")) {
                    if (getIntent().getStringExtra("selectdriver") != null
                            && !getIntent().getStringExtra("selectdriver").isEmpty()) {
                        fareValue = getIntent().getDoubleExtra("fareprices", 0);
                        carHrPrice = getIntent().getDoubleExtra("fareprices", 0);
                        carType = getIntent().getStringExtra("carselect");
                        driverType = getIntent().getStringExtra("selectdriver");
                        selectedHrs = getIntent().getIntExtra("selctedhrs", 0);
                        sourceAddress = getIntent().getStringExtra("pickadrs");
                        destinationAddress = getIntent().getStringExtra("dropadrs");
                        is_reserved = getIntent().getIntExtra("is_reserved", 0);
                        sourceLatitude = getIntent().getDoubleExtra("sourceLat", 0);
                        sourceLongitude = getIntent().getDoubleExtra("sourceLng", 0);
                        destinationLatitude = getIntent().getDoubleExtra("destinationLat", 0);
                        destinationLongitude = getIntent().getDoubleExtra("destinationLng", 0);

                        Log.e(TAG, "driverType: " + driverType);
                        Log.e(TAG, "fareValue: " + fareValue);
                        Log.e(TAG, "carType " + carType);
                        Log.e(TAG, "selectedHrs " + selectedHrs);

                        // Hourly booking: fare is the hourly rate times the selected hours
                        fareValue *= selectedHrs;

                        Log.e(TAG, "fareValue: " + fareValue);

                        tv_tripFare.setText(String.format(Locale.US, "$%.2f", fareValue));
                        stripeAmount = Integer.parseInt(String.format(Locale.US, "%.2f", fareValue).replace(".", ""));

                    }
                } else {
                    // Ride branch: the four coordinate extras are strings parsed with
                    // Double.parseDouble. A missing one throws NullPointerException and a
                    // malformed one throws NumberFormatException. Both are caught below, so the
                    // fields read before the failure keep their values and the rest stay at their
                    // defaults.
                    if (getIntent().getStringExtra("selectedCar") != null
                            && !getIntent().getStringExtra("selectedCar").isEmpty()) {
                        fareValue = getIntent().getDoubleExtra("farePrice", 0);
                        carType = getIntent().getStringExtra("selectedCar");
                        driverType = getIntent().getStringExtra("driverType");
                        reserveTime = getIntent().getStringExtra("reserveTime");
                        // Each day flag defaults to 0 when its extra is absent.
                        monday = getIntent().getIntExtra("isMonday", 0);
                        tuesday = getIntent().getIntExtra("isTuesday", 0);
                        wednesday = getIntent().getIntExtra("isWednesday", 0);
                        thursday = getIntent().getIntExtra("isThursday", 0);
                        friday = getIntent().getIntExtra("isFriday", 0);
                        saturday = getIntent().getIntExtra("isSaturday", 0);
                        sunday = getIntent().getIntExtra("isSunday", 0);
                        sourceLatitude = Double.parseDouble(getIntent().getStringExtra("sourceLatitude"));
                        sourceLongitude = Double.parseDouble(getIntent().getStringExtra("sourceLongitude"));
                        destinationLatitude = Double.parseDouble(getIntent().getStringExtra("destinationLatitude"));
                        destinationLongitude = Double.parseDouble(getIntent().getStringExtra("destinationLongitude"));
                        sourceAddress = getIntent().getStringExtra("sourceAddress");
                        destinationAddress = getIntent().getStringExtra("destinationAddress");
                        is_reserved = getIntent().getIntExtra("is_reserved", 0);

                        Log.e(TAG, "carType: " + carType);
                        Log.e(TAG, "fareValue: " + fareValue);
                        Log.e(TAG, "driverType: " + driverType);

                        Log.e(TAG, "BookingDays: " + sunday + ":" + monday + ":" + tuesday + ":" + wednesday + ":" + thursday + ":" + friday + ":" + saturday);

                        tv_tripFare.setText(String.format(Locale.US, "$%.2f", fareValue));
                        stripeAmount = Integer.parseInt(String.format(Locale.US, "%.2f", fareValue).replace(".", ""));


                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            progress.hideProgressBar();
        }
    }

    /**
     * Posts the trip as a scheduled job, with the reserve time, the day flags and isRecurring
     * fixed at 0. A reply whose message is "success" opens the booking dialog and plays a beep.
     * Any other reply, or one that cannot be parsed, shows booking failed. An exception while
     * building the request, such as from a non-numeric passengerId, hides the progress bar and is
     * printed.
     */
    private void bookScheduleJob() {

        try {
            if (!GlobalUtil.isNetworkAvailable(BookingConfirmation.this)) {
                Utils.alertDialogNoInternet(BookingConfirmation.this);
                return;
            }

            MScheduleJobRequest mScheduleJobRequest = new MScheduleJobRequest();
            mScheduleJobRequest.setCustid(Integer.parseInt(passengerId));
            mScheduleJobRequest.setDomainid(159);
            mScheduleJobRequest.setVehicletype(carType);
            mScheduleJobRequest.setClat(String.valueOf(sourceLatitude));
            mScheduleJobRequest.setClng(String.valueOf(sourceLongitude));
            mScheduleJobRequest.setPickupaddress(sourceAddress);
            mScheduleJobRequest.setDroplat(String.valueOf(destinationLatitude));
            mScheduleJobRequest.setDroplng(String.valueOf(destinationLongitude));
            mScheduleJobRequest.setDropaddress(destinationAddress);
            mScheduleJobRequest.setPickuptime(reserveTime);
            mScheduleJobRequest.setIsSunday(sunday);
            mScheduleJobRequest.setIsMonday(monday);
            mScheduleJobRequest.setIsTuseday(tuesday);
            mScheduleJobRequest.setIsWednesday(wednesday);
            mScheduleJobRequest.setIsThursday(thursday);
            mScheduleJobRequest.setIsFriday(friday);
            mScheduleJobRequest.setIsSaturday(saturday);
            mScheduleJobRequest.setIsRecurring(0);
            progress.showProgressBar();


            // The reply body is converted to text and re-parsed as in detectPayment, so a null
            // body also ends in the booking-failed toast.
            apiInterface.SchedualedJobsInsertUpdate("https://api.taxi-service.example/SchedualedJobsInsertUpdate", mScheduleJobRequest).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progress.hideProgressBar();
                    String result = String.valueOf(response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.get("message").equals("success")) {
                            openBookingConfirm();
                            playAudio(R.raw.beep);

                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.booking_failed), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.booking_failed), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progress.hideProgressBar();
                    Toast.makeText(getApplicationContext(), "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            progress.hideProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * Plays a short raw sound and creates a new player each time: a playing one is stopped, then
     * reset and released before the new player for resId is made. Nothing plays once the activity
     * is finishing. An IllegalStateException from the player is printed and the sound is skipped.
     */
    private void playAudio(int resId) {
        if (isFinishing()){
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
    public void onBackPressed() {
        // Hides any progress bar still showing as the screen goes back.
        super.onBackPressed();
        progress.hideProgressBar();
    }

    @Override
    protected void onStop() {
        // Dismisses the progress dialog and frees the sound player, then drops the reference so
        // the next playAudio builds a fresh one. stop is wrapped because MediaPlayer throws
        // IllegalStateException from states where stopping is not allowed. reset and release run
        // in either case.
        super.onStop();
        if (progress.isShowing()) {
            progress.dismiss();
        }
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
     * Highlights the chosen card and sets the flags so exactly one of them is true. Only "cash"
     * and "card" are matched, ignoring case, and any other string selects wallet. The balance text
     * turns white only when wallet is selected.
     */
    private void changePaymentOption(String type) {
        if (type.equalsIgnoreCase("cash")) {
            crd_cash.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_card.setCardBackgroundColor(getResources().getColor(R.color.white));
            crd_wallet.setCardBackgroundColor(getResources().getColor(R.color.white));
            tv_cash.setTextColor(getResources().getColor(R.color.white));
            tv_card.setTextColor(getResources().getColor(R.color.black));
            tv_wallet.setTextColor(getResources().getColor(R.color.black));
            tv_wallet_cash.setTextColor(getResources().getColor(R.color.black));
            cashPayment = true;
            cardPayment = false;
            walletPayment = false;

        } else if (type.equalsIgnoreCase("card")) {
            crd_card.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_cash.setCardBackgroundColor(getResources().getColor(R.color.white));
            crd_wallet.setCardBackgroundColor(getResources().getColor(R.color.white));
            tv_card.setTextColor(getResources().getColor(R.color.white));
            tv_cash.setTextColor(getResources().getColor(R.color.black));
            tv_wallet.setTextColor(getResources().getColor(R.color.black));
            tv_wallet_cash.setTextColor(getResources().getColor(R.color.black));
            cashPayment = false;
            cardPayment = true;
            walletPayment = false;
        } else {
            crd_wallet.setCardBackgroundColor(getResources().getColor(R.color.primerycolor));
            crd_card.setCardBackgroundColor(getResources().getColor(R.color.white));
            crd_cash.setCardBackgroundColor(getResources().getColor(R.color.white));
            tv_wallet.setTextColor(getResources().getColor(R.color.white));
            tv_wallet_cash.setTextColor(getResources().getColor(R.color.white));
            tv_card.setTextColor(getResources().getColor(R.color.black));
            tv_cash.setTextColor(getResources().getColor(R.color.black));
            walletPayment = true;
            cashPayment = false;
            cardPayment = false;
        }
    }

    /**
     * Success dialog shown after a scheduled job is accepted; it cannot be cancelled. Both buttons
     * play a click, close the dialog, open the dashboard and finish this activity, and Done also
     * sets FLAG_ACTIVITY_NEW_TASK. The click player is created once per dialog and released in its
     * completion listener after the sound ends.
     */
    private void openBookingConfirm() {
        try {
            Dialog dialog = new Dialog(BookingConfirmation.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleFromCenter;
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
            dialog.setContentView(R.layout.dialog_booking_confirm);
            dialog.setCancelable(false);

            TextView tv_done = dialog.findViewById(R.id.tv_done);
            TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
            MediaPlayer mp = MediaPlayer.create(BookingConfirmation.this, R.raw.button);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mp.start();
                    dialog.dismiss();
                    startActivity(new Intent(BookingConfirmation.this, ActivityDashBoard.class));
                    finish();
                }
            });
            tv_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mp.start();
                    dialog.dismiss();
                    startActivity(new Intent(BookingConfirmation.this, ActivityDashBoard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bookNewTrip() {

        if (!GlobalUtil.isNetworkAvailable(BookingConfirmation.this)) {

            Utils.alertDialogNoInternet(BookingConfirmation.this);
            return;
        }


        EONewTripRequest eoNewTripRequest = new EONewTripRequest();
        eoNewTripRequest.setVehicle(carType);
        eoNewTripRequest.setDroplng(String.valueOf(destinationLongitude));
        eoNewTripRequest.setDroplat(String.valueOf(destinationLatitude));
        eoNewTripRequest.setDropaddress(destinationAddress);
        eoNewTripRequest.setPicklng(String.valueOf(sourceLongitude));
        eoNewTripRequest.setPicklat(String.valueOf(sourceLatitude));
        eoNewTripRequest.setPickaddress(sourceAddress);
        eoNewTripRequest.setUserid(passengerId);
        eoNewTripRequest.setContact_number(phoneNumber);
        eoNewTripRequest.setIsreserved("1");
        eoNewTripRequest.setHourly_booking(selectedHrs);
        eoNewTripRequest.setReservationtime(reserveTime);
        eoNewTripRequest.setDomainid(String.valueOf(159));

        progress.showProgressBar();
        apiInterface.createNewTrip(eoNewTripRequest).enqueue(new Callback<EONewTripResponse>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<EONewTripResponse> call, retrofit2.Response<EONewTripResponse> response) {
                progress.hideProgressBar();
                if (!ObjectUtil.isEmpty(response.body())) {
                    EONewTripResponse eoNewTripResponse = response.body();
                    if (!ObjectUtil.isEmpty(eoNewTripResponse)) {
                        if (eoNewTripResponse.getStatus().equalsIgnoreCase("success")) {
                            try {
                                openBookingConfirm();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(BookingConfirmation.this, "" + eoNewTripResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<EONewTripResponse> call, Throwable t) {
                if (t.getMessage() != null) {
                    progress.hideProgressBar();
                    Toast.makeText(BookingConfirmation.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Presents the Stripe sheet with the intent secret and customer configuration that fetchApi
     * received. It does nothing if no intent has arrived yet.
     */
    private void payWithCard() {
        if (paymentIntentClient != null) {
            paymentSheet.presentWithPaymentIntent(
                    paymentIntentClient, new PaymentSheet.Configuration("My Taxi Ride",
                            configuration));
        }
    }

    /**
     * Asks the server for a payment intent, passing the amount in cents, the domain id and the
     * payer's name, then starts the Stripe sheet. The amount goes into the query string as an
     * integer. The name is URL-encoded as UTF-8, so a space becomes a plus sign. A new Volley
     * queue is created on every call, and without network nothing is sent.
     */
    void fetchApi(int fare, String name, int domainId) {
        if (!GlobalUtil.isNetworkAvailable(BookingConfirmation.this)) {
            Utils.alertDialogNoInternet(BookingConfirmation.this);
            return;
        }

        progress.showProgressBar();

        try {
            RequestQueue queue = Volley.newRequestQueue(BookingConfirmation.this);
            String url = "https://api.taxi-service.example/stripecustomerapp/payment-intents" + "?domainid=" + domainId + "&fare=" + fare + "&name=" + URLEncoder.encode(name, "UTF-8");


            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d(TAG, "paymentResponse: " + response);
                            progress.dismiss();
                            JSONObject object;
                            try {
                                // The reply must contain customer, ephemeralKey, paymentIntent and
                                // publishableKey. A missing key throws JSONException, and the
                                // error text is shown instead of the sheet.
                                object = new JSONObject(response);

                                configuration = new PaymentSheet.CustomerConfiguration(
                                        object.getString("customer"),
                                        object.getString("ephemeralKey")
                                );

                                paymentIntentClient = object.getString("paymentIntent");

                                // PaymentSheet reads the publishable key from
                                // PaymentConfiguration, so it is initialised here before
                                // payWithCard presents the sheet.
                                PaymentConfiguration.init(getApplicationContext(), object.getString("publishableKey"));
                                payWithCard();
                            } catch (JSONException e) {
                                progress.dismiss();
                                Toast.makeText(BookingConfirmation.this, "" + e, Toast.LENGTH_SHORT).show();
                                e.printStackTrace();

                            }


                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progress.dismiss();
                            // A network or HTTP error only shows a toast. No intent is stored, and
                            // the passenger can confirm again.
                            Toast.makeText(BookingConfirmation.this, "error " + error, Toast.LENGTH_SHORT).show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> map = new HashMap<>();
                    //Add the data you'd like to send to the server.
                    map.put("authKey", "abc");
                    return map;
                }
            };

            queue.add(stringRequest);

        } catch (Exception e) {
            e.printStackTrace();
            progress.dismiss();
        }
    }

    /**
     * Receives the outcome of the sheet that payWithCard presented. Only Completed books the trip,
     * through sendBookingRequest. Canceled and Failed just show a toast, with Failed appending its
     * error message, and the passenger stays on this screen.
     */
    private void onPaymentSheetResult(final PaymentSheetResult paymentSheetResult) {
        try {
            if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
                Toast.makeText(this, getString(R.string.payment_is_cancelled), Toast.LENGTH_SHORT).show();
            }
            if (paymentSheetResult instanceof PaymentSheetResult.Failed) {

                Toast.makeText(BookingConfirmation.this, getString(R.string.payment_is_failed) + ((PaymentSheetResult.Failed) paymentSheetResult).getError().getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
                Toast.makeText(BookingConfirmation.this, getString(R.string.payment_is_completed), Toast.LENGTH_SHORT).show();
                sendBookingRequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the soft keyboard for the view that currently has focus. If no view has focus, it
     * does nothing.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Runs on first display and again whenever the passenger returns, for example from the wallet
     * screen. The balance request is only enqueued: the cached balance is shown at once, and the
     * reply overwrites it later. If passengerId is not an integer, such as an empty string,
     * getWalletAmount throws NumberFormatException into this catch, and the cached balance is not
     * read either.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            getWalletAmount(passengerId);
            // Falls back to "0.00" when no balance has been cached yet.
            String amount = loginPreferences.getString("balance_amount", "0.00");
            wallet_amount = Double.parseDouble(amount);
            tv_wallet_cash.setText(String.format("$%s", amount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the wallet balance for the given passenger id. When the message is "success", it
     * caches data.amount in balance_amount and updates wallet_amount and the balance text. Without
     * network it shows the no-internet dialog instead, so this happens on every resume while
     * offline.
     */
    private void getWalletAmount(String id) {
        if (!GlobalUtil.isNetworkAvailable(BookingConfirmation.this)) {
            Utils.alertDialogNoInternet(BookingConfirmation.this);
            return;
        }
        MGetWalletAmountRequest mGetWalletAmountRequest = new MGetWalletAmountRequest();
        mGetWalletAmountRequest.setId(Integer.parseInt(id));
        mGetWalletAmountRequest.setDomainid(159);

        apiInterface.GetWalletAmountById("https://api.taxi-service.example/GetWalletAmountById", mGetWalletAmountRequest).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                String responseStr = String.valueOf(response.body());
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    if (jsonObject.get("message").equals("success")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // detailObject is parsed from dataObject's text, so it holds the same keys
                        // as data.
                        JSONObject detailObject = new JSONObject(String.valueOf(dataObject));

                        Log.e(TAG, "onResponseWallet_amount: " + detailObject.getString("amount"));

                        String amount = detailObject.getString("amount");
                        // An empty amount is stored and shown as "0.00", so parseDouble receives a
                        // number.
                        if (amount.isEmpty()) {
                            amount = "0.00";
                        }
                        // The amount is saved before it is parsed, so onResume can show it next
                        // time before a fresh reply arrives.
                        loginPreferences.edit().putString("balance_amount", amount).apply();
                        wallet_amount = Double.parseDouble(amount);
                        tv_wallet_cash.setText(String.format("$%s", amount));
                    } else {
                        Toast.makeText(BookingConfirmation.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure wallet_amount keeps the cached value from onResume, and only a toast
                // is shown.
                Toast.makeText(BookingConfirmation.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();


            }
        });
    }

}
