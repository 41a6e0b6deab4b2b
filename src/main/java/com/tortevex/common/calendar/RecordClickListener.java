/*
 * Click handler for a record row's remove button: it passes its record and the holder's adapter
 * position at click time to the adapter's action listener, so earlier insertions or removals are
 * taken into account.
 */
package com.tortevex.common.calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.workout.WorkoutRecord;

class RecordClickListener implements View.OnClickListener {

    final HistoryAdapter adapter;
    final WorkoutRecord record;
    final RecyclerView.ViewHolder holder;

    RecordClickListener(HistoryAdapter adapter, WorkoutRecord record, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.record = record;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onRecordClicked(record, holder.getAdapterPosition());
    }

}
