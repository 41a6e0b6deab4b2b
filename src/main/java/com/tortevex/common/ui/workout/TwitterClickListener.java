package com.tortevex.common.ui.workout;

import android.view.View;

/**
 * Forwards every click to the adapter's listener as a Twitter click.
 */
class TwitterClickListener implements View.OnClickListener {
    final WorkoutPagerAdapter workoutPagerAdapter;

    TwitterClickListener(WorkoutPagerAdapter workoutPagerAdapter) {
        this.workoutPagerAdapter = workoutPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        workoutPagerAdapter.listener.onTwitterClick();
    }
}
