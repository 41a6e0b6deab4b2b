/*
 * Edit text preference that carries numeric bounds read from its XML attributes, which
 * SettingsFragment passes on to the range-checked dialog.
 */
package com.tortevex.common.ui.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

import com.tortevex.trx.R;

public class NumericEditTextPreference extends EditTextPreference {

	private float minValue, maxValue;

	public NumericEditTextPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NumericEditTextPreference, 0, 0);
		try {
			// Missing attributes default to 0 and Float.MAX_VALUE, so a preference with no bounds
			// still rejects negative values.
			minValue = a.getFloat(R.styleable.NumericEditTextPreference_minValue, 0);
			maxValue = a.getFloat(R.styleable.NumericEditTextPreference_maxValue, Float.MAX_VALUE);
		} finally {
			// Recycling in finally returns the TypedArray even if a read throws.
			a.recycle();
		}
	}

	public float getMaxValue() {
		return maxValue;
	}

	public float getMinValue() {
		return minValue;
	}


}
