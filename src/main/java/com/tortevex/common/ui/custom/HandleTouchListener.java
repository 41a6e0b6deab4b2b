/*
 * Starts a drag as soon as a finger goes down on an exercise row's handle, through the listener
 * that calls ItemTouchHelper.startDrag.
 */
package com.tortevex.common.ui.custom;

import android.view.MotionEvent;
import android.view.View;

class HandleTouchListener implements View.OnTouchListener {
  final ExercisesAdapter adapter;
  final ExercisesAdapter.ExerciseViewHolder holder;

  HandleTouchListener(ExercisesAdapter adapter, ExercisesAdapter.ExerciseViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      adapter.listener.onHandleTouched(holder);
    }
    // Returns false so the touch is not consumed and can still reach other handlers.
    return false;
  }
}
