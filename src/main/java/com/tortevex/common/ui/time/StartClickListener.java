/*
 * Starts the workout from the start button with the picker's minutes, where a picked zero becomes
 * sixty.
 */
package com.tortevex.common.ui.time;

import android.view.View;

class StartClickListener implements View.OnClickListener {
	final TimePickerFragment fragment;

	StartClickListener(TimePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startWorkout(fragment.getDurationMinutes());
	}
}
