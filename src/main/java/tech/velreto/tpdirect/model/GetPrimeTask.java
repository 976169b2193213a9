/*
 * Builds a card prime request from raw card fields and starts an HTTP POST task with it, passing
 * tpdCard as the listener. The card data arrives in StringBuffers. It is placed into a body that
 * starts from TPNetworkHelper device info and adds app credentials, device details and fixed
 * values. The expiry is reshaped into one due-date value before the body is built, and the CCV is
 * the only optional field. Unlike GetGooglePayPrimeTask, this task sets showRequest to false.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;
import tech.velreto.tpdirect.api.TPDCard;
import tech.velreto.tpdirect.constant.TPDResponseStatus;

public class GetPrimeTask {

    public static void getPrime(
            Context context, String host, int appId, String appKey, String merchantId, String cardIdentifier,
            StringBuffer cardNumber, StringBuffer cardExpirationYear, StringBuffer cardExpirationMonth, StringBuffer cardCcv,
            String deviceId, TPDCard tpdCard) throws JSONException {
        TPDAPIHelper.TPDAPI api = TPDAPIHelper.TPDAPI.GetPrime;
        // Example: month "3" is padded to "03", so year "27" gives the due date "202703". A
        // two-digit month such as "11" is used as is.
        String cardExpirationMonthStr = cardExpirationMonth.toString();
        // Due date is sent as "20" + two-digit year + zero-padded month
        StringBuffer cardDueDate = new StringBuffer()
                .append("20").append(cardExpirationYear)
                .append(cardExpirationMonthStr.length() == 1 ? String.format("0%s", cardExpirationMonthStr) : cardExpirationMonthStr);

        JSONObject body = TPNetworkHelper.getDeviceInfo();
        body.put("appid", appId);
        body.put("appkey", appKey);
        body.put("appname", merchantId);
        body.put("identifier", cardIdentifier);
        body.put("devicetype", 2);
        body.put("sdkversion", 29L);
        body.put("osversion", String.format("Android %s", Build.VERSION.RELEASE));
        body.put("devicemodel", Build.MODEL);
        body.put("geoloc", "UNKNOWN");
        body.put("cardnumber", cardNumber);
        body.put("cardduedate", cardDueDate);
        // A zero-length CCV buffer leaves the "cardccv" key out entirely rather than sending an
        // empty value.
        if (cardCcv.length() > 0) {
            body.put("cardccv", cardCcv);
        }
        body.put("tappay_sdk_version", "3.9.0");
        body.put("device_id", deviceId);

        HashMap<String, String> headers = new HashMap<String, String>() {{
            put("origin", appKey);
            put("x-api-key", appKey);
        }};
        ArrayList<Integer> successStatus = new ArrayList<Integer>() {{
            // Success means a status equal to SUCCESS.ordinal(), which is 0.
            add(TPDResponseStatus.SUCCESS.ordinal());
        }};

        HttpPostTaskDto.Builder httpPostTaskDtoBuilder = new HttpPostTaskDto.Builder();
        httpPostTaskDtoBuilder.logTag = "GetPrimeTask";
        httpPostTaskDtoBuilder.contextRef = new WeakReference<>(context);
        httpPostTaskDtoBuilder.api = api;
        httpPostTaskDtoBuilder.url = host;
        httpPostTaskDtoBuilder.headers = headers;
        httpPostTaskDtoBuilder.body = body;
        httpPostTaskDtoBuilder.successCodes = successStatus;
        httpPostTaskDtoBuilder.connectTimeout = 4000;
        httpPostTaskDtoBuilder.readTimeout = 30000;
        httpPostTaskDtoBuilder.listener = tpdCard;
        httpPostTaskDtoBuilder.showRequest = Boolean.FALSE;

        HttpPostTask httpPostTask = new HttpPostTask(new HttpPostTaskDto(httpPostTaskDtoBuilder));
        httpPostTask.execute(httpPostTask.dto.body);
    }
}
