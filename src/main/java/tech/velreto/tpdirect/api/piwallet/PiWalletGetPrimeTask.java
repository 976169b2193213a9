/*
 * Parses the JSON reply of a PiWallet get-prime POST and posts a PiWalletGetPrimeSuccessEvent
 * carrying content.prime. Otherwise it posts a PiWalletGetPrimeFailEvent, with reason
 * GetPrimeFailed and the server message, or with reason Unknown and the JSONException text. The
 * success test reads dto.successCodes, and dto is cleared after each reply.
 */
package tech.velreto.tpdirect.api.piwallet;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class PiWalletGetPrimeTask extends HttpPostTask
{
    /**
     * Passes null to the HttpPostTask constructor; being protected, it can only be called from
     * this package or a subclass.
     */
    protected PiWalletGetPrimeTask()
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
            List<Integer> successCodeList = dto.successCodes;
            // With successCodes [0, 10], a result_code of 10 succeeds and 3 fails; with a null
            // list, every code succeeds.
            boolean isSuccess = successCodeList == null ? true : successCodeList.contains(result_code);

            if (isSuccess)
            {
                // GetPrimeSuccess
                JSONObject content = responseJson.getJSONObject("content");
                // A reply without a content object or a prime key throws here and ends as an
                // Unknown failure.
                String prime = content.getString("prime");

                PiWalletEventObserver.PiWalletGetPrimeSuccessEvent event = new PiWalletEventObserver.PiWalletGetPrimeSuccessEvent(prime);

                // invoke to event observer
                EventBus.getDefault().post(event);
            }
            else
            {
                PiWalletEventObserver.PiWalletGetPrimeFailEvent event = new PiWalletEventObserver.PiWalletGetPrimeFailEvent(PiWalletEventObserver.PiWalletGetPrimeFailEvent.FAILURE_REASON.GetPrimeFailed);
                event.message = message;
                // invoke to event observer
                EventBus.getDefault().post(event);
            }

        } catch (JSONException exception) {
            // Only JSONException is caught, so a null dto or a null reply propagates to the caller
            // once the finally block has run.
            PiWalletEventObserver.PiWalletGetPrimeFailEvent event = new PiWalletEventObserver.PiWalletGetPrimeFailEvent(PiWalletEventObserver.PiWalletGetPrimeFailEvent.FAILURE_REASON.Unknown);
            event.message = exception.getMessage();
            // invoke to event observer
            EventBus.getDefault().post(event);
        } finally {
            // Clears dto on every path, including the exceptions that propagate past the catch.
            dto = null;
        }

        return;
    }
}
