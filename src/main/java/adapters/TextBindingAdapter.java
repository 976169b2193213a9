package adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tms.tada.R;

import app.callback.ClickCallback;

/**
 * Binding adapters for text views: text that is set only when it changed, and one after-change
 * listener per view.
 */
public class TextBindingAdapter {

    /** Told after the text of a bound view changed. */
    public interface TextChangeListener {
        void afterTextChanged(Editable editable);
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** Replaces the view's previous listener; null only removes it. */
    public static void setTextWatcher(TextView view, final TextChangeListener listener) {
        TextWatcher old = (TextWatcher) view.getTag(R.id.textWatcher);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        TextWatcher watcher = null;
        if (listener != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    listener.afterTextChanged(s);
                }
            };
            view.addTextChangedListener(watcher);
        }
        view.setTag(R.id.textWatcher, watcher);
    }

    public static void setAfterTextChanged(TextView view, TextChangeListener listener) {
        setTextWatcher(view, listener);
    }

    public static void bindTextChangeListener(TextView view, TextChangeListener listener) {
        setTextWatcher(view, listener);
    }

    public static void setTextChangeListener(TextView view, TextChangeListener listener) {
        setTextWatcher(view, listener);
    }

    /** Makes the callback the input's text-change listener. */
    public static void setOnClick(View view, ClickCallback callback) {
        setTextWatcher((TextView) view, callback);
    }
}
