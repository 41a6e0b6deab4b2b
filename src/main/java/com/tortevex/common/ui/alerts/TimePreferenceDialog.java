/*
 * Dialog fragment that edits a TimePreference with a TimePicker as its whole content. On bind it
 * sets the picker's 12- or 24-hour mode from the device setting, and its value from the
 * preference's hour and minute. On a positive close it copies the picked values back, formats them
 * as "HH:mm", and persists them only if the preference's change listener accepts them. The
 * persisted string is what AlertsFragment and AlertScheduler later read under the same key.
 */
package com.tortevex.common.ui.alerts;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;

public class TimePreferenceDialog extends PreferenceDialogFragmentCompat implements DialogPreference.TargetFragment {
    TimePicker timePicker = null;

    /**
     * Whatever key is requested, the dialog's own preference is returned.
     */
    @Override
    public Preference findPreference(CharSequence key) {
        return getPreference();
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);

        // The title is cleared so that the dialog shows only the picker.
        builder.setTitle(null);
    }

    @Override
    protected View onCreateDialogView(Context context) {
        this.timePicker = new TimePicker(context);

        return timePicker;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);

        boolean is24HourFormat = DateFormat.is24HourFormat(getContext());
        timePicker.setIs24HourView(is24HourFormat);

        TimePreference pref = (TimePreference) getPreference();
        // The preference's hour and minute must already be set by onSetInitialValue, or the picker
        // shows 00:00.
        timePicker.setCurrentHour(pref.hour);
        timePicker.setCurrentMinute(pref.minute);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            TimePreference pref = (TimePreference) getPreference();
            // The picker reports hour 0 to 23 even in 12-hour view, matching the 24-hour string
            // format.
            pref.hour = timePicker.getCurrentHour();
            pref.minute = timePicker.getCurrentMinute();

            String timeString = TimePreference.toTimeString(pref.hour, pref.minute);

            // If a change listener rejects the value, nothing is persisted, although the fields
            // above already hold the new time.
            if (pref.callChangeListener(timeString)) {
                pref.persistTime(timeString);
            }
        }
    }
}
