/*
 * Base class for preference screens that installs IconPreferenceAdapter as the list adapter and
 * provides padChildren, which that adapter calls for category rows. padChildren walks a view tree
 * depth-first and sets the start padding of every ViewGroup that has children to zero. It keeps
 * the top, end and bottom padding.
 */
package com.tortevex.common.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    void padChildren(View parent) {
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        int childCount = group.getChildCount();
        for (int i = 0 ; i < childCount ; i++) {
            padChildren(group.getChildAt(i));
            // On API 17 and up the relative form clears the start side, which is the right edge in
            // right-to-left layouts; older versions always clear the left side.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                group.setPaddingRelative(0, group.getPaddingTop(), group.getPaddingEnd(), group.getPaddingBottom());
            } else {
                group.setPadding(0, group.getPaddingTop(), group.getPaddingRight(), group.getPaddingBottom());
            }
        }
    }

    @Override
    protected RecyclerView.Adapter onCreateAdapter(PreferenceScreen preferenceScreen) {
        return new IconPreferenceAdapter(this, preferenceScreen);
    }

}
