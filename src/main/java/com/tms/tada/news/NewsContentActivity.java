/*
 * Loads and shows one news article whose id comes from the launching intent. onCreate opens a
 * loading dialog and enqueues the article request with the bearer token. NewsContentResultListener
 * closes the dialog, then either binds the returned detail to the layout or shows the error as a
 * toast. The bound button closes the screen.
 */
package com.tms.tada.news;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.DetailBinding2;
import app.location.ClickListener;
import app.news.NewsContentCallback;
import app.news.NewsRepository;
import app.order.TadaApi;

import detail.NewsDetail;

import dialog.LoadingDialog;

/** One news article (GET Activity), opened from the news list or a news push with extras id and type. */
public class NewsContentActivity extends AppCompatActivity implements ClickListener {
    public DetailBinding2 binding;
    public LoadingDialog loadingDialog;

    /** Result of the article request. */
    public static final class NewsContentResultListener implements NewsRepository.NewsContentListener {
        public final NewsContentActivity activity;

        public NewsContentResultListener(NewsContentActivity activity) {
            this.activity = activity;
        }

        public void onSuccess(NewsDetail detail) {
            activity.loadingDialog.dismiss();
            // The layout fills its views from this detail through data binding. Until this call
            // the article fields have no model.
            activity.binding.setDetailModel(detail);
        }

        public void onError(String message) {
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_content);
        binding.setPresenter(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        TadaApi api = new TadaApi(this);
        // A missing id extra is passed on as null.
        api.tadaService.getActivity("Bearer " + api.authSession.token, getIntent().getStringExtra("id"))
                .enqueue(new NewsContentCallback(new NewsRepository(this), new NewsContentResultListener(this)));
    }

    @Override
    public final void onClick(View view) {
        // Views are compared by identity with the bound button, so any other clicked view is
        // ignored.
        if (view == binding.button) {
            finish();
        }
    }
}
