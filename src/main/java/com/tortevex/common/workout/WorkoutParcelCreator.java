package com.tortevex.common.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for WorkoutExercise; each instance is rebuilt through the WorkoutExercise(Parcel)
 * constructor.
 */
final class WorkoutParcelCreator implements Parcelable.Creator<WorkoutExercise> {

    @Override
    public WorkoutExercise createFromParcel(Parcel p) {
        return new WorkoutExercise(p);
    }

    @Override
    public WorkoutExercise[] newArray(int size) {
        return new WorkoutExercise[size];
    }
}
