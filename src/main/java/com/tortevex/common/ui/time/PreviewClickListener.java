/*
 * Opens the exercise list screen from the toolbar's preview button by handing off to the fragment.
 */
package com.tortevex.common.ui.time;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
	final TimePickerFragment fragment;

	PreviewClickListener(TimePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openExerciseList();
	}
}
