/*
 * Background task that counts workout records per day, then sets up the history list.
 * doInBackground reads every datetime from workout_records and tallies them by CalendarDay hash
 * code. onPostExecute, on the main thread, stores the map in the fragment, passes it to the
 * adapter, attaches the adapter and starts loading today's records. The fragment's dbHelper,
 * adapter and recyclerView must exist first.
 */
package com.tortevex.common.calendar;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.SparseIntArray;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;

class LoadDayCountsTask extends AsyncTask<Void, Void, SparseIntArray> {

    final CalendarFragment host;

    LoadDayCountsTask(CalendarFragment host) {
        this.host = host;
    }

    @Override
    protected SparseIntArray doInBackground(Void... params) {
        SQLiteDatabase db = host.dbHelper.getReadableDatabase();
        Cursor cursor = db.query("workout_records", new String[]{"datetime"}, null, null, null, null, null);
        SparseIntArray counts = new SparseIntArray();
        while (cursor.moveToNext()) {
            long time = cursor.getLong(cursor.getColumnIndex("datetime"));
            int hashCode = CalendarDay.from(new Date(time)).hashCode();
            // get returns 0 for a day not yet seen, so the first record of a day stores 1 and a
            // third record stores 3.
            int prevCount = counts.get(hashCode);
            counts.put(hashCode, prevCount + 1);
        }
        cursor.close();
        return counts;
    }

    @Override
    protected void onPostExecute(SparseIntArray counts) {
        host.countsByDay = counts;
        host.adapter.setDayCounts(counts);
        host.recyclerView.setAdapter(host.adapter);
        host.loadRecords(CalendarDay.today());
    }

}
