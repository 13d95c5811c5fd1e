// Stand-in for Stripe's payment UI library: the type the app's AddressElementKt.kt names.
package com.stripe.android.ui.core.elements.autocomplete

/** Tells whether an address search service can be used. */
fun interface IsPlacesAvailable {
    operator fun invoke(): Boolean
}
