package tech.velreto.tpdirect.api;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import tech.velreto.tpdirect.callback.TPDFormUpdateListener;

/**
 * A form for inputting credit cards' info.
 */
public final class TPDForm extends LinearLayout implements View.OnKeyListener {
    /**
     * Shared starting index read by the text watchers. The static block sets it to 0.
     */
    public static final int defaultIndex;
    public TPDFormUpdateListener formUpdateListener;
    public boolean usedCcv;

    static {
        defaultIndex = 0;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // handle key intercept
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            view.getId();
            throw null;
        }
        return false;
    }


    private void setCCVMaxlength(final int max) {
        new InputFilter.LengthFilter(max);
        throw null;
    }

    /**
     * Get use CCV or Not
     */
    public boolean getIsUsedCcv() {
        return usedCcv;
    }

    /**
     * Set use CCV or Not
     */
    public void setIsUsedCcv(boolean useCcv) {
        usedCcv = useCcv;
        throw null;
    }

    public void setTextErrorColor(int color) {
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one.
     */
    public void setOnFormUpdateListener(TPDFormUpdateListener listener) {
        formUpdateListener = listener;
    }

    /**
     * Get the full card number by quick access.
     *
     * @return full card number
     */
    public StringBuffer getTotalCardNumber() {
        throw null;
    }

    /**
     * Get due date for month by quick access.
     *
     * @return due date for month
     */
    public StringBuffer getDueMonth() {
        throw null;
    }

    /**
     * Get due date for year by quick access.
     *
     * @return due date for year
     */
    public StringBuffer getDueYear() {
        throw null;
    }

    /**
     * Get ccv by quick access.
     *
     * @return ccv
     */
    public StringBuffer getCCV() {
        throw null;
    }

    protected TPDForm() {
        super(null);
    }

    /**
     * Only afterTextChanged reacts, starting from defaultIndex. The other two callbacks are empty.
     */
    public class ValueWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            int i = defaultIndex;
            throw null;
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
    }
}
