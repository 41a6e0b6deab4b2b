/*
 * Forwards a tap on a challenge row to the adapter's OnChallengeClickListener, passing the
 * Challenge at the holder's current adapter position.
 */
package com.tortevex.common.ui.challenges;

import android.view.View;

import com.tortevex.common.workout.Challenge;

/**
 * Challenge list item click.
 */
class ChallengeClickListener implements View.OnClickListener {
    final ChallengeAdapter adapter;
    final ChallengeAdapter.ChallengeViewHolder holder;

    ChallengeClickListener(ChallengeAdapter adapter, ChallengeAdapter.ChallengeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at tap time from the adapter's current list, so the challenge
        // matches the row even after rows are recycled.
        Challenge challenge = this.adapter.challenges.get(this.holder.getAdapterPosition());
        this.adapter.listener.onChallengeClick(challenge);
    }
}
