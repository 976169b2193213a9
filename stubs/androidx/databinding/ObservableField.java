// Stand-in for the data-binding runtime: an observable value holder. It is also an i_2, so mValue
// and p always hold the same value.
package androidx.databinding;

public class ObservableField<T> extends i_2<T> {

    public T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        super(value);
        mValue = value;
    }

    public T get() {
        return p;
    }

    public void set(T value) {
        d(value);
    }

    /** set under the other names the code calls it by. */
    public void setValue(T value) {
        d(value);
    }

    public void update(T value) {
        d(value);
    }

    @Override
    void changed(T value) {
        mValue = value;
    }
}
