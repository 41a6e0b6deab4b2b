/*
 * Handles the overview's start button: it opens the first uncompleted day or, when every day is
 * done, asks whether to restart.
 */
package com.tortevex.common.ui.challenges;

import android.view.View;

import com.tortevex.common.workout.Day;

/**
 * Start button onClick
 */
class StartButtonClickListener implements View.OnClickListener {
    final ChallengeOverviewFragment fragment;

    StartButtonClickListener(ChallengeOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Day nextDay = this.fragment.findNextDay();
        // null means all 30 days are completed.
        if (nextDay != null) {
            this.fragment.openChallengeDay(nextDay);
        } else {
            this.fragment.showRestartDialog();
        }
    }
}
