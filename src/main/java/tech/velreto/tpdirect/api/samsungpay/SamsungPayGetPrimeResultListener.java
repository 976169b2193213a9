/*
 * Bridges task callbacks to the event bus for the Samsung Pay get-prime call. Both callbacks act
 * only when api is GetSamsungPayPrime and otherwise return without posting. Success posts the
 * response JSON in a SamsungPayGetPrimeSuccessEvent, and failure posts a
 * SamsungPayGetPrimeFailureEvent that SamsungPayEventObserver picks up.
 */
package tech.velreto.tpdirect.api.samsungpay;

import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.utils.eventbus.EventBus;
import tech.velreto.tpdirect.utils.eventbus.ITappayEventBus;

class SamsungPayGetPrimeResultListener implements TPDTaskListener
{
    /**
     * Public and assignable, so a caller can swap the bus an instance posts to; it starts as the
     * default bus.
     */
    public ITappayEventBus eventBus = EventBus.getDefault();

    public SamsungPayGetPrimeResultListener()
    {

    }

    @Override
    public final void onTaskSuccess(JSONObject responseJSONObj, TPDAPIHelper.TPDAPI api)
    {
        if (api == TPDAPIHelper.TPDAPI.GetSamsungPayPrime)
        {

            SamsungPayGetPrimeSuccessEvent event = new SamsungPayGetPrimeSuccessEvent(
                    responseJSONObj);
            eventBus.post(event);
        }
    }

    @Override
    public final void onTaskFailure(int status, String reportMsg, TPDAPIHelper.TPDAPI api)
    {
        if (api == TPDAPIHelper.TPDAPI.GetSamsungPayPrime)
        {
            SamsungPayGetPrimeFailureEvent event = new SamsungPayGetPrimeFailureEvent(
                    status, reportMsg);

            eventBus.post(event);
        }
    }

    public static class SamsungPayGetPrimeSuccessEvent
    {
        public final JSONObject jsonObject;

        public SamsungPayGetPrimeSuccessEvent(JSONObject juj)
        {
            this.jsonObject = juj;
        }
    }

    public static class SamsungPayGetPrimeFailureEvent
    {
        /**
         * Neither status nor reportMsg is kept, so subscribers learn only that the call failed.
         */
        public SamsungPayGetPrimeFailureEvent(int status, String reportMsg)
        {
        }
    }
}
