// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding;

/**
 * Holder of binding adapter instances, passed through to the binding classes. This app's layouts
 * use only static adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
