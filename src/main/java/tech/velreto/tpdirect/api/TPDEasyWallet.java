/*
 * Receives EasyWallet task results as a TPDTaskListener and branches on the TPDAPI tag. Prime
 * replies and confirmation replies are checked for their expected keys, failures for these two
 * calls are ignored, and any other tag is logged as an error.
 */
package tech.velreto.tpdirect.api;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.utils.SDKLog;

public class TPDEasyWallet implements TPDTaskListener {

    @Override
    public final void onTaskSuccess(JSONObject jsonObject, TPDAPIHelper.TPDAPI tpdapi) {
        Exception exception;

        // Only reads the expected fields; the values are not passed on
        switch (tpdapi) {
            // getString throws JSONException when prime is missing, and the catch absorbs it.
            case GetEasyWalletPrime:
                try {
                    jsonObject.getString("prime");
                } catch (JSONException jsonException) {
                    exception = jsonException;
                }
                break;
            // Keys are read in the order shown, so the first missing one stops the remaining keys
            // from being read.
            case ConfirmEasyWallet:
                try {
                    jsonObject.getString("status");
                    jsonObject.getString("rec_trade_id");
                    jsonObject.getString("bank_transaction_id");
                    jsonObject.getString("order_number");
                } catch (Exception e) {
                    exception = e;
                }
                break;
            default:
                SDKLog.error("TPDEasyWallet", "Wrong tpdApi:" + tpdapi);
        }
    }

    @Override
    public final void onTaskFailure(int status, String errMessage, TPDAPIHelper.TPDAPI tpdapi) {
        // Failures for the two EasyWallet calls fall through to break and take no action.
        switch (tpdapi) {
            case GetEasyWalletPrime:
            case ConfirmEasyWallet:
                break;
            default:
                SDKLog.error("TPDEasyWallet", "Wrong tpdApi:" + tpdapi);
        }
    }
}
