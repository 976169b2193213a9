/*
 * Parses the JSON reply of a get-prime HTTP POST and posts the outcome to the EventBus. It posts
 * an AtomePayGetPrimeSuccessEvent holding content.prime when result_code is accepted, else an
 * AtomePayGetPrimeFailEvent. Server and exception messages travel in the fail event's message
 * field, and dto is cleared once the reply is handled.
 */
package tech.velreto.tpdirect.api.atomepay;

import java.util.List;

import org.json.JSONObject;

import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class AtomePayGetPrimeTask extends HttpPostTask
{
    protected AtomePayGetPrimeTask()
    {
        super(null);
    }

    @Override
    public final void onPostExecute(JSONObject jsonObject) {

        try {
            int resultCode = jsonObject.getInt("result_code");
            // message is read before the success check, so a reply without it fails as Unknown
            // even when result_code is accepted.
            String message = jsonObject.getString("message");
            List<Integer> successCodeList = dto.successCodes;
            // A null successCodes list accepts every code; otherwise result_code must appear in
            // the list.
            boolean isSuccess = successCodeList == null ? true : successCodeList.contains(resultCode);

            if (isSuccess)
            {
                // GetPrimeSuccess
                JSONObject content = jsonObject.getJSONObject("content");
                String prime = content.getString("prime");

                AtomePayEventObserver.AtomePayGetPrimeSuccessEvent event = new AtomePayEventObserver.AtomePayGetPrimeSuccessEvent(prime);

                // invoke to event observer
                EventBus.getDefault().post(event);
            }
            else
            {
                AtomePayEventObserver.AtomePayGetPrimeFailEvent event = new AtomePayEventObserver.AtomePayGetPrimeFailEvent(AtomePayEventObserver.AtomePayGetPrimeFailEvent.FAILURE_REASON.GetPrimeFailed);
                // The server's message is kept so the observer can report why the prime was
                // refused.
                event.message = message;

                // invoke to event observer
                EventBus.getDefault().post(event);
            }

        } catch (Exception exception) {
            AtomePayEventObserver.AtomePayGetPrimeFailEvent event = new AtomePayEventObserver.AtomePayGetPrimeFailEvent(AtomePayEventObserver.AtomePayGetPrimeFailEvent.FAILURE_REASON.Unknown);
            // Any exception, including the one from reading successCodes on a null dto, becomes an
            // Unknown failure with the exception text as its message.
            event.message = exception.getMessage();
            // invoke to event observer
            EventBus.getDefault().post(event);
        } finally {
            dto = null;
        }

        return;
    }
}
