/*
 * Immutable workout entry that is passed between components as a Parcelable. The nested Exercise
 * is written as its own parcelable, followed by the two durations as ints.
 */
package com.tortevex.common.workout;

import android.os.Parcel;
import android.os.Parcelable;

/** One entry of a workout: the exercise, its duration and its get-ready time, both in seconds. */
public class WorkoutExercise implements Parcelable {

    public static final Parcelable.Creator<WorkoutExercise> CREATOR = new WorkoutParcelCreator();

    private final Exercise exercise;
    private final int duration;
    private final int getReadyDuration;

    public WorkoutExercise(Exercise exercise, int duration, int getReadyDuration) {
        this.exercise = exercise;
        this.duration = duration;
        this.getReadyDuration = getReadyDuration;
    }

    /**
     * Must read in the order writeToParcel writes: exercise, duration, then get-ready time.
     * Exercise's class loader lets readParcelable find Exercise.CREATOR.
     */
    WorkoutExercise(Parcel p) {
        exercise = p.readParcelable(Exercise.class.getClassLoader());
        duration = p.readInt();
        getReadyDuration = p.readInt();
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeParcelable(exercise, flags);
        p.writeInt(duration);
        p.writeInt(getReadyDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public int getDuration() {
        return duration;
    }

    public int getGetReadyDuration() {
        return getReadyDuration;
    }

    @Override
    public String toString() {
        // Prints the exercise's catalogue id, for example WorkoutExercise{12, 30 s, get ready 5
        // s}; the id is 0 if the exercise never went through getIndex().
        return "WorkoutExercise{" + exercise.getId() + ", " + duration + " s, get ready " + getReadyDuration + " s}";
    }
}
