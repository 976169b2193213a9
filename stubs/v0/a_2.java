// Stand-in for the data-binding adapters library (not served): AdapterViewBindingAdapter under its
// shortened name. a hands an adapter view's item selections to a listener; null removes it.
package v0;

import android.view.View;
import android.widget.AdapterView;

public class a_2 {

    public interface a_3 {
        void onItemSelected(AdapterView parent, View view, int position, long id);
    }

    public static void a(AdapterView<?> view, final a_3 listener) {
        if (listener == null) {
            view.setOnItemSelectedListener(null);
            return;
        }
        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View child, int position, long id) {
                listener.onItemSelected(parent, child, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
