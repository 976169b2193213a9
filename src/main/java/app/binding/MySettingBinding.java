/*
 * Declares the abstract binding for a settings screen with a back button, three menu rows and a
 * version label, bound to its activity through the abstract setActivity. The base binding is told
 * to observe one local field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.setting.MySettingActivity;

public abstract class MySettingBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final ConstraintLayout menuItemOne;
    public final ConstraintLayout menuItemThree;
    public final ConstraintLayout menuItemTwo;
    public final ConstraintLayout root;
    public final TextView versionText;
    public MySettingActivity activity;

    public MySettingBinding(final Object _bindingComponent, final View root, final ConstraintLayout root_field,
            final ImageButton backButton, final ConstraintLayout menuItemOne, final ConstraintLayout menuItemTwo,
            final ConstraintLayout menuItemThree, final TextView versionText) {
        super(_bindingComponent, root, 1);
        // The root field holds the layout passed as root_field; the root view given to the
        // constructor goes only to the base binding.
        this.root = root_field;
        this.backButton = backButton;
        this.menuItemOne = menuItemOne;
        this.menuItemTwo = menuItemTwo;
        this.menuItemThree = menuItemThree;
        this.versionText = versionText;
    }

    public abstract void setActivity(MySettingActivity activity);
}
