/*
 * Turns the server's JSON reply to a Plus Pay get-prime request into an event on the default
 * EventBus. An accepted result_code yields a PlusPayGetPrimeSuccessEvent holding content.prime. A
 * rejected code yields a GetPrimeFailed event with the server message, and a JSONException yields
 * an Unknown event with the exception message.
 */
package tech.velreto.tpdirect.api.pluspay;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class PlusPayGetPrimeTask extends HttpPostTask
{
    @Override
    public final void onPostExecute(JSONObject json)
    {
        try
        {

            int code = json.getInt("result_code");
            String message = json.getString("message");

            // A null successCodes accepts every code; with successCodes holding 0, code 0 reads
            // the prime while code 1 posts GetPrimeFailed.
            if (dto.successCodes == null || dto.successCodes.contains(code))
            {

                String prime = json.getJSONObject("content").getString("prime");
                PlusPayEventObserver.PlusPayGetPrimeSuccessEvent event = new PlusPayEventObserver.PlusPayGetPrimeSuccessEvent(
                        prime);
                EventBus.getDefault().post(event);
            }
            else
            {
                // result code is not success
                PlusPayEventObserver.PlusPayGetPrimeFailEvent event = new PlusPayEventObserver.PlusPayGetPrimeFailEvent(
                        PlusPayEventObserver.PlusPayGetPrimeFailEvent.FAILURE_REASON.GetPrimeFailed);
                event.message = message;
                EventBus.getDefault().post(event);
            }
        }
        catch (JSONException e)
        {
            PlusPayEventObserver.PlusPayGetPrimeFailEvent event = new PlusPayEventObserver.PlusPayGetPrimeFailEvent(
                    PlusPayEventObserver.PlusPayGetPrimeFailEvent.FAILURE_REASON.Unknown);
            event.message = e.getMessage();
            EventBus.getDefault().post(event);
        }
        finally
        {
            // Cleared in finally so dto is dropped after every outcome, including a parse error.
            dto = null;
        }
    }

    protected PlusPayGetPrimeTask()
    {
        super(null);
    }
}
