/*
 * Routes a challenge tap: a premium challenge opens for premium users and shows the premium screen
 * for everyone else, while a non-premium challenge always opens.
 */
package com.tortevex.common.ui.challenges;

import com.tortevex.common.workout.Challenge;

class PremiumChallengeClickListener implements ChallengeAdapter.OnChallengeClickListener {
    final ChallengesFragment fragment;

    PremiumChallengeClickListener(ChallengesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChallengeClick(Challenge challenge) {
        if (challenge.premium) {
            // Premium status comes from the billing helper at tap time, not from the adapter's
            // userPremium flag.
            if (!this.fragment.billingHelper.isPremium()) {
                this.fragment.showPremiumScreen();
            } else {
                this.fragment.openChallenge(challenge);
            }
        } else {
            this.fragment.openChallenge(challenge);
        }
    }
}
