/*
 * Checks the text after each edit and enables or disables the positive button of the owning
 * fragment's dialog. Only afterTextChanged does anything; the other two callbacks are empty.
 */
package com.tortevex.common.ui.settings;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

class RangeTextWatcher implements TextWatcher {

    final NumericEditTextDialogFragment owner;
    final float minValue;
    final float maxValue;

    RangeTextWatcher(NumericEditTextDialogFragment owner, float minValue, float maxValue) {
        this.owner = owner;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Dialog dialog = owner.getDialog();
        // If the dialog does not exist yet or is not an AlertDialog, no button is toggled.
        if (dialog instanceof AlertDialog) {
            Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            // an empty value is accepted
            boolean isValid = true;
            if (!TextUtils.isEmpty(s.toString())) {
                // A value that does not parse stays NaN, which fails both bounds.
                float val = Float.NaN;
                try {
                    val = Float.parseFloat(s.toString());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                // Both bounds are inclusive: with bounds 0 and 300, "300" passes, while "300.5"
                // and "abc" fail.
                isValid = val >= minValue && val <= maxValue;
            }
            // Empty text keeps the button enabled, so an empty value can still be saved.
            button.setEnabled(isValid);
        }
    }
}
