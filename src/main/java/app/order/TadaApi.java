package app.order;

import ad.c0_2;
import ad.u_2;

import android.content.Context;

import com.tms.tada.TabManagerActivity;
import com.tms.tada.service.object.TmsPrice;

import api.BillApi;
import api.MainApi;

import request.Request;

import pd.b0;
import pd.b_2;

import session.AppSession;

import cache.Cache;

public final class TadaApi {
    public static final int defaultCode = 0;
    public final Context context;
    public final BillApi scsService;
    public final MainApi tadaService;
    public final AppSession authSession;
    public final Cache cache;

    /**
     * Empty marker types. The callbacks keep their listeners under these types and cast them back
     * to the concrete listener.
     */
    public interface RequestTag {}

    public interface ResultListener {
        void onFailure(String msg);
        void onSuccess();
    }

    public interface ProfileTag {}

    public interface ReceiptTag {}

    public interface CartTag {}

    public interface SessionTag {}

    public interface PriceListener {
        void onFailure(String msg);
        void onSuccess(TmsPrice data);
    }

    public TadaApi(Context context) {
        this.context = context;
        authSession = AppSession.getInstance();
        cache = new Cache(10);

        {
            // Each service gets its own builder and client instance, one per base URL. Nothing is
            // shared between scsService and tadaService.
            b0.b_2 builder = new b0.b_2();
            // HTTP client used by the service
            builder.b = new u_2(new u_2.a_2());
            builder.b("https://www.portal-one.example/app/");
            builder.a(rd.a_2.c());
            b0 retrofit = builder.c();
            scsService = retrofit.b(BillApi.class);
        }
        {
            b0.b_2 builder = new b0.b_2();
            builder.b = new u_2(new u_2.a_2());
            builder.b("https://cloud-two.example/api/v1/");
            builder.a(rd.a_2.c());
            b0 retrofit = builder.c();
            tadaService = retrofit.b(MainApi.class);
        }
    }

    public void sendRequest(Request body, TabManagerActivity.PaymentCallback listener) {
        // The token is read on every call, so later changes in authSession apply. A null token
        // produces "Bearer null".
        String bearer = "Bearer " + authSession.token;
        b_2<c0_2> call = tadaService.postOrderCancel(body, bearer);
        call.k(new TabResultCallback(this, listener));
    }
}
