/*
 * Sends the toolbar save button's click to trySave, which checks the title and exercises before
 * saving.
 */
package com.tortevex.common.ui.custom;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
  final EditWorkoutFragment fragment;

  SaveClickListener(EditWorkoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.trySave();
  }
}
