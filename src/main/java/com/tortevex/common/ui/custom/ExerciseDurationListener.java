/*
 * Maps a spinner position to the exercise duration at that index and reports it to the adapter's
 * listener. The durations array must be the same one the spinner's labels were built from.
 */
package com.tortevex.common.ui.custom;

import android.view.View;
import android.widget.AdapterView;

class ExerciseDurationListener implements AdapterView.OnItemSelectedListener {
  final int[] durations;
  final ExercisesAdapter adapter;

  ExerciseDurationListener(ExercisesAdapter adapter, int[] durations) {
    this.adapter = adapter;
    this.durations = durations;
  }

  @Override public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
    // Position 2 with durations {20, 30, 45} reports 45.
    adapter.listener.onExerciseDurationChanged(durations[position]);
  }

  @Override public void onNothingSelected(AdapterView<?> parentView) {
  }
}
