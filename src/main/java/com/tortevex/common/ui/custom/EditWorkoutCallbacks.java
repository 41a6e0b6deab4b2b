/*
 * Receives edit events from ExercisesAdapter and writes them into the fragment's shared workout
 * and workoutChanged fields, which later decide whether leaving prompts to save.
 */
package com.tortevex.common.ui.custom;

import com.tortevex.common.workout.Exercise;

class EditWorkoutCallbacks implements ExercisesAdapter.EditListener {
  final EditWorkoutFragment fragment;

  EditWorkoutCallbacks(EditWorkoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onExercisesReordered() {
    fragment.workoutChanged = true;
  }

  @Override public void onTitleChanged(String newTitle) {
    // Binding the header writes the current values back into its views. These equality checks keep
    // such echoes, such as a spinner reporting the value it was just set to, from marking an
    // unedited workout as changed.
    if (!newTitle.equals(fragment.workout.title)) {
      fragment.workout.title = newTitle;
      fragment.workoutChanged = true;
    }
  }

  @Override public void onHandleTouched(ExercisesAdapter.ExerciseViewHolder holder) {
    fragment.itemTouchHelper.startDrag(holder);
  }

  @Override public void onRestDurationChanged(int duration) {
    // A rest duration of 30 selected again on a workout that already has 30 changes nothing and
    // leaves the unsaved flag alone.
    if (duration != fragment.workout.restDuration) {
      fragment.workout.restDuration = duration;
      fragment.workoutChanged = true;
    }
  }

  @Override public void onExerciseClicked(Exercise exercise) {
    fragment.openExerciseEditor(exercise);
  }

  @Override public void onExerciseRemoved() {
    fragment.workoutChanged = true;
  }

  @Override public void onExerciseDurationChanged(int duration) {
    if (duration != fragment.workout.exerciseDuration) {
      fragment.workout.exerciseDuration = duration;
      fragment.workoutChanged = true;
    }
  }

  @Override public void onRestFrequencyChanged(int frequency) {
    if (frequency != fragment.workout.restFrequency) {
      fragment.workout.restFrequency = frequency;
      fragment.workoutChanged = true;
    }
  }
}
