/*
 * Handles one labeled rating button: its label's selected state follows the checked state, and
 * checking it reports rating 1 to the DifficultyRatingView's rating listener, if one is set.
 */
package com.tortevex.common.ui.workout;

import android.widget.CompoundButton;
import android.widget.TextView;

class LabeledRatingListener1 implements CompoundButton.OnCheckedChangeListener {
    final DifficultyRatingView ratingView;
    final TextView label;

    LabeledRatingListener1(DifficultyRatingView difficultyRatingView, TextView textView) {
        this.ratingView = difficultyRatingView;
        this.label = textView;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        label.setSelected(isChecked);
        // Unchecking only updates the label; no rating is reported.
        if (isChecked && ratingView.onRatingChangeListener != null) {
            ratingView.onRatingChangeListener.onRatingChanged(1);
        }
    }
}
