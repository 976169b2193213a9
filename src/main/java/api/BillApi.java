package api;

import body.NewsResponse;

import http.Body;
import http.Headers;
import http.Post;

import offer.CouponDetailRequest;
import offer.CouponQueryRequest;
import offer.CouponQueryResponse;

import order.BillRequest;
import order.CancelRequest;
import order.PreBillRequest;

import remote.ApiCall;

/**
 * Billing calls post JSON to .asp paths and never send an Authorization header.
 */
public interface BillApi {
    @Headers("Content-Type:application/json")
    @Post("getPreBill.asp")
    ApiCall<NewsResponse> getPreBill(@Body PreBillRequest body);

    @Headers("Content-Type:application/json")
    @Post("getBill.asp")
    ApiCall<NewsResponse> getBill(@Body BillRequest body);

    @Headers("Content-Type:application/json")
    @Post("getCancel.asp")
    ApiCall<NewsResponse> getCancel(@Body CancelRequest body);

    /**
     * Both offer detail calls return CouponQueryResponse rather than NewsResponse.
     */
    @Headers("Content-Type:application/json")
    @Post("getOfferDetail.asp")
    ApiCall<CouponQueryResponse> getOfferDetail(@Body CouponQueryRequest body);

    /**
     * Same kind of lookup as getOfferDetail, but with a CouponDetailRequest body.
     */
    @Headers("Content-Type:application/json")
    @Post("getOfferDetail2.asp")
    ApiCall<CouponQueryResponse> getOfferDetailAlt(@Body CouponDetailRequest body);
}
