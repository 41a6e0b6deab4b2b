package com.tortevex.common.workout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for Exercise2; each instance is rebuilt through the Exercise2(Parcel)
 * constructor.
 */
final class WorkoutParcelCreator implements Parcelable.Creator<Exercise2> {

    @Override
    public Exercise2 createFromParcel(Parcel p) {
        return new Exercise2(p);
    }

    @Override
    public Exercise2[] newArray(int size) {
        return new Exercise2[size];
    }
}
