/*
 * Reports the outcome of an asynchronous call whose body is raw JSON to a
 * FinalPayActivity.FinalPayListener. The "Result" string goes to onSuccess. Transport errors,
 * server error objects and unreadable bodies go to onFailure as text. Failures inside onResponse
 * also clear the PriceStore result with null, while onFailure and the success path leave it
 * untouched.
 */
package app.order;

import okhttp3.ResponseBody;

import com.tms.tada.R;
import com.tms.tada.service.FinalPayActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import store.PriceStore;

public final class FinalPayCallback implements Callback<ResponseBody> {
    public final TadaApi api;
    /**
     * Held as the SessionTag marker but always assigned a FinalPayListener by the constructor,
     * which is why each call site casts it back.
     */
    public final TadaApi.SessionTag finalPayListener;
    public final PriceStore loadingView;

    public FinalPayCallback(TadaApi api, FinalPayActivity.FinalPayListener listener, PriceStore loadingView) {
        this.api = api;
        this.finalPayListener = listener;
        this.loadingView = loadingView;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        String msg;
        // Tested before IOException because SocketTimeoutException extends it; in the other order
        // a timeout would get the generic connection-failure text.
        if (t instanceof SocketTimeoutException) {
            msg = api.context.getResources().getString(R.string.server_connection_timeout);
        } else if (t instanceof IOException) {
            msg = api.context.getResources().getString(R.string.server_connection_failure);
        } else {
            msg = api.context.getResources().getString(R.string.server_error);
        }
        ((FinalPayActivity.FinalPayListener)finalPayListener).onFailure(msg);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String msg;
        try {
            if (response.body() != null) {
                // The body stream can be read only once, so it is parsed a single time here. A
                // read error falls to the IOException catch and bad JSON to the JSONException
                // catch.
                JSONObject jsonObject = new JSONObject(response.body().string());

                if (response.isSuccessful()) {
                    msg = jsonObject.getString("Result");
                    ((FinalPayActivity.FinalPayListener)finalPayListener).onSuccess(msg);

                } else {
                    msg = jsonObject.getJSONObject("Error").getString("Message");
                    // status code of the raw HTTP response
                    int errorCode = response.code();
                    // The status is prefixed with no space, e.g. status 409 with Message "Bad"
                    // gives "(409)Bad".
                    msg = "(" + errorCode + ")" + msg;

                    loadingView.setResult(null);
                    ((FinalPayActivity.FinalPayListener)finalPayListener).onFailure(msg);
                }

            } else {
                loadingView.setResult(null);
                // no body: the error details come in the error body
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                // Here the code is the "ErrorCode" string from the error JSON, not the HTTP status
                // used in the branch above.
                String errorCode = jsonObject.getJSONObject("Error").getString("ErrorCode");
                msg = "(" + errorCode + ")" + jsonObject.getJSONObject("Error").getString("Message");

                ((FinalPayActivity.FinalPayListener)finalPayListener).onFailure(msg);
            }

        } catch (JSONException e) {
            loadingView.setResult(null);
            msg = api.context.getResources().getString(R.string.parser_data_error);
            ((FinalPayActivity.FinalPayListener)finalPayListener).onFailure(msg);

        } catch (IOException e) {
            loadingView.setResult(null);
            msg = api.context.getResources().getString(R.string.server_error);
            ((FinalPayActivity.FinalPayListener)finalPayListener).onFailure(msg);
        }
    }
}
