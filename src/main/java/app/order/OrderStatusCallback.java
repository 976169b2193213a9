/*
 * Handles the Retrofit result of an order-status request. On a successful response it copies the
 * fields of the JSON "Result" object into the session's ServiceInfo, or stores a new empty
 * ServiceInfo when "Result" is absent, and then calls the listener's onSuccess. Transport
 * failures, non-2xx statuses, error bodies, bad JSON and read errors are turned into a message
 * string and passed to onFailure. Localized texts come from the presenter's context resources.
 */
package app.order;

import okhttp3.ResponseBody;

import com.tms.tada.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.AppSession;

import service.ServiceInfo;

/**
 * Keeps the presenter, used only for its context's string resources, and the listener that
 * receives the outcome. Both are fixed at construction.
 */
public final class OrderStatusCallback implements Callback<ResponseBody> {
    public final TadaApi presenter;
    public final TadaApi.ResultListener callback;

    public OrderStatusCallback(TadaApi api, TadaApi.ResultListener listener) {
        this.presenter = api;
        this.callback = listener;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable error) {
        String errorMessage = null;

        // SocketTimeoutException is a subclass of IOException, so it must be tested first.
        // Otherwise timeouts would get the connection-failure text.
        if (error instanceof SocketTimeoutException) {
            errorMessage = this.presenter.context.getResources().getString(R.string.server_connection_timeout);
        } else if (error instanceof IOException) {
            errorMessage = this.presenter.context.getResources().getString(R.string.server_connection_failure);
        } else {
            errorMessage = this.presenter.context.getResources().getString(R.string.server_error);
        }

        this.callback.onFailure(errorMessage);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = null;
        ResponseBody errorBody = null;
        ResponseBody responseData = null;
        String resultCode = null;
        String resultMessage = null;
        String errorMessage = null;
        try {
            body = response.body();
            errorBody = response.errorBody();

            // Retrofit fills body() for 2xx responses and errorBody() otherwise, so this branch
            // carries the normal success data.
            if (body != null) {
                responseData = body;
                // string() reads the whole stream and can be called only once. It may throw
                // IOException, which the second catch handles.
                JSONObject resultJson = new JSONObject(responseData.string());

                if (response.isSuccessful()) {
                    final AppSession session = AppSession.getInstance();
                    // Fields are written directly on the object returned by getServiceInfo, with
                    // no set call afterwards, unlike the reset branch.
                    ServiceInfo serviceInfo = session.getServiceInfo();

                    // optJSONObject returns null instead of throwing when "Result" is missing or
                    // is not an object, and that selects the reset branch.
                    JSONObject detail = resultJson.optJSONObject("Result");

                    if (detail != null) {

                        // optString yields "" for missing keys, so an absent field overwrites the
                        // earlier value with an empty string instead of failing.
                        String order_id = detail.optString("order_id");
                        String driver_name = detail.optString("driver_name");
                        String plate_num = detail.optString("plate_num");
                        String estimated_time = detail.optString("estimated_time");
                        String status_title = detail.optString("title");
                        String status_content = detail.optString("content");
                        // optInt returns 0 when "status" is missing and coerces numeric strings.
                        // For example, {"status":"3"} gives 3 and {} gives 0.
                        Integer status = detail.optInt("status");

                        serviceInfo.orderId = order_id;
                        serviceInfo.driverName = driver_name;
                        serviceInfo.plateNum = plate_num;
                        serviceInfo.estimatedTime = estimated_time;
                        serviceInfo.title = status_title;
                        serviceInfo.content = status_content;
                        serviceInfo.status = status;
                    } else {
                        // Without a Result object, the session's order state is replaced by a
                        // fresh ServiceInfo.
                        serviceInfo = new ServiceInfo();

                        session.serviceInfo.set(serviceInfo);
                    }

                    this.callback.onSuccess();
                } else {
                    // The message comes from Error.Message and the code from the HTTP status, so
                    // status 400 with Message "Bad" gives "(400)Bad".
                    resultMessage = resultJson.getJSONObject("Error").getString("Message");
                    resultCode = "" + response.code();
                    errorMessage = "(" + resultCode + ")" + resultMessage;
                    this.callback.onFailure(errorMessage);
                }
            } else {
                responseData = errorBody;
                JSONObject resultJson = new JSONObject(responseData.string());
                // On the error-body path the code is the server's Error.ErrorCode, not the HTTP
                // status. For example, {"Error":{"ErrorCode":"E1","Message":"x"}} yields "(E1)x",
                // and a missing key throws JSONException.
                resultCode = resultJson.getJSONObject("Error").getString("ErrorCode");
                resultMessage = resultJson.getJSONObject("Error").getString("Message");
                errorMessage = "(" + resultCode + ")" + resultMessage;
                this.callback.onFailure(errorMessage);
            }

        } catch (JSONException err) {
            // Malformed or incomplete JSON is reported with the parser message instead of the
            // server's text.
            errorMessage = this.presenter.context.getResources().getString(R.string.parser_data_error);
            this.callback.onFailure(errorMessage);
        } catch (IOException err) {
            // A failure while reading the body stream is reported as a generic server error.
            errorMessage = this.presenter.context.getResources().getString(R.string.server_error);
            this.callback.onFailure(errorMessage);
        }
    }
}
