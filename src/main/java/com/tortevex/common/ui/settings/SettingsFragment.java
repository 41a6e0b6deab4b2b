/*
 * Settings screen that keeps summaries in step with stored values and sends bounded numeric
 * preferences to the custom range-checked dialog. It listens for shared-preference changes only
 * between onResume and onPause. A change refreshes a list summary, the unit-dependent height and
 * weight summaries, or the fitness session, depending on the key. The FitSessionManager created in
 * onCreate is started on resume when the stored google_fit flag is set, and its onDestroy runs on
 * every pause.
 */
package com.tortevex.common.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.tortevex.common.services.FitSessionManager;
import com.tortevex.common.ui.BasePreferenceFragment;
import com.tortevex.trx.R;

public class SettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

	private FitSessionManager googleFitManager;

	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		// Summaries are filled right after inflation, because the change listener is not
		// registered until onResume.
		setPreferencesFromResource(R.xml.preferences, rootKey);
		updateSummaries();
		refreshListPreference("coach_type");
		refreshListPreference("get_ready_time");
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		int padding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
		int vpadding = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
		view.setPadding(padding, 0, padding, 0);
		getListView().setPadding(0, vpadding, 0, vpadding);
		getListView().setClipToPadding(false);
	}

	@Override
	public void onDisplayPreferenceDialog(Preference preference) {
		// An existing "dialog_fragment" means a dialog is already showing, for example after a
		// quick double tap; returning here keeps two dialogs from stacking.
		if (getFragmentManager().findFragmentByTag("dialog_fragment") != null) {
			return;
		}
		if (preference instanceof NumericEditTextPreference) {
			NumericEditTextPreference numericPreference = (NumericEditTextPreference) preference;
			NumericEditTextDialogFragment dialogFragment = NumericEditTextDialogFragment.newInstance(preference.getKey(), numericPreference.getMinValue(), numericPreference.getMaxValue());
			// The target fragment is how the base dialog finds this fragment and looks up the
			// preference by key.
			dialogFragment.setTargetFragment(this, 0);
			dialogFragment.show(getFragmentManager(), "dialog_fragment");
		} else {
			super.onDisplayPreferenceDialog(preference);
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		googleFitManager = new FitSessionManager();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removal here is paired with registration in onResume(); keep them balanced so the listener is
		// never added twice.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		googleFitManager.onDestroy(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		// Reads the stored value, which is false if it was never set.
		boolean fitEnabled = getPreferenceScreen().getSharedPreferences().getBoolean("google_fit", false);
		Log.d("SettingsFragment", "onResume fit:" + fitEnabled);
		if (fitEnabled) {
			googleFitManager.onResume(getActivity());
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if (key.equals("coach_type") || key.equals("get_ready_time")) {
			refreshListPreference(key);
		}
		else if (key.equals("height") || key.equals("weight") || key.equals("units")) {
			updateSummaries();
		} else if (key.equals("google_fit")) {
			updateGoogleFit();
		}
	}

	private void updateSummaries() {
		EditTextPreference weight, height;
		ListPreference units;
		weight = findPreference("weight");
		height = findPreference("height");
		units = findPreference("units");
		String unitSystem = getPreferenceManager().getSharedPreferences().getString("units", "metric");
		// Any value other than "imperial", including the "metric" default, gives kg and cm.
		String weightUnits = unitSystem.equals("imperial") ? "lb" : "kg", heightUnits = unitSystem.equals("imperial") ? "in" : "cm";
		// Empty text clears the summary instead of showing a lone unit; for example, "70" under
		// imperial shows "70 lb".
		weight.setSummary(!TextUtils.isEmpty(weight.getText()) ? weight.getText() + " " + weightUnits : null);
		height.setSummary(!TextUtils.isEmpty(height.getText()) ? height.getText() + " " + heightUnits : null);
		units.setSummary(units.getEntry());
	}

	private void updateGoogleFit() {
		boolean isGoogleFitEnabled = ((SwitchPreference) findPreference("google_fit")).isChecked();
		Log.d("SettingsFragment", "updateGoogleFit " + isGoogleFitEnabled);
		if (isGoogleFitEnabled) {
			googleFitManager.onResume(getActivity());
		} else {
			// Turning the switch off calls onPause on the manager, whereas the fragment's own
			// onPause calls onDestroy.
			googleFitManager.onPause(getActivity());
		}
	}

	private void refreshListPreference(String key) {
		ListPreference listPreference = (ListPreference) findPreference(key);
		// getEntry is the display label that matches the stored value, so the summary shows
		// readable text rather than the raw value.
		listPreference.setSummary(listPreference.getEntry());
	}

}
