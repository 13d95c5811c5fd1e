// Stand-in for Stripe's payment SDK: the results a payment sheet reports.
package com.stripe.android.paymentsheet;

/** How a payment sheet ended. */
public abstract class PaymentSheetResult {
    private PaymentSheetResult() {
    }

    /** Paid. */
    public static final class Completed extends PaymentSheetResult {
    }

    /** The customer closed the sheet without paying. */
    public static final class Canceled extends PaymentSheetResult {
    }

    /** The payment did not go through. */
    public static final class Failed extends PaymentSheetResult {
        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
