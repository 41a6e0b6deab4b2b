/*
 * Forwards a tap on an exercise row to the adapter's listener with the Exercise from the
 * ChallengeDay at the holder's current position.
 */
package com.tortevex.common.ui.challenges;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.workout.Exercise;

class ExerciseRowClickListener implements View.OnClickListener {
    final ExerciseAdapter adapter;
    final RecyclerView.ViewHolder holder;

    ExerciseRowClickListener(ExerciseAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the tap happens. The adapter's listener must already be set.
        Exercise exercise = this.adapter.exercises.get(this.holder.getAdapterPosition()).getExercise();
        this.adapter.listener.onExerciseClick(exercise);
    }
}
