package com.tortevex.common.ui.workout;

import com.tortevex.common.workout.Exercise;

/**
 * Presenter callbacks. Times are in milliseconds, and setProgress receives -1 to mark a side
 * switch.
 */
public interface WorkoutView {
    void setTickInterval(int interval);

    void showExerciseStage();

    void hideOverlay();

    void setProgress(float progress);

    void setTimeLabel(int currentTimeSecond, String timeLabelString);

    void setState(com.tortevex.common.ui.workout.WorkoutPresenter.WorkoutState exerciseState);

    /**
     * Interval is the delay in milliseconds before the beep.
     */
    void scheduleBeep(long interval);

    void speakText(int strResId, boolean instant);

    void speakExercise(Exercise exercise, boolean instant);

    void showExerciseDetails(Exercise exercise);

    void setRemainingTime(int remaining);

    void showNextExercise(Exercise next);

    void setExercise(Exercise currentExercise);

    void setTimerMax(int max);

    void showSummary(int minutes, boolean notify);

    void startCountdown();

    void stopCountdown();

    void resetProgressBar();

    void setPlaying(boolean playing);

    void showMessage(int rawResId);

    void setTotalDuration(int totalDuration);

    void resetProgress();

    void stopAnimations();

    boolean showInterstitial();

    void playStartSound();

    void showChangeSides();

    void playChangeSidesSound();

    void onWorkoutComplete();
}
