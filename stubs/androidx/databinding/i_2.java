// Stand-in for the data-binding runtime: ObservableField under its shortened name. p is the value
// and d(T) sets it; every change that differs tells the registered callbacks (property id 0).
package androidx.databinding;

public class i_2<T> extends BaseObservable {

    public T p;

    public i_2() {
    }

    public i_2(T value) {
        p = value;
    }

    public void d(T value) {
        if (value != p) {
            p = value;
            changed(value);
            notifyChange();
        }
    }

    /** Lets a subclass keep another view of the value in step before callbacks run. */
    void changed(T value) {
    }
}
