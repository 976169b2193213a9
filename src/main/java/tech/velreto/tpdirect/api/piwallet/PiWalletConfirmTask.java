/*
 * Handles the JSON reply of a PiWallet confirm POST. It logs the raw reply, checks result_code
 * against dto.successCodes, and posts to the EventBus either a TPDPiWalletResult built from the
 * content object or a PiWalletConfirmFailureEvent. Failure events here carry the server message or
 * the parse message. Only JSONException is caught, so any other exception leaves the method
 * without posting an event, although the finally block still clears dto.
 */
package tech.velreto.tpdirect.api.piwallet;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDPiWalletResult;
import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class PiWalletConfirmTask extends HttpPostTask
{
    protected PiWalletConfirmTask()
    {
        super(null);
    }

    @Override
    public final void onPostExecute (final JSONObject responseJson)
    {

        try
        {
            int result_code = responseJson.getInt("result_code");
            String message = responseJson.getString("message");
            // Logged only after result_code and message have parsed, so a reply missing either key
            // never appears in this debug log.
            SDKLog.debug("PiWalletConfirmTask" , responseJson.toString());

            List<Integer> successCodeList = dto.successCodes;
            // With successCodes [0, 10], a result_code of 10 succeeds and 5 fails; with a null
            // list, every code succeeds.
            boolean isSuccess = successCodeList == null ? true : successCodeList.contains(result_code);
            if (isSuccess)
            {
                //成功案件
                JSONObject content = responseJson.getJSONObject("content");
                SDKLog.debug("PiWalletConfirmTask" , content.toString());
                // status and the three ids must all be present; any missing key throws
                // JSONException and turns the reply into an Unknown failure.
                int txnStatus = content.getInt("status");
                String recTradeId = content.getString("rec_trade_id");
                String bankTxnId = content.getString("bank_transaction_id");
                String orderNumber = content.getString("order_number");

                TPDPiWalletResult tpdPiWalletResult = new TPDPiWalletResult(txnStatus,recTradeId,bankTxnId,orderNumber);


                // invoke to event observer
                EventBus.getDefault().post(tpdPiWalletResult);

            }
            else
            {
                //失敗案件
                PiWalletEventObserver.PiWalletConfirmFailureEvent.FAILURE_REASON reason = PiWalletEventObserver.PiWalletConfirmFailureEvent.FAILURE_REASON.ConfirmPiWalletFailure;
                PiWalletEventObserver.PiWalletConfirmFailureEvent event = new PiWalletEventObserver.PiWalletConfirmFailureEvent(reason);
                // The server message rides on the event, so the observer's toString log shows it.
                event.message = message;
                // invoke to event observer
                EventBus.getDefault().post(event);
            }

        }
        catch (JSONException e)
        {
            // Missing keys or a missing content object land here and are reported as an Unknown
            // failure with the parser's message.
            String desc = e.getMessage();
            PiWalletEventObserver.PiWalletConfirmFailureEvent.FAILURE_REASON reason = PiWalletEventObserver.PiWalletConfirmFailureEvent.FAILURE_REASON.Unknown;
            PiWalletEventObserver.PiWalletConfirmFailureEvent event = new PiWalletEventObserver.PiWalletConfirmFailureEvent(reason);
            event.message = desc;
            // invoke to event observer
            EventBus.getDefault().post(event);
        }
        finally
        {
            // Runs whether the reply succeeded, failed or threw, so dto never outlives the reply
            // it described.
            dto = null;
        }
    }
}
