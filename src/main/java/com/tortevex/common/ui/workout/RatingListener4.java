/*
 * Reports rating 4 to the DifficultyRatingView's rating listener when its button becomes checked;
 * it has no label to update, and unchecking does nothing.
 */
package com.tortevex.common.ui.workout;

import android.widget.CompoundButton;

class RatingListener4 implements CompoundButton.OnCheckedChangeListener {
    final DifficultyRatingView ratingView;

    RatingListener4(DifficultyRatingView difficultyRatingView) {
        this.ratingView = difficultyRatingView;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked && ratingView.onRatingChangeListener != null) {
            ratingView.onRatingChangeListener.onRatingChanged(4);
        }
    }
}
