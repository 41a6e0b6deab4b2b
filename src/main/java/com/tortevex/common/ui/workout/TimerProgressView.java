/*
 * Draws the workout timer as a full background ring with a progress arc on top, both starting at
 * the top of the view. Sizes and colors come from resources at construction and can be changed
 * through the setters, each of which redraws. The arc bounds follow the view size and the progress
 * stroke width.
 */
package com.tortevex.common.ui.workout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tortevex.trx.R;

/**
 * A circular progress view used for the workout timer
 */
public class TimerProgressView extends View {

    /**
     * Width of the progress stroke; the arc bounds are inset by this amount so that the stroke
     * stays inside the view.
     */
    private int strokeWidth;

    private int backgroundStrokeWidth;
    /**
     * Fraction of the circle to fill, where 1 is a full turn; it is not clamped.
     */
    private float progress;

    private Paint backgroundPaint;
    private Paint progressPaint;
    private RectF arcBounds;

	private void initPaints() {
		strokeWidth = getResources().getDimensionPixelSize(R.dimen.progress_stroke_width);
		backgroundStrokeWidth = getResources().getDimensionPixelSize(R.dimen.progress_bg_stroke_width);

		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
		backgroundPaint.setColor(getResources().getColor(R.color.progress_bg));

		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);
		progressPaint.setColor(getResources().getColor(R.color.colorPrimary));
	}

    private void updateArcBounds(int width, int height) {
        // The arc is a square centered in the view, computed with integer division: 400×300 with a
        // stroke of 20 gives size 280 and bounds 60, 10, 340, 290.
        int size = Math.min(width, height) - strokeWidth;
        arcBounds = new RectF(width / 2 - size / 2, height / 2 - size / 2,
                width / 2 + size / 2, height / 2 + size / 2);
    }

    public TimerProgressView(Context context) {
        super(context);
        initPaints();
    }

    public TimerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TimerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
		// 270 degrees is the top of the circle and the sweep runs clockwise, so a progress of 0.25
		// ends at the right side.
		canvas.drawArc(arcBounds, 270, 360, false, backgroundPaint);
		canvas.drawArc(arcBounds, 270, progress * 360, false, progressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateArcBounds(w, h);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        backgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    public void setBackgroundStrokeWidth(int width) {
        // The bounds depend only on the progress stroke, so this setter does not recompute them.
        backgroundStrokeWidth = width;
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
        invalidate();
    }

    public void setColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        progressPaint.setStrokeWidth(strokeWidth);
        // A new width changes the inset, so the bounds are rebuilt from the current size.
        updateArcBounds(getWidth(), getHeight());
        invalidate();
    }
}
