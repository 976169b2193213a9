/*
 * Abstract binding for a screen of 52 ImageView icons and a back button, with a ClickListener
 * variable that a concrete subclass sets through setViewModel. The subclass locates the views and
 * passes them to the constructor, which only stores each one in its matching final field. No
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class IconGridBinding extends ViewDataBinding {

    public ClickListener viewModel;

    /**
     * Fields icon01 to icon52 are fixed at construction, and their numbering follows the
     * constructor's argument order.
     */
    public final ImageView icon01;
    public final ImageView icon02;
    public final ImageView icon03;
    public final ImageView icon04;
    public final ImageView icon05;
    public final ImageView icon06;
    public final ImageView icon07;
    public final ImageView icon08;
    public final ImageView icon09;
    public final ImageView icon10;
    public final ImageView icon11;
    public final ImageView icon12;
    public final ImageView icon13;
    public final ImageView icon14;
    public final ImageView icon15;
    public final ImageView icon16;
    public final ImageView icon17;
    public final ImageView icon18;
    public final ImageView icon19;
    public final ImageView icon20;
    public final ImageView icon21;
    public final ImageView icon22;
    public final ImageView icon23;
    public final ImageView icon24;
    public final ImageView icon25;
    public final ImageView icon26;
    public final ImageView icon27;
    public final ImageView icon28;
    public final ImageView icon29;
    public final ImageView icon30;
    public final ImageView icon31;
    public final ImageView icon32;
    public final ImageView icon33;
    public final ImageView icon34;
    public final ImageView icon35;
    public final ImageView icon36;
    public final ImageView icon37;
    public final ImageView icon38;
    public final ImageView icon39;
    public final ImageView icon40;
    public final ImageView icon41;
    public final ImageView icon42;
    public final ImageView icon43;
    public final ImageView icon44;
    public final ImageView icon45;
    public final ImageView icon46;
    public final ImageView icon47;
    public final ImageView icon48;
    public final ImageView icon49;
    public final ImageView icon50;
    public final ImageView icon51;
    public final ImageView icon52;
    public final ImageButton backButton;

    /**
     * All 52 icon parameters have the same type, ImageView, so the compiler cannot catch two
     * swapped arguments. A swap would quietly exchange the views two fields hold, so the caller's
     * argument order must stay in step with this list.
     */
    public IconGridBinding(
            Object _bindingComponent,
            View _root,
            ImageView icon01,
            ImageView icon02,
            ImageView icon03,
            ImageView icon04,
            ImageView icon05,
            ImageView icon06,
            ImageView icon07,
            ImageView icon08,
            ImageView icon09,
            ImageView icon10,
            ImageView icon11,
            ImageView icon12,
            ImageView icon13,
            ImageView icon14,
            ImageView icon15,
            ImageView icon16,
            ImageView icon17,
            ImageView icon18,
            ImageView icon19,
            ImageView icon20,
            ImageView icon21,
            ImageView icon22,
            ImageView icon23,
            ImageView icon24,
            ImageView icon25,
            ImageView icon26,
            ImageView icon27,
            ImageView icon28,
            ImageView icon29,
            ImageView icon30,
            ImageView icon31,
            ImageView icon32,
            ImageView icon33,
            ImageView icon34,
            ImageView icon35,
            ImageView icon36,
            ImageView icon37,
            ImageView icon38,
            ImageView icon39,
            ImageView icon40,
            ImageView icon41,
            ImageView icon42,
            ImageView icon43,
            ImageView icon44,
            ImageView icon45,
            ImageView icon46,
            ImageView icon47,
            ImageView icon48,
            ImageView icon49,
            ImageView icon50,
            ImageView icon51,
            ImageView icon52,
            ImageButton backButton
    ) {
        // Passes 0 as the local field count, so no observable field slots exist for this binding.
        super(_bindingComponent, _root, 0);
        this.icon01 = icon01;
        this.icon02 = icon02;
        this.icon03 = icon03;
        this.icon04 = icon04;
        this.icon05 = icon05;
        this.icon06 = icon06;
        this.icon07 = icon07;
        this.icon08 = icon08;
        this.icon09 = icon09;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.icon12 = icon12;
        this.icon13 = icon13;
        this.icon14 = icon14;
        this.icon15 = icon15;
        this.icon16 = icon16;
        this.icon17 = icon17;
        this.icon18 = icon18;
        this.icon19 = icon19;
        this.icon20 = icon20;
        this.icon21 = icon21;
        this.icon22 = icon22;
        this.icon23 = icon23;
        this.icon24 = icon24;
        this.icon25 = icon25;
        this.icon26 = icon26;
        this.icon27 = icon27;
        this.icon28 = icon28;
        this.icon29 = icon29;
        this.icon30 = icon30;
        this.icon31 = icon31;
        this.icon32 = icon32;
        this.icon33 = icon33;
        this.icon34 = icon34;
        this.icon35 = icon35;
        this.icon36 = icon36;
        this.icon37 = icon37;
        this.icon38 = icon38;
        this.icon39 = icon39;
        this.icon40 = icon40;
        this.icon41 = icon41;
        this.icon42 = icon42;
        this.icon43 = icon43;
        this.icon44 = icon44;
        this.icon45 = icon45;
        this.icon46 = icon46;
        this.icon47 = icon47;
        this.icon48 = icon48;
        this.icon49 = icon49;
        this.icon50 = icon50;
        this.icon51 = icon51;
        this.icon52 = icon52;
        // The back button is the only ImageButton, and it comes after all 52 icons.
        this.backButton = backButton;
    }

    /**
     * Implemented by the concrete subclass, which also finds every view passed to the constructor.
     */
    public abstract void setViewModel(ClickListener viewModel);
}
