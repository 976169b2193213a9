package app.api;

import android.content.Context;

import androidx.fragment.app.GsonRetrofit;

import com.tms.tada.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import api.MainApi;
import car.VehicleRequest;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import pdf417.ServiceFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.AppSession;

/**
 * One signed-in call to the vehicle API: carries the session's access token and adds vehicles
 * with POST UserCarInfo.
 */
public class AuthSession {

    /** The signed-in account whose token goes out as the Bearer value. */
    public static final class Account {
        public String accessToken;
    }

    /** Told whether a vehicle was added: the server's message and the new car code, or why not. */
    public interface VehicleCallback {
        void onSuccess(String message, String vehicleId);

        void onError(String message);
    }

    /** Told why a request on a vehicle failed. */
    public abstract static class Callback {
        public abstract void onError(String reason);
    }

    public final Context context;
    public final Account account = new Account();

    public AuthSession(Context context) {
        this.context = context;
        account.accessToken = AppSession.getInstance().getToken();
    }

    public void submitVehicle(VehicleRequest request, final VehicleCallback callback) {
        MainApi api = ServiceFactory.create(GsonRetrofit.builder("https://service.example/api/v1/"), MainApi.class);
        api.postUserCarInfo(request, "Bearer " + account.accessToken).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JSONObject result = new JSONObject(response.body().string()).getJSONObject("Result");
                        callback.onSuccess(result.getString("message"), result.getString("car_code"));
                    } else {
                        callback.onError(errorMessage(response));
                    }
                } catch (JSONException e) {
                    callback.onError(context.getString(R.string.parser_data_error));
                } catch (IOException e) {
                    callback.onError(context.getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                callback.onError(failureMessage(context, error));
            }
        });
    }

    /** "(ErrorCode)Message" from a failed reply's envelope. */
    public static String errorMessage(Response<ResponseBody> response) throws IOException, JSONException {
        ResponseBody body = response.body() != null ? response.body() : response.errorBody();
        JSONObject error = new JSONObject(body.string()).getJSONObject("Error");
        return "(" + error.getString("ErrorCode") + ")" + error.getString("Message");
    }

    /** The text for a request that got no reply. */
    public static String failureMessage(Context context, Throwable error) {
        if (error instanceof SocketTimeoutException) {
            return context.getString(R.string.server_connection_timeout);
        }
        if (error instanceof IOException) {
            return context.getString(R.string.server_connection_failure);
        }
        return context.getString(R.string.server_error);
    }
}
