/*
 * Sends one HTTPS POST with a string body and caller-supplied headers on a background thread, and
 * returns the response text as the task result. doInBackground opens the connection and writes the
 * request through postBody, then reads the reply with readResponse, and disconnects in its finally
 * block whenever a connection was opened. Any exception along the way leaves the result null.
 */
package app.net;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class PostStringTask extends AsyncTask<String, Void, String> {

    private final String url;
    private final List<RequestHeader> headers;
    private final String body;

    /**
     * Timeouts in milliseconds: 4 seconds to open the connection, 30 seconds of silence allowed
     * while reading.
     */
    private final int connectTimeout = 4000;
    private final int readTimeout = 30000;

    public PostStringTask(final String body, final String url, final LinkedList<RequestHeader> headers) {

        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Writes the body in the platform default charset and closes the writer before returning, so
     * the request has been sent but the response not yet read.
     */
    private HttpsURLConnection postBody(final String url, final String body) throws IOException {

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
        writer.write(body);
        writer.flush();
        writer.close();

        return conn;
    }

    @Override
    protected String doInBackground(String... params) {

        String result = null;
        HttpsURLConnection conn = null;

        try {

            // The body sent is the first execute argument, so execute needs at least one
            // parameter; with none, params[0] throws and the result is null.
            conn = postBody(this.url, params[0]);
            result = readResponse(conn);
        } catch (Exception e) {
            // the result stays null when the request fails
        } finally {
            /* clean up */
            if (conn != null)
                conn.disconnect();
        }

        return result;
    }

    @Override
    protected void onPostExecute(String res) {

        super.onPostExecute(res);
    }

    /**
     * Reads the whole body as UTF-8 and joins lines without their breaks, so "a\nb" comes back as
     * "ab". A status of 400 or above makes getInputStream throw an IOException, which reaches the
     * caller.
     */
    public static String readResponse(final HttpsURLConnection conn) throws IOException {

        final BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
        final StringBuilder builder = new StringBuilder("");
        String line;

        while ((line = reader.readLine()) != null) {

            builder.append(line);
        }

        reader.close();

        return builder.toString();
    }
}
