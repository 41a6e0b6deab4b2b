/*
 * A dialog preference that stores a time of day as an "HH:mm" string. It mirrors the hour and
 * minute in public fields, which TimePreferenceDialog reads to seed its picker and writes back on
 * confirm. Static helpers convert between the string and the two numbers.
 */
package com.tortevex.common.ui.alerts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class TimePreference extends DialogPreference {
    public int hour = 0;
    public int minute = 0;

    public TimePreference(Context ctxt, AttributeSet attrs) {
        super(ctxt, attrs);
    }

    public static String toTimeString(int hour, int minute) {
        // Each part is zero-padded to two digits, so 7 and 5 give "07:05".
        return String.format("%02d", hour) + ":" + String.format("%02d", minute);
    }

    /**
     * Any failure, such as null input, a missing part or non-numeric text, yields 0 instead of
     * throwing.
     */
    public static int parseHour(String timeString) {
        try {
            return Integer.parseInt(timeString.split(":")[0]);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseMinute(String timeString) {
        try {
            return Integer.parseInt(timeString.split(":")[1]);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return (a.getString(index));
    }

    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        String timeString;
        if (restore) {
            if (defaultValue == null) {
                timeString = getPersistedString("00:00");
            } else {
                timeString = getPersistedString(defaultValue.toString());
            }
        } else {
            timeString = defaultValue.toString();
        }

        hour = parseHour(timeString);
        minute = parseMinute(timeString);
    }

    /**
     * Writes the string under this preference's key through the framework's persistence.
     */
    public void persistTime(String timeString) {
        persistString(timeString);
    }
}
