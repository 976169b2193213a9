/*
 * Declares Retrofit POST endpoints for pre-billing, billing, cancellation and offer detail
 * lookups, each resolved against the base URL of the Retrofit instance that builds the proxy. Each
 * method returns an unexecuted Call, so no request is sent until execute or enqueue runs.
 */
package api;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import offer.CouponDetailRequest;
import offer.CouponQueryRequest;


import query.CouponQueryResponse;

import request.MatchRequest;
import request.PriceRequest;
import request.ServiceRequest;

import retrofit2.Call;

public interface BillApi {
    /**
     * The first three calls return the raw ResponseBody, which the caller parses itself and must
     * close after reading.
     */
    @Headers("Content-Type:application/json")
    @POST("getPreBill.asp")
    Call<ResponseBody> getPreBill(@Body ServiceRequest body);

    @Headers("Content-Type:application/json")
    @POST("getBill.asp")
    Call<ResponseBody> getBill(@Body PriceRequest body);

    @Headers("Content-Type:application/json")
    @POST("getCancel.asp")
    Call<ResponseBody> getCancel(@Body MatchRequest body);

    /**
     * Both offer detail calls return CouponQueryResponse rather than ResponseBody.
     */
    @Headers("Content-Type:application/json")
    @POST("getOfferDetail.asp")
    Call<CouponQueryResponse> getOfferDetail(@Body CouponQueryRequest body);

    @Headers("Content-Type:application/json")
    @POST("getOfferDetail2.asp")
    Call<CouponQueryResponse> getOfferDetailAlt(@Body CouponDetailRequest body);
}
