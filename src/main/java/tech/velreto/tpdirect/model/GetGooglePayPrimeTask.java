/*
 * Turns a Google Pay payment token, given as raw JSON text, into a request body and starts an HTTP
 * POST task with it. Both token shapes are reduced to the same five pay_token_data fields. These
 * are then merged into device info from TPNetworkHelper, along with app credentials and fixed
 * values. Parsing happens before any network work, so a malformed token or a missing key throws
 * JSONException and no task starts. The Context is held only through a WeakReference, tpdGooglePay
 * is passed as the task's listener, and the method itself returns nothing.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;
import tech.velreto.tpdirect.api.TPDGooglePay;
import tech.velreto.tpdirect.constant.TPDResponseStatus;

public class GetGooglePayPrimeTask {

    public static void getGooglePayPrime(
            Context context, String host, int appId, String appKey, String serviceUrl, String rawPayload, TPDGooglePay tpdGooglePay) throws
            JSONException {
        TPDAPIHelper.TPDAPI api = TPDAPIHelper.TPDAPI.GetGooglePayPrime;

        JSONObject payload = new JSONObject(rawPayload);
        String signature;
        String protocolVersion;
        String ephemeralPublicKey;
        String encryptedMessage;
        String tag;
        // Signed payloads carry the encrypted fields inside "signedMessage"
        if (payload.has("signedMessage")) {
            signature = payload.getString("signature");
            protocolVersion = payload.getString("protocolVersion");
            // "signedMessage" holds JSON as a string, so it is parsed a second time to reach the
            // inner fields.
            JSONObject payloadSignedMessage = new JSONObject(payload.getString("signedMessage"));
            ephemeralPublicKey = payloadSignedMessage.getString("ephemeralPublicKey");
            encryptedMessage = payloadSignedMessage.getString("encryptedMessage");
            tag = payloadSignedMessage.getString("tag");
        } else {
            // The unsigned shape still sends both keys, as empty strings, so pay_token_data always
            // carries all five fields.
            signature = "";
            protocolVersion = "";
            ephemeralPublicKey = payload.getString("ephemeralPublicKey");
            encryptedMessage = payload.getString("encryptedMessage");
            tag = payload.getString("tag");
        }

        JSONObject payTokenData = new JSONObject();
        payTokenData.put("signature", signature);
        payTokenData.put("protocolVersion", protocolVersion);
        payTokenData.put("ephemeralPublicKey", ephemeralPublicKey);
        payTokenData.put("encryptedMessage", encryptedMessage);
        payTokenData.put("tag", tag);

        JSONObject body = TPNetworkHelper.getDeviceInfo();
        body.put("app_id", appId);
        body.put("app_key", appKey);
        body.put("app_name", serviceUrl);
        body.put("pay_token_data", payTokenData);
        body.put("platform_type", 1);
        body.put("tappay_sdk_version", "3.9.0");

        // Anonymous-subclass initialisers; appKey is sent both as the origin header and as
        // x-api-key.
        HashMap<String, String> headers = new HashMap<String, String>() {{
            put("origin", appKey);
            put("x-api-key", appKey);
        }};
        ArrayList<Integer> successStatus = new ArrayList<Integer>() {{
            // SUCCESS.ordinal() is 0, so only a status of 0 counts as success.
            add(TPDResponseStatus.SUCCESS.ordinal());
        }};

        HttpPostTaskDto.Builder httpPostTaskDtoBuilder = new HttpPostTaskDto.Builder();
        httpPostTaskDtoBuilder.logTag = "GetGooglePayPrimeTask";
        httpPostTaskDtoBuilder.contextRef = new WeakReference<>(context);
        httpPostTaskDtoBuilder.api = api;
        httpPostTaskDtoBuilder.url = host;
        httpPostTaskDtoBuilder.headers = headers;
        httpPostTaskDtoBuilder.body = body;
        httpPostTaskDtoBuilder.successCodes = successStatus;
        httpPostTaskDtoBuilder.connectTimeout = 4000;
        httpPostTaskDtoBuilder.readTimeout = 30000;
        httpPostTaskDtoBuilder.listener = tpdGooglePay;

        HttpPostTask httpPostTask = new HttpPostTask(new HttpPostTaskDto(httpPostTaskDtoBuilder));
        // The task receives its own dto body; no response is handled in this method.
        httpPostTask.execute(httpPostTask.dto.body);
    }
}
