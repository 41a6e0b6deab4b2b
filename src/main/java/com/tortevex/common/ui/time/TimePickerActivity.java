/*
 * Supplies a new TimePickerFragment as the one fragment this single-fragment activity shows.
 */
package com.tortevex.common.ui.time;

import androidx.fragment.app.Fragment;

import com.tortevex.common.ui.SingleFragmentActivity;

public class TimePickerActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new TimePickerFragment();
    }
}
