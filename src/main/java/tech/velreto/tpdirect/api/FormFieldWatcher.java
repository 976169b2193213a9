/*
 * A TextWatcher for a form field whose before- and after-change callbacks are empty; only
 * onTextChanged acts, first reading TPDForm.defaultIndex, which TPDForm's static block sets to 0.
 */
package tech.velreto.tpdirect.api;

import android.text.Editable;
import android.text.TextWatcher;

class FormFieldWatcher implements TextWatcher {

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        int i3 = TPDForm.defaultIndex;
        throw null;
    }
}
