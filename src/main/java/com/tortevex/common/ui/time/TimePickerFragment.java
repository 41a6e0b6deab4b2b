package com.tortevex.common.ui.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.workout.WorkoutProvider;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.ui.exercises.ExerciseListActivity;
import com.tortevex.common.ui.workout.WorkoutActivity;
import com.tortevex.common.workout.CustomWorkout;
import com.tortevex.common.workout.Exercise2;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.core.ui.time.DurationPickerView;
import com.tortevex.trx.R;

import java.util.ArrayList;

/**
 * Fields other than the views are set in c; when c finishes early, they stay null.
 */
public class TimePickerFragment extends Fragment {
	private WorkoutProvider workoutGenerator;
	private DurationPickerView durationPicker;
	AppPreferences preferences;
	SwitchCompat randomizeSwitch;
	private ArrayList<Exercise2> challengeExercises;
	private ExerciseSet exerciseSet;
	private CustomWorkout customWorkout;

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_time_picker, container, false);
	}

	@Override
	public void a(View view, Bundle savedInstanceState) {
		super.a(view,savedInstanceState);


		durationPicker = view.findViewById(R.id.duration_picker);
		// The 5 here matches the duration passed to the first generateExercises call in c.
		durationPicker.setMinutes(5);
		durationPicker.setOnDurationSelectedListener(new DurationChangeListener(this));
		Button btnStart = view.findViewById(R.id.btn_start);

		btnStart.setOnClickListener(new StartClickListener(this));
		View randomizeView = view.findViewById(R.id.container_randomize);
		// This needs workoutGenerator to be assigned in c first. The randomize row only appears
		// when the generator is enabled and an exercise set was passed.
		boolean randomizeEnabled = workoutGenerator.isEnabled() & exerciseSet != null;
		randomizeView.setVisibility(randomizeEnabled ? View.VISIBLE : View.GONE);

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) durationPicker.getLayoutParams();
		// The extra bottom margin applies only while the randomize row is hidden.
		lp.bottomMargin = randomizeEnabled ? 0 : J().getDimensionPixelSize(R.dimen.timer_margin);
		durationPicker.setLayoutParams(lp);

		randomizeSwitch = view.findViewById(R.id.switch_randomize);
		// The stored state is restored before the listener is attached, so restoring it neither
		// saves nor regenerates.
		randomizeSwitch.setChecked(preferences.isRandomized());

		randomizeSwitch.setOnCheckedChangeListener(new RandomizeCheckListener(this));

		TextView randomizeLabel = view.findViewById(R.id.label_randomize);
		randomizeLabel.setOnClickListener(new RandomizeLabelClickListener(this));
	}

	/**
	 * This does nothing without an exercise set, so challengeExercises stays null for custom
	 * workouts.
	 */
	final void generateExercises(int timerDuration, boolean randomize) {
		if (exerciseSet != null) {
			// Minutes are converted to seconds for the builder, so 5 minutes becomes 300.
			challengeExercises = (ArrayList) workoutGenerator.buildWorkout(exerciseSet, timerDuration * 60, randomize);
		}
	}

	@Override
	public void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);

		// When w() is null, the host is finished and none of the fields below get set.
		if (w() == null) {
			r().finish();
			return;
		}

		this.workoutGenerator = WorkoutProvider.getInstance(y());
		this.preferences = new AppPreferences(y());
		exerciseSet = (ExerciseSet) w().getSerializable("exercise_set");
		customWorkout = (CustomWorkout) w().getSerializable("custom_workout");
		generateExercises(5, preferences.isRandomized());

		setupToolbar();
	}

	void startWorkout(int duration) {
		Intent intent = new Intent(r(), WorkoutActivity.class);
		intent.putExtra("exercise_set", exerciseSet);
		intent.putExtra("custom_workout", customWorkout);
		intent.putExtra("duration", duration);
		// The randomize flag is sent only when an exercise set exists, matching when the switch is
		// shown.
		if (exerciseSet != null) {
			intent.putExtra("randomize", randomizeSwitch.isChecked());
		}
		// This may be null when no exercise set was passed.
		intent.putParcelableArrayListExtra("challenge_exercises", challengeExercises);
		a(intent);
		r().finish();
	}

	@Override
	public void ha() {
		super.ha();
		// The picker is started here and stopped in ia, so the two calls stay paired.
		durationPicker.start();
	}

	@Override
	public void ia() {
		super.ia();
		durationPicker.stop();
	}

	private void setupToolbar() {
		androidx.appcompat.app.ActionBar actionBar = ((AppCompatActivity) r()).j();

		if (actionBar != null) {
			// An exercise set takes precedence: it gets the title, the up navigation and a Preview
			// button. customWorkout's title is used only otherwise.
			if (exerciseSet != null) {
				actionBar.d(exerciseSet.getTitle());
				actionBar.e(true);
				actionBar.f(true);

				actionBar.a(R.layout.item_action);
				Button previewContainer = (Button) actionBar.g();
				previewContainer.setText(R.string.preview);
				previewContainer.setOnClickListener(new PreviewClickListener(this));
				// This assumes the custom action view sits directly inside a Toolbar, otherwise
				// the cast throws.
				Toolbar parent = (Toolbar) previewContainer.getParent();
				int inset = J().getDimensionPixelSize(R.dimen.toolbar_inset);
				parent.a(inset, inset);
			}
			else if (customWorkout != null) {
				actionBar.a(customWorkout.title);
			}
		}
	}

	final void openExerciseList() {
		Intent intent = new Intent(r(), ExerciseListActivity.class);
		intent.putExtra("exercise_set", exerciseSet);
		intent.putExtra("duration", getDurationMinutes());
		intent.putParcelableArrayListExtra("workout_exercises", challengeExercises);
		a(intent);
	}

	/**
	 * Both start and preview read the duration here, so each gets the same 0-to-60 mapping.
	 */
	final int getDurationMinutes() {
		int duration = durationPicker.getMinutes();
		// a picked value of 0 minutes stands for a full hour
		return duration == 0 ? 60 : duration;
	}
}
