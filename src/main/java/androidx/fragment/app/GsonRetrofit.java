package androidx.fragment.app;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App helper: a Retrofit builder for one base URL with the Gson converter, ready for a client or
 * more factories before build().
 */
public final class GsonRetrofit {
    private GsonRetrofit() {
    }

    public static Retrofit.Builder builder(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create());
    }
}
