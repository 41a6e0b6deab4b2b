package com.tortevex.common.ui.workout;

import android.view.View;

/**
 * Forwards every click to the adapter's listener as an Instagram click.
 */
class InstagramClickListener implements View.OnClickListener {
    final WorkoutPagerAdapter workoutPagerAdapter;

    InstagramClickListener(WorkoutPagerAdapter workoutPagerAdapter) {
        this.workoutPagerAdapter = workoutPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        workoutPagerAdapter.listener.onInstagramClick();
    }
}
