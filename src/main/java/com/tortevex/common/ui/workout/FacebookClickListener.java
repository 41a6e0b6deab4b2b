package com.tortevex.common.ui.workout;

import android.view.View;

/**
 * Forwards every click to the adapter's listener as a Facebook click.
 */
class FacebookClickListener implements View.OnClickListener {
    final WorkoutPagerAdapter workoutPagerAdapter;

    FacebookClickListener(WorkoutPagerAdapter workoutPagerAdapter) {
        this.workoutPagerAdapter = workoutPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        workoutPagerAdapter.listener.onFacebookClick();
    }
}
