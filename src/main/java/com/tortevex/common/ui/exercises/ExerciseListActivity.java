package com.tortevex.common.ui.exercises;

import androidx.fragment.app.Fragment;

import com.tortevex.common.ui.SingleFragmentActivity;

/**
 * Hosts an ExerciseListFragment; the intent's extras (the "workout_exercises" entries) become its
 * arguments.
 */
public class ExerciseListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ExerciseListFragment();
    }
}
