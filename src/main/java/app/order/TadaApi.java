/*
 * Holds what the request callbacks share: the Context used for localized messages, the AppSession
 * singleton whose token is sent as a Bearer credential, a RequestLimiter, and two Retrofit
 * services bound to different base URLs. Each service gets its own OkHttpClient and a Gson
 * converter. sendRequest shows the calling pattern: build the Bearer value from the session token,
 * create the call on tadaService and enqueue it with a callback that reports to the listener.
 */
package app.order;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import android.content.Context;

import com.tms.tada.service.object.TmsPrice;

import api.BillApi;
import api.MainApi;

import request.CancelRequest;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import session.AppSession;

import limit.RequestLimiter;

public final class TadaApi {
    public static final int defaultCode = 0;
    public final Context context;
    public final BillApi scsService;
    public final MainApi tadaService;
    public final AppSession authSession;
    public final RequestLimiter cache;

    /**
     * Listener types the callbacks report to; the empty ones are markers whose callbacks cast them
     * back to the concrete listener.
     */
    public interface RequestTag {}

    public interface ResultListener {
        void onFailure(String msg);
        void onSuccess();
    }

    public interface ProfileTag {
        void onFailure(String msg);
        void onSuccess(String msg);
    }

    public interface ReceiptTag {}

    public interface CartTag {
        void onFailure(String msg);
        void onSuccess(int price);
    }

    public interface SessionTag {}

    public interface PriceListener {
        void onFailure(String msg);
        void onSuccess(TmsPrice data);
    }

    public TadaApi(Context context) {
        this.context = context;
        authSession = AppSession.getInstance();
        cache = new RequestLimiter(10);

        {
            Retrofit.Builder builder = new Retrofit.Builder();
            // HTTP client used by the service
            builder.client(new OkHttpClient.Builder().build());
            builder.baseUrl("https://www.portal-one.example/app/");
            builder.addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            scsService = retrofit.create(BillApi.class);
        }
        {
            Retrofit.Builder builder = new Retrofit.Builder();
            // A second, separate OkHttpClient, so the two services share no connection pool or
            // client settings.
            builder.client(new OkHttpClient.Builder().build());
            builder.baseUrl("https://cloud-two.example/api/v1/");
            builder.addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            tadaService = retrofit.create(MainApi.class);
        }
    }

    public void sendRequest(CancelRequest body, ProfileTag listener) {
        // The token is read on each call, so the value follows whatever token the session holds at
        // that moment.
        String bearer = "Bearer " + authSession.token;
        Call<ResponseBody> call = tadaService.postOrderCancel(body, bearer);
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers
        // TabResultCallback's methods on the main thread, so the listener may touch UI.
        call.enqueue(new TabResultCallback(this, listener));
    }
}
