/*
 * Shows the exercise sets in a grid and routes taps: a free set, or any set for a premium user,
 * opens the time picker, while a locked set opens the premium screen with request code 10.
 * onCreate builds the repository, billing and preference helpers that onViewCreated then reads to
 * configure the adapter, so onCreate has to run first. A successful premium result, or a call to
 * refreshPremium from outside, turns on the adapter's premium flag and rebinds every row. When the
 * promo row is dismissed, it is taken to be the adapter's last position.
 */
package com.tortevex.common.ui.sets;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.WorkoutProvider;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.services.BillingClient;
import com.tortevex.common.ui.premium.PremiumActivity;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.common.workout.SuggestionSource;
import com.tortevex.trx.R;

import java.util.List;

public class ExerciseSetsFragment extends Fragment implements SetsAdapter.SetsListener {

	SuggestionSource exerciseSetRepository;
	BillingClient premiumManager;
	AppPreferences appPreferences;

	RecyclerView recyclerView;
	SetsAdapter setsAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		return inflater.inflate(R.layout.fragment_exercise_sets, container, false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		// Request code 10 is the one openPremium uses; on RESULT_OK the dashboard is shown and all
		// rows are rebound so their premium locks go away.
		case 10:
			if (Activity.RESULT_OK == resultCode) {
				((MainActivity) getActivity()).showDashboard();
				setsAdapter.setPremium(true);
				setsAdapter.notifyDataSetChanged();
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, intent);
			break;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		List<ExerciseSet> exerciseSets = exerciseSetRepository.getExerciseTypes();
		recyclerView = view.findViewById(R.id.recycler_view);
		int columnCount = getResources().getInteger(R.integer.sets_cols);
		int spacing = getResources().getDimensionPixelSize(R.dimen.sets_spacing);
		int itemHeight = getResources().getDimensionPixelSize(R.dimen.sets_item_height);
		GridLayoutManager layoutManager = new SpanningGridLayoutManager(getContext(), columnCount, spacing, itemHeight);
		// Only the case of two columns and exactly three sets installs HeaderSpanSizeLookup; every
		// other grid keeps the default lookup of one span per item.
		if (columnCount == 2 && exerciseSets.size() == 3) {
			layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
		}
		recyclerView.setLayoutManager(layoutManager);
		// The decoration reads span sizes from this same layout manager, so it has to receive the
		// manager whose lookup was just set.
		SetsItemDecoration itemDecoration = new SetsItemDecoration(columnCount, spacing, layoutManager);
		recyclerView.addItemDecoration(itemDecoration);
		setsAdapter = new SetsAdapter(getContext(), exerciseSets);
		setsAdapter.setListener(this);
		setsAdapter.setPremium(premiumManager.isPremium());
		setsAdapter.setShowPromo(appPreferences.isPromoVisible());
		setsAdapter.setSpanCount(columnCount);
		recyclerView.setAdapter(setsAdapter);
	}

	@Override
	public void onSetSelected(ExerciseSet exerciseSet) {
		// Only a premium set chosen by a non-premium user goes to the purchase screen; every other
		// set is passed to TimePickerActivity under the "exercise_set" extra.
		if (exerciseSet.isPremium() && !premiumManager.isPremium()) {
			openPremium();
		} else {
			Intent intent = new Intent(getActivity(), TimePickerActivity.class);
			intent.putExtra("exercise_set", exerciseSet);
			startActivity(intent);
		}
	}

	@Override
	public void onPromoClicked() {
		// The referrer is already percent-encoded (%3D is '=' and %26 is '&'), so the whole string
		// travels as a single query value, with the app codename as the medium.
		String referrer = "utm_source%3Dexampleapps%26utm_medium%3D" + getString(R.string.app_codename) + "%26utm_campaign%3Dhome";
		startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.bodyweight.workoutapp&referrer=" + referrer)));
	}

	@Override
	public void onPromoHidden() {
		if (premiumManager.isPremium()) {
			appPreferences.hidePromo();
			// The index is read before setShowPromo(false), while the promo still counts as the
			// last item; for example, 5 items give position 4.
			int promoPosition = setsAdapter.getItemCount() - 1;
			setsAdapter.setShowPromo(false);
			setsAdapter.notifyItemRemoved(promoPosition);
		} else {
			// A non-premium user cannot dismiss the promo and is sent to the premium screen
			// instead.
			openPremium();
		}
	}

	private void openPremium() {
		startActivityForResult(new Intent(getActivity(), PremiumActivity.class), 10);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		exerciseSetRepository = WorkoutProvider.getInstance(getContext());
		premiumManager = new BillingClient(getContext());
		appPreferences = new AppPreferences(getContext());
	}

	/**
	 * Does nothing until onViewCreated has built the adapter; after that it sets the flag and
	 * rebinds every row.
	 */
	public void refreshPremium(boolean isPremium) {
		if (setsAdapter != null) {
			setsAdapter.setPremium(isPremium);
			setsAdapter.notifyDataSetChanged();
		}
	}
}
