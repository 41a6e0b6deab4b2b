/*
 * Hosts a ChallengeOverviewFragment as its single fragment through SingleFragmentActivity's
 * createFragment hook.
 */
package com.tortevex.common.ui.challenges;

import androidx.fragment.app.Fragment;

import com.tortevex.common.ui.SingleFragmentActivity;

public class ChallengeOverviewActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ChallengeOverviewFragment();
    }
}
