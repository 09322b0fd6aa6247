// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served).
package androidx.databinding;

/** The app's layouts use no binding adapters that need instance state, so the component has no members. */
public interface DataBindingComponent {
}
