/*
 * Sends a call record to Event/CallAdd with the session token as a Bearer header. It does not
 * wait: any reply is ignored, and a failed call only prints its stack trace.
 */
package logger;

import androidx.fragment.app.GsonRetrofit;

import api.MainApi;
import event.CallRecord;
import okhttp3.ResponseBody;
import pdf417.ServiceFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.AppSession;

/**
 * Reports a call to an emergency number (Event/CallAdd); the answer is not needed by the caller.
 */
public final class CallLogger {

    public void log(CallRecord record) {
        // A new Retrofit service is built on every log call, against the fixed base URL.
        MainApi mainApi = ServiceFactory.create(GsonRetrofit.builder("https://server.example/api/v1/"), MainApi.class);
        mainApi.postCallAdd(record, "Bearer " + AppSession.getInstance().getToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure is not retried and not reported to the caller.
                t.printStackTrace();
            }
        });
    }
}
