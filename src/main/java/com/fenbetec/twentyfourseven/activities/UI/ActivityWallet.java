/*
 * Shows the passenger's wallet balance and transaction history and lets them top it up by card.
 * getWalletData fills the balance text and the shared history list. Add money opens an amount
 * dialog, and pay fetches a payment intent and opens the Stripe payment sheet.
 * onPaymentSheetResult credits the wallet through recharge only when payment completes, after
 * which the wallet is fetched again. pendingCredit carries the amount from pay to the sheet
 * callback, so it must be set before the sheet is presented.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.adapters.AdapterBalance;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.dialogs.GlobalProgressDialog;
import com.fenbetec.twentyfourseven.model.newApis.ModelGenralResponse;
import com.fenbetec.twentyfourseven.model.newApis.ModelWalletDataResponse;
import com.fenbetec.twentyfourseven.model.newApis.ModelWalletHistory;
import com.fenbetec.twentyfourseven.networking.ApiClientProxy;
import com.fenbetec.twentyfourseven.networking.NewApiClient;
import com.fenbetec.twentyfourseven.networking.requests.MGetWalletDataRequest;
import com.fenbetec.twentyfourseven.networking.requests.MWelletRechageRequest;
import com.fenbetec.twentyfourseven.utils.Constants;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The passenger's wallet: the server's balance and history (GetWalletDetails), and Add money,
 * which takes the amount by card through Stripe's payment sheet and, once paid, credits it with
 * WalletRecharge. Back returns to the caller (settings, booking confirmation or the ride).
 */
public class ActivityWallet extends AppCompatActivity {

    private static final String TAG = "ActivityWallet";

    private TextView tvBalance, txtNoHistory;
    /**
     * Retry card: shown when loading fails or returns no data, hidden once data arrives.
     */
    private CardView btnTry;
    private RecyclerView rvBalance;
    /**
     * Owned here and shared by reference with AdapterBalance; refilled in place on each successful
     * load.
     */
    private final List<ModelWalletHistory> history = new ArrayList<>();
    private AdapterBalance adapterBalance;
    private SessionSecuredPreferences loginPreferences;
    private ApiClientProxy apiClientProxy;
    /**
     * One progress dialog, shown around the payment-intent fetch and the recharge call and hidden
     * on each of their outcomes.
     */
    private GlobalProgressDialog progress;
    private PaymentSheet paymentSheet;
    /**
     * The amount being paid, credited once the payment completes.
     */
    private double pendingCredit;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LocalizationHelper.onAttach(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        loginPreferences = ApplicationHelper.application().loginPreferences(Constants.LOGIN_PREFERENCE);
        apiClientProxy = NewApiClient.getRetrofitInstance().create(ApiClientProxy.class);
        progress = new GlobalProgressDialog(this);
        // The PaymentSheet is built in onCreate because Stripe's sheet registers for activity
        // results and must exist before the activity starts; its results go to
        // onPaymentSheetResult.
        paymentSheet = new PaymentSheet(this, this::onPaymentSheetResult);

        ImageView btnBack = findViewById(R.id.btnBack);
        CardView btnAddMoney = findViewById(R.id.btnAddMoney);
        tvBalance = findViewById(R.id.tv_balance);
        txtNoHistory = findViewById(R.id.txtNoHistory);
        btnTry = findViewById(R.id.btntry);
        rvBalance = findViewById(R.id.rvBalance);
        rvBalance.setLayoutManager(new LinearLayoutManager(this));
        adapterBalance = new AdapterBalance(this, history);
        rvBalance.setAdapter(adapterBalance);

        btnBack.setOnClickListener(v -> finish());
        btnAddMoney.setOnClickListener(v -> showAddCreditDialog());
        btnTry.setOnClickListener(v -> getWalletData());
        getWalletData();
    }

    /**
     * Stored passenger id as an int; a missing or non-numeric value yields 0, which is then sent
     * to the server as the customer id.
     */
    private int passengerId() {
        try {
            return Integer.parseInt(loginPreferences.getString(Constants.PASSENGER_INFO_ID, ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void getWalletData() {
        MGetWalletDataRequest request = new MGetWalletDataRequest();
        request.setCustid(passengerId());
        request.setDomainid(Constants.DOMAIN_ID_Value);
        apiClientProxy.getWalletData(request).enqueue(new Callback<ModelWalletDataResponse>() {
            @Override
            public void onResponse(Call<ModelWalletDataResponse> call, Response<ModelWalletDataResponse> response) {
                ModelWalletDataResponse body = response.body();
                // A missing body or data list counts as a failure: the retry button appears and
                // the previous balance and history stay on screen.
                if (body == null || body.getData() == null) {
                    btnTry.setVisibility(View.VISIBLE);
                    return;
                }
                btnTry.setVisibility(View.GONE);
                // A null or empty balance shows as "$0.00"; the value is also written as a string
                // under balance_amount in the login preferences.
                String balance = body.getBalance() == null || body.getBalance().isEmpty() ? "0.00" : body.getBalance();
                loginPreferences.edit().putString("balance_amount", balance).apply();
                tvBalance.setText(String.format("$%s", balance));
                history.clear();
                history.addAll(body.getData());
                adapterBalance.notifyDataSetChanged();
                txtNoHistory.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ModelWalletDataResponse> call, Throwable t) {
                Log.e(TAG, "getWalletData: " + t.getMessage());
                btnTry.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Amount entry dialog; a valid amount dismisses it and goes straight to pay.
     */
    private void showAddCreditDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_add_credit);
        EditText edAmount = dialog.findViewById(R.id.edAmount);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        // Text that is not a number, such as "abc", is treated as 0. Any amount of 0 or less marks
        // the field with an error and keeps the dialog open.
        dialog.findViewById(R.id.tv_done).setOnClickListener(v -> {
            double amount;
            try {
                amount = Double.parseDouble(edAmount.getText().toString().trim());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                edAmount.setError(getString(R.string.enter_amount));
                return;
            }
            dialog.dismiss();
            pay(amount);
        });
        dialog.show();
    }

    /**
     * Asks the server for a payment intent for the amount (in cents) and presents it on the
     * payment sheet.
     */
    private void pay(double amount) {
        String name = loginPreferences.getString(Constants.PASSENGER_FIRST_NAME, "");
        String url;
        try {
            // fare is in cents, rounded: 10.999 becomes 1099.9 then 1100, and 12.5 becomes 1250.
            // The name is URL-encoded so spaces and symbols survive in the query.
            url = Constants.BASE_URL_NEW + "stripecustomerapp/payment-intents?domainid=" + Constants.DOMAIN_ID_Value
                    + "&fare=" + Math.round(amount * 100) + "&name=" + URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this return is not expected
            // to run; if it did, the tap would have no effect.
            return;
        }
        progress.showProgressBar();
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    progress.hideProgressBar();
                    String intent = response.optString("paymentIntent");
                    // A reply without paymentIntent ends here with a toast, and pendingCredit is
                    // left as it was.
                    if (intent.isEmpty()) {
                        Toast.makeText(this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The publishable key comes from the same reply and must be set before the
                    // sheet is presented. pendingCredit is set just before presenting, so the
                    // completion callback credits this amount.
                    PaymentConfiguration.init(getApplicationContext(), response.optString("publishableKey"));
                    pendingCredit = amount;
                    paymentSheet.presentWithPaymentIntent(intent, new PaymentSheet.Configuration(getString(R.string.app_name),
                            new PaymentSheet.CustomerConfiguration(response.optString("customer"), response.optString("ephemeralKey"))));
                },
                error -> {
                    progress.hideProgressBar();
                    Toast.makeText(this, "error " + error, Toast.LENGTH_SHORT).show();
                }));
    }

    private void onPaymentSheetResult(PaymentSheetResult result) {
        // Only Completed leads to a credit; any result that is neither Completed nor Failed, such
        // as a cancel, gets the cancelled toast.
        if (result instanceof PaymentSheetResult.Completed) {
            recharge(pendingCredit);
        } else if (result instanceof PaymentSheetResult.Failed) {
            Toast.makeText(this, getString(R.string.payment_is_failed)
                    + ((PaymentSheetResult.Failed) result).getError().getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.payment_is_cancelled), Toast.LENGTH_SHORT).show();
        }
    }

    private void recharge(double amount) {
        MWelletRechageRequest request = new MWelletRechageRequest();
        request.setCustid(String.valueOf(passengerId()));
        // The credit is sent with two decimals in US format so the separator is always a dot, for
        // example 12.5 becomes "12.50" whatever the device locale.
        request.setCredit(String.format(Locale.US, "%.2f", amount));
        request.setNote("Wallet recharge");
        request.setDomainid(Constants.DOMAIN_ID_Value);
        progress.showProgressBar();
        apiClientProxy.walletRecharge(request).enqueue(new Callback<ModelGenralResponse>() {
            @Override
            public void onResponse(Call<ModelGenralResponse> call, Response<ModelGenralResponse> response) {
                progress.hideProgressBar();
                // Any HTTP success counts, without reading the body; the wallet is then reloaded
                // so the new balance and history entry show. On an HTTP error only a toast is
                // shown.
                if (response.isSuccessful()) {
                    Toast.makeText(ActivityWallet.this, getString(R.string.money_added), Toast.LENGTH_SHORT).show();
                    getWalletData();
                } else {
                    Toast.makeText(ActivityWallet.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelGenralResponse> call, Throwable t) {
                progress.hideProgressBar();
                Toast.makeText(ActivityWallet.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
