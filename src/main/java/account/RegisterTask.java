package account;

import android.os.Message;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import model.UserInfo;

import net.ContentBody;
import net.HttpClient;
import net.HttpResponse;
import net.MediaType;
import net.Request;
import net.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the user's registration fields as JSON. The parsed reply goes to owner.responseHandler as
 * message what = 3.
 */
public final class RegisterTask implements Runnable {
    public final ServerClient owner;
    public final UserInfo user;

    public RegisterTask(ServerClient owner, UserInfo user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void run() {
        // The same 5000 ms limit applies separately to connect, read and write, so the whole call
        // can exceed 5 seconds.
        final long timeout = 5000;
        HttpClient baseClient = new HttpClient();
        HttpClient.Builder builder = new HttpClient.Builder(baseClient);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout = netutil.Durations.toMillis(timeout, unit);
        builder.readTimeout = netutil.Durations.toMillis(timeout, unit);
        builder.writeTimeout = netutil.Durations.toMillis(timeout, unit);
        HttpClient client = new HttpClient(builder);

        String mediaType = "application/json; charset=utf-8";
        Pattern pattern = MediaType.TYPE_PATTERN;
        MediaType postDataType = MediaType.Companion.parse(mediaType);

        try {
            JSONObject postDataObj = new JSONObject();
            // The keys are the server's field names, e.g. acceptNews is sent as "is_accept_news".
            // With org.json, a null object value removes the key instead of sending null.
            postDataObj.put("account", user.account);
            postDataObj.put("name", user.name);
            postDataObj.put("email", user.email);
            postDataObj.put("birthday", user.birthday);
            postDataObj.put("gender", user.gender);
            postDataObj.put("is_accept_news", user.acceptNews);
            postDataObj.put("fb_id", user.fbId);
            postDataObj.put("fb_access_token", user.fbAccessToken);

            String postData = postDataObj.toString();
            ContentBody requestBody = RequestBody.Companion.create(postData, postDataType);

            String url = "https://backend.example/api/v1/User/Register";

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.headers.add("Content-Type", "application/json");
            requestBuilder.url(url);
            requestBuilder.method(requestBody, "POST");

            Request request = requestBuilder.build();
            netcall.HttpCall call = new netcall.HttpCall(client, request, false);
            HttpResponse response = call.execute();

            // The body is parsed whatever the HTTP status, so JSON error replies also reach the
            // handler.
            JSONObject jsonObject = new JSONObject(response.body.string());

            Message msg = new Message();
            // This code identifies the registration reply. ConfirmEmailCodeTask uses 2, so the
            // codes must stay distinct.
            msg.what = 3;
            msg.obj = jsonObject;

            owner.responseHandler.sendMessage(msg);
        } catch (JSONException | IOException ignored) {
            // On a JSON or I/O failure nothing is sent to the handler.
            ignored.printStackTrace();
        }
    }
}
