/*
 * Abstract binding for a screen holding a button, fifty-two image views and an image button, with
 * one click-listener variable set through a subclass-implemented setter. The constructor only
 * stores the views it is given, in parameter order, so callers must pass the images in order from
 * image01 to image52; since all share the ImageView type, swapping two arguments compiles and
 * silently swaps which field refers to which view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class GridBinding extends ViewDataBinding {

    /**
     * Plain button, distinct from the image button passed at the end of the constructor's
     * parameters.
     */
    public final Button button;

    /**
     * image01 through image52 are filled one-to-one from the matching constructor arguments;
     * nothing in this class binds data to them, so anything shown in them is set by code outside
     * it.
     */
    public final ImageView image01;

    public final ImageView image02;

    public final ImageView image03;

    public final ImageView image04;

    public final ImageView image05;

    public final ImageView image06;

    public final ImageView image07;

    public final ImageView image08;

    public final ImageView image09;

    public final ImageView image10;

    public final ImageView image11;

    public final ImageView image12;

    public final ImageView image13;

    public final ImageView image14;

    public final ImageView image15;

    public final ImageView image16;

    public final ImageView image17;

    public final ImageView image18;

    public final ImageView image19;

    public final ImageView image20;

    public final ImageView image21;

    public final ImageView image22;

    public final ImageView image23;

    public final ImageView image24;

    public final ImageView image25;

    public final ImageView image26;

    public final ImageView image27;

    public final ImageView image28;

    public final ImageView image29;

    public final ImageView image30;

    public final ImageView image31;

    public final ImageView image32;

    public final ImageView image33;

    public final ImageView image34;

    public final ImageView image35;

    public final ImageView image36;

    public final ImageView image37;

    public final ImageView image38;

    public final ImageView image39;

    public final ImageView image40;

    public final ImageView image41;

    public final ImageView image42;

    public final ImageView image43;

    public final ImageView image44;

    public final ImageView image45;

    public final ImageView image46;

    public final ImageView image47;

    public final ImageView image48;

    public final ImageView image49;

    public final ImageView image50;

    public final ImageView image51;

    public final ImageView image52;

    /**
     * Image button, passed last after all the images.
     */
    public final ImageButton imageButton;

    /**
     * Holds the bound click listener; how assigning it reaches any view is decided by the
     * subclass's setter.
     */
    public ClickListener viewModel;

    public GridBinding(Object _bindingComponent, View _root, Button button, ImageView image01, ImageView image02, ImageView image03, ImageView image04, ImageView image05, ImageView image06, ImageView image07, ImageView image08, ImageView image09, ImageView image10, ImageView image11, ImageView image12, ImageView image13, ImageView image14, ImageView image15, ImageView image16, ImageView image17, ImageView image18, ImageView image19, ImageView image20, ImageView image21, ImageView image22, ImageView image23, ImageView image24, ImageView image25, ImageView image26, ImageView image27, ImageView image28, ImageView image29, ImageView image30, ImageView image31, ImageView image32, ImageView image33, ImageView image34, ImageView image35, ImageView image36, ImageView image37, ImageView image38, ImageView image39, ImageView image40, ImageView image41, ImageView image42, ImageView image43, ImageView image44, ImageView image45, ImageView image46, ImageView image47, ImageView image48, ImageView image49, ImageView image50, ImageView image51, ImageView image52, ImageButton imageButton) {
        // Zero observable fields are tracked, so changes inside the listener object do not by
        // themselves trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.button = button;
        // Assignments follow parameter order exactly, which keeps each numbered field on the view
        // passed in the matching image position.
        this.image01 = image01;
        this.image02 = image02;
        this.image03 = image03;
        this.image04 = image04;
        this.image05 = image05;
        this.image06 = image06;
        this.image07 = image07;
        this.image08 = image08;
        this.image09 = image09;
        this.image10 = image10;
        this.image11 = image11;
        this.image12 = image12;
        this.image13 = image13;
        this.image14 = image14;
        this.image15 = image15;
        this.image16 = image16;
        this.image17 = image17;
        this.image18 = image18;
        this.image19 = image19;
        this.image20 = image20;
        this.image21 = image21;
        this.image22 = image22;
        this.image23 = image23;
        this.image24 = image24;
        this.image25 = image25;
        this.image26 = image26;
        this.image27 = image27;
        this.image28 = image28;
        this.image29 = image29;
        this.image30 = image30;
        this.image31 = image31;
        this.image32 = image32;
        this.image33 = image33;
        this.image34 = image34;
        this.image35 = image35;
        this.image36 = image36;
        this.image37 = image37;
        this.image38 = image38;
        this.image39 = image39;
        this.image40 = image40;
        this.image41 = image41;
        this.image42 = image42;
        this.image43 = image43;
        this.image44 = image44;
        this.image45 = image45;
        this.image46 = image46;
        this.image47 = image47;
        this.image48 = image48;
        this.image49 = image49;
        this.image50 = image50;
        this.image51 = image51;
        this.image52 = image52;
        this.imageButton = imageButton;
    }

    /**
     * Abstract so each concrete layout binding decides how a new listener is stored and applied.
     */
    public abstract void setViewModel(ClickListener viewModel);

}
