package pdf417;

import android.widget.TextView;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App helpers: builds a service from a Retrofit builder, joins strings and measures the text of a
 * field.
 */
public final class ServiceFactory {
    private ServiceFactory() {
    }

    /**
     * A builder without a converter gets the Gson one, since the services post JSON bodies.
     */
    public static <T> T create(Retrofit.Builder builder, Class<T> service) {
        if (builder.converterFactories().isEmpty()) {
            builder.addConverterFactory(GsonConverterFactory.create());
        }
        return builder.build().create(service);
    }

    public static <T> T createService(Retrofit.Builder builder, Class<T> service) {
        return create(builder, service);
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static int getLength(TextView view) {
        return view.getText().length();
    }

    public static int textLength(TextView view) {
        return getLength(view);
    }

    public static int getTextLength(TextView view) {
        return getLength(view);
    }
}
