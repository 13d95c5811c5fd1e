package androidx.databinding;

/**
 * The component interface the data-binding runtime names; the app provides it. Empty, since no
 * layout of the app uses binding adapters that need an instance.
 */
public interface DataBindingComponent {
}
