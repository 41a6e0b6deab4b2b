/*
 * Turns gestures on the timer into presenter actions: horizontal flings step back or skip, and
 * taps toggle play and pause.
 */
package com.tortevex.common.ui.workout;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TimerGestureListener extends GestureDetector.SimpleOnGestureListener {

	final WorkoutFragment fragment;

	TimerGestureListener(WorkoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override   // android.view.GestureDetector$SimpleOnGestureListener
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Only mainly horizontal flings count: vx -800 and vy 200 skips, vx 800 goes back, and vx
		// 100 with vy 900 does nothing.
		if (Math.abs(velocityX) > Math.abs(velocityY)) {
			if (velocityX > 0) {
				fragment.presenter.goBack();
			} else {
				fragment.presenter.skipExercise();
			}
		}
		return true;
	}

	@Override   // android.view.GestureDetector$SimpleOnGestureListener
	public boolean onSingleTapUp(MotionEvent e) {
		// Taps are ignored while the progress animation is running.
		if (fragment.progressAnimator == null || !fragment.progressAnimator.isRunning()) {
			fragment.presenter.togglePlayPause();
		}
		return true;
	}
}
