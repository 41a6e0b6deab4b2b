/*
 * Ends the editor's activity without saving when the user picks Discard in the unsaved-changes
 * dialog.
 */
package com.tortevex.common.ui.custom;

import android.content.DialogInterface;

class DiscardChangesListener implements DialogInterface.OnClickListener {
  final EditWorkoutFragment fragment;

  DiscardChangesListener(EditWorkoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    fragment.getActivity().finish();
  }
}
