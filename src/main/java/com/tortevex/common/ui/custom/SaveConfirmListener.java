/*
 * Sends the Save choice in the unsaved-changes dialog to trySave, so the same title and exercise
 * checks apply.
 */
package com.tortevex.common.ui.custom;

import android.content.DialogInterface;

class SaveConfirmListener implements DialogInterface.OnClickListener {
  final EditWorkoutFragment fragment;

  SaveConfirmListener(EditWorkoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    fragment.trySave();
  }
}
