// Stand-in for the old data binding runtime (com.android.databinding:library, not served):
// DataBindingComponent, the component that bindings and DataBindingUtil pass along. The app's layouts use no
// instance binding adapters, so it declares nothing.
package android.databinding;

public interface DataBindingComponent {
}
