/*
 * Supplies a new CongratulationsFragment as the one fragment this single-fragment activity shows.
 */
package com.tortevex.common.ui.workout;

import androidx.fragment.app.Fragment;

import com.tortevex.common.ui.SingleFragmentActivity;

public class CongratulationActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new CongratulationsFragment();
    }
}
