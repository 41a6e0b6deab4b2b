/*
 * Hosts the workout editor. Back and the up arrow first ask the editor's confirmDiscardChanges:
 * when it returns true the activity stays open, and when it returns false the activity leaves as
 * usual.
 */
package com.tortevex.common.ui.custom;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.tortevex.common.ui.SingleFragmentActivity;

/**
 * Hosts EditWorkoutFragment. Back and up first offer to save unsaved changes.
 */
public class EditWorkoutActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new EditWorkoutFragment();
    }

    private EditWorkoutFragment getEditor() {
        // The fragment is looked up in android.R.id.content, where SingleFragmentActivity is
        // expected to place it.
        return (EditWorkoutFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Override
    public void onBackPressed() {
        if (!getEditor().confirmDiscardChanges()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is consumed here, so it finishes this activity instead of taking the parent
        // navigation path.
        if (item.getItemId() == android.R.id.home) {
            if (!getEditor().confirmDiscardChanges()) {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
