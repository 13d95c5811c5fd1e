/*
 * Puts a tintable search icon at the end of an address form's Line1 field when the address type
 * supports autocomplete for the country. The internal function unwraps the field, controller and
 * config with safe casts and does nothing if any step fails. The private helper then picks the
 * icon or null and emits it on the config's trailingIcon.
 */
package com.stripe.android.ui.core.elements

import androidx.annotation.VisibleForTesting
import com.stripe.android.ui.core.R
import com.stripe.android.ui.core.elements.autocomplete.IsPlacesAvailable
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.elements.SectionFieldElement
import com.stripe.android.uicore.elements.SimpleTextFieldController
import com.stripe.android.uicore.elements.TextFieldIcon

/**
 * Updates Line1 field to include an autocomplete icon
 */
@VisibleForTesting
internal suspend fun updateLine1WithAutocompleteAffordance(
    field: SectionFieldElement,
    countryCode: String,
    addressType: AddressType,
    isPlacesAvailable: IsPlacesAvailable
) {
    // Add an autocomplete trailing icon, if applicable
    if (field.identifier == IdentifierSpec.Line1) {
        ((field as? SimpleTextElement)?.controller as? SimpleTextFieldController)
            ?.textFieldConfig?.let { textConfig ->
                (textConfig as? SimpleTextFieldConfig)?.let {
                    updateLine1ConfigForAutocompleteAffordance(
                        textConfig = it,
                        countryCode = countryCode,
                        addressType = addressType,
                        isPlacesAvailable = isPlacesAvailable
                    )
                }
            }
    }
}

private suspend fun updateLine1ConfigForAutocompleteAffordance(
    textConfig: SimpleTextFieldConfig,
    countryCode: String,
    addressType: AddressType,
    isPlacesAvailable: IsPlacesAvailable
) {
    val trailingIcon = if ((addressType as? AutocompleteCapableAddressType)
            ?.supportsAutoComplete(countryCode, isPlacesAvailable) == true
    ) {
        // Tapping the icon calls onNavigation; the plain cast holds because this branch is reached
        // only after the safe cast above has succeeded.
        TextFieldIcon.Trailing(
            idRes = R.drawable.stripe_ic_search,
            contentDescription = R.string.address_search_content_description,
            isTintable = true
        ) {
            (addressType as AutocompleteCapableAddressType).onNavigation()
        }
    } else {
        // Null is emitted too, so an address type without autocomplete gets no icon.
        null
    }

    textConfig.trailingIcon.emit(trailingIcon)
}
