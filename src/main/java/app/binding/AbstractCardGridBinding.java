/*
 * Exposes six card views of one grid layout as final references assigned once in the constructor,
 * plus a mutable click handler installed through setClickHandler. The parent is given zero
 * observable local fields, so the cards change only when the handler is set and bindings run
 * again. The constructor takes the cards in first-to-sixth order, while the fields are declared in
 * a different order.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class AbstractCardGridBinding extends ViewDataBinding {
   public final CardView cardFifth;
   public final CardView cardFirst;
   public final CardView cardFourth;
   public ClickListener clickHandler;
   public final CardView cardSecond;
   public final CardView cardSixth;
   public final CardView cardThird;

   public AbstractCardGridBinding(Object bindingComponent, View root, CardView cardFirst, CardView cardSecond, CardView cardThird, CardView cardFourth, CardView cardFifth, CardView cardSixth) {
      super(bindingComponent, root, 0);
      this.cardFirst = cardFirst;
      this.cardSecond = cardSecond;
      this.cardThird = cardThird;
      this.cardFourth = cardFourth;
      this.cardFifth = cardFifth;
      this.cardSixth = cardSixth;
   }

   public abstract void setClickHandler(ClickListener handler);
}
