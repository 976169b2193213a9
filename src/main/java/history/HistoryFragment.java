/*
 * Hosts the two history pages in a tabbed view pager and provides the load routine both pages
 * share. load enqueues a Retrofit call. On success it parses the reply's "Result" array with Gson
 * into the requested array type and replaces the caller's list in place before notifying the
 * adapter, so the list must be the one that adapter shows. Error replies, unreadable bodies and
 * failed calls become toast messages, and only while the page still has a context.
 */
package history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tms.tada.R;

import app.binding.TabsViewPagerBinding;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import pager.NewsPagerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The history tab: the user's cases and insurance reports on two pages. */
public class HistoryFragment extends Fragment {
    public static HistoryFragment instance;
    public TabsViewPagerBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        NewsPagerAdapter adapter = new NewsPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new CaseRecordFragment(), getString(R.string.history_case));
        adapter.addFragment(new InsuranceRecordFragment(), getString(R.string.history_insurance));
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }

    /**
     * Fetches one history list: the reply's Result array replaces the items of the list, and an
     * error reply or a failed call shows its message.
     */
    public static <T> void load(final Fragment page, Call<ResponseBody> call, final Class<T[]> type,
                                final List<? super T> list, final BaseAdapter adapter) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String message;
                try {
                    // Error replies carry their JSON in errorBody, not body, so the source is
                    // picked by status and both are read the same way; reading either can throw
                    // IOException.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    JSONObject json = new JSONObject(body.string());
                    if (response.isSuccessful()) {
                        // Example: {"Result":[a,b]} gives a T array of length 2. A missing
                        // "Result" key throws JSONException, which shows the parser error message.
                        T[] items = new Gson().fromJson(json.getJSONArray("Result").toString(), type);
                        // Clearing and refilling, rather than assigning a new list, keeps the
                        // object the adapter and view model hold.
                        list.clear();
                        list.addAll(Arrays.asList(items));
                        adapter.notifyDataSetChanged();
                        // Returning here skips the toast, so a successful reply shows nothing.
                        return;
                    }
                    JSONObject error = json.getJSONObject("Error");
                    // Example: {"Error":{"ErrorCode":"401","Message":"x"}} gives "(401)x".
                    message = "(" + error.getString("ErrorCode") + ")" + error.getString("Message");
                } catch (JSONException e) {
                    // getString needs an attached fragment, so a reply that arrives after the page
                    // is detached is dropped without a message.
                    if (page.getContext() == null) {
                        return;
                    }
                    message = page.getString(R.string.parser_data_error);
                } catch (IOException e) {
                    if (page.getContext() == null) {
                        return;
                    }
                    message = page.getString(R.string.server_error);
                }
                show(page, message);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same guard as above: a failure after the page is detached shows nothing.
                if (page.getContext() != null) {
                    show(page, page.getString(R.string.server_error));
                }
            }
        });
    }

    /**
     * The context is checked again here because show can be called directly, not only from load.
     */
    static void show(Fragment page, String message) {
        if (page.getContext() != null) {
            Toast.makeText(page.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
