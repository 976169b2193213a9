/*
 * Declares the views of a profile card, an image, two card containers and the title and subtitle
 * texts, together with a data model and a presenter whose setters are left abstract for a concrete
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import session.AppSession;

public abstract class ProfileCardBinding extends ViewDataBinding {

    public AppSession dataModel;

    public ClickListener presenter;

    public final ImageView imageView;

    public final ConstraintLayout leftCard;

    public final ConstraintLayout rightCard;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Views are stored as passed, so a subclass must supply them in this parameter order.
     */
    public ProfileCardBinding(Object bindingComponent, View root, ImageView imageView, ConstraintLayout leftCard, ConstraintLayout rightCard, TextView subtitleView, TextView titleView) {

        // The 0 tells the superclass that no observable local fields are tracked.
        super(bindingComponent, root, 0);

        this.imageView = imageView;

        this.leftCard = leftCard;

        this.rightCard = rightCard;

        this.subtitleView = subtitleView;

        this.titleView = titleView;

    }

    public abstract void setPresenter(ClickListener ClickListener);

    public abstract void setDataModel(AppSession AppSession);
}
