/*
 * Hosts the workout screen by giving a new WorkoutFragment to its single-fragment base class;
 * onCreate adds nothing beyond the superclass.
 */
package com.tortevex.common.ui.workout;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tortevex.common.ui.SingleFragmentActivity;

public class WorkoutActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new WorkoutFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
