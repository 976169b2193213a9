/*
 * A payment type built on TPDBasePaymentType that also receives task results through
 * TPDTaskListener, with each result tagged by the TPDAPI value of its call.
 */
package tech.velreto.tpdirect.api;

import org.json.JSONObject;

import tech.velreto.tpdirect.api.base.TPDBasePaymentType;
import tech.velreto.tpdirect.model.TPDTaskListener;

public class TPDAtomePay extends TPDBasePaymentType implements TPDTaskListener {
    @Override
    public final void onTaskSuccess(JSONObject jsonObject, TPDAPIHelper.TPDAPI tpdapi) {
        throw null;
    }

    @Override
    public final void onTaskFailure(int status, String errMessage, TPDAPIHelper.TPDAPI tpdapi) {
        throw null;
    }
}
