/*
 * Holds the shared pieces that the coupon callbacks use: the Android context for string resources,
 * the session singleton, a request limiter and a Retrofit BillApi client. It also declares the
 * listener interfaces that carry results back to screens.
 */
package coupon;

import android.content.Context;

import api.BillApi;

import retrofit2.converter.gson.GsonConverterFactory;

import limit.RequestLimiter;

import okhttp3.OkHttpClient;

import query.CouponQueryResponse;

import retrofit2.Retrofit;

import session.AppSession;

public final class CouponRepository {
   public final AppSession store;
   public final Context context;
   public final RequestLimiter limiter;
   public final BillApi api;

   public CouponRepository(Context context) {
      this.context = context;
      this.store = AppSession.getInstance();
      this.limiter = new RequestLimiter(10);
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      Retrofit.Builder builder = new Retrofit.Builder();
      builder.client(clientBuilder.build());
      // Retrofit requires the base URL to end in "/", and the relative paths in BillApi resolve
      // against it.
      builder.baseUrl("https://www.service.example/api/");
      builder.addConverterFactory(GsonConverterFactory.create());
      this.api = builder.build().create(BillApi.class);
   }

   /**
    * Null, the literal text "null" and the empty string count as missing; a single space still
    * counts as valid.
    */
   public static boolean isValidText(String text) {
      return text != null && !text.equals("null") && !text.isEmpty();
   }

   public interface OfferListener {
      void showOffer(CouponQueryResponse response);

      void showError(String message);
   }

   /**
    * Result of adding an offer: its id, or the error text.
    */
   public interface CouponInfoListener {
      void onSuccess(String offerId);

      void onError(String message);
   }

   public interface NewCouponListener {
      void onFailed(String message);
   }
}
