// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime, not served):
// DataBindingComponent, the component that bindings and DataBindingUtil pass along. The app's layouts use no
// instance binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
