/*
 * Forwards a click on the add button to EditWorkoutFragment.openAddExercises, which starts the
 * exercise picker and waits for its result.
 */
package com.tortevex.common.ui.custom;

import android.view.View;

class AddExercisesClickListener implements View.OnClickListener {
  final EditWorkoutFragment fragment;

  AddExercisesClickListener(EditWorkoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.openAddExercises();
  }
}
