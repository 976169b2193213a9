/*
 * Retrofit callback for the news list request. On success it converts the Result array to
 * NewsItems and splits them by type into two lists. It then refills the static
 * OrderHolder.backupInstance with those lists, dismisses the listener activity's loading dialog
 * and calls MyNewsActivity.setupTabs. The success path never calls a listener method. Error
 * envelopes and failures become "(code)message" or localized strings passed to onError.
 */
package app.news;

import com.google.gson.Gson;
import com.tms.tada.R;
import com.tms.tada.news.MyNewsActivity;
import com.tms.tada.news.MyNewsActivity.MyNewsResultListener;

import item.NewsItem;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.news.NewsRepository.NewsListListener;

import okhttp3.ResponseBody;

import app.order2.OrderHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewsListCallback implements Callback<ResponseBody> {
    public final NewsRepository repository;
    public final NewsListListener listener;

    /**
     * The listener is kept as NewsListListener, and each later cast to MyNewsResultListener
     * depends on this parameter type.
     */
    public NewsListCallback(NewsRepository repository, MyNewsResultListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        final NewsRepository repository = this.repository;
        final NewsListListener listener = this.listener;
        try {
            if (response.body() != null) {
                JSONObject responseObj = new JSONObject(response.body().string());
                if (response.isSuccessful()) {
                    JSONArray array = responseObj.getJSONArray("Result");

                    NewsItem[] collection = new Gson().fromJson(array.toString(), NewsItem[].class);
                    // Arrays.asList gives a fixed-size view of the array, which is only iterated
                    // here.
                    List<NewsItem> newsList = Arrays.asList(collection);
                    List<NewsItem> orders = new ArrayList<>();
                    List<NewsItem> pendingOrders = new ArrayList<>();

                    // SPLIT NEWS BY TYPE (1 / 2), OTHER TYPES ARE SKIPPED
                    for (NewsItem order: newsList) {
                        // getType must return text holding an integer. A null or non-numeric type
                        // throws NumberFormatException, which neither catch block handles. Types
                        // "1", "2", "3" and "1" give two orders and one pending order, and the "3"
                        // is dropped.
                        int orderType = Integer.parseInt(order.getType());
                        switch (orderType) {
                            case 1: {
                                orders.add(order);
                                break;
                            }
                            case 2: {
                                pendingOrders.add(order);
                                break;
                            }
                        }
                    }

                    // SET ORDER AND PENDING ORDER LIST
                    if (OrderHolder.backupInstance == null) {
                        OrderHolder.backupInstance = new OrderHolder();
                    }

                    OrderHolder holder = OrderHolder.backupInstance;
                    List<NewsItem> backupOrders = holder.orders;
                    List<NewsItem> backupPendingOrders = holder.pendingOrders;

                    // An existing list is cleared and refilled rather than replaced, so anyone
                    // holding that list object sees the new contents. Either way, holder.orders is
                    // non-null before addAll.
                    if (backupOrders == null) {
                        holder.orders = new ArrayList<>();
                    } else {
                        backupOrders.clear();
                    }

                    holder.orders.addAll(orders);

                    // The pending list follows the same rule: cleared if present, created if null.
                    if (backupPendingOrders == null) {
                        holder.pendingOrders = new ArrayList<>();
                    } else {
                        backupPendingOrders.clear();
                    }

                    holder.pendingOrders.addAll(pendingOrders);
                    // The cast exposes the listener's activity field, which holds the dialog and
                    // is the target of tab setup.
                    MyNewsResultListener desiredListener = (MyNewsResultListener) listener;
                    MyNewsActivity activity = desiredListener.activity;

                    // By this point both holder lists are fully refilled, before setupTabs runs.
                    activity.loadingDialog.dismiss();
                    MyNewsActivity.setupTabs(activity);
                } else {
                    JSONObject errorObject = responseObj.getJSONObject("Error");
                    String errorMessage = errorObject.getString("Message");
                    // The HTTP status becomes the prefix: status 500 with Message "Failed" gives
                    // "(500)Failed".
                    String errorCode = "" + response.raw().code();
                    String message = "(" + errorCode + ")" + errorMessage;
                    ((MyNewsResultListener)listener).onError(message);
                }
            } else {
                // body() is null for non-2xx responses, so the error JSON is read from errorBody
                // and the server's ErrorCode is used instead.
                JSONObject errorObject = new JSONObject(response.errorBody().string());
                String errorCode = errorObject.getJSONObject("Error").getString("ErrorCode");
                String errorMessage = errorObject.getJSONObject("Error").getString("Message");
                String message = "(" + errorCode + ")" + errorMessage;
                ((MyNewsResultListener)listener).onError(message);
            }
        } catch (JSONException e) {
            // JSONException covers malformed text and a missing Result, Error or Message key.
            String message = repository.context.getResources().getString(R.string.parser_data_error);
            ((MyNewsResultListener)listener).onError(message);
        } catch (IOException e) {
            String message = repository.context.getResources().getString(R.string.server_error);
            ((MyNewsResultListener)listener).onError(message);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        final NewsRepository repository = this.repository;
        final NewsListListener listener = this.listener;

        String message;
        // The timeout test comes before the IOException test because SocketTimeoutException is a
        // subclass of IOException.
        if (t instanceof SocketTimeoutException) {
            message = repository.context.getString(R.string.server_connection_timeout);
        } else if (t instanceof IOException) {
            message = repository.context.getString(R.string.server_connection_failure);
        } else {
            message = repository.context.getString(R.string.server_error);
        }

        ((MyNewsResultListener)listener).onError(message);
    }
}
