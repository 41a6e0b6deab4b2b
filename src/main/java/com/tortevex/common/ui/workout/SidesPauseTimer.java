/*
 * Times the pause after a side switch and stores what is left in changeSidesRemaining so
 * resumeTimers can restart it. When it finishes it puts the presenter back in EXERCISE.
 */
package com.tortevex.common.ui.workout;

import android.os.CountDownTimer;

class SidesPauseTimer extends CountDownTimer {
    final WorkoutPresenter workout;

    SidesPauseTimer(WorkoutPresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        workout = presenter;
    }

    @Override
    public void onFinish() {
        workout.changeSidesRemaining = 0;
        workout.state = com.tortevex.common.ui.workout.WorkoutPresenter.WorkoutState.EXERCISE;
        // The view is null while detached, so the screen is updated only when one is attached; the
        // state changes either way.
        if (workout.getView() != null) {
            workout.getView().setState(workout.state);
            workout.getView().showExerciseStage();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        workout.changeSidesRemaining = millisUntilFinished;
    }
}
