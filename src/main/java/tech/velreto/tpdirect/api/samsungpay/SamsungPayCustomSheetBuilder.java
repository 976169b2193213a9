/*
 * Abstract base for building a Samsung Pay custom payment sheet, implementing SheetUpdatedListener
 * so a subclass can react to sheet updates. Each instance creates its own CustomSheet at
 * construction and exposes it through a final field. The nested classes are empty or ID-fixing
 * subclasses of the SDK's sheet controls.
 */
package tech.velreto.tpdirect.api.samsungpay;

import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AddressControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.PlainTextControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.SheetUpdatedListener;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.SpinnerControl;

abstract class SamsungPayCustomSheetBuilder implements SheetUpdatedListener
{
    @Override
    public final String toString()
    {
        // Only mCustomSheet varies; every other entry is constant text and reflects no state.
        return "SamsungPayCustomSheetBuilder{" + "mCustomSheet=" + mCustomSheet + ", mNeedShippingAddrCtrl=false" +
                ", mNeedBillingAddrCtrl=false" +
                ", mNeedPreDefinedPlainTextControl=false" +
                ", mNeedEditablePlainTextControl=false" +
                ", mNeedShippingMethodControl=false, mCurrencyCode='null'" +
                ", mItemTotalAmount=0.0, mShippingPrice=0.0, mTax=0.0, mTotalPrice=0.0}";
    }

    /**
     * Final and set once per builder, so every control added through this field lands on the same
     * sheet.
     */
    public final CustomSheet mCustomSheet;

    public SamsungPayCustomSheetBuilder()
    {
        mCustomSheet = new CustomSheet();
    }

    public static class BillingAddressControl extends AddressControl
    {
    }

    public static class ShippingAddressControl extends AddressControl
    {
    }

    public static class SamsungPaySpinnerControl extends SpinnerControl
    {
    }

    public static class SamsungPayAmountBoxControl extends AmountBoxControl
    {
    }

    public static class PreDefinedPlainTextControl extends PlainTextControl
    {
        public PreDefinedPlainTextControl()
        {
            // The control ID is fixed, so every instance of this class carries the same ID.
            super("preDefinedPlainTextControl");
        }
    }

    public static class EditablePlainTextControl extends PlainTextControl
    {
        public EditablePlainTextControl()
        {
            // Same fixed-ID pattern as the predefined control, with its own ID.
            super("editablePlainTextControl");
        }
    }
}
