/*
 * Holds two TextViews for a layout with no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 두 개의 TextView를 포함하는 뷰 바인딩입니다.
 */
public abstract class TwoTextBinding2 extends ViewDataBinding {

    public TwoTextBinding2(Object _bindingComponent, View _root, TextView firstText, TextView secondText) {
        // Zero observable slots; the two views are fixed at construction.
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public final TextView firstText;
    public final TextView secondText;

}
