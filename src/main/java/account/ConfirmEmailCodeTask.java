/*
 * Posts an email address and a confirmation code as JSON to the backend's ConfirmEmailCode
 * endpoint, then passes the parsed reply to the owning ServerClient's responseHandler. run() makes
 * the HTTP call with call.execute(), which blocks the thread running this Runnable until a reply
 * arrives or a timeout fires. Both success and failure reach the handler as a Message with what
 * set to 2. The handler can therefore tell them apart only by the contents of the JSONObject it
 * receives.
 */
package account;

import android.os.Message;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfirmEmailCodeTask implements Runnable {
    public final ServerClient owner;
    public final String email;
    public final String code;

    public ConfirmEmailCodeTask(ServerClient owner, String email, String code) {
        super();
        this.owner = owner;
        this.email = email;
        this.code = code;
    }

    @Override
    public void run() {
        // Connect, read and write each get their own 5000 ms limit, so a slow server can keep the
        // call open for more than 5 s in total before an IOException is raised.
        final long timeout = 5000;
        OkHttpClient baseClient = new OkHttpClient();
        OkHttpClient.Builder builder = baseClient.newBuilder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(timeout, unit);
        builder.readTimeout(timeout, unit);
        builder.writeTimeout(timeout, unit);
        OkHttpClient client = builder.build();

        String mediaType = "application/json; charset=utf-8";
        MediaType postDataType = MediaType.Companion.parse(mediaType);

        try {
            JSONObject postDataObj = new JSONObject();
            postDataObj.put("email", email);
            postDataObj.put("code", code);
            String postData = postDataObj.toString();
            RequestBody requestBody = RequestBody.Companion.create(postData, postDataType);

            String url = "https://backend.example/api/v1/User/ConfirmEmailCode";

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.url(url);
            requestBuilder.method("POST", requestBody);

            Request request = requestBuilder.build();
            Call call = client.newCall(request);
            Response response = call.execute();

            // The body is parsed whatever the HTTP status, so an error reply that is valid JSON
            // reaches the handler just like a success.
            JSONObject jsonObject = new JSONObject(response.body().string());

            Message msg = new Message();
            msg.what = 2;
            msg.obj = jsonObject;

            owner.responseHandler.sendMessage(msg);
        } catch (JSONException | IOException ignored) {
            // On a JSON or I/O failure the handler gets an empty reply object, which it shows as
            // a server error.
            ignored.printStackTrace();
            Message msg = new Message();
            msg.what = 2;
            msg.obj = new JSONObject();
            owner.responseHandler.sendMessage(msg);
        }
    }
}
