/*
 * Gives typed access to confirm, back and share buttons and to three text views. It also holds the
 * place model and click handler that a subclass applies through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import app.model.Place;

public abstract class GasolineBinding extends ViewDataBinding {
    public final Button confirmButton;
    public ClickListener clickHandler;
    /**
     * Set by the subclass's setViewModel.
     */
    public Place mainViewModel;
    public final ImageButton backButton;
    public final ImageButton shareButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;


    public GasolineBinding(Object binding, View rootView, Button btnGo, ImageButton btnBack, ImageButton btnShare, TextView title, TextView subtitle, TextView footer) {
        // Zero local fields, so the base class watches no observables for this layout.
        super(binding, rootView, 0);
        this.confirmButton = btnGo;
        this.backButton = btnBack;
        this.shareButton = btnShare;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.footerText = footer;
    }

    public abstract void setClickHandler(ClickListener clickHandler);

    public abstract void setViewModel(Place place);
}
