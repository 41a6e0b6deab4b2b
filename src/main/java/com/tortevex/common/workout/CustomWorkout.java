package com.tortevex.common.workout;

import java.io.Serializable;

/**
 * One row of custom_workouts. An id of 0 marks a workout that has not been saved yet; durations
 * are in seconds and a rest frequency of 0 means no rests.
 */
public class CustomWorkout implements Serializable {
    public long id;
    // The column is NOT NULL; a new workout starts blank, as the title field shows it.
    public String title = "";
    public int exerciseDuration;
    public int restFrequency;
    public int restDuration;
    public int exerciseCount;
    public int cycleDuration;
}
