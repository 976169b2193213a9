/*
 * Binds a profile page: it writes a string from an AppSession into emailText and routes clicks on
 * eight row layouts and nameText to one ClickListener. setViewModel (variable id 33) and
 * setClickHandler (id 9) each set their own dirty bit and request a rebind. executeBindings reads
 * and clears the bits and touches only the views whose inputs changed. All nine clickable views
 * share one wrapper, so the handler tells them apart by the View it receives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import app.location.ClickListener;
import session.AppSession;
import de.hdodenhof.circleimageview.CircleImageView;

public final class MyPageBinding extends ProfileBinding {
    /**
     * Maps view ids to slots 11 to 35. Slots 0 to 10 are the root and the tagged views handed to
     * the superclass. Slot 11, found here by its id, is also passed to the superclass as a
     * CircleImageView.
     */
    public static final SparseIntArray VIEWS = new SparseIntArray();
    public MyPageClickListener clickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1;

    static {
        VIEWS.put(com.tms.tada.R.id.image_selfie, 11);
        VIEWS.put(com.tms.tada.R.id.image_vehicle, 12);
        VIEWS.put(com.tms.tada.R.id.text_vehicle, 13);
        VIEWS.put(com.tms.tada.R.id.image_vehicle_arrow, 14);
        VIEWS.put(com.tms.tada.R.id.image_payment, 15);
        VIEWS.put(com.tms.tada.R.id.text_payment, 16);
        VIEWS.put(com.tms.tada.R.id.image_payment_arrow, 17);
        VIEWS.put(com.tms.tada.R.id.image_receipt, 18);
        VIEWS.put(com.tms.tada.R.id.text_receipt, 19);
        VIEWS.put(com.tms.tada.R.id.image_receipt_arrow, 20);
        VIEWS.put(com.tms.tada.R.id.image_coupon, 21);
        VIEWS.put(com.tms.tada.R.id.text_coupon, 22);
        VIEWS.put(com.tms.tada.R.id.image_coupon_arrow, 23);
        VIEWS.put(com.tms.tada.R.id.image_my_place, 24);
        VIEWS.put(com.tms.tada.R.id.text_my_place, 25);
        VIEWS.put(com.tms.tada.R.id.image_my_place_arrow, 26);
        VIEWS.put(com.tms.tada.R.id.image_combo, 27);
        VIEWS.put(com.tms.tada.R.id.text_combo, 28);
        VIEWS.put(com.tms.tada.R.id.image_combo_arrow, 29);
        VIEWS.put(com.tms.tada.R.id.image_my_message, 30);
        VIEWS.put(com.tms.tada.R.id.text_my_message, 31);
        VIEWS.put(com.tms.tada.R.id.iv_my_message_arrow, 32);
        VIEWS.put(com.tms.tada.R.id.image_more_setting, 33);
        VIEWS.put(com.tms.tada.R.id.text_more_setting, 34);
        VIEWS.put(com.tms.tada.R.id.iv_more_setting_arrow, 35);
    }

    public MyPageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 36, null, VIEWS));
    }

    private MyPageBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass takes eleven views in a fixed order. These are the image from slot 11,
        // eight row layouts from slots 8, 6, 10, 9, 7, 4, 5 and 3, then two text views from slots
        // 2 and 1.
        super(bindingComponent, view, (CircleImageView) objArr[11], (ConstraintLayout) objArr[8], (ConstraintLayout) objArr[6], (ConstraintLayout) objArr[10], (ConstraintLayout) objArr[9], (ConstraintLayout) objArr[7], (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[5], (ConstraintLayout) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        ImageView imageView = (ImageView) objArr[27];
        ImageView imageView2 = (ImageView) objArr[29];
        ImageView imageView3 = (ImageView) objArr[21];
        ImageView imageView4 = (ImageView) objArr[23];
        ImageView imageView5 = (ImageView) objArr[33];
        ImageView imageView6 = (ImageView) objArr[30];
        ImageView imageView7 = (ImageView) objArr[24];
        ImageView imageView8 = (ImageView) objArr[26];
        ImageView imageView9 = (ImageView) objArr[15];
        ImageView imageView10 = (ImageView) objArr[17];
        ImageView imageView11 = (ImageView) objArr[18];
        ImageView imageView12 = (ImageView) objArr[20];
        ImageView imageView13 = (ImageView) objArr[12];
        ImageView imageView14 = (ImageView) objArr[14];
        ImageView imageView15 = (ImageView) objArr[35];
        ImageView imageView16 = (ImageView) objArr[32];
        TextView textView = (TextView) objArr[28];
        TextView textView2 = (TextView) objArr[22];
        TextView textView3 = (TextView) objArr[34];
        TextView textView4 = (TextView) objArr[31];
        TextView textView5 = (TextView) objArr[25];
        TextView textView6 = (TextView) objArr[16];
        TextView textView7 = (TextView) objArr[19];
        TextView textView8 = (TextView) objArr[13];
        // Each tagged view has the layout tag that mapBindings used to find it cleared.
        this.rowOne.setTag((Object) null);
        this.rowTwo.setTag((Object) null);
        this.rowThree.setTag((Object) null);
        this.rowFour.setTag((Object) null);
        this.rowFive.setTag((Object) null);
        this.rowSix.setTag((Object) null);
        this.rowSeven.setTag((Object) null);
        this.rowEight.setTag((Object) null);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.emailText.setTag((Object) null);
        // Stores this binding on the root so the binding can later be retrieved from the view.
        view.setTag(com.tms.tada.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 means full rebind. Both masks in executeBindings (5 and 6) include it, so
            // every bound view is refreshed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 33 and 9 match the ids that setViewModel and setClickHandler pass to
        // notifyPropertyChanged. Any other id is refused with false.
        if (33 == i) {
            setViewModel((AppSession) obj);
        } else if (9 != i) {
            return false;
        } else {
            setClickHandler((ClickListener) obj);
        }
        return true;
    }

    @Override
    public final void setClickHandler(ClickListener clickListener2) {
        this.clickHandler = clickListener2;
        synchronized (this) {
            // Bit 2 marks the click handler as changed; it is tested by mask 6.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setViewModel(AppSession appSession) {
        this.viewModel = appSession;
        synchronized (this) {
            // Bit 1 marks the view model as changed; it is tested by mask 5.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        MyPageClickListener myPageClickListener;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppSession appSession = this.viewModel;
        ClickListener clickListener2 = this.clickHandler;
        // Mask 5 is bit 1 or bit 4. Example: after only setClickHandler, dirtyFlags is 2, so j2 is
        // 0 and emailText is left alone while j3 is 2 and the listeners are rebound.
        long j2 = j & 5;
        if (j2 == 0 || appSession == null) {
            str = null;
        } else {
            // A null session yields a null string, which is still passed to the adapter whenever
            // j2 is set.
            str = appSession.userName;
        }
        long j3 = j & 6;
        if (j3 != 0) {
            // A null handler clears the listeners on all nine views rather than leaving a wrapper
            // that points nowhere.
            if (clickListener2 == null) {
                myPageClickListener = null;
            } else {
                // The wrapper is created once and then retargeted, so every view holds the same
                // object across rebinds.
                MyPageClickListener myPageClickListener2 = this.clickListener;
                if (myPageClickListener2 == null) {
                    myPageClickListener2 = new MyPageClickListener();
                    this.clickListener = myPageClickListener2;
                }
                myPageClickListener2.listener = clickListener2;
                myPageClickListener = myPageClickListener2;
            }
        } else {
            myPageClickListener = null;
        }
        if (j3 != 0) {
            this.rowOne.setOnClickListener(myPageClickListener);
            this.rowTwo.setOnClickListener(myPageClickListener);
            this.rowThree.setOnClickListener(myPageClickListener);
            this.rowFour.setOnClickListener(myPageClickListener);
            this.rowFive.setOnClickListener(myPageClickListener);
            this.rowSix.setOnClickListener(myPageClickListener);
            this.rowSeven.setOnClickListener(myPageClickListener);
            this.rowEight.setOnClickListener(myPageClickListener);
            this.nameText.setOnClickListener(myPageClickListener);
        }
        if (j2 != 0) {
            // The text goes through TextBindingAdapter rather than a direct TextView.setText call.
            TextBindingAdapter.setText(this.emailText, str);
        }
    }

    public static final class MyPageClickListener implements View.OnClickListener {
        /**
         * Set by executeBindings before the wrapper is attached to any view.
         */
        public ClickListener listener;

        @Override
        public final void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
