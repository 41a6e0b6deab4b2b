/*
 * Forwards a tap on an exercise thumbnail, with the exercise bound to that row, to the adapter's
 * listener, which opens the exercise detail dialog.
 */
package com.tortevex.common.ui.custom;

import android.view.View;

import com.tortevex.common.workout.Exercise;

class ExerciseClickListener implements View.OnClickListener {
  final Exercise exercise;
  final ExercisesAdapter adapter;

  ExerciseClickListener(ExercisesAdapter adapter, Exercise exercise) {
    this.adapter = adapter;
    this.exercise = exercise;
  }

  @Override public void onClick(View v) {
    adapter.listener.onExerciseClicked(exercise);
  }
}
