/*
 * Receives the asynchronous Google Pay readiness result and passes it to the SDK listener as a
 * boolean. A completed task forwards its value, and an ApiException thrown by the task becomes
 * false, so the listener is called once per completion either way.
 */
package tech.velreto.tpdirect.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import tech.velreto.tpdirect.callback.TPDGooglePayListener;

class IsReadyToPayCompleteListener implements OnCompleteListener<Boolean> {

    /**
     * This listener gets every outcome and is not null-checked here, so it must be non-null;
     * isReadyToPay returns early when given null.
     */
    public final TPDGooglePayListener listener;

    public IsReadyToPayCompleteListener(TPDGooglePayListener listener) {
        this.listener = listener;
    }


    @Override
    public final void onComplete(Task<Boolean> task) {
        try {
            // true if Google Pay is ready to pay
            boolean result = task.getResult(ApiException.class);
            listener.onReadyToPay(result);
        } catch (ApiException exception) {
            CommonStatusCodes.getStatusCodeString(exception.getStatusCode());
            listener.onReadyToPay(false);
        }
    }
}
