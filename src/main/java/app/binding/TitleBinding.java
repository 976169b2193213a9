/*
 * Shows the invoice type from a ServiceOrder's payment info in a text view. setItem and
 * invalidateAll set bits in dirtyFlags (1 for a new item, 2 for a full refresh) and request a
 * rebind. When either bit is set, executeBindings reads order, then payment, then invoice type,
 * and sets the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.order2.ServiceOrder;

import com.tms.tada.R;

public final class TitleBinding extends TextItemBinding 
{
  /**
   * Maps the text_title id to slot 2 of the mapped array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static
  {
    sViewsWithIds.put(R.id.text_title, 2);
  }

  public TitleBinding(androidx.databinding.DataBindingComponent component, View view)
  {
    // Three slots: the root at 0, the bound text view at 1 and the id-mapped view at 2.
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
  }

  // The views are mapped once; the same array feeds the superclass and the tagging below
  private TitleBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings)
  {
    super(component, view, (TextView) bindings[1]);
    TextView titleText = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.textView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    long l;
    // Copied and cleared under the lock, so a change made during binding sets a new bit for
    // another pass.
    synchronized (this) {
        l = dirtyFlags;
        dirtyFlags = 0L;
    }
    ServiceOrder serviceOrder = this.item;
    String string = null;
    long l2 = l & 3L;
    if (l2 != 0L)
    {
        ServiceOrder.PaymentInfo paymentInfo;
        // A null order or null payment info leaves the text null instead of throwing.
        if (serviceOrder != null)
        {
            paymentInfo = serviceOrder.getPay();
        }
        else
        {
            paymentInfo = null;
        }
        if (paymentInfo != null)
        {
            string = paymentInfo.getInvoiceType();
        }
    }
    if (l2 != 0L)
    {
        TextBindingAdapter.setText(this.textView, string);
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this) {
        return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this) {
        this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int variableId, Object object, int flag)
  {
    // No observable fields are registered, so no field change can call for a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object obj)
  {
    boolean variableSet = true;
    // 6 is the only variable id handled; any other returns false.
    if (6 == variableId) {
        setItem((ServiceOrder) obj);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(ServiceOrder serviceOrder)
  {
    this.item = serviceOrder;
    synchronized (this) {
        this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }
}
