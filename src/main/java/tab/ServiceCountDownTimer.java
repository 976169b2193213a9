package tab;

import android.os.CountDownTimer;

import com.tms.tada.TabManagerActivity;

import java.util.Locale;

/** Counts down to the case's end time, showing the time left as mm:ss in the status bar. */
public final class ServiceCountDownTimer extends CountDownTimer {
    public final TabManagerActivity activity;

    public ServiceCountDownTimer(TabManagerActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000L;
        activity.binding.headerBinding.subtitleText.setText(
                String.format(Locale.TAIWAN, "%02d:%02d", seconds / 60L, seconds % 60L));
    }

    @Override public void onFinish() {
        activity.binding.headerBinding.subtitleText.setText("00:00");
    }
}
