// Stand-in for the data binding runtime (androidx.databinding, not served): the component handed to bindings; the app defines none.
package androidx.databinding;

public interface DataBindingComponent {
}
