/*
 * Declares what a workout screen must do for WorkoutPresenter: draw stages, icons and timer
 * ranges, play video and sounds, speak coaching lines, and report whether an interstitial was
 * shown.
 */
package com.tortevex.common.ui.workout;

import com.tortevex.common.workout.Exercise;

/**
 * Presenter callbacks. Times are in milliseconds, and setVideoScaleX receives -1 to mark a side
 * switch.
 */
public interface WorkoutView {
    void startChargingAnimation(int interval);

    void showExerciseStage();

    void showPausedState();

    void setVideoScaleX(float scaleX);

    /**
     * Receives whole seconds elapsed and the remaining time as an "m:ss" text.
     */
    void setTimeLabel(int currentTimeSecond, String timeLabelString);

    void setState(com.tortevex.common.ui.workout.WorkoutPresenter.WorkoutState exerciseState);

    /**
     * The delay in ms is counted from the call; pauses undo it through cancelBeep.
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

    void showPauseIcon();

    void cancelBeep();

    void showPlayIcon();

    void setOverlayVisible(boolean visible);

    void playVideo(int rawResId);

    void setTotalDuration(int totalDuration);

    void showGetReadyState();

    void stopAnimations();

    /**
     * Returning true makes the presenter only speak the congratulations and wait for the next
     * attachView to show the summary.
     */
    boolean showInterstitial();

    void playStartSound();

    void showChangeSides();

    void playChangeSidesSound();

    void showNoSubstitutionDialog();
}
