/*
 * Preference edit dialog that allows only decimal numbers and enables the positive button only for
 * values in range. newInstance stores the key and the bounds in the arguments. onBindDialogView
 * reads them back and attaches a RangeTextWatcher, which toggles the button as the user types.
 */
package com.tortevex.common.ui.settings;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.preference.EditTextPreferenceDialogFragmentCompat;

public class NumericEditTextDialogFragment extends EditTextPreferenceDialogFragmentCompat {

    public static NumericEditTextDialogFragment newInstance(String key, float minValue, float maxValue) {
        NumericEditTextDialogFragment fragment = new NumericEditTextDialogFragment();
        Bundle b = new Bundle(3);
        // "key" is the argument name the base preference dialog reads to find its preference.
        b.putString("key", key);
        b.putFloat("min_value", minValue);
        b.putFloat("max_value", maxValue);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        float minValue = getArguments().getFloat("min_value"),
                maxValue = getArguments().getFloat("max_value");
        EditText editText = view.findViewById(android.R.id.edit);
        // The decimal flag is set without the signed flag, so the number keyboard offers no minus
        // sign.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new RangeTextWatcher(this, minValue, maxValue));
    }
}
