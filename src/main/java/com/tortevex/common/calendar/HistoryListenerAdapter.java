/*
 * Connects adapter events to the calendar fragment: a remove tap on a record opens the fragment's
 * delete dialog for that record and position, and a calendar date tap reloads the records for that
 * day.
 */
package com.tortevex.common.calendar;

import com.tortevex.common.workout.WorkoutRecord;
import com.prolificinteractive.materialcalendarview.CalendarDay;

class HistoryListenerAdapter implements HistoryAdapter.OnRecordActionListener {

    final CalendarFragment host;

    HistoryListenerAdapter(CalendarFragment host) {
        this.host = host;
    }

    @Override
    public void onRecordClicked(WorkoutRecord record, int position) {
        host.showDeleteDialog(record, position);
    }

    @Override
    public void onDateSelected(CalendarDay date) {
        host.loadRecords(date);
    }

}
