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
	public void a(Bundle savedInstanceState, String rootKey) {
		// Summaries are filled right after loading so they show before any value changes.
		b(R.xml.preferences, rootKey);
		updateSummaries();
		refreshListPreference("coach_type");
		refreshListPreference("get_ready_time");
	}

	@Override
	public void a(View view, Bundle bundle) {
		super.a(view, bundle);
		int padding = J().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
		int vpadding = J().getDimensionPixelSize(R.dimen.activity_vertical_margin);
		// Horizontal padding goes on the root view and vertical padding on the list.
		view.setPadding(padding, 0, padding, 0);
		ya().setPadding(0, vpadding, 0, vpadding);
		// With clipping off, list items scroll through the vertical padding instead of being cut
		// off at it.
		ya().setClipToPadding(false);
	}

	@Override
	public void a(Preference preference) {
		// A dialog with this tag is already showing, so a second tap does not stack another one.
		if (D().a("dialog_fragment") != null) {
			return;
		}
		// Numeric preferences get their own dialog so the min and max checks apply; all others use
		// the default.
		if (preference instanceof NumericEditTextPreference) {
			NumericEditTextPreference p = (NumericEditTextPreference) preference;
			NumericEditTextDialogFragment f = NumericEditTextDialogFragment.newInstance(preference.p(), p.getMinValue(), p.getMaxValue());
			f.a(this, 0);
			f.a(D(), "dialog_fragment");
		} else {
			super.a(preference);
		}
	}

	@Override
	public void c(Bundle bundle) {
		super.c(bundle);
		googleFitManager = new FitSessionManager();
	}

	@Override
	public void ha() {
		super.ha();
		// Removal here is paired with registration in ia(); keep them balanced so the listener is
		// never added twice.
		Aa().z().unregisterOnSharedPreferenceChangeListener(this);
		googleFitManager.onDestroy(r());
	}

	@Override
	public void ia() {
		super.ia();
		Aa().z().registerOnSharedPreferenceChangeListener(this);
		// The fit manager is only resumed when the switch is on.
		boolean fitEnabled = za().h().getBoolean("google_fit", false);
		Log.d("SettingsFragment", "onResume fit:" + fitEnabled);
		if (fitEnabled) {
			googleFitManager.onResume(r());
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
		weight = (EditTextPreference) a("weight");
		height = (EditTextPreference) a("height");
		units = (ListPreference) a("units");
		// Any units value other than "imperial", including the default "metric", gives kg and cm.
		String _units = Aa().z().getString("units", "metric");
		String weightUnits = _units.equals("imperial") ? "lb" : "kg", heightUnits = _units.equals("imperial") ? "in" : "cm";
		// An empty value gets no summary; otherwise the unit is appended, e.g. "70" becomes "70
		// kg".
		weight.a(!TextUtils.isEmpty(weight.X()) ? weight.X() + " " + weightUnits : null);
		height.a(!TextUtils.isEmpty(height.X()) ? height.X() + " " + heightUnits : null);
		units.a(units.Y());
	}

	private void updateGoogleFit() {
		boolean isGoogleFitEnabled = ((SwitchPreference) a("google_fit")).R();
		Log.d("SettingsFragment", "updateGoogleFit " + isGoogleFitEnabled);
		if (isGoogleFitEnabled) {
			googleFitManager.onResume(r());
		} else {
			googleFitManager.onPause(r());
		}
	}

	private void refreshListPreference(String key) {
		// Used for any list preference key, not only the coach type; the key must name a
		// ListPreference or the cast fails.
		ListPreference coachTypePref = (ListPreference) a(key);
		coachTypePref.a(coachTypePref.Y());
	}

}
