/*
 * Holds the views of a SearchLocationActivity layout: two text inputs, back, clear and mic image
 * buttons, an icon, a divider, and a linear layout wrapping a result list. Two variables feed it:
 * the activity and a BaseAdapter for the list. Subclasses store both through the abstract setters,
 * while every view reference is final and assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.map.SearchLocationActivity;

public abstract class AbstractSearchLocationBinding extends ViewDataBinding {
   public final EditText addressInput;
   public BaseAdapter adapter;
   public final ImageButton backButton;
   public SearchLocationActivity activity;
   public final ConstraintLayout rootLayout;
   public final EditText keywordInput;
   public final View divider;
   public final LinearLayout resultLayout;
   public final ImageButton clearButton;
   public final ImageView iconView;
   public final ListView resultList;
   public final ImageButton micButton;

   public AbstractSearchLocationBinding(Object bindingComponent, View root, ImageButton backButton, ImageButton clearButton, EditText keywordInput, EditText addressInput, ImageView iconView, View divider, ImageButton micButton, ConstraintLayout rootLayout, LinearLayout resultLayout, ListView resultList) {
      // Three observable local field slots are reserved, so a subclass may watch up to three
      // observable values and rebind when any of them changes.
      super(bindingComponent, root, 3);
      this.backButton = backButton;
      this.clearButton = clearButton;
      this.keywordInput = keywordInput;
      this.addressInput = addressInput;
      this.iconView = iconView;
      this.divider = divider;
      this.micButton = micButton;
      this.rootLayout = rootLayout;
      this.resultLayout = resultLayout;
      this.resultList = resultList;
   }

   public abstract void setActivity(SearchLocationActivity activity);

   /**
    * The adapter is held as a plain field; a concrete subclass decides when to attach it to the
    * result list.
    */
   public abstract void setAdapter(BaseAdapter adapter);
}
