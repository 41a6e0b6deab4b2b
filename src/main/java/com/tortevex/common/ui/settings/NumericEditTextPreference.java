package com.tortevex.common.ui.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

import com.tortevex.common.CommonStyleables;

/**
 * Edit-text preference with numeric bounds read from XML attributes.
 */
public class NumericEditTextPreference extends EditTextPreference {

	private float minValue, maxValue;

	public NumericEditTextPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, CommonStyleables.NumericEditTextPreference, 0, 0);
		try {
			// Indices follow the styleable's attribute order: 1 is the minimum (default 0) and 0
			// the maximum (default Float.MAX_VALUE).
			minValue = a.getFloat(1, 0);
			maxValue = a.getFloat(0, Float.MAX_VALUE);
		} finally {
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
