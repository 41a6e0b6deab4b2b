/*
 * Gives empty bodies for all four Animator.AnimatorListener callbacks, so subclasses such as
 * TimerAnimatorListener override only the events they use.
 */
package com.tortevex.common.ui.workout;

import android.animation.Animator;

public class EmptyAnimatorListener implements Animator.AnimatorListener {
	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
