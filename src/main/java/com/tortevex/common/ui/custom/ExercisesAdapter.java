/*
 * Drives the editor's RecyclerView. Position 0 is a header holding the title field and three
 * settings spinners, and each later position p shows exercises[p - 1]. Drag, swipe and edit events
 * change the shared exercises list or go out through EditListener, which EditWorkoutCallbacks uses
 * to update the workout and flag changes. setExercises, setWorkout and setListener must all be
 * called before the first bind, since binding reads all three. The listener classes in the package
 * read the package-private listener field directly.
 */
package com.tortevex.common.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.tortevex.common.workout.CustomWorkout;
import com.tortevex.common.workout.Exercise;
import com.tortevex.trx.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExercisesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

  /**
   * Replaced by setExercises with the fragment's own list, so removals and swaps here are visible
   * to the fragment's save.
   */
  private List<Exercise> exercises = new ArrayList<Exercise>();

  private Context context;
  EditListener listener;
  private CustomWorkout workout;
  /**
   * A one-shot flag: requireTitle sets it, and the next header bind shows the error and clears it,
   * so later rebinds don't show it again.
   */
  private boolean showTitleError;

  public ExercisesAdapter(Context context) {
    this.context = context;
  }

  /**
   * A linear search that returns the first index holding value, or -1 when none matches.
   */
  private int indexOfValue(int[] arr, int value) {
    for (int i = 0; i < arr.length; i++) {
      if (arr[i] == value) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Builds one label per value, each a plural string for that count. For example, 3 picks the
   * plural form for 3 and formats 3 into it.
   */
  private String[] quantityLabels(int pluralId, int[] values) {
    String[] result = new String[values.length];
    for (int i = 0; i < values.length; i++) {
      // The value is passed both as the plural quantity and as the format argument.
      result[i] = context.getResources().getQuantityString(pluralId, values[i], values[i]);
    }
    return result;
  }

  private String[] stringLabels(int stringId, int[] values) {
    String[] result = new String[values.length];
    for (int i = 0; i < values.length; i++) {
      result[i] = context.getResources().getString(stringId, values[i]);
    }
    return result;
  }

  // The header row comes before the exercises
  @Override public int getItemCount() {
    return exercises.size() + 1;
  }

  @Override public void onItemDismiss(int position) {
    // Subtracts 1 because the header takes position 0.
    exercises.remove(position - 1);
    notifyItemRemoved(position);
    listener.onExerciseRemoved();
  }

  @Override public void onItemMove(int fromPosition, int toPosition) {
    if (fromPosition < toPosition) {
      // Moves the item one step at a time by adjacent swaps. For example, moving from position 1
      // to 3 swaps list indexes 0-1, then 1-2, leaving the first exercise at index 2.
      for (int i = fromPosition - 1; i < toPosition - 1; i++) {
        Collections.swap(exercises, i, i + 1);
      }
    } else {
      // Moving from position 3 to 1 swaps indexes 2-1, then 1-0.
      for (int i = fromPosition - 1; i > toPosition - 1; i--) {
        Collections.swap(exercises, i, i - 1);
      }
    }

    notifyItemMoved(fromPosition, toPosition);
    listener.onExercisesReordered();
  }

  public void setListener(EditListener listener) {
    this.listener = listener;
  }

  public void setWorkout(CustomWorkout workout) {
    this.workout = workout;
  }

  public void setExercises(List<Exercise> exercises) {
    // The list is kept by reference, not copied, so the caller and adapter share one list.
    this.exercises = exercises;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    LayoutInflater inflater = LayoutInflater.from(context);
    switch (viewType) {
      case 0: {
        View v = inflater.inflate(R.layout.item_edit_workout_header, parent, false);
        HeaderViewHolder holder = new HeaderViewHolder(v);
        viewHolder = holder;

        // Focuses the title only for an untitled workout, such as a new one.
        if (TextUtils.isEmpty(workout.title)) {
          holder.titleInput.requestFocus();
        }

        // The watcher is added once, when the holder is created, not on each bind, so rebinding
        // does not stack watchers.
        holder.titleInput.addTextChangedListener(new TitleTextWatcher(this));
        break;
      }
      case 1: {
        View v = inflater.inflate(R.layout.item_exercise_sortable, parent, false);
        viewHolder = new ExerciseViewHolder(v);
        break;
      }
    }
    return viewHolder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (getItemViewType(position)) {
      case 0: {
        HeaderViewHolder h = (HeaderViewHolder)holder;

        h.titleInput.setText(workout.title);
        // The error is set after setText, so the text written on bind does not hide it.
        if (showTitleError) {
          h.titleInput.setError(context.getString(R.string.workout_title_required));
          showTitleError = false;
        }

        // Each spinner gets its listener before setSelection, with the same values array used for
        // its labels, so spinner positions map to workout values.
        int[] values = context.getResources().getIntArray(R.array.exercise_duration_values);
        String[] labels = stringLabels(R.string.duration_value_in_seconds, values);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, R.layout.item_spinner, labels);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        h.durationSpinner.setAdapter(spinnerAdapter);
        h.durationSpinner.setOnItemSelectedListener(new ExerciseDurationListener(this, values));
        h.durationSpinner.setSelection(indexOfValue(values, workout.exerciseDuration));

        values = context.getResources().getIntArray(R.array.rest_frequency_values);
        labels = quantityLabels(R.plurals.every_y_exercises, values);
        // The 0 entry in rest_frequency_values is shown as "no rests" instead of a count label;
        // the array must contain 0.
        labels[indexOfValue(values, 0)] = context.getResources().getString(R.string.no_rests);
        spinnerAdapter = new ArrayAdapter<String>(context, R.layout.item_spinner, labels);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        h.restFrequencySpinner.setAdapter(spinnerAdapter);
        // This listener also gets the holder, so it can enable or disable the rest duration
        // spinner in the same header.
        h.restFrequencySpinner.setOnItemSelectedListener(new RestFrequencyListener(this, values, h));
        h.restFrequencySpinner.setSelection(indexOfValue(values, workout.restFrequency));

        values = context.getResources().getIntArray(R.array.rest_duration_values);
        labels = stringLabels(R.string.duration_value_in_seconds, values);
        spinnerAdapter = new ArrayAdapter<String>(context, R.layout.item_spinner, labels);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        h.restDurationSpinner.setAdapter(spinnerAdapter);
        h.restDurationSpinner.setOnItemSelectedListener(new RestDurationListener(this, values));
        h.restDurationSpinner.setSelection(indexOfValue(values, workout.restDuration));

        break;
      }
      case 1: {
        ExerciseViewHolder h = (ExerciseViewHolder)holder;
        // Exercise rows are offset by one for the header, so position 1 shows exercises[0].
        final Exercise exercise = exercises.get(position - 1);
        h.title.setText(exercise.getName(context));
        com.bumptech.glide.Glide.with(context)
            .load(exercise.getImageResId())
            .apply(new RequestOptions().centerCrop())
            .into(h.thumbnail);
        h.thumbnail.setOnClickListener(new ExerciseClickListener(this, exercise));
        h.handle.setOnTouchListener(new HandleTouchListener(this, h));
        break;
      }
    }
  }

  /**
   * Type 0 is the header and type 1 is an exercise row; onCreateViewHolder and onBindViewHolder
   * switch on these same numbers.
   */
  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return 0;
    } else {
      return 1;
    }
  }

  /**
   * Rebinds only the header, which shows the title error once.
   */
  public void requireTitle() {
    showTitleError = true;
    notifyItemChanged(0);
  }

  public interface EditListener {
    void onExercisesReordered();

    void onTitleChanged(String newTitle);

    void onHandleTouched(ExercisesAdapter.ExerciseViewHolder holder);

    void onRestDurationChanged(int duration);

    void onExerciseClicked(Exercise exercise);

    void onExerciseRemoved();

    void onExerciseDurationChanged(int duration);

    void onRestFrequencyChanged(int frequency);
  }

  public static class ExerciseViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    ImageView thumbnail;
    View handle;

    public ExerciseViewHolder(View itemView) {
      super(itemView);
      title = (TextView)itemView.findViewById(R.id.title);
      thumbnail = (ImageView)itemView.findViewById(R.id.thumbnail);
      handle = itemView.findViewById(R.id.handle);
    }
  }

  public static class HeaderViewHolder extends RecyclerView.ViewHolder {
    Spinner durationSpinner;
    Spinner restFrequencySpinner;
    Spinner restDurationSpinner;
    EditText titleInput;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      titleInput = (EditText)itemView.findViewById(R.id.title);
      durationSpinner = (Spinner)itemView.findViewById(R.id.spinner_exercise_duration);
      restFrequencySpinner = (Spinner)itemView.findViewById(R.id.spinner_rest_frequency);
      restDurationSpinner = (Spinner)itemView.findViewById(R.id.spinner_rest_duration);
    }
  }
}
