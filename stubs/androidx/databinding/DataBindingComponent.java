// Stand-in for androidx.databinding's DataBindingComponent (data-binding runtime, not served):
// a marker type the bindings pass along; nothing here uses binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
