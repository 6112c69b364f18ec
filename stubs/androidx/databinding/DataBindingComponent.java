// Stand-in for the data binding runtime's DataBindingComponent: the holder of binding adapter
// instances; the app's adapters are static, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
