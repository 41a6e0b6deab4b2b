/*
 * Row click handler that keeps its exercise set and, on each tap, hands that set to the adapter's
 * current listener through onSetSelected.
 */
package com.tortevex.common.ui.sets;

import android.view.View;

import com.tortevex.common.workout.ExerciseSet;

class SetClickListener implements View.OnClickListener {
	final SetsAdapter adapter;
	final ExerciseSet set;

	SetClickListener(SetsAdapter adapter, ExerciseSet set) {
		this.adapter = adapter;
		this.set = set;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onSetSelected(set);
	}
}
