package coupon;

import app.coupon.CouponScreen$OfferResultHandler;

import query.CouponQueryResponse;

import remote.ApiCall;
import remote.ApiCallback;
import remote.ApiResponse;

/**
 * Hands a successful CouponQueryResponse to the listener and any other outcome to showError.
 */
public final class OfferCallback implements ApiCallback<CouponQueryResponse> {
   public final CouponRepository.OfferListener listener;
   public final CouponRepository repository;

   public OfferCallback(CouponRepository repository, CouponScreen$OfferResultHandler listener) {
      this.repository = repository;
      this.listener = listener;
   }

   @Override
   public final void onResponse(ApiCall<CouponQueryResponse> call, ApiResponse<CouponQueryResponse> response) {
      String message;
      CouponQueryResponse body = response.body;
      if (body != null) {
         if (body.isSuccess()) {
            listener.showOffer(body);
            return;
         } else {
            message = body.getMessage();
         }
      } else {
         // With no body, the message is only the HTTP status code, for example "500".
         message = "" + response.raw.code;
      }

      listener.showError(message);
   }

   @Override
   public final void onFailure(ApiCall<CouponQueryResponse> call, Throwable error) {
      repository.limiter.getClass();
      // getMessage can be null, and that null is passed on unchanged.
      listener.showError(error.getMessage());
   }
}
