package com.tortevex.common;

import com.tortevex.trx.R;

/**
 * Styleable attribute arrays read by the app's own views, in the order of their declare-styleable
 * in res/values/attrs.xml.
 */
public final class CommonStyleables {

    /** NumericEditTextPreference: index 0 is the maximum, index 1 the minimum. */
    public static final int[] NumericEditTextPreference = { R.attr.maxValue, R.attr.minValue };

    private CommonStyleables() {
    }
}
