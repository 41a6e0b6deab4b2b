/*
 * RecyclerView adapter for the workout history screen: position 0 is a month calendar and every
 * later position is one record row, so record i sits at position i + 1 and the item count is the
 * record count plus one. The calendar draws accent dots from a day-count map keyed by CalendarDay
 * hash codes, supplied through setDayCounts. Calendar taps and remove-button taps are routed to an
 * OnRecordActionListener, which must be set before either can happen. Every record row loads its
 * image through Glide with one shared blur.
 */
package com.tortevex.common.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tortevex.common.workout.WorkoutRecord;
import com.tortevex.trx.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so the click helpers can call it directly; it is null until setListener
     * runs.
     */
    OnRecordActionListener listener;

    /**
     * Cached calendar holder returned for every view type 1 request; setDayCounts clears it so
     * that a new calendar is inflated.
     */
    private CalendarViewHolder calendarHolder;
    /**
     * Record counts per day keyed by CalendarDay.hashCode(), as built by the day-count loader;
     * null until setDayCounts is called.
     */
    private SparseIntArray dayCounts;
    private Context context;
    private DateFormat timeFormat;
    private List<WorkoutRecord> records = new ArrayList<>();
    /**
     * One blur, and so one RenderScript context, serves every record row.
     */
    private BlurTransformation blurTransformation;
    /**
     * Day the calendar reselects on each bind; it starts at today and is replaced on every
     * calendar tap.
     */
    CalendarDay selectedDate = CalendarDay.today();

    /**
     * Receives the two user actions the adapter does not handle itself: a remove tap on a record
     * row and a date tap on the calendar.
     */
    public interface OnRecordActionListener {
        void onRecordClicked(WorkoutRecord record, int position);

        void onDateSelected(CalendarDay date);
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView titleView;
        TextView durationView;
        TextView caloriesView;
        ImageView imageView;
        View removeButton;

        public RecordViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.time);
            titleView = (TextView) itemView.findViewById(R.id.title);
            durationView = (TextView) itemView.findViewById(R.id.duration);
            caloriesView = (TextView) itemView.findViewById(R.id.calories);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            removeButton = itemView.findViewById(R.id.remove);
        }
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder {
        MaterialCalendarView calendarView;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            calendarView = (MaterialCalendarView) itemView.findViewById(R.id.calendar_view);
        }
    }

    public HistoryAdapter(Context context) {
        this.context = context;
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        this.blurTransformation = new BlurTransformation(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // View type 1 is the calendar; the single holder is reused and marked non-recyclable,
            // so the recycler does not place it in its pool.
            case 1:
                if (calendarHolder == null) {
                    View view = inflater.inflate(R.layout.item_calendar, parent, false);
                    calendarHolder = new CalendarViewHolder(view);
                }
                holder = calendarHolder;
                holder.setIsRecyclable(false);
                break;
            case 2:
                View view = inflater.inflate(R.layout.item_workout_record, parent, false);
                holder = new RecordViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 1:
                CalendarViewHolder calendarViewHolder = (CalendarViewHolder) holder;
                int accentColor = context.getResources().getColor(R.color.colorAccent);
                int dotRadius = context.getResources().getDimensionPixelSize(R.dimen.calendar_dot_radius);
                int dotMargin = context.getResources().getDimensionPixelSize(R.dimen.calendar_dot_spacing);
                // Three decorators are added, differing only in their third argument, 1, 2 and 3,
                // and all sharing the same dayCounts map.
                calendarViewHolder.calendarView.addDecorator(new WorkoutDotDecorator(dotRadius, accentColor, 1, dotMargin, dayCounts));
                calendarViewHolder.calendarView.addDecorator(new WorkoutDotDecorator(dotRadius, accentColor, 2, dotMargin, dayCounts));
                calendarViewHolder.calendarView.addDecorator(new WorkoutDotDecorator(dotRadius, accentColor, 3, dotMargin, dayCounts));
                // Taps update selectedDate and reach listener.onDateSelected through
                // CalendarDateListener.
                calendarViewHolder.calendarView.setOnDateChangedListener(new CalendarDateListener(this));
                calendarViewHolder.calendarView.setSelectedDate(selectedDate);
                break;
            case 2:
                final RecordViewHolder recordHolder = (RecordViewHolder) holder;
                // Position 0 is the calendar, so record rows are shifted by one: position 3 shows
                // records.get(2).
                final WorkoutRecord record = records.get(position - 1);
                recordHolder.timeView.setText(timeFormat.format(record.date));
                // A non-empty titleRes is the name of a string resource, looked up by name at bind
                // time; otherwise the free-text title is shown.
                if (!TextUtils.isEmpty(record.titleRes)) {
                    int titleRes = context.getResources().getIdentifier(record.titleRes, "string", context.getPackageName());
                    recordHolder.titleView.setText(titleRes);
                } else {
                    recordHolder.titleView.setText(record.title);
                }
                recordHolder.durationView.setText(context.getString(R.string.x_minutes, record.duration));
                recordHolder.caloriesView.setText(context.getString(R.string.x_calories, record.calories));
                // imageRes is also a resource name, resolved here to a drawable id and loaded as
                // an Integer so Glide applies the blur to it.
                int imageRes = context.getResources().getIdentifier(record.imageRes, "drawable", context.getPackageName());
                Glide.with(context)
                        .load(Integer.valueOf(imageRes))
                        .apply(new RequestOptions().transform(blurTransformation))
                        .into(recordHolder.imageView);
                // The listener keeps the holder rather than the position, so a click reports the
                // row's adapter position at click time even after rows above it change.
                recordHolder.removeButton.setOnClickListener(new RecordClickListener(this, record, holder));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the calendar (type 1); every other position is a record row (type 2).
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Dropping the cached holder means the next time the recycler creates a type 1 holder it
     * inflates a fresh calendar, which its bind decorates with the new counts.
     */
    public void setDayCounts(SparseIntArray dayCounts) {
        this.dayCounts = dayCounts;
        this.calendarHolder = null;
    }

    public void setListener(OnRecordActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only swaps the list; the caller must send the change notifications, as the record loader
     * does.
     */
    public void setRecords(List<WorkoutRecord> records) {
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // The extra one is the calendar row, so an empty record list still gives a count of 1.
        return records.size() + 1;
    }
}
