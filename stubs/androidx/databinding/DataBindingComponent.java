// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served here).
// The app declares no binding adapters, so the component carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}
