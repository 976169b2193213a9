/*
 * Abstract binding for a menu panel with an icon, three linear layouts and title and subtitle
 * texts. It holds an AppSession listener and a ClickListener variable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import session.AppSession;

public abstract class MenuPanelBinding extends ViewDataBinding {

    /**
     * Only menuListener has an abstract setter here; viewModel is a plain public field that this
     * class never writes.
     */
    public AppSession menuListener;
    public ClickListener viewModel;

    public final ImageView icon;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public MenuPanelBinding(
            Object _bindingComponent,
            View _root,
            ImageView icon,
            LinearLayout firstLayout,
            LinearLayout secondLayout,
            LinearLayout thirdLayout,
            TextView titleText,
            TextView subtitleText
    ) {
        // A local field count of 0 means no observable registrations for this panel.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setMenuListener(AppSession menuListener);
}
