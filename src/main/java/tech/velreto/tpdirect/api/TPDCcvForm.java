package tech.velreto.tpdirect.api;

import android.text.InputFilter;
import android.widget.LinearLayout;

import tech.velreto.tpdirect.callback.TPDCcvFormUpdateListener;
import tech.velreto.tpdirect.constant.TPDConstants;

/**
 * A form for inputting credit card's CCV.
 */
public final class TPDCcvForm extends LinearLayout {
    public TPDCcvFormUpdateListener formUpdateListener;
    public TPDConstants.CardType cardType;

    private void setCCVMaxlength(final int max) {
        new InputFilter.LengthFilter(max);
        throw null;
    }

    public TPDConstants.CardType getCardType() {
        return cardType;
    }

    public StringBuffer getCcv() {
        throw null;
    }

    public void setTextErrorColor(int color) {
    }

    /**
     * Update ccv length to users by different card type.
     *
     * @param cardType Identifier of Card.
     */
    public void setCardType(TPDConstants.CardType cardType) {
        // The type is stored before any length limit is applied.
        this.cardType = cardType;

        // Non-AMEX types allow 3 digits. AMEX allows 4 digits.
        if (cardType != TPDConstants.CardType.AMEX) {
            setCCVMaxlength(3);
        } else {
            setCCVMaxlength(4);
        }
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and null clears it.
     */
    public void setOnFormUpdateListener(TPDCcvFormUpdateListener listener) {
        formUpdateListener = listener;
    }

    protected TPDCcvForm() {
        super(null);
    }
}
