/*
 * Preference list adapter that adjusts each row after the standard binding. Category rows have
 * their nested start padding removed through the owning fragment's padChildren. Other rows hide
 * their icon frame when the preference has no icon and show it otherwise, so rows without an icon
 * reserve no icon space.
 */
package com.tortevex.common.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceViewHolder;

import com.tortevex.trx.R;

class IconPreferenceAdapter extends PreferenceGroupAdapter {

    final BasePreferenceFragment owner;

    IconPreferenceAdapter(BasePreferenceFragment owner, PreferenceGroup root) {
        super(root);
        this.owner = owner;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder, int position) {
        // The standard binding runs first so that these view changes are applied after it.
        super.onBindViewHolder(holder, position);
        Preference preference = getItem(position);
        if (preference instanceof PreferenceCategory) {
            owner.padChildren(holder.itemView);
        } else {
            View iconFrame = holder.itemView.findViewById(R.id.icon_frame);
            if (iconFrame != null) {
                iconFrame.setVisibility((preference.getIcon() == null) ? View.GONE : View.VISIBLE);
            }
        }
    }
}
