/*
 * Relays date taps from the calendar widget to the adapter. It stores the tapped day as the
 * adapter's selectedDate, so a later rebind reselects it, then hands the day to the adapter's
 * action listener, which must already be set.
 */
package com.tortevex.common.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

class CalendarDateListener implements OnDateSelectedListener {

    final HistoryAdapter adapter;

    CalendarDateListener(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        adapter.selectedDate = date;
        adapter.listener.onDateSelected(date);
    }

}
