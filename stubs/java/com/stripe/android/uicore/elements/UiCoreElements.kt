// Stand-in for Stripe's payment UI library (served, but it needs Compose and resources that the
// aapt here cannot read): only the types and members that the app's AddressElementKt.kt names.
package com.stripe.android.uicore.elements

/** Names a field of a form. */
class IdentifierSpec(val v1: String) {
    companion object {
        val Line1 = IdentifierSpec("line1")
    }

    override fun equals(other: Any?) = other is IdentifierSpec && other.v1 == v1

    override fun hashCode() = v1.hashCode()
}

/** A field of a form section. */
interface SectionFieldElement {
    val identifier: IdentifierSpec
}

/** How a text field looks and what it accepts. */
interface TextFieldConfig

/** Holds the configuration of a plain text field. */
class SimpleTextFieldController(val textFieldConfig: TextFieldConfig)

/** An icon shown in a text field. */
sealed class TextFieldIcon {
    class Trailing(
        val idRes: Int,
        val contentDescription: Int? = null,
        val isTintable: Boolean,
        val onClick: (() -> Unit)? = null
    ) : TextFieldIcon()
}
