// Stand-in for Stripe's payment UI library (served, but it needs Compose and resources that the
// aapt here cannot read): only the types and members that the app's AddressElementKt.kt names.
package com.stripe.android.ui.core.elements

import com.stripe.android.ui.core.elements.autocomplete.IsPlacesAvailable
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.elements.SectionFieldElement
import com.stripe.android.uicore.elements.SimpleTextFieldController
import com.stripe.android.uicore.elements.TextFieldConfig
import com.stripe.android.uicore.elements.TextFieldIcon
import kotlinx.coroutines.flow.MutableStateFlow

/** A plain text field of an address form. */
class SimpleTextElement(
    override val identifier: IdentifierSpec,
    val controller: SimpleTextFieldController
) : SectionFieldElement

/** A plain text field's configuration; its trailing icon can change while the form shows. */
class SimpleTextFieldConfig : TextFieldConfig {
    val trailingIcon = MutableStateFlow<TextFieldIcon?>(null)
}

/** The kind of address a form asks for. */
interface AddressType

/** An address kind that can offer a search for the address. */
interface AutocompleteCapableAddressType : AddressType {
    fun supportsAutoComplete(countryCode: String, isPlacesAvailable: IsPlacesAvailable): Boolean

    fun onNavigation()
}
