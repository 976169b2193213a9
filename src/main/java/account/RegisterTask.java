/*
 * Sends a new user's sign-up details as JSON to the backend's Register endpoint and passes the
 * parsed reply to the owning ServerClient's responseHandler. run() makes the HTTP call
 * synchronously with call.execute(), so it blocks the thread that runs it, with 5 s connect, read
 * and write timeouts each. Both outcomes reach the handler as a Message with what set to 3. On
 * success it carries the reply JSON; on a JSON or I/O failure it carries an empty JSONObject.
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

import signup.SignUpData;

public final class RegisterTask implements Runnable {
    public final ServerClient owner;
    public final SignUpData user;

    public RegisterTask(ServerClient owner, SignUpData user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void run() {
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
            // The keys are the server's field names, e.g. the phone is sent as "account".
            // With org.json, a null object value removes the key instead of sending null.
            postDataObj.put("account", user.phone);
            postDataObj.put("name", user.name);
            postDataObj.put("email", user.email);
            postDataObj.put("birthday", user.birthday);
            postDataObj.put("gender", user.gender);
            // The flag is inverted: optOut false sends is_accept_news true, and optOut true sends
            // false.
            postDataObj.put("is_accept_news", !user.optOut);
            postDataObj.put("fb_id", user.facebookId);
            postDataObj.put("fb_access_token", user.accessToken);

            String postData = postDataObj.toString();
            RequestBody requestBody = RequestBody.Companion.create(postData, postDataType);

            String url = "https://backend.example/api/v1/User/Register";

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.url(url);
            requestBuilder.method("POST", requestBody);

            Request request = requestBuilder.build();
            Call call = client.newCall(request);
            Response response = call.execute();

            // The body is parsed regardless of HTTP status, so a JSON error reply is passed to the
            // handler as if it were a normal result, while a body that is not JSON lands in the
            // catch.
            JSONObject jsonObject = new JSONObject(response.body().string());

            Message msg = new Message();
            // what = 3 separates this reply from other tasks' messages on the same handler, such
            // as the email-code task's 2.
            msg.what = 3;
            msg.obj = jsonObject;

            owner.responseHandler.sendMessage(msg);
        } catch (JSONException | IOException ignored) {
            // On a JSON or I/O failure the handler gets an empty reply object.
            ignored.printStackTrace();
            Message msg = new Message();
            msg.what = 3;
            msg.obj = new JSONObject();
            owner.responseHandler.sendMessage(msg);
        }
    }
}
