/*
 * Handles the restart dialog's OK button by clearing saved progress and then opening the next day,
 * which after the reset is day 1.
 */
package com.tortevex.common.ui.challenges;

import android.content.DialogInterface;

class RestartDialogClickListener implements DialogInterface.OnClickListener {
    final ChallengeOverviewFragment fragment;

    RestartDialogClickListener(ChallengeOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.resetChallenge();
        // resetChallenge must run first so that findNextDay returns day 1 instead of null.
        this.fragment.openChallengeDay(this.fragment.findNextDay());
    }
}
