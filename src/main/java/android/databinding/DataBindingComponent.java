package android.databinding;

/**
 * The component handed to bindings. Every binding adapter of the app is static, so bindings ask it
 * for no adapter instances.
 */
public interface DataBindingComponent {
}
