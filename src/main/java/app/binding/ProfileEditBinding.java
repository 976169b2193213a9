/*
 * Declares the views of a profile editing screen, an email field, an avatar image, two image
 * buttons, two layouts and the phone number texts, along with a user model and a presenter
 * variable whose setters a concrete subclass implements. The views are fixed at construction,
 * while the two variables are plain mutable fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import session.AppSession;
import app.location.ClickListener;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileEditBinding extends ViewDataBinding {

    public AppSession userModel;

    public ClickListener presenter;

    public final EditText emailInput;

    public final CircleImageView imageView;

    public final ImageButton imageButton;

    public final ImageButton passwordButton;

    public final ConstraintLayout headCardView;

    public final ConstraintLayout bottomLayoutView;

    public final TextView phoneNumberTextView;

    public final TextView phoneNumberTitleView;

    /**
     * A subclass must pass the views in this exact order; none of them is checked for null here.
     */
    public ProfileEditBinding(Object bindingComponent, View root, EditText emailInput, CircleImageView imageView, ImageButton imageButton, ImageButton passwordButton, ConstraintLayout headCardView, ConstraintLayout bottomLayoutView, TextView phoneNumberTextView, TextView phoneNumberTitleView) {

        // The 0 means the superclass tracks no observable local fields.
        super(bindingComponent, root, 0);

        this.emailInput = emailInput;

        this.imageView = imageView;

        this.imageButton = imageButton;

        this.passwordButton = passwordButton;

        this.headCardView = headCardView;

        this.bottomLayoutView = bottomLayoutView;

        this.phoneNumberTextView = phoneNumberTextView;

        this.phoneNumberTitleView = phoneNumberTitleView;

    }

    /**
     * The presenter is set through setOnClickHandler, not through a setter named after the field.
     */
    public abstract void setOnClickHandler(ClickListener ClickListener);
    public abstract void setUserModel(AppSession AppSession);

}
