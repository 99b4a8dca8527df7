// Stand-in for the data-binding runtime: the component interface the generated bindings take (no custom adapters here).
package android.databinding;

public interface DataBindingComponent {
}
