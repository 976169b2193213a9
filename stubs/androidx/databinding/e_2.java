// Stand-in for the data-binding runtime: DataBindingComponent under its shortened name, as the
// binding constructors declared (e_2, View) receive it.
package androidx.databinding;

public interface e_2 {
}
