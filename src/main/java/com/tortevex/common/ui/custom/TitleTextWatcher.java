/*
 * Sends the full text of the title field to the adapter's listener after each edit, one call per
 * change.
 */
package com.tortevex.common.ui.custom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports every change of the header's title field to the adapter's listener.
 */
class TitleTextWatcher implements TextWatcher {
    final ExercisesAdapter adapter;

    TitleTextWatcher(ExercisesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public void afterTextChanged(Editable s) {
        // The listener is read at each change, so it must be set on the adapter before the user
        // types in the title.
        adapter.listener.onTitleChanged(s.toString());
    }
}
