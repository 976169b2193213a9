package coupon;

import com.tms.tada.coupon.CouponInfoActivity$OfferResultHandler;

import query.CouponQueryResponse;

import remote.ApiCall;
import remote.ApiCallback;
import remote.ApiResponse;

/**
 * Same flow as OfferCallback, reporting back to the coupon info screen's offer handler.
 */
public final class CouponInfoOfferCallback implements ApiCallback<CouponQueryResponse> {
   public final CouponRepository.OfferListener listener;
   public final CouponRepository repository;

   public CouponInfoOfferCallback(CouponRepository repository, CouponInfoActivity$OfferResultHandler listener) {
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
         // A missing body leaves only the numeric HTTP status as the error text.
         message = "" + response.raw.code;
      }

      listener.showError(message);
   }

   @Override
   public final void onFailure(ApiCall<CouponQueryResponse> call, Throwable error) {
      repository.limiter.getClass();
      // The listener gets the throwable's raw message, which may be null.
      listener.showError(error.getMessage());
   }
}
