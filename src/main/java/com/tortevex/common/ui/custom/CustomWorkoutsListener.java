/*
 * Forwards each of the adapter's three row callbacks to the fragment method of the same purpose:
 * play to openTimePicker, edit to editWorkout, and the overflow button, with its view, to
 * showItemMenu.
 */
package com.tortevex.common.ui.custom;

import android.view.View;

import com.tortevex.common.workout.CustomWorkout;

/**
 * Passes the row buttons of the workout list on to the fragment.
 */
class CustomWorkoutsListener implements CustomWorkoutsAdapter.WorkoutListener {
    final CustomWorkoutsFragment fragment;

    CustomWorkoutsListener(CustomWorkoutsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onPlayClicked(CustomWorkout workout) {
        fragment.openTimePicker(workout);
    }

    @Override public void onEditClicked(CustomWorkout workout) {
        fragment.editWorkout(workout);
    }

    @Override public void onMenuClicked(View view, CustomWorkout workout) {
        fragment.showItemMenu(view, workout);
    }
}
