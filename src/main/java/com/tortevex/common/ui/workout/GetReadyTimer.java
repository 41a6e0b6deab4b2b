/*
 * Counts down the get-ready phase and copies the time left into the presenter's remaining and onto
 * the view. When it finishes it hands control to startExercise.
 */
package com.tortevex.common.ui.workout;

import android.os.CountDownTimer;

class GetReadyTimer extends CountDownTimer {
    final WorkoutPresenter workout;

    GetReadyTimer(WorkoutPresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        workout = presenter;
    }

    @Override
    public void onFinish() {
        workout.startExercise();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        workout.remaining = (int) millisUntilFinished;
        workout.getView().setRemainingTime(workout.remaining);
    }
}
