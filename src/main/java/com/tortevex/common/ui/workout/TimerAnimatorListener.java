/*
 * Starts the fragment's exercise through its presenter when the timer animation ends.
 */
package com.tortevex.common.ui.workout;

import android.animation.Animator;

class TimerAnimatorListener extends EmptyAnimatorListener {

	final WorkoutFragment fragment;

	TimerAnimatorListener(WorkoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override // android.animation.Animator.AnimatorListener
	public void onAnimationCancel(Animator animation) {
		// cancel() also delivers an end event; dropping every listener here keeps a cancelled
		// timer from starting the exercise.
		animation.removeAllListeners();
	}

	@Override   // android.animation.Animator$AnimatorListener
	public void onAnimationEnd(Animator animation) {
		fragment.presenter.beginExercise();
	}
}
