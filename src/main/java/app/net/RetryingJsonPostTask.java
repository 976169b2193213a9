/*
 * Posts a JSON object over HTTPS in the background, making up to retryCount attempts, and hands
 * the reply to a DeviceQuotaManager on the UI thread. doInBackground calls postJson once per
 * attempt, sleeps with a doubling backoff after each failed attempt, and returns the first 200
 * reply with quota headers added. onPostExecute then routes the result to handleResponse or
 * reportError by respcode and the body's status field. The result starts with respcode preset to
 * Integer.MAX_VALUE, so a run with no usable reply takes the error path.
 */
package app.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import device.quota.DeviceQuotaManager;
import device.quota.ErrorLogger;

public class RetryingJsonPostTask extends AsyncTask<JSONObject, Void, JSONObject> {
    private String url;
    private DeviceQuotaManager callback;
    private List<RequestHeader> headers;
    /**
     * Overwritten by the constructor; it counts total attempts, not retries after the first.
     */
    private int retryCount = 3;
    private Context c;
    private JSONObject requestBody;

      /**
       * Delay after the first failed attempt; it doubles after each one, so three attempts that
       * each throw sleep 100, 200 and 400 ms.
       */
      private final int backoffMillis = 100;
      private final int connectTimeout = 4000;
      private final int readTimeout = 30000;

    public RetryingJsonPostTask(Context context, LinkedList<RequestHeader> headers,
                                JSONObject body, String url, DeviceQuotaManager handler, int retryCount) {
        this.c = context;
        this.url = url;
        this.callback = handler;
        this.retryCount = retryCount;
        this.headers = headers;
        this.requestBody = body;
        Log.d("requestJO",String.valueOf(body));
    }

    private HttpsURLConnection postJson(final String url, final JSONObject jsonObject) throws IOException {

        final URL serviceUrl = new URL(url);
        final HttpsURLConnection conn = (HttpsURLConnection) serviceUrl.openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setRequestMethod("POST");
        conn.setDoInput(true);
        conn.setDoOutput(true);

        for (final RequestHeader header : headers) {

            conn.setRequestProperty(header.name, header.value);
        }

        final OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());
        writer.write(jsonObject.toString());
        writer.flush();
        writer.close();

        return conn;
    }

    @Override
    protected JSONObject doInBackground(JSONObject... params) {

        JSONObject res = new JSONObject();
        int backOff = backoffMillis;
        HttpsURLConnection conn = null;

        try {
            res.put("respcode", Integer.MAX_VALUE);

            for (int loop = 0; loop < retryCount; ++loop) {

                // Reset so that, if postJson throws, the finally block does not disconnect the
                // previous attempt's connection a second time.
                conn = null;

                try {

                    conn = postJson(this.url, params[0]);

                    int respCode = conn.getResponseCode();
                    // a failed status is retried, except on the last attempt where its body is kept
                    if (respCode != 200 && loop < retryCount - 1) {
                        // The bare Exception lands in the inner catch below, which sleeps and
                        // moves on to the next attempt.
                        throw new Exception();
                    }

                    String jsonstr = "";

                    try {
                        // A status of 400 or above makes getInputStream throw, so the error stream
                        // is read instead; if that fails too, jsonstr stays empty, the JSONObject
                        // constructor throws, and the attempt counts as failed.
                        jsonstr = readInputStream(conn.getInputStream());
                    }
                    catch (Exception e) {
                        try {
                            jsonstr = readInputStream(conn.getErrorStream());
                        }
                        catch (Exception ignored) {}
                    }

                    res = new JSONObject(jsonstr);
                    res.put("respcode", respCode);
                    // Reached with a non-200 code only on the last attempt: the error body is kept
                    // with its status and the loop ends without quota fields.
                    if (respCode != 200) break;
                    // Quota limit and period come from the qm and qp response headers; an absent
                    // header gives null, and org.json put with a null value removes the key.
                    res.put("DDCA_QUOTA_MAX", conn.getHeaderField("qm"));
                    res.put("DDCA_QUOTA_PERIOD", conn.getHeaderField("qp"));

                    return res;
                }
                catch (Exception e) {
                    // An InterruptedException from the sleep escapes to the outer catch, which
                    // logs it and ends all remaining attempts.
                    Thread.sleep(backOff);
                    backOff *= 2;
                }
                finally {
                    if (conn != null)
                        conn.disconnect();
                }
            }
        } catch (Exception e) {
            // res is returned as it stands, which is still the preset object unless an attempt
            // already replaced it.
            ErrorLogger.logError(c,e);
        }
        return res;
    }

    @Override
    protected void onPostExecute(JSONObject res) {
        // A 200 reply needs an integer status and a message: status 1 passes the whole object to
        // handleResponse, any other status goes to reportError with the HTTP code. A missing key
        // throws JSONException and becomes reportError(0, "Unknown Error"); for example, after all
        // attempts fail, respcode is Integer.MAX_VALUE with no message, so that path is taken.
        DeviceQuotaManager h = callback;
        super.onPostExecute(res);
        try {
            int respcode = res.getInt("respcode");
            if (h != null) {
                if (respcode == 200) {
                    int retcode = res.getInt("status");
                    String msg = res.getString("message");
                    if (retcode == 1) {
                        h.handleResponse(res);
                    } else {
                        h.reportError(respcode, msg);
                    }
                } else {
                    String msg = res.getString("message");
                    h.reportError(respcode, msg);
                }
            }
        } catch (Exception e) {
            h.reportError(0, "Unknown Error");
        }
    }

    /**
     * Returns an empty string for a null stream, which getErrorStream gives when there is no error
     * body; otherwise it joins lines read as UTF-8, without their breaks.
     */
    public static String readInputStream(final InputStream inputStream) throws IOException {

        if (inputStream == null) {

            return "";
        }

        final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
        final StringBuilder builder = new StringBuilder("");
        String line;

        while ((line = reader.readLine()) != null) {

            builder.append(line);
        }

        reader.close();

        return builder.toString();
    }
}
