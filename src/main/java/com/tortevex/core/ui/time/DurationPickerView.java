package com.tortevex.core.ui.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Minute wheel from 0 to 59, starting at 5; 0 stands for 60. getMinutes() gives the wheel's value;
 * between start() and stop() each change is reported to the OnDurationSelectedListener in minutes
 * (60 for 0).
 */
public class DurationPickerView extends NumberPicker {

	public interface OnDurationSelectedListener {
		void onDurationSelected(int minutes);
	}

	private OnDurationSelectedListener listener;

	public DurationPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMinValue(0);
		setMaxValue(59);
		setWrapSelectorWheel(true);
		setValue(5);
	}

	public void setOnDurationSelectedListener(OnDurationSelectedListener listener) {
		this.listener = listener;
	}

	public void setMinutes(int minutes) {
		setValue(minutes);
	}

	public int getMinutes() {
		return getValue();
	}

	public void start() {
		setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				if (listener != null) {
					listener.onDurationSelected(newVal == 0 ? 60 : newVal);
				}
			}
		});
	}

	public void stop() {
		setOnValueChangedListener(null);
	}
}
