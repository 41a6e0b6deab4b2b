package com.tortevex.common.calendar;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.tortevex.common.database.WorkoutDatabase;
import com.tortevex.common.workout.WorkoutRecord;
import com.tortevex.trx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's calendar: a month with dots for the days that have workout records, and below it
 * the records of the picked day (today at first), each of which can be deleted.
 */
public class CalendarFragment extends Fragment {

    WorkoutDatabase dbHelper;
    HistoryAdapter adapter;
    RecyclerView recyclerView;
    List<WorkoutRecord> records = new ArrayList<>();
    SparseIntArray countsByDay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dbHelper = WorkoutDatabase.getInstance(getContext());
        adapter = new HistoryAdapter(getContext());
        adapter.setListener(new HistoryListenerAdapter(this));
        // Sets the adapter once the counts are read, then loads today's records.
        new LoadDayCountsTask(this).execute();
        return view;
    }

    void loadRecords(CalendarDay day) {
        new LoadRecordsTask(this, day).execute();
    }

    void showDeleteDialog(WorkoutRecord record, int position) {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.delete_record_confirmation)
                .setPositiveButton(R.string.delete, new DeleteRecordListener(this, record, position))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * position is the adapter position, one past the record's index because of the calendar row.
     */
    void deleteRecord(WorkoutRecord record, int position) {
        dbHelper.getWritableDatabase().delete("workout_records", "_id = ?", new String[]{String.valueOf(record.id)});
        records.remove(record);
        adapter.notifyItemRemoved(position);
        int day = CalendarDay.from(record.date).hashCode();
        countsByDay.put(day, countsByDay.get(day) - 1);
        // The decorators read the lowered count when the calendar redraws them.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
        if (holder != null) {
            ((HistoryAdapter.CalendarViewHolder) holder).calendarView.invalidateDecorators();
        }
    }
}
