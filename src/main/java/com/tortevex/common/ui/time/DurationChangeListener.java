/*
 * Rebuilds the fragment's exercise list whenever the picker reports a new duration, using the
 * randomize switch's current state as the shuffle choice.
 */
package com.tortevex.common.ui.time;

import com.tortevex.core.ui.time.DurationPickerView;

class DurationChangeListener implements DurationPickerView.OnDurationSelectedListener {
	final TimePickerFragment fragment;

	DurationChangeListener(TimePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDurationSelected(int timerDuration) {
		fragment.generateExercises(timerDuration, fragment.randomizeSwitch.isChecked());
	}
}
