package com.tortevex.common.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;
import android.util.SparseIntArray;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Marks the days that have exactly {@code count} records with that many dots under the day number;
 * the decorator for 3 takes every day with three or more. dayCounts is keyed by
 * CalendarDay.hashCode and read at each decoration, so lowering a count and invalidating the
 * decorators moves the day to the next decorator down.
 */
public class WorkoutDotDecorator implements DayViewDecorator, LineBackgroundSpan {

    private final float radius;
    private final int color;
    private final int count;
    private final float spacing;
    private final SparseIntArray dayCounts;

    public WorkoutDotDecorator(float radius, int color, int count, float spacing, SparseIntArray dayCounts) {
        this.radius = radius;
        this.color = color;
        this.count = count;
        this.spacing = spacing;
        this.dayCounts = dayCounts;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        int dayCount = dayCounts.get(day.hashCode());
        return count == 3 ? dayCount >= 3 : dayCount == count;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(this);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        int oldColor = paint.getColor();
        paint.setColor(color);
        // The dots sit side by side below the text, centred as a group.
        float step = 2 * radius + spacing;
        float x = (left + right) / 2f - (count - 1) * step / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, bottom + radius, radius, paint);
        }
        paint.setColor(oldColor);
    }
}
