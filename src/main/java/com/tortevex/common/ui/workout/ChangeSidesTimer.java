/*
 * Counts down to the side switch of a two-sided exercise and keeps the presenter's
 * untilChangeSides current so a pause can resume from it. When it finishes it sets that counter to
 * zero and calls onChangeSides.
 */
package com.tortevex.common.ui.workout;

import android.os.CountDownTimer;

class ChangeSidesTimer extends CountDownTimer {
    final WorkoutPresenter workout;

    ChangeSidesTimer(WorkoutPresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        workout = presenter;
    }

    @Override
    public void onFinish() {
        workout.untilChangeSides = 0;
        workout.onChangeSides();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        workout.untilChangeSides = millisUntilFinished;
    }
}
