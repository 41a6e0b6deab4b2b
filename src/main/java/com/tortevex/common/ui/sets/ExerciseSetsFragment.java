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
import com.tortevex.common.services.PremiumManager;
import com.tortevex.common.ui.premium.PremiumActivity;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.common.workout.SuggestionSource;
import com.tortevex.trx.R;

import java.util.List;

/**
 * Lists the exercise sets in a grid and routes taps to the time picker, the premium screen or the
 * store promo.
 */
public class ExerciseSetsFragment extends Fragment implements SetsAdapter.SetsListener {

	SuggestionSource exerciseSetRepository;
	PremiumManager premiumManager;
	AppPreferences syncManager;

	RecyclerView recyclerView;
	SetsAdapter setsAdapter;

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		return inflater.inflate(R.layout.fragment_exercise_sets, container, false);
	}

	@Override
	public void a(int requestCode, int resultCode, Intent intent) {
		// Request code 10 is the one openPremium() uses; other codes go to the superclass.
		switch (requestCode) {
		case 10:
			// Only a successful purchase unlocks the sets here; a cancelled premium screen leaves
			// the adapter unchanged.
			if (Activity.RESULT_OK == resultCode) {
				((MainActivity) r()).showDashboard();
				setsAdapter.setPremium(true);
				setsAdapter.d();
			}
			break;
		default:
			super.a(requestCode, resultCode, intent);
			break;
		}
	}

	@Override
	public void a(View view, Bundle bundle) {
		super.a(view, bundle);
		List<ExerciseSet> exerciseSets = exerciseSetRepository.getExerciseTypes();
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		int columnCount = J().getInteger(R.integer.sets_cols);
		int spacing = J().getDimensionPixelSize(R.dimen.sets_spacing);
		int itemHeight = J().getDimensionPixelSize(R.dimen.sets_item_height);
		GridLayoutManager layoutManager = new SpanningGridLayoutManager(y(), columnCount, spacing, itemHeight);
		// Only the 2-column, 3-set layout gets a custom span lookup; otherwise every item takes
		// one span.
		if (columnCount == 2 && exerciseSets.size() == 3) {
			layoutManager.a(new HeaderSpanSizeLookup(this));
		}
		recyclerView.setLayoutManager(layoutManager);
		// The decoration gets the same column count, spacing and layout manager as the grid so its
		// offsets line up with the spans.
		SetsItemDecoration itemDecoration = new SetsItemDecoration(columnCount, spacing, layoutManager);
		recyclerView.a(itemDecoration);
		setsAdapter = new SetsAdapter(y(), exerciseSets);
		setsAdapter.setListener(this);
		setsAdapter.setPremium(premiumManager.isPremium());
		setsAdapter.setShowPromo(syncManager.isPromoVisible());
		setsAdapter.setSpanCount(columnCount);
		recyclerView.setAdapter(setsAdapter);
	}

	@Override
	public void onSetSelected(ExerciseSet exerciseSet) {
		// A premium set opens the purchase screen for non-premium users instead of the time
		// picker.
		if (exerciseSet.isPremium() && !premiumManager.isPremium()) {
			openPremium();
		} else {
			Intent intent = new Intent(r(), TimePickerActivity.class);
			// The time picker reads the set under this same key.
			intent.putExtra("exercise_set", exerciseSet);
			a(intent);
		}
	}

	@Override
	public void onPromoClicked() {
		// The utm pairs are percent-encoded (%3D is '=', %26 is '&') so they stay inside the
		// single referrer value. The app codename is inserted as is.
		String referrer = "utm_source%3Dexampleapps%26utm_medium%3D" + f(R.string.app_codename) + "%26utm_campaign%3Dhome";
		a(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.bodyweight.workoutapp&referrer=" + referrer)));
	}

	@Override
	public void onPromoHidden() {
		// Only premium users can hide the promo; others are sent to the purchase screen.
		if (premiumManager.isPremium()) {
			syncManager.hidePromo();
			// The position is read before the promo is switched off so the old position can be
			// passed on.
			int promoPosition = setsAdapter.a();
			setsAdapter.setShowPromo(false);
			setsAdapter.f(promoPosition);
		} else {
			openPremium();
		}
	}

	private void openPremium() {
		startActivityForResult(new Intent(r(), PremiumActivity.class), 10);
	}

	@Override
	public void c(Bundle bundle) {
		super.c(bundle);
		// These are created here because the view setup and the tap handlers read them.
		exerciseSetRepository = WorkoutProvider.getInstance(y());
		premiumManager = new PremiumManager(y());
		syncManager = new AppPreferences(y());
	}

	public void refreshPremium(boolean isPremium) {
		// Before the view is set up there is no adapter, so the call is ignored.
		if (setsAdapter != null) {
			setsAdapter.setPremium(isPremium);
			setsAdapter.d();
		}
	}
}
