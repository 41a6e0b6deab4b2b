package com.tortevex.common.ui.workout;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final WorkoutFragment fragment;

	ProgressUpdateListener(WorkoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override   // android.animation.ValueAnimator$AnimatorUpdateListener
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce Integer values, or the cast fails. The value is divided by the
		// timer duration to give the sweep fraction, so the duration draws a full circle.
		fragment.timerView.setProgress((Integer) animation.getAnimatedValue());
	}
}
