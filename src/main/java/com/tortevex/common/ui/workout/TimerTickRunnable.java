/*
 * Holds a WorkoutFragment but does nothing when run, so posting it has no visible effect.
 */
package com.tortevex.common.ui.workout;

class TimerTickRunnable implements Runnable {

	final WorkoutFragment timerView;

	TimerTickRunnable(WorkoutFragment timerView) {
		this.timerView = timerView;
	}

	@Override
	public void run() {
	}
}
