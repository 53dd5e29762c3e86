// Stand-in for the data-binding runtime (not served): the component type generated bindings receive; this app has no adapters in it.
package androidx.databinding;

public interface DataBindingComponent {
}
