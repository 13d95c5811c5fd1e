// Stand-in for Stripe's payment SDK (served, but it needs Compose and resources that the aapt here
// cannot read): only the member the app calls. No money moves.
package com.stripe.android;

import android.content.Context;

/** Keeps the publishable key that the payment sheet would use. */
public final class PaymentConfiguration {
    private static String publishableKey;

    private PaymentConfiguration() {
    }

    /**
     * Unlike Stripe's PaymentConfiguration, nothing here reads this key back.
     */
    public static void init(Context context, String key) {
        publishableKey = key;
    }
}
