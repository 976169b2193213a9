/*
 * Shows the user's news in two tabs after one list request. onCreate shows a loading dialog and
 * enqueues the request with the session's bearer token. NewsListCallback receives the reply. A
 * failure reaches MyNewsResultListener, which closes the dialog and shows a toast. setupTabs
 * builds the pager, whose fragments read the stored lists.
 */
package com.tms.tada.news;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.NewsTabsBinding;
import app.location.ClickListener;
import app.news.NewsListCallback;
import app.news.NewsRepository;
import app.order.TadaApi;

import dialog.LoadingDialog;

import pager.NewsPagerAdapter;

/**
 * The news list (GET Activity/List), split by NewsListCallback into activities (type 1) and
 * notices (type 2), one tab each.
 */
public class MyNewsActivity extends AppCompatActivity implements ClickListener {
    public NewsTabsBinding binding;
    public LoadingDialog loadingDialog;

    /** Failures of the list request; success goes through setupTabs. */
    public static final class MyNewsResultListener implements NewsRepository.NewsListListener {
        public final MyNewsActivity activity;

        public MyNewsResultListener(MyNewsActivity activity) {
            this.activity = activity;
        }

        public void onError(String message) {
            // Closes the dialog opened in onCreate before the message is shown.
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_news);
        binding.setItem(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        TadaApi api = new TadaApi(this);
        // The token is sent as "Bearer " followed by the stored token. The callback gets the
        // repository and the failure listener.
        api.tadaService.getActivityList("Bearer " + api.authSession.token)
                .enqueue(new NewsListCallback(new NewsRepository(this), new MyNewsResultListener(this)));
    }

    /** Shows the two lists that NewsListCallback stored in OrderHolder.backupInstance. */
    public static void setupTabs(MyNewsActivity activity) {
        NewsPagerAdapter adapter = new NewsPagerAdapter(activity.getSupportFragmentManager());
        // Type 1 is added first, so activities are the first page and notices the second.
        adapter.addFragment(NewsListFragment.newInstance(1), activity.getString(R.string.news_type_activity));
        adapter.addFragment(NewsListFragment.newInstance(2), activity.getString(R.string.news_type_notice));
        activity.binding.viewPager.setAdapter(adapter);
        // Linking after setAdapter lets the tab layout build its tabs from the pager's pages, and
        // keeps tab and page selection in step.
        activity.binding.tabLayout.setupWithViewPager(activity.binding.viewPager);
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.backButton) {
            finish();
        }
    }
}
