/*
 * Lets the user pick a workout length in minutes for an exercise set or a custom workout passed in
 * the arguments, then starts the workout or previews its exercises. onCreate must run first: it
 * reads the arguments, gets the workout provider and preferences, prebuilds the exercise list for
 * five minutes and sets up the toolbar. onViewCreated then wires the picker, switch, label and
 * start button, and it reads fields that onCreate set. The small listener classes in this package
 * call back into the package-private members, and every later duration change or switch flip
 * rebuilds challengeExercises. startWorkout and openExerciseList hand the current state to the
 * next screen as intent extras.
 */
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
import com.tortevex.common.workout.WorkoutExercise;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.core.ui.time.DurationPickerView;
import com.tortevex.trx.R;

import java.util.ArrayList;

/**
 * Fields other than the views are set in onCreate; when onCreate finishes early, they stay null.
 */
public class TimePickerFragment extends Fragment {
	private WorkoutProvider workoutGenerator;
	private DurationPickerView durationPicker;
	/**
	 * Package-private so RandomizeCheckListener can store the switch state through it.
	 */
	AppPreferences preferences;
	/**
	 * Package-private so the listener classes can read and toggle it; it stays null until
	 * onViewCreated runs.
	 */
	SwitchCompat randomizeSwitch;
	/**
	 * Holds the most recently built list and is sent to both the workout and the preview screen;
	 * it stays null when no exercise set was passed.
	 */
	private ArrayList<WorkoutExercise> challengeExercises;
	private ExerciseSet exerciseSet;
	private CustomWorkout customWorkout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_time_picker, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view,savedInstanceState);


		durationPicker = view.findViewById(R.id.duration_picker);
		// The 5 here matches the duration passed to the first generateExercises call in onCreate.
		durationPicker.setMinutes(5);
		durationPicker.setOnDurationSelectedListener(new DurationChangeListener(this));
		Button btnStart = view.findViewById(R.id.btn_start);

		btnStart.setOnClickListener(new StartClickListener(this));
		View randomizeView = view.findViewById(R.id.container_randomize);
		// This needs workoutGenerator to be assigned in onCreate first. The randomize row only appears
		// when the generator is enabled and an exercise set was passed.
		boolean randomizeEnabled = workoutGenerator.isEnabled() & exerciseSet != null;
		randomizeView.setVisibility(randomizeEnabled ? View.VISIBLE : View.GONE);

		// The cast needs the picker's parent to give it margin layout params; when the randomize
		// row is hidden, the timer_margin bottom margin fills the space the row would take.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) durationPicker.getLayoutParams();
		lp.bottomMargin = randomizeEnabled ? 0 : getResources().getDimensionPixelSize(R.dimen.timer_margin);
		durationPicker.setLayoutParams(lp);

		randomizeSwitch = view.findViewById(R.id.switch_randomize);
		// The stored state is restored before the listener is attached, so restoring it neither
		// writes back to preferences nor rebuilds the exercise list.
		randomizeSwitch.setChecked(preferences.isRandomized());

		randomizeSwitch.setOnCheckedChangeListener(new RandomizeCheckListener(this));

		TextView randomizeLabel = view.findViewById(R.id.label_randomize);
		randomizeLabel.setOnClickListener(new RandomizeLabelClickListener(this));
	}

	/**
	 * Converts minutes to seconds for the provider, so 5 becomes 300. Without an exercise set it
	 * does nothing and the previous list stays. The cast needs buildWorkout to return an
	 * ArrayList, because that is the type the intent extras take.
	 */
	final void generateExercises(int timerDuration, boolean randomize) {
		if (exerciseSet != null) {
			challengeExercises = (ArrayList) workoutGenerator.buildWorkout(exerciseSet, timerDuration * 60, randomize);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When getArguments() is null, the host is finished and none of the fields below get set.
		if (getArguments() == null) {
			getActivity().finish();
			return;
		}

		this.workoutGenerator = WorkoutProvider.getInstance(getContext());
		this.preferences = new AppPreferences(getContext());
		exerciseSet = (ExerciseSet) getArguments().getSerializable("exercise_set");
		customWorkout = (CustomWorkout) getArguments().getSerializable("custom_workout");
		// The switch does not exist yet at this point, so the stored preference supplies the
		// shuffle choice for the first list.
		generateExercises(5, preferences.isRandomized());

		// This runs last because setupToolbar reads exerciseSet and customWorkout.
		setupToolbar();
	}

	/**
	 * Both workout extras are sent, even if one is null. The randomize flag is added only for
	 * exercise sets, and the host is then finished, so going back skips this picker.
	 */
	void startWorkout(int duration) {
		Intent intent = new Intent(getActivity(), WorkoutActivity.class);
		intent.putExtra("exercise_set", exerciseSet);
		intent.putExtra("custom_workout", customWorkout);
		intent.putExtra("duration", duration);
		if (exerciseSet != null) {
			intent.putExtra("randomize", randomizeSwitch.isChecked());
		}
		intent.putParcelableArrayListExtra("challenge_exercises", challengeExercises);
		startActivity(intent);
		getActivity().finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The picker is stopped here and started in onResume, so the two calls stay paired.
		durationPicker.stop();
	}

	@Override
	public void onResume() {
		super.onResume();
		durationPicker.start();
	}

	/**
	 * The cast needs an AppCompatActivity host. An exercise set gets its title, an up button and a
	 * preview button, a custom workout gets only its title, and nothing happens when there is no
	 * action bar.
	 */
	private void setupToolbar() {
		androidx.appcompat.app.ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

		if (actionBar != null) {
			if (exerciseSet != null) {
				actionBar.setTitle(exerciseSet.getTitle());
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setDisplayShowCustomEnabled(true);

				actionBar.setCustomView(R.layout.item_action);
				// The root of the item_action layout has to be a Button for this cast to succeed.
				Button previewButton = (Button) actionBar.getCustomView();
				previewButton.setText(R.string.preview);
				previewButton.setOnClickListener(new PreviewClickListener(this));
				// The custom view sits directly in the Toolbar, so the Toolbar's start and end
				// insets are set to the same toolbar_inset value.
				Toolbar parent = (Toolbar) previewButton.getParent();
				int inset = getResources().getDimensionPixelSize(R.dimen.toolbar_inset);
				parent.setContentInsetsAbsolute(inset, inset);
			}
			else if (customWorkout != null) {
				actionBar.setTitle(customWorkout.title);
			}
		}
	}

	/**
	 * The host stays open, so returning from the preview lands back on this picker with the same
	 * list.
	 */
	final void openExerciseList() {
		Intent intent = new Intent(getActivity(), ExerciseListActivity.class);
		intent.putExtra("exercise_set", exerciseSet);
		intent.putExtra("duration", getDurationMinutes());
		intent.putParcelableArrayListExtra("workout_exercises", challengeExercises);
		startActivity(intent);
	}

	/**
	 * Start, randomize and preview all go through this method, so a picker value of 25 gives 25
	 * while 0 gives 60.
	 */
	final int getDurationMinutes() {
		int duration = durationPicker.getMinutes();
		// a picked value of 0 minutes stands for a full hour
		return duration == 0 ? 60 : duration;
	}
}
