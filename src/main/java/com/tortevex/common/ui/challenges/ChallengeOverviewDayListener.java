/*
 * Passes a tap on a day cell from ChallengeDayAdapter to ChallengeOverviewFragment, which opens
 * the day screen for that Day's number.
 */
package com.tortevex.common.ui.challenges;

import com.tortevex.common.workout.Day;

class ChallengeOverviewDayListener implements ChallengeDayAdapter.OnDayClickListener {
    final ChallengeOverviewFragment fragment;

    ChallengeOverviewDayListener(ChallengeOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDayClick(Day day) {
        this.fragment.openChallengeDay(day);
    }
}
