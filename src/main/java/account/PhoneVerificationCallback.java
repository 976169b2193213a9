/*
 * Handles the reply to a phone verification request for a PhoneVerificationActivity kept in an
 * ObjectHolder. Only failures produce visible output here: a short Toast on owner.context. Parse
 * and read failures show fixed resource strings, while network failures show text that
 * AuthSession.failureMessage chooses from the Throwable.
 */
package account;

import android.widget.Toast;

import app.api.AuthSession;

import com.tms.tada.R;
import com.tms.tada.login.sign_up.PhoneVerificationActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.ObjectHolder;

public final class PhoneVerificationCallback implements Callback<ResponseBody> {
    public final ServerClient owner;
    public final ObjectHolder holder;

    public PhoneVerificationCallback(ServerClient owner, ObjectHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // Unsuccessful replies, and successful ones with no body, fall through without any
            // Toast or callback.
            if (response.body() != null && response.isSuccessful()) {
                JSONObject jsonObject = new JSONObject(response.body().string());
                // The value is discarded, but getString still throws JSONException when Result or
                // Result.Message is missing, which shows the parser error Toast.
                jsonObject.getJSONObject("Result").getString("Message");
                // holder.value must be a PhoneVerificationActivity or null; any other type throws
                // ClassCastException, which neither catch handles.
                PhoneVerificationActivity activity = (PhoneVerificationActivity) holder.value;
                int flag = PhoneVerificationActivity.INITIAL_FLAG;
                // 只檢查 activity 是否為 null
                activity.getClass();
            }
        } catch (JSONException e) {
            owner.requestLimiter.getClass();
            Toast.makeText(owner.context, R.string.parser_data_error, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            owner.requestLimiter.getClass();
            Toast.makeText(owner.context, R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        owner.requestLimiter.getClass();
        Toast.makeText(owner.context, AuthSession.failureMessage(owner.context, t), Toast.LENGTH_SHORT).show();
    }
}
