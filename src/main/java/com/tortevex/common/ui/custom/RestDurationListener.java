/*
 * Maps a rest duration spinner position to the value at that index and reports it to the adapter's
 * listener. A position beyond values would throw, so values must match the spinner's labels.
 */
package com.tortevex.common.ui.custom;

import android.view.View;
import android.widget.AdapterView;

class RestDurationListener implements AdapterView.OnItemSelectedListener {
  final int[] values;
  final ExercisesAdapter adapter;

  RestDurationListener(ExercisesAdapter adapter, int[] values) {
    this.adapter = adapter;
    this.values = values;
  }

  @Override public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
    adapter.listener.onRestDurationChanged(values[position]);
  }

  @Override public void onNothingSelected(AdapterView<?> parentView) {
  }
}
