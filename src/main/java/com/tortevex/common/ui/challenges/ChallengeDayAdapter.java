/*
 * Shows a challenge's days as grid cells, each displaying its day number or, once completed, a
 * check icon instead. The owner sets the day list and the click listener. setDays only replaces
 * the reference, so the caller must call notifyDataSetChanged, as ChallengeOverviewFragment does
 * in onResume. Taps go through a DayItemClickListener created on each bind, which reads the days
 * and listener fields when the tap happens.
 */
package com.tortevex.common.ui.challenges;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.workout.Day;
import com.tortevex.trx.R;

import java.util.ArrayList;
import java.util.List;

public class ChallengeDayAdapter extends RecyclerView.Adapter<ChallengeDayAdapter.DayViewHolder> {
    /**
     * Package-visible for DayItemClickListener. It stays empty until setDays, so the grid starts
     * with zero cells.
     */
    List<Day> days = new ArrayList<>();
    OnDayClickListener listener;

    @Override
    public int getItemCount() {
        return days.size();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        Day day = days.get(position);
        holder.dayText.setText(String.valueOf(day.number));
        // The number and the check icon are mutually exclusive. GONE removes the hidden one from
        // layout, so a completed day shows just the check.
        holder.dayText.setVisibility(day.completed ? View.GONE : View.VISIBLE);
        holder.checkIcon.setVisibility(day.completed ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new DayItemClickListener(this, holder));
    }

    public void setDays(List<Day> days) {
        this.days = days;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_challenge_day, parent, false);
        return new DayViewHolder(view);
    }

    public interface OnDayClickListener {
        void onDayClick(Day day);
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        TextView dayText;
        ImageView checkIcon;

        public DayViewHolder(View view) {
            super(view);
            dayText = view.findViewById(R.id.day);
            checkIcon = view.findViewById(R.id.check);
        }
    }
}
