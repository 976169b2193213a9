/*
 * Turns the JSON reply of an HTTP POST into one event on the shared EventBus. It posts a
 * TPDAtomePayResult when result_code is accepted, otherwise a ConfirmAtomePayFailureEvent. The
 * success test reads dto.successCodes inherited from HttpPostTask, and dto is set to null once the
 * reply is handled, whatever the outcome.
 */
package tech.velreto.tpdirect.api.atomepay;

import java.util.List;

import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAtomePayResult;
import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class AtomePayConfirmTask extends HttpPostTask
{
    /**
     * Passes null to the HttpPostTask constructor; being protected, it can only be called from
     * this package or a subclass.
     */
    protected AtomePayConfirmTask ()
    {
        super(null);
    }

        @Override
    public final void onPostExecute(JSONObject jsonObject){

        try {
            // getInt and getString throw JSONException when a key is missing, which the catch
            // below turns into an Unknown failure event.
            int resultCode = jsonObject.getInt("result_code");
            String message = jsonObject.getString("message");

            List<Integer> successCodeList = dto.successCodes;
            // A null successCodes list accepts any result_code; with codes [0], a result_code of 0
            // succeeds and 1 takes the failure branch.
            boolean isSuccess = successCodeList == null ? true : successCodeList.contains(resultCode);
            if (isSuccess)
            {
                //成功案件
                JSONObject content = jsonObject.getJSONObject("content");

                // All four content fields are required, so any missing one skips the result and
                // posts an Unknown failure instead.
                int txnStatus = content.getInt("status");
                String recTradeId = content.getString("rec_trade_id");
                String bankTxnId = content.getString("bank_transaction_id");
                String orderNumber = content.getString("order_number");

                TPDAtomePayResult atomePayPayResult = new TPDAtomePayResult(txnStatus,recTradeId,bankTxnId,orderNumber);

                // invoke to event observer
                EventBus.getDefault().post(atomePayPayResult);

            }
            else
            {
                //失敗案件
                AtomePayEventObserver.ConfirmAtomePayFailureEvent event = new AtomePayEventObserver.ConfirmAtomePayFailureEvent(AtomePayEventObserver.ConfirmAtomePayFailureEvent.FAILURE_REASON.ConfirmAtomeFailure);

                // invoke to event observer
                EventBus.getDefault().post(event);
            }

        } catch (Exception exception) {
            AtomePayEventObserver.ConfirmAtomePayFailureEvent event = new AtomePayEventObserver.ConfirmAtomePayFailureEvent(AtomePayEventObserver.ConfirmAtomePayFailureEvent.FAILURE_REASON.Unknown);

            String desc = exception.getMessage();

            // invoke to event observer
            EventBus.getDefault().post(event);
        }finally {
            // Runs on every path, including the catch, so dto is dropped even when parsing fails.
            dto = null;
        }
    }
}
