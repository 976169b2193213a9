/*
 * Sends one JSON body by HTTPS POST off the main thread and reports the outcome to a listener.
 * doInBackground opens the connection from the settings object, runs the certificate pin check,
 * writes params[0], reads the reply and folds every outcome into a JSONObject with result_code and
 * message, plus content on success. onPostExecute turns that object into one onTaskSuccess or
 * onTaskFailure call and then clears the settings reference.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDSetup;
import tech.velreto.tpdirect.constant.TPDResponseStatus;
import tech.velreto.tpdirect.dto.TPDResultDto;
import tech.velreto.tpdirect.utils.SDKLog;

/**
 * <h1> HTTP Post Task. </h1>
 *
 */
public class HttpPostTask extends AsyncTask<JSONObject, String, JSONObject> {

    /**
     * Every setting the task reads; set to null in onPostExecute, so it is usable only until the
     * result is delivered.
     */
    public HttpPostTaskDto dto;

    public HttpPostTask(HttpPostTaskDto dto) {
        this.dto = dto;
    }

    /**
     * Builds the POST connection without connecting it. The cast needs an https URL; an http URL
     * throws ClassCastException, which doInBackground reports as 1005. Headers from the settings
     * are set last, so they can replace Content-Type or Content-Language.
     */
    public final HttpsURLConnection openConnection() throws IOException {
        URL url = new URL(dto.url);
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        connection.setConnectTimeout(this.dto.connectTimeout);
        connection.setReadTimeout(this.dto.readTimeout);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Content-Language", Locale.getDefault().getLanguage());
        connection.setRequestMethod("POST");
        connection.setDoInput(true);
        connection.setDoOutput(true);
        for (Map.Entry<String, String> entry : this.dto.headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        return connection;
    }

    /**
     * Logs only whether an API key is set, as **** or null, and logs the body of params[0] only
     * when showRequest is true.
     */
    public final void logRequest(Context context, JSONObject[] params) {
        SDKLog.log(this.dto.logTag, "x-api-key=" + (TPDSetup.getInstance(context).getAppKey() != null ? "****" : "null"));
        SDKLog.log(this.dto.logTag, "request url=" + this.dto.url);
        if (this.dto.showRequest) {
            SDKLog.log(this.dto.logTag, "request=" + params[0].toString());
        }
        else {
            SDKLog.log(this.dto.logTag, "request=[ Not showing request params here for avoiding toString method.]");
        }

    }

    //Read response data
    public final String readResponse(BufferedReader reader) throws IOException {
        // Line breaks are dropped while joining, which leaves a JSON reply intact.
        StringBuilder buf = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            buf.append(line);
        }
        String result = buf.toString();
        SDKLog.log(this.dto.logTag, "response=" + result);
        return result;
    }

    /**
     * The result_code is the pin check's nonzero code, 1005 for an exception during the exchange,
     * 1004 for an HTTP code other than 200, 1006 for a reply without JSON status and msg, the
     * reply's status otherwise, and 915 for anything else. A cleared context returns null.
     */
    @Override
    public final JSONObject doInBackground(JSONObject... params) {
        try {
            JSONObject result = new JSONObject();

            Context context = this.dto.contextRef.get();
            if (context == null) { return null; }
            BufferedReader reader = null;
            int code;
            String responseData;
            try {
                //Instantiate Http connection
                HttpsURLConnection con = this.openConnection();
                // The check connects first, so the server chain is verified before any body is
                // written; a pin mismatch is thrown as SSLException and becomes 1005.
                TPDResultDto check = TPNetworkHelper.verifyPinnedCertificates(context, con);
                if (!check.code.equals(0)) {
                    result.put("result_code", check.code);
                    result.put("message", check.message);
                    return result;
                }
                //Send connection
                OutputStreamWriter wr = new OutputStreamWriter(con.getOutputStream());
                logRequest(context, params);
                wr.write(params[0].toString());
                wr.flush();
                wr.close();
                //receive response
                code = con.getResponseCode();
                // getInputStream throws for HTTP codes of 400 and above, so those replies end as
                // 1005 rather than 1004.
                reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "utf-8"));
                responseData = readResponse(reader);
            } catch (Exception e) {
                SDKLog.logError(this.dto.logTag, "connection ,exception :" + Log.getStackTraceString(e));
                //http connect exception
                TPDResponseStatus status = TPDResponseStatus.POST_SERVER_LOCAL_EXCEPTION;
                result.put("result_code", 1005);
                result.put("message", status.formatMessage(e.getMessage()));
                return result;
            } finally {
                // A failing close throws IOException to the outer catch, giving 915.
                if (reader != null) {
                    reader.close();
                }
            }

            // For example, a reply code of 204 gives result_code 1004 with a message formatted
            // from the text 204.
            if (code != 200) {
                //http statue code not 200
                TPDResponseStatus status = TPDResponseStatus.POST_SERVER_FAILED;
                result.put("result_code", 1004);
                result.put("message", status.formatMessage(String.valueOf(code)));
                return result;
            }
            else {
                //parse data
                try {
                    JSONObject responseObject = new JSONObject(responseData);
                    int statusCode = responseObject.getInt("status");
                    String message = responseObject.getString("msg");
                    result.put("result_code", statusCode);
                    result.put("message", message);
                    // successCodes must be non-null here, since a null list throws inside this try
                    // and gives 1006. A status outside the list returns without content.
                    if (!this.dto.successCodes.contains(statusCode)) {
                        //return no success code
                        return result;
                    }

                    result.put("content", responseObject);
                } catch (Exception ex) {
                    SDKLog.logError(this.dto.logTag, "parse data ,exception :" + Log.getStackTraceString(ex));

                    result.put("result_code", 1006);
                    result.put("message", "Response data error");
                    return result;
                }

                //parse data over.
            }
            return result;
        } catch (Exception e) {
            SDKLog.logError(this.dto.logTag, "doInBackground ,exception :" + Log.getStackTraceString(e));
        }
        try {
            //Unknown Error
            JSONObject errorResult = new JSONObject();
            errorResult.put("result_code", 915);
            errorResult.put("message", "Unknown error");
            return errorResult;
        } catch (JSONException jsonErr) {
            SDKLog.logError(this.dto.logTag, "doInBackground ,exception :" + Log.getStackTraceString(jsonErr));
        }
        return null;
    }

    /**
     * With successCodes null, every result takes the success branch; an error result has no
     * content, so getJSONObject throws and the listener gets 915. For example, result_code 1004
     * with successCodes [0] calls onTaskFailure(1004, message, api).
     */
    @Override
    public void onPostExecute(JSONObject result) {
        super.onPostExecute(result);
        TPDTaskListener listener = this.dto.listener;
        try {
            if (result == null) {
                listener.onTaskFailure(915, "Unknown error", this.dto.api);
                return;
            }

            int statusCode = result.getInt("result_code");
            String message = result.getString("message");
            if (this.dto.successCodes == null || this.dto.successCodes.contains(statusCode)) {
                listener.onTaskSuccess(result.getJSONObject("content"), this.dto.api);
            }
            else {
                listener.onTaskFailure(statusCode, message, this.dto.api);
            }
        } catch (JSONException ex) {
            listener.onTaskFailure(915, "Unknown error", this.dto.api);
        } finally {
            // Releases the listener and context reference once the result is delivered.
            this.dto = null;
        }
    }
}
