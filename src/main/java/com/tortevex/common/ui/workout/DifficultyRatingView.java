/*
 * Builds a five-step difficulty selector from an inflated layout of radio buttons. Each button
 * gets its own change listener object, and buttons 1, 3 and 5 also receive their matching label
 * view, while buttons 2 and 4 do not. Every listener receives this view and so can reach the
 * package-private callback field. setRating checks the button matching a rating from 1 to 5 and
 * ignores any other value.
 */
package com.tortevex.common.ui.workout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tortevex.trx.R;

public class DifficultyRatingView extends FrameLayout {
	/**
	 * Package-private so the per-button listener classes in this package can reach it; it is null
	 * until setOnRatingChangeListener is called.
	 */
	OnRatingChangeListener onRatingChangeListener;

	public DifficultyRatingView(Context context) {
		super(context);
		initViews();
	}

	public DifficultyRatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		// With attachToRoot true, the layout's views become children of this FrameLayout, so the
		// findViewById calls below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.view_difficulty_rating, this, true);
		
		RadioButton buttonDifficulty1 = findViewById(R.id.radio_1);
		RadioButton buttonDifficulty2 = findViewById(R.id.radio_2);
		RadioButton buttonDifficulty3 = findViewById(R.id.radio_3);
		RadioButton buttonDifficulty4 = findViewById(R.id.radio_4);
		RadioButton buttonDifficulty5 = findViewById(R.id.radio_5);
		TextView label1 = findViewById(R.id.label_1);
		TextView label3 = findViewById(R.id.label_3);
		TextView label5 = findViewById(R.id.label_5);

		buttonDifficulty1.setOnCheckedChangeListener(new LabeledRatingListener1(this, label1));
		buttonDifficulty2.setOnCheckedChangeListener(new RatingListener2(this));
		buttonDifficulty3.setOnCheckedChangeListener(new LabeledRatingListener3(this, label3));
		buttonDifficulty4.setOnCheckedChangeListener(new RatingListener4(this));
		buttonDifficulty5.setOnCheckedChangeListener(new LabeledRatingListener5(this, label5));
	}

	public void setOnRatingChangeListener(OnRatingChangeListener ratingListener) {
		this.onRatingChangeListener = ratingListener;
	}

	public void setRating(int rating) {
		// The buttons are looked up again on every call instead of being kept in fields.
		RadioButton[] buttons = new RadioButton[]{
			findViewById(R.id.radio_1),
			findViewById(R.id.radio_2),
			findViewById(R.id.radio_3),
			findViewById(R.id.radio_4),
			findViewById(R.id.radio_5)};

		// A rating of 3 checks buttons[2], radio_3, and that fires its change listener if the
		// state changes; 0 or 6 leaves everything as it is.
		if (rating >= 1 && rating <= 5) {
			buttons[rating - 1].setChecked(true);
		}
	}

	public interface OnRatingChangeListener {
		void onRatingChanged(int rating);
	}
}
