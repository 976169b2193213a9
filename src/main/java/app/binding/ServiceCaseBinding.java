/*
 * Binds one service-order card. setItem stores a ServiceOrder and sets bit 1, and invalidateAll
 * sets bit 2. When either bit is set, executeBindings derives five strings from the order and
 * writes them into the card's text views. The order's payment and status objects are read only
 * when present, so a null item or a missing sub-object leaves the related text null or empty
 * instead of failing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.order2.ServiceOrder;
import app.util.StringFormatter;
import com.tms.tada.R;

public final class ServiceCaseBinding extends ServiceBaseBinding {

    public static final SparseIntArray sparseViewIds;

    public long dirtyFlags = -1L;

    static {
        sparseViewIds = new SparseIntArray();
        // Views without binding expressions are mapped at slots 6 to 10, which gives 11 slots.
        // image_case_picture lands at slot 7, which the constructor passes up as the image view.
        sparseViewIds.put(R.id.cardView, 6);
        sparseViewIds.put(R.id.image_case_picture, 7);
        sparseViewIds.put(R.id.tv_service_type, 8);
        sparseViewIds.put(R.id.image_icon, 9);
        sparseViewIds.put(R.id.text_status, 10);
    }

    public ServiceCaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 11, null, sparseViewIds));
    }

    private ServiceCaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root,
                (ImageView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long _flags;
        synchronized (this) {
            _flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ServiceOrder _item = item;
        String _priceText = null;
        String _serviceName = null;
        String _serviceNoText = null;
        String _plateText = null;
        String _statusTime = null;

        // Mask 3 is an item change or a full invalidation; with neither, nothing is recomputed or
        // written.
        if ((_flags & 3L) != 0) {
            ServiceOrder.PaymentInfo _pay = null;
            ServiceOrder.OrderStatus _status = null;
            String _orderId = null;
            String _plateNum = null;
            Integer _amount = null;

            if (_item != null) {
                _pay = _item.getPay();
                _orderId = _item.getOrderId();
                _status = _item.getStatus();
                _plateNum = _item.getPlateNum();
                _serviceName = _item.getServiceName();
            }
            if (_pay != null) _amount = _pay.getAmount();
            // The order id and plate number get fixed label prefixes through
            // StringFormatter.concat.
            _serviceNoText = StringFormatter.concat("服務編號 : ", _orderId);
            _plateText = StringFormatter.concat("服務車輛 : ", _plateNum);
            if (_status != null) _statusTime = _status.getStatusTime();
            // An amount of 250 gives "$250"; a null item, payment or amount gives an empty string.
            _priceText = _amount != null ? "$" + _amount : "";
        }
        if ((_flags & 3L) != 0) {
            // All five texts are rewritten together from the same derivation pass.
            TextBindingAdapter.setText(this.titleView, _serviceNoText);
            TextBindingAdapter.setText(this.subtitleView, _statusTime);
            TextBindingAdapter.setText(this.priceView, _plateText);
            TextBindingAdapter.setText(this.dateView, _priceText);
            TextBindingAdapter.setText(this.statusView, _serviceName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return (true);
        }
        return (false);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 matches mask 3, so the first pass after construction fills every text even if
            // setItem is never called.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int viewId, Object data, int viewVariable) {
        return (false);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean _set = true;

        // Only id 6 is accepted as the item; other ids return false.
        if (6 == variableId) {
            setItem((ServiceOrder) variable);
        } else {
            _set = false;
        }
        return (_set);
    }

    @Override
    public final void setItem(ServiceOrder Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 1 alone also matches mask 3, so every setItem call redoes the full derivation.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

}
