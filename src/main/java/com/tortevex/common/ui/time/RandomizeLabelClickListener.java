/*
 * Lets a tap on the randomize label flip the switch, which then fires the switch's own check
 * listener.
 */
package com.tortevex.common.ui.time;

import android.view.View;

class RandomizeLabelClickListener implements View.OnClickListener {
	final TimePickerFragment fragment;

	RandomizeLabelClickListener(TimePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.randomizeSwitch.toggle();
	}
}
