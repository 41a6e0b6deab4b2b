package com.tortevex.common.ui.workout;

import android.animation.Animator;

class TimerAnimatorListener extends EmptyAnimatorListener {

	final WorkoutFragment timerView;

	TimerAnimatorListener(WorkoutFragment timerView) {
		this.timerView = timerView;
	}

	@Override // android.animation.Animator.AnimatorListener
	public void onAnimationCancel(Animator animation) {
		// Cancelling also triggers onAnimationEnd. Removing listeners here keeps a cancelled
		// animation from starting the exercise.
		animation.removeAllListeners();
	}

	@Override   // android.animation.Animator$AnimatorListener
	public void onAnimationEnd(Animator animation) {
		timerView.presenter.beginExercise();
	}
}
