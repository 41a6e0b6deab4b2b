/*
 * Handles the day screen's floating button: it calls sendDayEvent when the day is beyond saved
 * progress, then starts the workout.
 */
package com.tortevex.common.ui.challenges;

import android.view.View;

class ChallengeDayFabClickListener implements View.OnClickListener {
    final ChallengeDayFragment fragment;

    ChallengeDayFabClickListener(ChallengeDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int progress = this.fragment.progressStore.getChallengeProgress(this.fragment.challenge.id);
        // Stored progress counts completed days. With 3 completed, tapping day 4 calls
        // sendDayEvent, while tapping day 2 skips it.
        if (this.fragment.day > progress) {
            this.fragment.sendDayEvent();
        }
        this.fragment.startWorkout();
    }
}
