// Stand-in for the data-binding adapters library (not served): TextViewBindingAdapter under its
// shortened name. b puts one after-change listener on a view.
package v0;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.tms.tada.R;

public class d_2 {

    public interface a_2 {
        void afterTextChanged(Editable editable);
    }

    /** Replaces the listener set before; null only removes it. */
    public static void b(TextView view, final a_2 after) {
        TextWatcher old = (TextWatcher) view.getTag(R.id.textWatcher);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        TextWatcher watcher = null;
        if (after != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    after.afterTextChanged(s);
                }
            };
            view.addTextChangedListener(watcher);
        }
        view.setTag(R.id.textWatcher, watcher);
    }
}
