/*
 * Declares the views of a review form (submit and cancel buttons, a comment input, a rating bar
 * and two text views) and a ClickListener variable; a subclass implements the setter and the
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ReviewBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final Button submitButton;
    @androidx.annotation.NonNull
    public final EditText commentInput;
    @androidx.annotation.NonNull
    public final ImageButton cancelButton;
    @androidx.annotation.NonNull
    public final RatingBar ratingBar;
    @androidx.annotation.NonNull
    public final TextView scoreText;
    @androidx.annotation.NonNull
    public final TextView labelText;
    // variables
    @androidx.annotation.Nullable
    public ClickListener clickItem;
    public ReviewBinding(Object _bindingComponent, View _root, Button submitButton, EditText commentInput, ImageButton cancelButton, RatingBar ratingBar, TextView scoreText, TextView labelText) {
        // The 0 means this binding registers no observable fields.
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.commentInput = commentInput;
        this.cancelButton = cancelButton;
        this.ratingBar = ratingBar;
        this.scoreText = scoreText;
        this.labelText = labelText;
    }
    public abstract void setClickItem(@androidx.annotation.Nullable ClickListener ClickItem);

}
