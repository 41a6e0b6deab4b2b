/*
 * Edits one custom workout: its title, exercise duration, rest frequency, rest duration and
 * ordered exercise list, then saves them through WorkoutRepository. onCreate chooses the data
 * source: restored state, a workout passed in arguments, or a new workout with defaults. It also
 * sets up the toolbar save button. onViewCreated hands the same exercises list and workout to
 * ExercisesAdapter, so edits made by the adapter and by this fragment act on one set of objects.
 * Small listener classes in the package reach into workout, workoutChanged and itemTouchHelper
 * directly, and route clicks back to trySave, openAddExercises and openExerciseEditor.
 */
package com.tortevex.common.ui.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.database.WorkoutDatabase;
import com.tortevex.common.ui.exercises.ExerciseDetailDialog;
import com.tortevex.common.workout.CustomWorkout;
import com.tortevex.common.workout.Exercise;
import com.tortevex.common.workout.WorkoutRepository;
import com.tortevex.trx.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.workout.WorkoutProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the title, durations and exercise order of a custom workout
 */
public class EditWorkoutFragment extends Fragment {

  private static final int REQUEST_ADD_EXERCISES = 10;

  private RecyclerView recyclerView;
  private FloatingActionButton addButton;

  private WorkoutRepository workoutStore;
  private WorkoutDatabase localStorage;

  /**
   * Shared with EditWorkoutCallbacks and the adapter, which change its fields in place; it is
   * saved only by saveAndExit.
   */
  CustomWorkout workout;

  /**
   * The adapter holds this same list instance, so adding to it here and reordering or removing in
   * the adapter both act on one list.
   */
  private ArrayList<Exercise> exercises = new ArrayList<Exercise>();
  private ExercisesAdapter adapter;
  ItemTouchHelper itemTouchHelper;
  /**
   * Set by any real edit and checked by confirmDiscardChanges; it is kept in saved state, so the
   * save prompt still appears after rotation.
   */
  boolean workoutChanged;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_edit_workout, container, false);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_ADD_EXERCISES:
        if (resultCode == Activity.RESULT_OK) {
          List<Exercise> exercisesToAdd = data.getParcelableArrayListExtra("exercises");
          // The header takes adapter position 0, so the item count equals the position of the
          // first new row. For example, with 3 exercises the count is 4, and adding 2 inserts
          // positions 4 and 5.
          int firstNewIndex = adapter.getItemCount();
          exercises.addAll(exercisesToAdd);
          adapter.notifyItemRangeInserted(firstNewIndex, exercisesToAdd.size());
          // Scrolls to the last added row, position 5 in the example above.
          recyclerView.scrollToPosition(adapter.getItemCount() - 1);
          workoutChanged = true;
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
    addButton = (FloatingActionButton)view.findViewById(R.id.fab);

    adapter = new ExercisesAdapter(getContext());
    // This must come after onCreate has picked the final list instance, since onActivityResult
    // adds to that instance and only notifies the adapter.
    adapter.setExercises(exercises);
    adapter.setWorkout(workout);
    adapter.setListener(new EditWorkoutCallbacks(this));
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    // Drag and swipe go through the adapter's onItemMove and onItemDismiss; drags also start from
    // the handle through onHandleTouched.
    ItemTouchHelperCallback callback = new ItemTouchHelperCallback(adapter);
    itemTouchHelper = new ItemTouchHelper(callback);
    itemTouchHelper.attachToRecyclerView(recyclerView);

    DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    divider.setDrawable(getResources().getDrawable(R.drawable.xml_exercise_divider));
    recyclerView.addItemDecoration(divider);

    addButton.setOnClickListener(new AddExercisesClickListener(this));
  }

  /**
   * Displays a prompt if there are unsaved changes
   *
   * @return true if the prompt was displayed
   */
  public boolean confirmDiscardChanges() {
    // A true result means the dialog is now up and the caller should not close the screen itself;
    // the dialog's buttons decide.
    if (workoutChanged) {
      showSaveDialog();
      return true;
    } else {
      return false;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    localStorage = WorkoutDatabase.getInstance(getContext());
    WorkoutProvider provider = WorkoutProvider.getInstance(getContext());
    workoutStore = new WorkoutRepository(localStorage, provider);

    // Restored state wins over arguments, so edits made before a configuration change are not
    // replaced by a fresh load from storage.
    if (savedInstanceState != null) {
      workout = (CustomWorkout)savedInstanceState.getSerializable("custom_workout");
      exercises = savedInstanceState.getParcelableArrayList("exercises");
      workoutChanged = savedInstanceState.getBoolean("workout_changed");
    } else if (getArguments() != null && getArguments().getSerializable("custom_workout") != null) {
      workout = (CustomWorkout)getArguments().getSerializable("custom_workout");
      exercises = workoutStore.getExercises(workout.id);
    } else {
      // A new workout has no id, so setupToolbar shows the new-workout title; it starts at 30 per
      // exercise, a rest every 6, and 30 rest.
      workout = new CustomWorkout();
      workout.exerciseDuration = 30;
      workout.restFrequency = 6;
      workout.restDuration = 30;
    }

    // This must run after workout is set, because the toolbar title depends on workout.id.
    setupToolbar();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("custom_workout", workout);
    // exercises holds the edits not yet saved, including order, so it is saved whole rather than
    // loaded again from storage.
    outState.putParcelableArrayList("exercises", exercises);
    outState.putBoolean("workout_changed", workoutChanged);
  }

  private void showSaveDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.save_changes);
    builder.setMessage(R.string.save_workout_changes_confirm);
    builder.setPositiveButton(R.string.save, new SaveConfirmListener(this));
    builder.setNegativeButton(R.string.discard, new DiscardChangesListener(this));
    builder.show();
  }

  final void openAddExercises() {
    startActivityForResult(new Intent(getActivity(), AddExercisesActivity.class), REQUEST_ADD_EXERCISES);
  }

  void openExerciseEditor(Exercise exercise) {
    ExerciseDetailDialog.newInstance(exercise).show(getFragmentManager(), "dialog");
  }

  private void setupToolbar() {
    AppCompatActivity activity = (AppCompatActivity)getActivity();
    // This assumes the host is an AppCompatActivity; without an action bar there is no save
    // button.
    ActionBar actionBar = activity.getSupportActionBar();
    if (actionBar == null) return;

    // Any id above 0 counts as a stored workout, so 0 or less gets the new-workout title.
    actionBar.setTitle((workout.id > 0) ? R.string.edit_workout : R.string.new_workout);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowCustomEnabled(true);

    actionBar.setCustomView(R.layout.item_action);
    // The item_action layout's root must be a Button, and its parent is cast to Toolbar to set
    // equal insets on both sides.
    Button saveButton = (Button)actionBar.getCustomView();
    saveButton.setText(R.string.save);
    saveButton.setOnClickListener(new SaveClickListener(this));
    Toolbar toolbar = (Toolbar)saveButton.getParent();
    final int inset = getResources().getDimensionPixelSize(R.dimen.toolbar_inset);
    toolbar.setContentInsetsAbsolute(inset, inset);
  }

  final void trySave() {
    // Checks run in order: a missing title scrolls to the header and flags it, and an empty
    // exercise list shows a hint; only when both pass is the workout saved.
    if (TextUtils.isEmpty(workout.title)) {
      showTitleRequired();
    } else if (exercises.size() == 0) {
      Snackbar.make(getView(), getString(R.string.click_plus_to_add_exercises), Snackbar.LENGTH_SHORT).show();
    } else {
      saveAndExit();
    }
  }

  private void saveAndExit() {
    workoutStore.save(workout, exercises);
    // RESULT_OK tells CustomWorkoutsFragment's onActivityResult to reload its list.
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }

  private void showTitleRequired() {
    recyclerView.scrollToPosition(0);
    adapter.requireTitle();
  }
}
