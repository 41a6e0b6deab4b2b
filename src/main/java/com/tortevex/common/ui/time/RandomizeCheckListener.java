/*
 * Saves each change of the randomize switch to preferences, then rebuilds the exercise list for
 * the picked duration with the new setting.
 */
package com.tortevex.common.ui.time;

import android.widget.CompoundButton;

class RandomizeCheckListener implements CompoundButton.OnCheckedChangeListener {
	final TimePickerFragment fragment;

	RandomizeCheckListener(TimePickerFragment timePickerFragment) {
		this.fragment = timePickerFragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.preferences.setRandomize(isChecked);
		fragment.generateExercises(fragment.getDurationMinutes(), isChecked);
	}
}
