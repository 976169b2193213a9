/*
 * Downloads a set of certificate strings over HTTPS and reports the outcome as a
 * GetTapPayCertificateResult instead of throwing. openCertificateConnection picks the production
 * or sandbox URL from the TPDSetup server type and configures a GET. fetchCertificate reads the
 * whole body, maps a non-200 status to 1001 and any Exception to 1002, and otherwise hands the
 * text to parse. parse returns status 0 with the "pkcs8" strings, or 1003 for any other server
 * status or an unreadable body. certificates is null in every error result, so callers must check
 * status first.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDServerType;
import tech.velreto.tpdirect.api.TPDSetup;
import tech.velreto.tpdirect.constant.TPDResponseStatus;

public class GetTapPayCertificateTask {

    public static GetTapPayCertificateResult fetchCertificate(Context context) {
        try {
            HttpsURLConnection conn = openCertificateConnection(context);

            int status = conn.getResponseCode();
            StringBuilder response = new StringBuilder("");
            BufferedReader in = new BufferedReader(new InputStreamReader( conn.getInputStream(), "utf-8"));
            try {
                String inputLine;
                // readLine drops line breaks, so the body is joined into one line, which still
                // parses as JSON.
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
            } finally {
                // Closing in finally releases the stream even when reading throws.
                in.close();
            }

            // Example: status 503 gives code 1001 with the message "... (http status code:
            // {503})".
            if (status != HttpsURLConnection.HTTP_OK) {
                return GetTapPayCertificateResult.error(1001, TPDResponseStatus.CERTIFICATE_POST_SERVER_FAILED.
                        formatMessage(String.valueOf(status)));
            }
            return GetTapPayCertificateResult.parse(response.toString());
        } catch (Exception e) {
            // A null exception message is formatted as "null".
            return GetTapPayCertificateResult.error(1002,
                    TPDResponseStatus.CERTIFICATE_POST_SERVER_LOCAL_EXCEPTION.formatMessage(e.getMessage()));
        }
    }

    public static HttpsURLConnection openCertificateConnection(Context context) throws IOException {
        // Called first, with its return value discarded, before getServerType is read.
        TPDSetup.getInstance(context);
        String url;
        if (TPDSetup.getServerType().equals(TPDServerType.Production)) {
            url = "https://prod-crt.tappaysdk.com/certificate-server/certificate/get";
        } else {
            url = "https://sandbox-crt.tappaysdk.com/certificate-server/certificate/get";
        }

        URL obj = new URL(url);
        HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
        // Timeouts are in milliseconds: 2 seconds to connect and 3 seconds per read.
        conn.setConnectTimeout(2000);
        conn.setReadTimeout(3000);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        return conn;
    }

    public static class GetTapPayCertificateResult{
        public final int status;
        public final String msg;
        public final Set<String> certificates;

        public GetTapPayCertificateResult(int status, String msg, HashSet<String> certificates) {
            this.status = status;
            this.msg = msg;
            this.certificates = certificates;
        }

        public static GetTapPayCertificateResult parse(String resBody) {
            try {
                JSONObject resBodyJsonObject = new JSONObject(resBody);

                int responseStatus = resBodyJsonObject.getInt("status");
                // Read only to require "msg": if it is missing, getString throws and the result is
                // 1003.
                resBodyJsonObject.getString("msg");

                if (responseStatus == TPDResponseStatus.SUCCESS.ordinal()) {
                    JSONObject certificateJsonObj = resBodyJsonObject.getJSONObject("certificate");
                    JSONArray certificateStringArr = certificateJsonObj.getJSONArray("pkcs8");

                    // A HashSet drops duplicate strings, so certificates may hold fewer entries
                    // than the array.
                    HashSet<String> certificates = new HashSet<>();
                    for (int i = 0; i < certificateStringArr.length(); i += 1) {
                        certificates.add(certificateStringArr.getString(i));
                    }

                    return new GetTapPayCertificateResult(0, "Success", certificates);
                }
            } catch (Exception ignore) {
            }

            // Same text as the CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT message, written here as
            // a literal.
            return error(1003, "Certificate data error");
        }

        public static GetTapPayCertificateResult error(int status, String message) {
            return new GetTapPayCertificateResult(status, message, null);
        }
    }

}
