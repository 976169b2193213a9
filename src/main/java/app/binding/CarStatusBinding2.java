/*
 * Binds a status screen of 52 images: the constructor maps 59 view slots out of the inflated tree,
 * passes a button, the 52 image views and an image button to GridBinding, and marks everything
 * dirty. setViewModel stores a ClickListener, sets a dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits and, if the view model or the whole binding
 * was dirty, points both buttons at one reused DelegatingClickListener. dirtyFlags is read and
 * written only under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

import com.tms.tada.R;

public final class CarStatusBinding2 extends GridBinding {
  /**
   * Maps layout view ids to slots in the array mapBindings returns; it is filled once in the
   * static block and read by the public constructor.
   */
  public static final SparseIntArray idToIndex = new SparseIntArray();
  
  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the constructor's
   * invalidateAll replaces this starting value with 2 before any binding runs.
   */
  public long dirtyFlags = -1L;
  
  public DelegatingClickListener clickDelegate;
  
  public CarStatusBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    // The 59 is the slot count: index 0 holds the root, 1 and 2 the two buttons, and 3 to 58 the
    // views listed in idToIndex.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 59, null, idToIndex));
  }
  
  private CarStatusBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    // Slots 6 to 57 are passed in order as the 52 image views, so image_01 (slot 6) comes first
    // and image_52 (slot 57) last.
    super(paramDataBindingComponent, paramView, (Button)arrayOfObject[2],
        (ImageView)arrayOfObject[6], (ImageView)arrayOfObject[7], (ImageView)arrayOfObject[8], (ImageView)arrayOfObject[9],
        (ImageView)arrayOfObject[10], (ImageView)arrayOfObject[11], (ImageView)arrayOfObject[12], (ImageView)arrayOfObject[13],
        (ImageView)arrayOfObject[14], (ImageView)arrayOfObject[15], (ImageView)arrayOfObject[16], (ImageView)arrayOfObject[17],
        (ImageView)arrayOfObject[18], (ImageView)arrayOfObject[19], (ImageView)arrayOfObject[20], (ImageView)arrayOfObject[21],
        (ImageView)arrayOfObject[22], (ImageView)arrayOfObject[23], (ImageView)arrayOfObject[24], (ImageView)arrayOfObject[25],
        (ImageView)arrayOfObject[26], (ImageView)arrayOfObject[27], (ImageView)arrayOfObject[28], (ImageView)arrayOfObject[29],
        (ImageView)arrayOfObject[30], (ImageView)arrayOfObject[31], (ImageView)arrayOfObject[32], (ImageView)arrayOfObject[33],
        (ImageView)arrayOfObject[34], (ImageView)arrayOfObject[35], (ImageView)arrayOfObject[36], (ImageView)arrayOfObject[37],
        (ImageView)arrayOfObject[38], (ImageView)arrayOfObject[39], (ImageView)arrayOfObject[40], (ImageView)arrayOfObject[41],
        (ImageView)arrayOfObject[42], (ImageView)arrayOfObject[43], (ImageView)arrayOfObject[44], (ImageView)arrayOfObject[45],
        (ImageView)arrayOfObject[46], (ImageView)arrayOfObject[47], (ImageView)arrayOfObject[48], (ImageView)arrayOfObject[49],
        (ImageView)arrayOfObject[50], (ImageView)arrayOfObject[51], (ImageView)arrayOfObject[52], (ImageView)arrayOfObject[53],
        (ImageView)arrayOfObject[54], (ImageView)arrayOfObject[55], (ImageView)arrayOfObject[56], (ImageView)arrayOfObject[57],
        (ImageButton)arrayOfObject[1]);
    ImageView imageView53 = (ImageView)arrayOfObject[58];
    ConstraintLayout constraintLayout1 = (ConstraintLayout)arrayOfObject[5];
    ConstraintLayout constraintLayout2 = (ConstraintLayout)arrayOfObject[3];
    TextView textView = (TextView)arrayOfObject[4];
    this.button.setTag((Object)null);
    this.imageButton.setTag((Object)null);
    ((ConstraintLayout)arrayOfObject[0]).setTag((Object)null);
    // Tagging the root with this binding lets the data binding library find the binding again from
    // the view.
    paramView.setTag(R.id.dataBinding, this);
    // Sets dirtyFlags to 2 so the first executeBindings runs the listener step even if no view
    // model is ever set.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l;
    // Reading and zeroing under the lock means a setter that runs during this pass sets its bit
    // for the next pass instead of being lost.
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    ClickListener clickListener = this.viewModel;
    // Mask 0x3 covers both the view-model bit and the invalidation bit: after setViewModel alone
    // the flags are 0x1, and 0x1 & 0x3 = 1, so the listeners are rebound.
    long dirtyViewModel = l & 0x3L;
    DelegatingClickListener delegatingClickListener;
    if (dirtyViewModel != 0L && clickListener != null) {
      delegatingClickListener = this.clickDelegate;
      if (delegatingClickListener == null) {
        delegatingClickListener = new DelegatingClickListener();
        this.clickDelegate = delegatingClickListener;
      } 
      delegatingClickListener.listener = clickListener;
    } else {
      // With a null view model the delegate stays null, so the step below removes the click
      // listeners from both buttons.
      delegatingClickListener = null;
    } 
    if (dirtyViewModel != 0L) {
      this.button.setOnClickListener(delegatingClickListener);
      this.imageButton.setOnClickListener(delegatingClickListener);
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    boolean bool = true;
    // 9 is the same id setViewModel passes to notifyPropertyChanged; any other id returns false to
    // report that the variable is not handled here.
    if (9 == paramInt) {
      setViewModel((ClickListener)paramObject);
      return bool;
    } 
    bool = false;
    return bool;
  }
  
  @Override
  public final void setViewModel(ClickListener paramClickListener) {
    this.viewModel = paramClickListener;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(9);
    requestRebind();
  }
  
  static {
    // Slots 3 to 5 are the title bar, status text and car layout, read into locals by the
    // constructor; slots 6 to 57 are the grid images and slot 58 the cell name image.
    idToIndex.put(R.id.title_bar, 3);
    idToIndex.put(R.id.tv_car_status, 4);
    idToIndex.put(R.id.layout_car, 5);
    idToIndex.put(R.id.image_01, 6);
    idToIndex.put(R.id.image_02, 7);
    idToIndex.put(R.id.image_03, 8);
    idToIndex.put(R.id.image_04, 9);
    idToIndex.put(R.id.image_05, 10);
    idToIndex.put(R.id.image_06, 11);
    idToIndex.put(R.id.image_07, 12);
    idToIndex.put(R.id.image_08, 13);
    idToIndex.put(R.id.image_09, 14);
    idToIndex.put(R.id.image_10, 15);
    idToIndex.put(R.id.image_11, 16);
    idToIndex.put(R.id.image_12, 17);
    idToIndex.put(R.id.image_13, 18);
    idToIndex.put(R.id.image_14, 19);
    idToIndex.put(R.id.image_15, 20);
    idToIndex.put(R.id.image_16, 21);
    idToIndex.put(R.id.image_17, 22);
    idToIndex.put(R.id.image_18, 23);
    idToIndex.put(R.id.image_19, 24);
    idToIndex.put(R.id.image_20, 25);
    idToIndex.put(R.id.image_21, 26);
    idToIndex.put(R.id.image_22, 27);
    idToIndex.put(R.id.image_23, 28);
    idToIndex.put(R.id.image_24, 29);
    idToIndex.put(R.id.image_25, 30);
    idToIndex.put(R.id.image_26, 31);
    idToIndex.put(R.id.image_27, 32);
    idToIndex.put(R.id.image_28, 33);
    idToIndex.put(R.id.image_29, 34);
    idToIndex.put(R.id.image_30, 35);
    idToIndex.put(R.id.image_31, 36);
    idToIndex.put(R.id.image_32, 37);
    idToIndex.put(R.id.image_33, 38);
    idToIndex.put(R.id.image_34, 39);
    idToIndex.put(R.id.image_35, 40);
    idToIndex.put(R.id.image_36, 41);
    idToIndex.put(R.id.image_37, 42);
    idToIndex.put(R.id.image_38, 43);
    idToIndex.put(R.id.image_39, 44);
    idToIndex.put(R.id.image_40, 45);
    idToIndex.put(R.id.image_41, 46);
    idToIndex.put(R.id.image_42, 47);
    idToIndex.put(R.id.image_43, 48);
    idToIndex.put(R.id.image_44, 49);
    idToIndex.put(R.id.image_45, 50);
    idToIndex.put(R.id.image_46, 51);
    idToIndex.put(R.id.image_47, 52);
    idToIndex.put(R.id.image_48, 53);
    idToIndex.put(R.id.image_49, 54);
    idToIndex.put(R.id.image_50, 55);
    idToIndex.put(R.id.image_51, 56);
    idToIndex.put(R.id.image_52, 57);
    idToIndex.put(R.id.image_cell_name, 58);
  }
  
  public static final class DelegatingClickListener implements View.OnClickListener {
    public ClickListener listener;
    
    @Override
    public final void onClick(View param1View) {
      // listener is set before the delegate is attached, and executeBindings attaches the delegate
      // only when that listener is non-null.
      this.listener.onClick(param1View);
    }
  }
}
