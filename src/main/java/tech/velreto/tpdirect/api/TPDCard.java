/*
 * Holds one card's number, expiry month, expiry year and CCV as StringBuffers and asks the server
 * for a prime for them. getPrime passes those buffers and the stored credentials to GetPrimeTask
 * with this object as the listener. The reply comes back through onTaskSuccess or onTaskFailure,
 * which forward it to the public successCallback and failureCallback. Set both callbacks before
 * calling getPrime, because a null callback drops the result without any notice.
 */
package tech.velreto.tpdirect.api;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDCardGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto;
import tech.velreto.tpdirect.callback.dto.TPDMerchantReferenceInfoDto;
import tech.velreto.tpdirect.model.GetPrimeTask;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.TPDUtil;

public final class TPDCard implements TPDTaskListener {
    public StringBuffer cardNumber;
    public StringBuffer dueMonth;
    public StringBuffer dueYear;
    public StringBuffer ccv;

    public TPDSetup setup;
    public Context context;
    public TPDCardGetPrimeSuccessCallback successCallback;
    public TPDGetPrimeFailureCallback failureCallback;

    public TPDCard(Context context, StringBuffer cardNumber, StringBuffer dueMonth, StringBuffer dueYear, StringBuffer ccv) {
        // A null context returns at once and leaves every field null, including setup.
        if (context == null) {
            return;
        }

        this.context = context;
        this.cardNumber = cardNumber;
        this.dueMonth = dueMonth;
        this.dueYear = dueYear;
        this.ccv = ccv;
        this.setup = TPDSetup.getInstance(context);
    }

    /**
     * Asks the server for a prime for this card with the stored app id, key, server type and device
     * id. The outcome goes to successCallback or failureCallback: -3 when there is no network,
     * 88004 when the request can't be built, otherwise the server's reply.
     */
    public final void getPrime() {
        TPDAPIHelper.TPDAPI api = TPDAPIHelper.TPDAPI.GetPrime;
        if (!TPDUtil.isNetworkAvailable(context)) {
            onTaskFailure(-3, "Internet Unavailable", api);
            return;
        }
        // Mode 0 opens the private preferences file; a missing app id reads as 0 and a missing
        // device id as an empty string.
        SharedPreferences settings = context.getSharedPreferences("tech.velreto.tpdirect", 0);
        String host = TPDSetup.getServerType().equals(TPDServerType.Production)
                ? "https://prod.api.example" : "https://sandbox.api.example";
        try {
            GetPrimeTask.getPrime(context, host + "/tpc/card/get-prime", settings.getInt("TPD_APP_ID", 0),
                    TPDSetup.getAppKey(), context.getPackageName(), "", cardNumber, dueYear, dueMonth, ccv,
                    settings.getString("TPD_RBA_DEVICE_ID", ""), this);
        } catch (Exception ignore) {
            onTaskFailure(88004, "Parameter Wrong Format", api);
        }
    }

    @Override
    public final void onTaskSuccess(JSONObject result, TPDAPIHelper.TPDAPI tpdapi) {
        switch (tpdapi) {
            case GetPrime:
                try {
                    // card_identifier is read only so that its absence throws JSONException and
                    // fails the whole reply; its value is discarded.
                    result.getString("card_identifier");

                    JSONObject cardObj = result.getJSONObject("card");
                    String prime = cardObj.getString("prime");

                    // cardinfo is required as well, but merchant_reference_info is read with
                    // optJSONObject, so a missing one yields null instead of an error.
                    JSONObject cardInfo = result.getJSONObject("cardinfo");
                    TPDCardInfoDto.fromJson(cardInfo);

                    TPDMerchantReferenceInfoDto
                            .fromJson(result.optJSONObject("merchant_reference_info"));

                    if (successCallback != null) {
                        successCallback.onPrimeSuccess(prime);
                    }
                } catch (JSONException ignore) {
                    // Every missing required key ends up here, so the caller gets only Unknown
                    // Error and is not told which key was absent.
                    String errMsg = "Unknown Error";
                    if (failureCallback != null) {
                        failureCallback.onPrimeFailure(errMsg);
                    }
                }

                break;
            // Results tagged with any API other than GetPrime are only logged, and no callback
            // fires.
            default:
                SDKLog.error("TPDCard", "Wrong tpdApi:" + tpdapi);
        }
    }

    @Override
    public final void onTaskFailure(int status, String errMessage, TPDAPIHelper.TPDAPI tpdapi) {
        switch (tpdapi) {
            case GetPrime:
                if (failureCallback != null) {
                    failureCallback.onPrimeFailure(errMessage);
                }
                break;
            default:
                SDKLog.error("TPDCard", "Wrong tpdApi:" + tpdapi);
        }
    }

    /**
     * Each value is an explicit code that does not follow declaration order: JCB is declared
     * fourth but has value 1, so read value rather than ordinal().
     */
    public enum CardType {
        Unknown(0),
        Visa(2),
        MasterCard(3),
        JCB(1),
        AmericanExpress(4),
        UnionPay(5);

        public final int value;

        CardType(int value) {
            this.value = value;
        }
    }

    /**
     * value holds the wire string for each method, for example CRYPTOGRAM_3DS for Cryptogram3DS.
     */
    public enum AuthMethod {
        PanOnly("PAN_ONLY"),
        Cryptogram3DS("CRYPTOGRAM_3DS");

        public final String value;

        AuthMethod(String value) {
            this.value = value;
        }
    }
}
