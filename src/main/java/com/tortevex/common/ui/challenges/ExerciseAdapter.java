/*
 * Lists one day's ChallengeDay entries with each exercise's name, thumbnail and duration, and
 * reports taps as the underlying Exercise. The list is fixed in the constructor. The listener set
 * through setOnExerciseClickListener is read at tap time by ExerciseRowClickListener.
 */
package com.tortevex.common.ui.challenges;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tortevex.common.workout.ChallengeDay;
import com.tortevex.common.workout.Exercise;
import com.tortevex.trx.R;

import java.util.List;

public class ExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so ExerciseRowClickListener can resolve a tapped row to its exercise.
     */
    List<ChallengeDay> exercises;
    OnExerciseClickListener listener;
    /**
     * Used for names, resources and Glide loads during bind.
     */
    private Context context;

    public ExerciseAdapter(Context context, List<ChallengeDay> exercises) {
        this.context = context;
        this.exercises = exercises;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public void setOnExerciseClickListener(OnExerciseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exercise_challenge, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChallengeDay challengeDay = exercises.get(position);
        ExerciseViewHolder vh = (ExerciseViewHolder) holder;
        vh.titleText.setText(challengeDay.getExercise().getName(context));
        // A thumbnail id of zero or less means no image. Clearing the view then stops a recycled
        // holder from showing the previous row's picture.
        if (challengeDay.getExercise().getThumbnailRes() > 0) {
            Glide.with(context)
                    .load(challengeDay.getExercise().getThumbnailRes())
                    .apply(new RequestOptions().centerCrop())
                    .into(vh.thumbnail);
        } else {
            Glide.with(context)
                    .clear(vh.thumbnail);
        }

        vh.itemView.setOnClickListener(new ExerciseRowClickListener(this, holder));

        // The formatted duration is split on spaces into a number part and a unit part for two
        // views, so a value formatted as "45 s" shows "45" and "s". The formatted string needs at
        // least one space for durationParts[1] to exist.
        String[] durationParts = context.getResources().getString(R.string.duration_value_in_seconds, challengeDay.getDuration()).split(" ");
        vh.durationValue.setText(durationParts[0]);
        vh.durationUnit.setText(durationParts[1]);
    }

    public interface OnExerciseClickListener {
        void onExerciseClick(Exercise exercise);
    }

    /**
     * Caches the four child views once per inflated row.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        ImageView thumbnail;
        TextView durationValue;
        TextView durationUnit;

        public ExerciseViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);
            durationValue = view.findViewById(R.id.duration_value);
            durationUnit = view.findViewById(R.id.duration_unit);
        }
    }
}
