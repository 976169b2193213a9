package account;

import android.os.Message;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import net.ContentBody;
import net.HttpClient;
import net.HttpResponse;
import net.MediaType;
import net.Request;
import net.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the email and confirmation code as JSON. The parsed reply goes to the owner's
 * responseHandler as message what = 2.
 */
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
        // The same 5000 ms limit is set separately for connect, read and write, so one call can
        // take longer than 5 seconds in total.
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
            postDataObj.put("email", email);
            postDataObj.put("code", code);
            String postData = postDataObj.toString();
            ContentBody requestBody = RequestBody.Companion.create(postData, postDataType);

            String url = "https://backend.example/api/v1/User/ConfirmEmailCode";

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.headers.add("Content-Type", "application/json");
            requestBuilder.url(url);
            requestBuilder.method(requestBody, "POST");

            Request request = requestBuilder.build();
            netcall.HttpCall call = new netcall.HttpCall(client, request, false);
            HttpResponse response = call.execute();

            // The reply body is parsed whatever the HTTP status, so error replies also reach the
            // handler as long as they are JSON.
            JSONObject jsonObject = new JSONObject(response.body.string());

            Message msg = new Message();
            // This code marks the reply on responseHandler. RegisterTask uses 3, so the codes must
            // stay distinct.
            msg.what = 2;
            msg.obj = jsonObject;

            owner.responseHandler.sendMessage(msg);
        } catch (JSONException | IOException ignored) {
            // On a JSON or I/O failure no message is sent, and the handler receives nothing for
            // this attempt.
            ignored.printStackTrace();
        }
    }
}
