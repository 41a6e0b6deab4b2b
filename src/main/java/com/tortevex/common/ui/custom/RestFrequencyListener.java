/*
 * Reports the rest frequency chosen in the spinner and keeps the rest duration spinner usable only
 * when rests occur.
 */
package com.tortevex.common.ui.custom;

import android.view.View;
import android.widget.AdapterView;

class RestFrequencyListener implements AdapterView.OnItemSelectedListener {
  final int[] values;
  final ExercisesAdapter.HeaderViewHolder holder;
  final ExercisesAdapter adapter;

  RestFrequencyListener(ExercisesAdapter adapter, int[] values, ExercisesAdapter.HeaderViewHolder holder) {
    this.adapter = adapter;
    this.values = values;
    this.holder = holder;
  }

  @Override public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
    adapter.listener.onRestFrequencyChanged(values[position]);
    // A frequency of 0 means no rests, so the duration spinner is disabled; any positive frequency
    // enables it again.
    holder.restDurationSpinner.setEnabled(values[position] > 0);
  }

  @Override public void onNothingSelected(AdapterView<?> parentView) {
  }
}
