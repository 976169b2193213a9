/*
 * A TextWatcher whose beforeTextChanged and afterTextChanged do nothing, leaving onTextChanged as
 * the only callback that reacts to an edit.
 */
package tech.velreto.tpdirect.api;

import android.text.Editable;
import android.text.TextWatcher;

class CcvTextWatcher implements TextWatcher {

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        throw null;
    }
}
