/*
 * Holds the views and variables for the coupon info screen, as a base that a concrete binding
 * extends. The constructor receives every view already looked up from the inflated layout and
 * keeps each one in a final field. The presenter and activity fields sit beside abstract setters
 * that a subclass must implement.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.location.ClickListener;

import com.tms.tada.coupon.CouponInfoActivity;

/**
 * Binding for the coupon info screen. The three DetailBinding fields are included layouts,
 * each with its own binding.
 */
public abstract class CouponInfoBinding extends ViewDataBinding {
  public final Button applyButton;

  public final ImageButton closeButton;

  public final DetailBinding firstItem;

  public final DetailBinding secondItem;

  public final DetailBinding thirdItem;

  public final LinearLayout container;

  public final RecyclerView couponList;

  public final TextView emptyText;

  public ClickListener presenter;

  public CouponInfoActivity activity;

  public CouponInfoBinding(Object bindingComponent, View root, Button applyButton,
      ImageButton closeButton, DetailBinding firstItem, DetailBinding secondItem,
      DetailBinding thirdItem, LinearLayout container, RecyclerView couponList,
      TextView emptyText) {
    // The 4 tells ViewDataBinding how many local fields this binding can register for change
    // observation.
    super(bindingComponent, root, 4);
        this.applyButton = applyButton;
        this.closeButton = closeButton;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.container = container;
        this.couponList = couponList;
        this.emptyText = emptyText;
  }

  public abstract void setPresenter(ClickListener presenter);

  public abstract void setActivity(CouponInfoActivity activity);

  }
