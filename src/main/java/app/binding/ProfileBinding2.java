/*
 * Binds a profile-edit screen to an AppSession user model and a ClickListener presenter. It copies
 * the session's userName, email and phone into three text views and sends clicks on four views to
 * the presenter. Each setter ORs one bit into dirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock, and refreshes the text when the model changed and
 * the listeners when the presenter changed. No observable fields are registered, so the text
 * changes only when setUserModel is called again or everything is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.TextBindingAdapter;
import session.AppSession;
import app.location.ClickListener;

public final class ProfileBinding2 extends ProfileEditBinding {

    /**
     * Slots 8–21 come from these ids and slots 0–7 are the tagged views cast in the private
     * constructor, which is why mapBindings is asked for 22 slots.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_bar, 8);
        viewIds.put(R.id.text_profile, 9);
        viewIds.put(R.id.layout_selfie, 10);
        viewIds.put(R.id.image_selfie, 11);
        viewIds.put(R.id.layout_name, 12);
        viewIds.put(R.id.image_name, 13);
        viewIds.put(R.id.text_name, 14);
        viewIds.put(R.id.imb_name_cancel, 15);
        viewIds.put(R.id.image_phone, 16);
        viewIds.put(R.id.text_phone_title, 17);
        viewIds.put(R.id.image_modify_phone, 18);
        viewIds.put(R.id.image_email, 19);
        viewIds.put(R.id.text_email_title, 20);
        viewIds.put(R.id.image_modify_email, 21);
    }

    /**
     * Bits: 1 = user model set, 2 = presenter set, 4 = full invalidation; mask 5 drives the text
     * views and mask 6 the click listeners.
     */
    public long dirtyFlags;
    public ProfileClickHandler clickHandler;

    public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIds));
    }

    // The views are mapped once and handed to the superclass constructor.
    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11, which viewIds maps from image_selfie, is also the CircleImageView handed to the
        // superclass.
        super(bindingComponent, root, (EditText) bindings[3], (CircleImageView) bindings[11], (ImageButton) bindings[1], (ImageButton) bindings[2], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[4], (TextView) bindings[7], (TextView) bindings[5]);
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        this.emailInput.setTag((Object) null);
        this.imageButton.setTag((Object) null);
        this.passwordButton.setTag((Object) null);
        this.headCardView.setTag((Object) null);
        this.bottomLayoutView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.phoneNumberTitleView.setTag((Object) null);
        this.phoneNumberTextView.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both mask 5 and mask 6, so one pass refreshes the text and the
            // listeners.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so a field change never requests a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 33 and 9 select the model and the presenter; any other id returns false, and a
        // wrong-typed value fails the cast.
        if ((33 == variableId)) {
            this.setUserModel(((AppSession) variable));
        } else if ((9 == variableId)) {
            this.setOnClickHandler(((ClickListener) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickHandler(ClickListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 2;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public void setUserModel(AppSession UserModel) {
        this.userModel = UserModel;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 1;
        }
        this.notifyPropertyChanged(33);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String userModelName = null;
        ProfileClickHandler presenterOnClickProfileClickHandler = null;
        String userModelUserTel = null;
        String userModelUserEmail = null;
        AppSession userModel = this.userModel;
        ClickListener presenter = this.presenter;

        // Example: after setOnClickHandler alone the flags are 2, so dirtyDiffZero is false and
        // the text views keep their text while only the listeners are reset.
        final boolean dirtyDiffZero = (dirtyFlags & 5) != 0;
        final boolean presenterNotNull = presenter != null;
        final boolean dirtyDiffNeZero = (dirtyFlags & 6) != 0;

        if (dirtyDiffZero) {
            // A null model leaves all three strings null, and the text views are then set from
            // those nulls.
            if (userModel != null) {
                // read userModel::email
                userModelUserEmail = userModel.email;
                // read userModel::phone
                userModelUserTel = userModel.phone;
                // read userModel::userName
                userModelName = userModel.userName;
            }
        }
        if (dirtyDiffNeZero) {
            if (presenterNotNull) {
                // The handler object is created once and reused; with a null presenter the local
                // stays null and all four views lose their click listener.
                if (this.clickHandler == null) {
                    this.clickHandler = new ProfileClickHandler();
                }
                this.clickHandler.value = presenter;
                presenterOnClickProfileClickHandler = this.clickHandler;
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // The user name goes into emailInput, the email into phoneNumberTitleView and the
            // phone into phoneNumberTextView.
            TextBindingAdapter.setText(this.emailInput, userModelName);
            TextBindingAdapter.setText(this.phoneNumberTitleView, userModelUserEmail);
            TextBindingAdapter.setText(this.phoneNumberTextView, userModelUserTel);
        }
        if ((dirtyFlags & 6) != 0) {
            this.imageButton.setOnClickListener(presenterOnClickProfileClickHandler);
            this.passwordButton.setOnClickListener(presenterOnClickProfileClickHandler);
            this.headCardView.setOnClickListener(presenterOnClickProfileClickHandler);
            this.bottomLayoutView.setOnClickListener(presenterOnClickProfileClickHandler);
        }
    }

    public static final class ProfileClickHandler implements View.OnClickListener {
        public ClickListener value;

        @Override
        public void onClick(View arg0) {
            // value holds the presenter from the last pass that hit mask 6, and the clicked view
            // is passed through unchanged.
            this.value.onClick(arg0);
        }
    }
}
