package com.tms.tada.service;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.ReviewBinding;
import app.location.ClickListener;
import app.order.RatingCallback;
import app.order.TadaApi;

import dialog.LoadingDialog;

import order.ScoreRequest;

import session.AppSession;

/**
 * Rates the finished case: a score of 1 to 5 and a comment, sent to Order/Score. On success
 * RatingCallback closes the screen.
 */
public class RatingActivity extends AppCompatActivity implements ClickListener {
    public ReviewBinding binding;
    public LoadingDialog progressDialog;
    public TadaApi api;
    public String orderNo;
    public long lastClickTime = 0L;

    /** Failures of the rating request: the dialog closes and the message shows. */
    public static final class RatingListener implements TadaApi.ReceiptTag {
        public final Activity activity;

        public RatingListener(Activity activity) {
            this.activity = activity;
        }

        public void onFailure(String message) {
            ((RatingActivity) activity).progressDialog.dismiss();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating);
        binding.setClickItem(this);
        progressDialog = new LoadingDialog(this);
        api = new TadaApi(this);
        // The case is read now, since a later status push may reset the session.
        orderNo = AppSession.getInstance().getServiceInfo().orderId;
    }

    @Override
    public final void onClick(View view) {
        // Drops clicks within 1000 ms of the last accepted one.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (view == binding.cancelButton) {
            finish();
        } else if (view == binding.submitButton) {
            progressDialog.show();
            ScoreRequest request = new ScoreRequest(orderNo, binding.ratingBar.getRating(),
                    binding.commentInput.getText().toString());
            api.tadaService.postOrderScore(request, "Bearer " + api.authSession.token)
                    .enqueue(new RatingCallback(api, new RatingListener(this)));
        }
    }
}
