/*
 * Binds each custom workout to a row with a title, a summary and three buttons. Each button sends
 * that row's workout to the WorkoutListener. The list comes from setWorkouts and is held as given,
 * not copied. setListener must be called before a row is tapped, because the click handlers call
 * the listener without a null check.
 */
package com.tortevex.common.ui.custom;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.workout.CustomWorkout;
import com.tortevex.trx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the custom workout list: title, a summary (exercise count and length of one round), and
 * play, edit and overflow buttons.
 */
public class CustomWorkoutsAdapter extends RecyclerView.Adapter<CustomWorkoutsAdapter.WorkoutViewHolder> {

    private final Context context;
    private List<CustomWorkout> workouts = new ArrayList<CustomWorkout>();
    WorkoutListener listener;

    public CustomWorkoutsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself and does not notify; the caller refreshes the adapter.
     */
    public void setWorkouts(List<CustomWorkout> workouts) {
        // With no call to setWorkouts, the adapter starts with an empty list and shows zero rows.
        this.workouts = workouts;
    }

    public void setListener(WorkoutListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkoutViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_workout, parent, false));
    }

    @Override
    public void onBindViewHolder(WorkoutViewHolder holder, int position) {
        final CustomWorkout workout = workouts.get(position);
        holder.title.setText(workout.title);
        // The plural picks its form from exerciseCount. formatElapsedTime reads cycleDuration as
        // seconds: 5 exercises with a 90-second round read "5 exercises" and "01:30" in the
        // summary format.
        holder.summary.setText(context.getString(R.string.custom_workout_summary,
                context.getResources().getQuantityString(R.plurals.x_exercises, workout.exerciseCount, workout.exerciseCount),
                DateUtils.formatElapsedTime(workout.cycleDuration)));
        // The handlers are set again on every bind because holders are recycled. Each handler
        // captures the workout of the current position, not an earlier one.
        holder.play.setOnClickListener(v -> listener.onPlayClicked(workout));
        holder.edit.setOnClickListener(v -> listener.onEditClicked(workout));
        holder.overflow.setOnClickListener(v -> listener.onMenuClicked(v, workout));
    }

    /**
     * The three callbacks match the three buttons, and onMenuClicked also gets the tapped view,
     * for example to anchor a popup.
     */
    public interface WorkoutListener {
        void onPlayClicked(CustomWorkout workout);

        void onEditClicked(CustomWorkout workout);

        void onMenuClicked(View view, CustomWorkout workout);
    }

    public static class WorkoutViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView summary;
        View play;
        View edit;
        View overflow;

        public WorkoutViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            summary = itemView.findViewById(R.id.summary);
            play = itemView.findViewById(R.id.play);
            edit = itemView.findViewById(R.id.edit);
            overflow = itemView.findViewById(R.id.overflow);
        }
    }
}
