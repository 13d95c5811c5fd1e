// Stand-in for Stripe's payment SDK (served, but it needs Compose and resources that the aapt here
// cannot read): only the members the app calls. It is a billing service that is not rebuilt: no
// money moves, and every payment ends unpaid (Canceled) unless a test's own call to
// answerNextWith sets the next result.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

/** Presents a payment for a payment intent and reports its result to the callback. */
public class PaymentSheet {
    private static PaymentSheetResult nextResult;

    private final PaymentSheetResultCallback callback;

    public PaymentSheet(ComponentActivity activity, PaymentSheetResultCallback callback) {
        this.callback = callback;
    }

    /** For tests only: the result of the next payment presented. */
    public static void answerNextWith(PaymentSheetResult result) {
        nextResult = result;
    }

    /**
     * Unlike Stripe, this shows no sheet and ignores its arguments; the result is posted to the
     * main looper, so it arrives after this call returns.
     */
    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        PaymentSheetResult result = nextResult != null ? nextResult : new PaymentSheetResult.Canceled();
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentSheetResult(result));
    }

    /** Receives the result of a presented payment. */
    public interface PaymentSheetResultCallback {
        void onPaymentSheetResult(PaymentSheetResult result);
    }

    /** The merchant's name and the customer shown on the sheet. */
    public static class Configuration {
        public Configuration(String merchantDisplayName, CustomerConfiguration customer) {
        }
    }

    /** The customer and its ephemeral key. */
    public static class CustomerConfiguration {
        public CustomerConfiguration(String id, String ephemeralKeySecret) {
        }
    }
}
