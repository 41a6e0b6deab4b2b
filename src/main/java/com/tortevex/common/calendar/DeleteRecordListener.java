/*
 * Dialog button handler that asks the host fragment to delete the record it was built with, at the
 * adapter position captured when the dialog was created; the button passed in which is ignored.
 */
package com.tortevex.common.calendar;

import android.content.DialogInterface;

import com.tortevex.common.workout.WorkoutRecord;

class DeleteRecordListener implements DialogInterface.OnClickListener {

    final CalendarFragment host;
    final WorkoutRecord record;
    final int position;

    DeleteRecordListener(CalendarFragment host, WorkoutRecord record, int position) {
        this.host = host;
        this.record = record;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.deleteRecord(record, position);
    }

}
