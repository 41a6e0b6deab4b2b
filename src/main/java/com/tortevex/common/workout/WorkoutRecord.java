/*
 * Plain data holder for one row of workout_records, filled by the record loader and shown by the
 * history adapter, where titleRes and imageRes are resource names.
 */
package com.tortevex.common.workout;

import java.util.Date;

public class WorkoutRecord {
    public int id;
    public String title;
    public String titleRes;
    public String imageRes;
    public Date date;
    public int duration;
    public int calories;
}
