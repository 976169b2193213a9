package coupon;

import android.content.Context;

import api.BillApi;

import converter.JsonConverterFactory;

import limits.Limiter;

import network.HttpClient;

import query.CouponQueryResponse;

import remote.ApiClient;

import session.AppSession;

/**
 * Builds one API client per repository. The callbacks read context and limiter from it.
 */
public final class CouponRepository {
   public final AppSession store;
   public final Context context;
   public final Limiter limiter;
   public final BillApi api;

   public CouponRepository(Context context) {
      this.context = context;
      this.store = AppSession.getInstance();
      this.limiter = new Limiter(10);
      HttpClient.Builder clientBuilder = new HttpClient.Builder();
      ApiClient.Builder builder = new ApiClient.Builder();
      builder.client = new HttpClient(clientBuilder);
      builder.baseUrl("https://www.service.example/api/");
      builder.addConverterFactory(JsonConverterFactory.create());
      this.api = builder.build().create(BillApi.class);
   }

   public static boolean isValidText(String text) {
      // Rejects null, the empty string and the literal text "null".
      return text != null && !text.equals("null") && !text.isEmpty();
   }

   public interface OfferListener {
      void showOffer(CouponQueryResponse response);

      void showError(String message);
   }

   /**
    * Has no methods. Callbacks cast to the concrete handler to report results.
    */
   public interface CouponInfoListener {
   }

   public interface NewCouponListener {
   }
}
