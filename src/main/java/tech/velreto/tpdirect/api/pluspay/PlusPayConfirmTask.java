/*
 * Turns the server's JSON reply to a Plus Pay confirm request into an event on the default
 * EventBus. An accepted result_code, where dto.successCodes is null or contains it, yields a
 * TPDPlusPayResult built from the content object. A rejected code yields a
 * PlusPayConfirmFailureEvent carrying the server message, and a JSONException yields one marked
 * Unknown carrying the exception message.
 */
package tech.velreto.tpdirect.api.pluspay;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class PlusPayConfirmTask extends HttpPostTask
{

    @Override
    public final void onPostExecute(JSONObject json)
    {
        try
        {
            // Both result_code and message are read before the code is checked, so a reply lacking
            // message fails as Unknown even when its code would be accepted.
            int code = json.getInt("result_code");
            String message = json.getString("message");
            SDKLog.debug("PlusPayConfirmTask", "json result: " + json.toString());


            // Step 1. Check result_code on except result code
            // On result code success, go on next step;
            // On result code fail, trigger Plus Pay fail event
            if (dto.successCodes == null || dto.successCodes.contains(code))
            {
                // Example: with successCodes holding 0, a reply with result_code 0 reaches here
                // and needs content.status, rec_trade_id, bank_transaction_id and order_number;
                // any missing field drops to the catch instead of posting a partial result.
                JSONObject content = json.getJSONObject("content");
                int status = content.getInt("status");
                String recTradeId = content.getString("rec_trade_id");
                String bankTransactionId = content.getString("bank_transaction_id");
                String orderNumber = content.getString("order_number");
                TPDPlusPayResult result = new TPDPlusPayResult(status, recTradeId, bankTransactionId, orderNumber);
                EventBus.getDefault().post(result);
            }
            else
            {
                // result success, but result code is not expected code
                PlusPayEventObserver.PlusPayConfirmFailureEvent event = new PlusPayEventObserver.PlusPayConfirmFailureEvent(
                        PlusPayEventObserver.PlusPayConfirmFailureEvent.FAILURE_REASON.ConfirmPlusPayFailure);
                event.message = message;
                EventBus.getDefault().post(event);
            }
        }
        catch (JSONException e)
        {
            PlusPayEventObserver.PlusPayConfirmFailureEvent event = new PlusPayEventObserver.PlusPayConfirmFailureEvent(
                    PlusPayEventObserver.PlusPayConfirmFailureEvent.FAILURE_REASON.Unknown);
            event.message = e.getMessage();
            EventBus.getDefault().post(event);
        }
        finally
        {
            // Runs after every outcome, including a JSONException, so dto is released once this
            // reply is handled.
            dto = null;
        }
    }

    protected PlusPayConfirmTask()
    {
        super(null);
    }
}
