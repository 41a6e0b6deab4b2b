package com.tortevex.common.ui.workout;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final WorkoutFragment timerView;

	ProgressUpdateListener(WorkoutFragment timerView) {
		this.timerView = timerView;
	}

	@Override   // android.animation.ValueAnimator$AnimatorUpdateListener
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce Integer values, or the cast fails. The value becomes the sweep
		// fraction, so 1 draws a full circle.
		timerView.timerView.setProgress((Integer) animation.getAnimatedValue());
	}
}
