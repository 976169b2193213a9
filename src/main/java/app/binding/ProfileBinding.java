/*
 * Exposes a circular avatar, eight row layouts and name and email texts of one layout. It also
 * holds the session model and click handler that a subclass binds through the two abstract
 * setters. The constructor only stores the views it receives in the order given, so swapping two
 * row arguments at a call site silently swaps which field refers to which row.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import de.hdodenhof.circleimageview.CircleImageView;
import session.AppSession;

public abstract class ProfileBinding extends ViewDataBinding {
    public final CircleImageView avatarImage;

    /**
     * The row names only reflect their position in the constructor's parameter list.
     */
    public final ConstraintLayout rowOne, rowTwo, rowThree, rowFour;

    public final ConstraintLayout rowFive, rowSix, rowSeven, rowEight;

    public final TextView nameText, emailText;

    public ClickListener clickHandler;
    public AppSession viewModel;

    public ProfileBinding(Object bindingComponent, View rootView, CircleImageView avatarImage,
                          ConstraintLayout rowOne, ConstraintLayout rowTwo, ConstraintLayout rowThree,
                          ConstraintLayout rowFour, ConstraintLayout rowFive, ConstraintLayout rowSix,
                          ConstraintLayout rowSeven, ConstraintLayout rowEight,
                          TextView nameText, TextView emailText) {
        // No local fields are watched, so changes reach the views only through the subclass
        // setters.
        super(bindingComponent, rootView, 0);
        this.avatarImage = avatarImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.nameText = nameText;
        this.emailText = emailText;
    }

    public abstract void setViewModel(AppSession model);

    public abstract void setClickHandler(ClickListener listener);
}
