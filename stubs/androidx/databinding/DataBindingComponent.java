// Stand-in for the data-binding runtime: the component handed to binding constructors. The app
// declares no binding-adapter instances, so it is a marker.
package androidx.databinding;

public interface DataBindingComponent {
}
