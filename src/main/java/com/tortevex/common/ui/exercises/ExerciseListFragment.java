/*
 * Shows a list of exercise entries with thumbnail, name and seconds. It uses the
 * "workout_exercises" parcelable list from the arguments or, when there are no arguments or no
 * such list, builds entries for the whole index at each exercise's default duration. Tapping a row
 * opens ExerciseDetailDialog for that exercise. The list is set up in onViewCreated, after the
 * layout has been inflated in onCreateView.
 */
package com.tortevex.common.ui.exercises;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.WorkoutProvider;
import com.tortevex.common.workout.Exercise;
import com.tortevex.common.workout.WorkoutExercise;
import com.tortevex.trx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the "workout_exercises" entries of its arguments (name, thumbnail, seconds) or, without
 * them, the whole catalogue at each exercise's default duration. A tap opens ExerciseDetailDialog.
 */
public class ExerciseListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exercise_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment created without arguments has a null bundle, which is checked first so the
        // fallback below can run.
        List<WorkoutExercise> entries = getArguments() == null ? null
                : getArguments().<WorkoutExercise>getParcelableArrayList("workout_exercises");
        if (entries == null) {
            entries = new ArrayList<>();
            // In the fallback, entries follow the index's ascending key order, with a duration
            // taken from each exercise and 0 as the third value.
            SparseArray<Exercise> index = WorkoutProvider.getInstance(getContext()).getIndex();
            for (int i = 0; i < index.size(); i++) {
                entries.add(new WorkoutExercise(index.valueAt(i), index.valueAt(i).getDefaultDuration(), 0));
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new EntryAdapter(entries));
    }

    /**
     * The dialog is shown through the parent fragment manager under the tag "dialog".
     */
    final void openExercise(Exercise exercise) {
        ExerciseDetailDialog.newInstance(exercise).show(getParentFragmentManager(), "dialog");
    }

    /**
     * An inner class, so binding can use the fragment's getContext, getString and openExercise.
     * Rows therefore need the fragment to be attached when they bind.
     */
    class EntryAdapter extends RecyclerView.Adapter<EntryHolder> {
        private final List<WorkoutExercise> entries;

        /**
         * Keeps the list it is given. Changing that list later shows up only after the adapter is
         * notified.
         */
        EntryAdapter(List<WorkoutExercise> entries) {
            this.entries = entries;
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        @Override
        public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EntryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exercise_list_entry, parent, false));
        }

        @Override
        public void onBindViewHolder(EntryHolder holder, int position) {
            final WorkoutExercise entry = entries.get(position);
            holder.name.setText(entry.getExercise().getName(getContext()));
            holder.thumbnail.setImageResource(entry.getExercise().getThumbnailRes());
            // The duration goes into the duration_value_in_seconds format string, for example 30
            // for a 30-second entry.
            holder.seconds.setText(getString(R.string.duration_value_in_seconds, entry.getDuration()));
            // The click handler is set again on each bind, so a recycled row opens its current
            // entry's exercise.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openExercise(entry.getExercise());
                }
            });
        }
    }

    /**
     * Static, so a holder keeps no reference to the fragment. It only looks up the row's three
     * views once.
     */
    static class EntryHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;
        final TextView seconds;

        EntryHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            name = itemView.findViewById(R.id.name);
            seconds = itemView.findViewById(R.id.seconds);
        }
    }
}
