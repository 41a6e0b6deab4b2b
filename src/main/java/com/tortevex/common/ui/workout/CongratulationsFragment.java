/*
 * Shows the end-of-workout screen for an exercise set, a custom workout or a challenge day, all
 * taken from the fragment arguments. On first creation it counts the workout, saves a record with
 * minutes and estimated calories on a background thread, advances challenge progress and, when
 * enabled, reports the session to Google Fit; a recreated instance skips all of that. The view
 * shows title, image, calories and minutes, and offers sharing and a difficulty rating that resets
 * and then adjusts the stored skill level. A list of other apps is downloaded once into apps, then
 * shown in an auto-scrolling pager and reused on later starts.
 */
package com.tortevex.common.ui.workout;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tortevex.common.database.WorkoutDatabase;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.services.AppUtils;
import com.tortevex.common.services.StatsService;
import com.tortevex.common.services.FitSessionManager;
import com.tortevex.common.workout.AppItem;
import com.tortevex.common.workout.Challenge;
import com.tortevex.common.workout.CustomWorkout;
import com.tortevex.common.workout.ExerciseSet;
import app.workout.WorkoutProvider;
import com.tortevex.trx.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CongratulationsFragment extends Fragment {

	ViewPager pager;
	private CircleIndicator pageIndicator;
	WorkoutPagerAdapter pagerAdapter;

	private ExerciseSet exerciseSet;
	private CustomWorkout customWorkout;
	/**
	 * Filled by the download started in loadApps; with the retained instance it survives rotation,
	 * so onStart reloads only while it is still empty.
	 */
	List<AppItem> apps = new ArrayList<>();

	private int durationMinutes;
	private boolean ttsEnabled;
	/**
	 * The rating from 1 to 5 that the user picked; it is kept in the saved state so a recreated
	 * view shows the same choice.
	 */
	private int difficultyRating;

	private WorkoutProvider workoutProvider;
	private StatsService statsService;
	private Challenge challenge;
	private int challengeDay;
	private TextToSpeech tts;
	private FitSessionManager syncer;
	/**
	 * Skill level for the exercise set as read at first creation; onDifficultyChanged writes it
	 * back before each adjustment, so every rating change starts from this base.
	 */
	private int skill;
	private AppPreferences progressStore;
	private WorkoutDatabase database;

	/**
	 * Posted to the pager with a delay by scheduleAutoScroll; onDestroy removes it so it cannot
	 * run after the fragment is gone.
	 */
	private Runnable autoScrollTask = new AutoScrollRunnable(this);

	private void initTts() {
		tts = new TextToSpeech(getContext(), status -> {
			// The engine reports its status asynchronously; the null check skips speaking when no
			// engine object is held.
			if (status == TextToSpeech.SUCCESS && tts != null) {
				Locale loc = AppUtils.getTtsLocale(getContext());
				String text;
				// A language, country or variant match keeps the locale. A missing or unsupported
				// language switches both the text and the voice to English.
				if (tts.isLanguageAvailable(loc) >= TextToSpeech.LANG_AVAILABLE) {
					text = getString(R.string.tts_congrats);
				} else {
					loc = Locale.ENGLISH;
					text = AppUtils.getEnglishString(getContext(), R.string.tts_congrats);
				}
				// A failure to set the language is only logged, so the text is still spoken in the
				// engine's current voice.
				try {
					tts.setLanguage(loc);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// QUEUE_ADD appends to the engine's queue instead of cutting off anything already
				// queued.
				tts.speak(text, TextToSpeech.QUEUE_ADD, null);
			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_congratulation, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ImageView image = view.findViewById(R.id.image);
		TextView congrats = view.findViewById(R.id.congrats);
		TextView title = view.findViewById(R.id.set_title);

		TextView calories = view.findViewById(R.id.calories);
		TextView duration = view.findViewById(R.id.duration);

		View banner = view.findViewById(R.id.banner);
		pager = view.findViewById(R.id.pager);
		pageIndicator = view.findViewById(R.id.indicator);
		DifficultyRatingView ratingView = view.findViewById(R.id.difficulty_rating);

		// The checks run in a fixed order, so the first non-null of exercise set, custom workout
		// and challenge decides the image and title.
		if (exerciseSet != null) {
			image.setImageResource(exerciseSet.getImageRes());
			title.setText(exerciseSet.getTitleRes());
		} else if (customWorkout != null) {
			image.setImageResource(R.drawable.wsetimg_custom);
			title.setText(customWorkout.title);
		} else if (challenge != null) {
			image.setImageResource(challenge.image);
			// A challenge title gets the day appended after an en dash, for example "Title – Day
			// 5".
			title.setText(getString(challenge.title) + " \u2013 " + getString(R.string.day_x, challengeDay));
		}

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Converts the height to dp: 1920 px at density 3 is 640 dp and the greeting shows; 1000
		// px at density 3 is about 333 dp and it is hidden.
		float scrHeightDp = dm.heightPixels / dm.density;
		// Some layouts lack congrats, menu, share, the rating view, the pager or the banner, hence
		// the null checks; image, title, calories and duration are expected in every layout.
		if (congrats != null) {
			congrats.setVisibility(scrHeightDp >= 360 ? View.VISIBLE : View.GONE);
		}

		calories.setText(getString(R.string.x_calories, calculateCalories()));
		duration.setText(getString(R.string.x_minutes, durationMinutes));

		Button menu = view.findViewById(R.id.btn_menu);
		Button share = view.findViewById(R.id.btn_share);

		if (menu != null) {
			menu.setOnClickListener(v -> getActivity().finish());
		}
		if (share != null) {
			share.setOnClickListener(v -> shareWorkout());
		}

		if (ratingView != null) {
			ratingView.setRating(this.difficultyRating);
			// Only an exercise set that has a difficulty rating shows the view, which keeps
			// onDifficultyChanged from running without an exercise set.
			ratingView.setVisibility(exerciseSet != null && exerciseSet.hasDifficultyRating() ? View.VISIBLE : View.GONE);
			ratingView.setOnRatingChangeListener(rating -> {
				this.difficultyRating = rating;
				onDifficultyChanged(rating);
			});
		}

		if (pager != null) {
			// showApps relies on this adapter being created whenever the pager exists.
			pagerAdapter = new WorkoutPagerAdapter();
			pagerAdapter.setListener(new PagerActionHandler(this));
			pager.addOnPageChangeListener(new PageChangeListener(this));
		}

		if (banner != null) {
			boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			// The banner is hidden in landscape and whenever AppUtils.isUserAMonkey().
			banner.setVisibility(AppUtils.isUserAMonkey() || isLandscape ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments there is nothing to show, so the activity closes at once.
		if (getArguments() == null) {
			getActivity().finish();
			return;
		}

		// A retained instance keeps its fields, including the downloaded apps, across
		// configuration changes.
		setRetainInstance(true);

		exerciseSet = (ExerciseSet) getArguments().getSerializable("exercise_set");
		customWorkout = (CustomWorkout) getArguments().getSerializable("custom_workout");
		durationMinutes = getArguments().getInt("duration");
		ttsEnabled = getArguments().getBoolean("tts_enabled");
		challenge = (Challenge) getArguments().getSerializable("challenge");
		challengeDay = getArguments().getInt("challenge_day");

		// Under AppUtils.isUserAMonkey() the duration is fixed at 5 minutes, so the record and
		// sync steps below still run.
		if (AppUtils.isUserAMonkey()) {
			durationMinutes = 5;
		}

		// At least one of the three workout kinds is needed; every later title, image and name
		// lookup depends on it.
		if (exerciseSet == null && customWorkout == null && challenge == null) {
			getActivity().finish();
			return;
		}

		if (ttsEnabled) {
			initTts();
		}

		database = WorkoutDatabase.getInstance(getContext());
		statsService = new StatsService(getContext());
		progressStore = new AppPreferences(getContext());
		workoutProvider = WorkoutProvider.getInstance(getContext());
		if (exerciseSet != null) {
			skill = progressStore.getSkillLevel(exerciseSet.getId());
		}
		// A restored fragment keeps the level read at its first creation and the rating given.
		if (savedInstanceState != null) {
			skill = savedInstanceState.getInt("skill", skill);
			difficultyRating = savedInstanceState.getInt("difficulty_rating");
		}
		prepareSession();

		if (savedInstanceState == null) {
			new AppPreferences(getContext()).incrementWorkoutCount();
		}
		// Zero-minute workouts are neither recorded nor synced. A non-null savedInstanceState
		// skips this and the count above, so a recreated fragment does not insert a second record,
		// count the workout or advance progress again.
		if (durationMinutes > 0 && savedInstanceState == null) {
			saveWorkoutRecord(exerciseSet, customWorkout, challenge, challengeDay, durationMinutes);
			if (challenge != null) {
				updateChallengeProgress(challenge, challengeDay);
			}
			if (progressStore.isGoogleFitEnabled()) {
				syncer = new FitSessionManager();
				// The listener is set before onResume so the event is tracked once the connection
				// is made, using the name, the minutes and the provider's activity type.
				syncer.setConnectionListener(() -> syncer.trackEvent(getWorkoutName(), durationMinutes, workoutProvider.getActivityType()));
				syncer.onResume(getActivity());
			}
		}
	}

	private void prepareSession() {
	}

	@Override
	public void onDestroy() {
		if (tts != null) {
			try {
				// Releases the speech engine; an exception here is only logged so that destruction
				// still finishes.
				tts.shutdown();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (pager != null) {
			pager.removeCallbacks(autoScrollTask);
		}
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys match the ones onCreate reads back when restoring.
		outState.putInt("skill", skill);
		outState.putInt("difficulty_rating", difficultyRating);
	}

	@Override
	public void onStart() {
		super.onStart();

		// An empty list means no download has filled it yet; otherwise the cached items go
		// straight into the pager.
		if (apps.size() == 0) {
			loadApps();
		} else {
			showApps();
		}
	}

	@MainThread
	final void showApps() {
		if (pager != null) {
			// Adapter items are set before the adapter is attached, so the pager and indicator
			// start with the full list.
			pagerAdapter.setItems(apps);

			pager.setAdapter(pagerAdapter);
			pageIndicator.setViewPager(pager);
			scheduleAutoScroll();
		}
	}

	private void shareWorkout() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		// The text names the workout, the app and the link from getAppUrl, and the chooser lists
		// apps that accept plain text.
		String title = getWorkoutName();
		String appName = getString(R.string.app_name);
		String url = getAppUrl();
		intent.putExtra(Intent.EXTRA_TEXT,
				"I just completed " + durationMinutes + " minutes of "
						+ title + " Workout with " + appName + " by @TrainerStudio " + url);
		intent.setType("text/plain");
		startActivity(intent);
	}

	@MainThread
	final void scheduleAutoScroll() {
		// Removing first leaves at most one pending scroll, even when this is called repeatedly;
		// the next one runs after 5000 ms.
		pager.removeCallbacks(autoScrollTask);
		pager.postDelayed(autoScrollTask, 5000);
	}

	@NonNull
	private String getAppUrl() {
		return "https://trainer.example";
	}

	/**
	 * Uses the localized title and checks the custom workout first, an order different from
	 * onViewCreated; it returns null only when none of the three is set, a case onCreate already
	 * closes.
	 */
	private String getWorkoutName() {
		String title = null;
		if (customWorkout != null) {
			title = customWorkout.title;
		} else if (exerciseSet != null) {
			title = getResources().getString(exerciseSet.getTitleRes());
		} else if (challenge != null) {
			title = getResources().getString(challenge.title);
		}
		return title;
	}

	public static Intent createInstagramIntent(PackageManager pm, String url) {
		// With the Instagram app installed, the intent opens the profile inside it; otherwise the
		// URL itself is opened.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		boolean installed = false;
		try {
			PackageInfo info = pm.getPackageInfo("com.instagram.android", 0);
			installed = info != null;
		} catch (PackageManager.NameNotFoundException ignored) {
		}

		if (installed) {
			// One trailing slash is dropped so the text after the last slash is the profile name;
			// a URL ending in "/abc/" yields "abc".
			if (url.endsWith("/")) {
				url = url.substring(0, url.length() - 1);
			}
			Uri uri = Uri.parse("http://instagram.com/_u/" + url.substring(url.lastIndexOf("/") + 1));
			intent.setData(uri);
			intent.setPackage("com.instagram.android");
		} else {
			intent.setData(Uri.parse(url));
		}
		return intent;
	}

	void onAppClicked(@NonNull AppItem app) {
	}

	private void updateChallengeProgress(Challenge challenge, int day) {
		int currentDay = progressStore.getChallengeProgress(challenge.id);
		// Progress moves only from the day before: stored 4 and day 5 sets 5, while repeating day
		// 3 leaves 4.
		if (currentDay == day - 1) {
			progressStore.setChallengeProgress(challenge.id, day);
		}
	}

	@AnyThread
	private void saveWorkoutRecord(final ExerciseSet exerciseSet,
			final CustomWorkout customWorkout, final Challenge challenge,
			final int challengeDay, final int durationMinutes) {
		final ContentValues cv = new ContentValues();
		// Values are built on the calling thread, where the resources are read; only the insert
		// runs in the background.
		cv.put("datetime", new Date().getTime());
		if (exerciseSet != null) {
			// Resource entry names are stored instead of numeric ids, which are not guaranteed to
			// stay the same across builds.
			cv.put("titleRes", getResources().getResourceEntryName(exerciseSet.getTitleRes()));
			cv.put("imageRes", getResources().getResourceEntryName(exerciseSet.getImageRes()));
		} else if (customWorkout != null) {
			cv.put("titleRes", "");
			cv.put("title", customWorkout.title);
			cv.put("imageRes", getResources().getResourceEntryName(R.drawable.wsetimg_custom));
		} else if (challenge != null) {
			cv.put("titleRes", getResources().getResourceEntryName(challenge.title));
			cv.put("imageRes", getResources().getResourceEntryName(challenge.image));
		}
		cv.put("duration", durationMinutes);
		cv.put("calories", calculateCalories());
		// AsyncTask.execute uses the serial executor, so inserts run one after another off the
		// main thread.
		AsyncTask.execute(() -> {
			long id = database.getWritableDatabase().insert("workout_records", null, cv);
			Log.d("CongratulationsFragment", "workout record inserted: " + id);
		});
	}

	private void onAppsLoadFailed(String message) {
	}

	void trackSocialClick(String network) {
	}

	@WorkerThread
	List<AppItem> parseApps(String body) {
		List<AppItem> apps = new ArrayList<>();
		try {
			JSONObject json = new JSONObject(body);
			JSONArray appsArray = json.getJSONArray("apps");
			// Any missing field or non-object entry throws, stops the loop and returns the entries
			// collected so far; if the third entry lacks "icon", the first two come back.
			for (int i = 0; i < appsArray.length(); i++) {
				AppItem app = new AppItem();
				JSONObject appJson = appsArray.getJSONObject(i);
				app.title = appJson.getString("title");
				app.subtitle = appJson.getString("subtitle");
				app.iconUrl = appJson.getString("icon");
				app.packageName = appJson.getString("packageName");
				// The running app is left out of the list of other apps.
				if (!app.packageName.equals(getContext().getPackageName())) {
					apps.add(app);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return apps;
	}

	void openPlayStore(String packageName) {
		// The referrer is percent-encoded so that its own separators stay inside the single
		// referrer query parameter.
		String referrer = "utm_source%3Dtrainerstudio%26utm_medium%3D" + getString(R.string.app_codename)
				+ "%26utm_campaign%3Dcongrats";
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + packageName + "&referrer=" + referrer)));
	}

	private void onDifficultyChanged(int rating) {
		// Maps the rating onto a level change: 1 gives +2 and the harder message, 3 gives 0, 5
		// gives -2 and the easier message.
		int levelDelta = (-rating) + 3;
		// The stored level is first reset to the one read at creation and only then adjusted by
		// the delta.
		progressStore.setSkillLevel(exerciseSet.getId(), skill);
		progressStore.adjustSkill(exerciseSet.getId(), levelDelta);
		int messageId;
		if (levelDelta < 0) {
			messageId = R.string.difficulty_msg_easier;
		} else if (levelDelta > 0) {
			messageId = R.string.difficulty_msg_harder;
		} else {
			messageId = R.string.difficulty_msg_same;
		}
		Snackbar.make(getView(), messageId, Snackbar.LENGTH_LONG).show();
	}

	private void loadApps() {
		okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
		okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
		requestBuilder.url(new AppPreferences(getContext()).getAppsUrl());
		// The request runs asynchronously on the client's own threads, and ResponseCallback hands
		// the result back to this fragment.
		client.newCall(requestBuilder.build()).enqueue(new ResponseCallback(this));
	}

	private int calculateCalories() {
		float weight = AppPreferences.getUserWeight(getContext());
		float factor = exerciseSet != null ? exerciseSet.getCalorieFactor() : 1.0f;
		// The result is truncated to whole calories: a 70 kg user, 30 minutes and factor 1.0 gives
		// 0.14 × 70 × 30 = 294.
		return (int) (0.14 * weight * durationMinutes * factor);
	}

	/**
	 * Unlike getWorkoutName, this always gives English text, with the fixed "Custom Workout" for
	 * custom workouts.
	 */
	private String getWorkoutTitle() {
		String title = null;
		if (customWorkout != null) {
			title = "Custom Workout";
		} else if (exerciseSet != null) {
			title = AppUtils.getEnglishString(getContext(), exerciseSet.getTitleRes());
		} else if (challenge != null) {
			title = AppUtils.getEnglishString(getContext(), challenge.title);
		}
		return title;
	}

}
