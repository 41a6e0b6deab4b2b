/*
 * Displays one exercise passed in through the arguments bundle: its image, its name and its
 * categories as text. A category of 0 means none is set, and a second category is appended with a
 * comma only when it is not 0.
 */
package com.tortevex.common.ui.exercises;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tortevex.common.workout.Exercise;
import com.tortevex.trx.R;

/**
 * Shows one exercise: its image, name and categories (the second one only when it has one).
 */
public class ExerciseDetailDialog extends DialogFragment {

    /**
     * Storing the exercise in the arguments, rather than in a field, lets the dialog rebuild it
     * after the system recreates the fragment.
     */
    public static ExerciseDetailDialog newInstance(Exercise exercise) {
        Bundle args = new Bundle();
        args.putParcelable("exercise", exercise);
        ExerciseDetailDialog dialog = new ExerciseDetailDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exercise_detail, container, false);
        Exercise exercise = getArguments().getParcelable("exercise");
        ((ImageView) view.findViewById(R.id.image)).setImageResource(exercise.getImageResId());
        ((TextView) view.findViewById(R.id.name)).setText(exercise.getName(getContext()));
        // With both categories set, the text reads "A, B". With both at 0, the field is left
        // empty.
        String categories = exercise.getCategory() == 0 ? "" : getString(exercise.getCategory());
        if (exercise.getCategory2() != 0) {
            categories += ", " + getString(exercise.getCategory2());
        }
        ((TextView) view.findViewById(R.id.categories)).setText(categories);
        return view;
    }
}
