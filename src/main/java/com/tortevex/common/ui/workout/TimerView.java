/*
 * Shows a workout countdown as a minutes:seconds label over a circular progress view inflated from
 * view_timer. Callers set a total with setDuration, then pass remaining milliseconds to
 * setRemaining, which updates the label and sets the ring to remaining divided by that total.
 * setState recolours the label and ring together, and the ring is kept square at this view's
 * smaller side.
 */
package com.tortevex.common.ui.workout;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.tortevex.trx.R;

public class TimerView extends FrameLayout {

    /**
     * setState maps these states onto three theme colours: CHANGE_SIDES and GET_READY share one
     * colour, and CHARGING and PLAYING share another.
     */
    public enum TimerState {
        CHARGING, PLAYING, PAUSED, CHANGE_SIDES, GET_READY
    }

    private TimerProgressView progressView;

    private TextView timeText;
    /**
     * Total in milliseconds, used as the divisor in setProgress, so set it before any progress
     * update; a zero total gives a non-finite fraction.
     */
    private long duration;

    public TimerView(Context context) {
        super(context);
        initViews();
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private CharSequence formatTime(long milliseconds) {
        // Rounds up to whole seconds, so the label reads 0:00 only at zero. For example, 61500 ms
        // gives 62 s, shown as 1:02, and 1 ms shows 0:01.
        int totalSeconds = (int)Math.ceil(milliseconds / 1000f);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        String secondsStr;
        if (seconds < 10)
            secondsStr = "0" + seconds;
        else
            secondsStr = seconds + "";

        String firstPart = minutes + ":";
        String timeStr = firstPart + secondsStr;
        Spannable spannable = new SpannableString(timeStr);
        // The light typeface covers only the minutes and the colon, such as "1:" in "1:02"; the
        // seconds keep the view's own typeface.
        spannable.setSpan(new TypefaceSpan("sans-serif-light"), 0, firstPart.length(), 0);
        return spannable;
    }

    private void initViews() {
        // Inflating with this view as root attaches the children here, so their layout params are
        // FrameLayout.LayoutParams, which the cast in onSizeChanged relies on.
        LayoutInflater.from(getContext()).inflate(R.layout.view_timer, this, true);
        progressView = findViewById(R.id.progressBar);
        timeText = findViewById(R.id.time);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        FrameLayout.LayoutParams params = (LayoutParams) progressView.getLayoutParams();
        // Squares the ring to the smaller side; for example, a 300 by 200 view gives a 200 by 200
        // progress view.
        params.width = params.height = Math.min(height, width);
        progressView.setLayoutParams(params);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setProgress(long progress) {
        progressView.setProgress((float) progress / duration);
    }

    public void setProgressFraction(float progress) {
        progressView.setProgress(progress);
    }

    public void setRemaining(long remaining) {
        setText(remaining);
        setProgress(remaining);
    }

    public void setState(TimerState state) {
        switch (state) {
            case CHANGE_SIDES:
            case GET_READY:
                int accentCol = ResourcesCompat.getColor(getResources(), R.color.colorAccent,
                        getContext().getTheme());
                timeText.setTextColor(accentCol);
                progressView.setColor(accentCol);
                break;
            case CHARGING:
            case PLAYING:
                int primaryCol = ResourcesCompat.getColor(getResources(), R.color.colorPrimary,
                        getContext().getTheme());
                timeText.setTextColor(primaryCol);
                progressView.setColor(primaryCol);
                break;
            case PAUSED:
                int primaryLightCol = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryLight,
                        getContext().getTheme());
                timeText.setTextColor(primaryLightCol);
                progressView.setColor(primaryLightCol);
                break;
        }
    }

    public void setText(long milliseconds) {
        timeText.setText(formatTime(milliseconds));
    }
}
