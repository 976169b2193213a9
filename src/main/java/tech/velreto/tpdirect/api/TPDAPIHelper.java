/*
 * Starts Google Pay prime requests. fetchGooglePayPrime checks connectivity, picks the production
 * or sandbox host from TPDSetup's server type, and hands the URL and credentials to
 * GetGooglePayPrimeTask. The TPDAPI enum tags each request so a listener can tell which call a
 * result belongs to.
 */
package tech.velreto.tpdirect.api;

import android.content.Context;

import tech.velreto.tpdirect.model.GetGooglePayPrimeTask;
import tech.velreto.tpdirect.utils.TPDUtil;

public class TPDAPIHelper {
    public enum TPDAPI {
        GetPrime,
        GetCcvPrime,
        GetGooglePayPrime,
        GetLinePayPrime,
        GetSamsungPayPrime,
        GetJkoPayPrime,
        GetEasyWalletPrime,
        GetAtomePayPrime,
        GetPiWalletPrime,
        GetPlusPayPrime,
        ConfirmLinePay,
        ConfirmJkoPay,
        ConfirmEasyWallet,
        ConfirmAtomePay,
        ConfirmPiWallet,
        ConfirmPlusPay;
    }

    /**
     * Errors found before any request is sent go straight to callback.onTaskFailure: -3 without
     * network, and 88004 if starting the task throws.
     */
    public static void fetchGooglePayPrime(Context context, int appID, String appKey, String merchantID, TPDGooglePay callback) {
        TPDAPI currentTPDAPI = TPDAPI.GetGooglePayPrime;
        String errorMessage;

        if (!TPDUtil.isNetworkAvailable(context)) {
            errorMessage = "Internet Unavailable";
            callback.onTaskFailure(-3, errorMessage, currentTPDAPI);
        } else {
            String apiEndpoint;
            // getInstance runs before getServerType reads the static server type; its return value
            // is not kept.
            TPDSetup.getInstance(context);
            TPDServerType serverType = TPDSetup.getServerType();

            // Only Production selects the prod host; any other server type uses the sandbox host.
            if (serverType.equals(TPDServerType.Production)) {
                apiEndpoint = "https://prod.api.example";
            } else {
                apiEndpoint = "https://sandbox.api.example";
            }

            apiEndpoint += "/tpc/google-pay/get-prime";
            String packageName = context.getPackageName();

            try {
                GetGooglePayPrimeTask.getGooglePayPrime(context, apiEndpoint, appID, appKey, packageName, merchantID, callback);
            } catch (Exception ignore) {
                errorMessage = "Parameter Wrong Format";
                callback.onTaskFailure(88004, errorMessage, currentTPDAPI);
            }
        }
    }

    /**
     * Each buffer is emptied in place and stays the same object the caller holds; a null argument
     * throws NullPointerException after the earlier buffers are already cleared.
     */
    public static void clearBuffers(StringBuffer a, StringBuffer b, StringBuffer c, StringBuffer d) {
        a.delete(0, a.length());
        b.delete(0, b.length());
        c.delete(0, c.length());
        d.delete(0, d.length());
    }
}
