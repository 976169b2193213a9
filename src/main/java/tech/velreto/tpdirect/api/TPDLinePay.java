/*
 * Handles the results of the Line Pay prime and confirm requests. A successful prime response has
 * its cs_key saved to the SDK's shared preferences. Failures of either Line Pay request are
 * ignored, and any other API is logged as unexpected.
 */
package tech.velreto.tpdirect.api;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.utils.SDKLog;

/**
 * Handles the results of the Line Pay API tasks.
 */
public class TPDLinePay implements TPDTaskListener {
    @Override
    public final void onTaskSuccess(JSONObject response, TPDAPIHelper.TPDAPI tpdApi) {
        String CsKey = null, PrimeKey = null;
        switch (tpdApi) {
            case GetLinePayPrime:
                try {
                    CsKey = response.getString("cs_key");
                    // Passing null keeps TPDSetup's stored context, so this relies on TPDSetup
                    // already having been created with one.
                    TPDSetup setup = TPDSetup.getInstance(null);
                    // cs_key is written under TPD_CS_KEY before prime is read, so a response
                    // lacking prime still leaves the key stored, while a missing cs_key stores
                    // nothing.
                    setup.editor = TPDSetup.appContext.getSharedPreferences("tech.velreto.tpdirect", 0).edit();
                    setup.editor.putString("TPD_CS_KEY", CsKey).apply();
                    PrimeKey = response.getString("prime");
                } catch (JSONException e) {
                    SDKLog.log("TPDLinePay", "GetLinePayPrime parse error:" + e.getMessage());
                }
                break;
            case ConfirmLinePay:
                try {
                    String status = response.getString("status");
                    String recTradeId = response.getString("rec_trade_id");
                    String bankTransactionId = response.getString("bank_transaction_id");
                    String orderNumber = response.getString("order_number");
                } catch (Exception e) {
                }
                break;
            default:
                SDKLog.log("TPDLinePay", "Wrong tpdApi:" + tpdApi);
        }
    }

    @Override
    public final void onTaskFailure(int status, String message, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            // Failures of both Line Pay requests reach an empty branch and are not logged.
            case GetLinePayPrime:
            case ConfirmLinePay:
                break;
            default:
                SDKLog.log("TPDLinePay", "Wrong tpdApi:" + tpdApi);
        }
    }
}
