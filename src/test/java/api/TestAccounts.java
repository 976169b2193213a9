/*
 * Signs a phone number up against the BackendServer and stores the token it returns in AppSession.
 * The SMS code request and its confirmation go through MainApi synchronously, and then
 * registration is posted directly with OkHttp.
 */
package api;

import androidx.fragment.app.GsonRetrofit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import pdf417.ServiceFactory;

import request.LoginStatusRequest;
import request.SmsRequest;

import session.AppSession;

import stubserver.BackendServer;

/** Test set-up: signs a new user up on the stand-in back end and keeps its token in the session. */
public final class TestAccounts {
    private TestAccounts() {
    }

    public static void signUp(String phone) throws Exception {
        BackendServer server = BackendServer.start();
        MainApi api = ServiceFactory.create(GsonRetrofit.builder("https://server.example/api/v1/"), MainApi.class);
        // execute blocks until the reply arrives, so the server has issued the code before smsCode
        // reads it on the next line.
        api.sendSmsCode(new SmsRequest(phone)).execute();
        api.confirmMobilePhone(new LoginStatusRequest(phone, server.smsCode(phone)), "Bearer null").execute();
        String user = new JSONObject().put("account", phone).put("name", "測試").toString();
        Request register = new Request.Builder().url("https://backend.example/api/v1/User/Register")
                .post(RequestBody.create(user, MediaType.get("application/json"))).build();
        // Result.Token in the registration reply becomes the session token, which later calls in
        // the same process use.
        String reply = new OkHttpClient().newCall(register).execute().body().string();
        AppSession.getInstance().setToken(new JSONObject(reply).getJSONObject("Result").getString("Token"));
    }
}
