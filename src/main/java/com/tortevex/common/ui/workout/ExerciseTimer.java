/*
 * Runs the exercise phase in 16 ms ticks, writing the presenter's remaining and elapsed counters
 * and refreshing the view. When it finishes it adds any leftover to elapsed and advances to the
 * next entry.
 */
package com.tortevex.common.ui.workout;

import android.os.CountDownTimer;

class ExerciseTimer extends CountDownTimer {
    final WorkoutPresenter workout;

    ExerciseTimer(WorkoutPresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        workout = presenter;
    }

    @Override
    public void onFinish() {
        workout.elapsed = workout.elapsed + workout.remaining;
        workout.remaining = 0;
        workout.updateProgress();
        workout.advanceExercise();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed grows only in EXERCISE, so the change-sides pause is not counted; with remaining
        // 30000, a tick at 29984 adds 16 ms.
        if (workout.state == com.tortevex.common.ui.workout.WorkoutPresenter.WorkoutState.EXERCISE) {
            workout.elapsed = workout.elapsed + (workout.remaining - millisUntilFinished);
        }
        workout.remaining = (int) millisUntilFinished;
        workout.updateProgress();
        workout.getView().setRemainingTime(workout.remaining);
    }
}
