/*
 * Carries one catalogue entry's resource ids and settings through a Parcel, so an exercise can be
 * handed between Android components. Both public constructors funnel into one private constructor.
 * The Parcel constructor and writeToParcel must read and write the same eleven ints in the same
 * order. The id is not a constructor argument: it stays 0 until setId gives it the catalogue key.
 * Equality and hashing look only at the name resource, the clip resource and the rest flag.
 */
package com.tortevex.common.workout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exercise of the catalogue, or the rest entry. Resources are ids of the tx&lt;N&gt;_* string,
 * raw clip and image; the key N is set by ExerciseProvider.getIndex().
 */
public class Exercise implements Parcelable {

    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel p) {
            return new Exercise(p);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    /**
     * Not final because it is assigned after construction. An exercise that never went through
     * ExerciseProvider.getIndex() reports and parcels id 0.
     */
    private int id;
    private final int nameRes;
    private final int rawRes;
    private final int imageRes;
    private final int category;
    private final int category2;
    private final int positionRes;
    private final boolean sides;
    private final int score;
    private final boolean rest;
    /**
     * Public and mutable, unlike the other fields; getDefaultDuration() returns whatever value it
     * holds now.
     */
    public int duration;

    public Exercise(int nameRes, int rawRes, int imageRes, int category, int category2, int positionRes,
                    int duration, boolean sides, int score, int unused) {
        // Passes rest as false, so an exercise made through this constructor is never a rest
        // entry.
        this(nameRes, rawRes, imageRes, category, category2, positionRes, duration, sides, score, false);
    }

    public Exercise(int nameRes, int rawRes, int duration, boolean rest) {
        // The rest form: image, both categories, position and score are 0, and sides is false.
        this(nameRes, rawRes, 0, 0, 0, 0, duration, false, 0, rest);
    }

    private Exercise(int nameRes, int rawRes, int imageRes, int category, int category2, int positionRes,
                     int duration, boolean sides, int score, boolean rest) {
        this.nameRes = nameRes;
        this.rawRes = rawRes;
        this.imageRes = imageRes;
        this.category = category;
        this.category2 = category2;
        this.positionRes = positionRes;
        this.duration = duration;
        this.sides = sides;
        this.score = score;
        this.rest = rest;
    }

    /**
     * Must mirror writeToParcel field for field. Any change in the order of one side shifts every
     * later value on the other.
     */
    private Exercise(Parcel p) {
        id = p.readInt();
        nameRes = p.readInt();
        rawRes = p.readInt();
        imageRes = p.readInt();
        category = p.readInt();
        category2 = p.readInt();
        positionRes = p.readInt();
        duration = p.readInt();
        // Booleans travel as ints: any non-zero value reads as true, matching the 1 or 0 that
        // writeToParcel writes.
        sides = p.readInt() != 0;
        score = p.readInt();
        rest = p.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(id);
        p.writeInt(nameRes);
        p.writeInt(rawRes);
        p.writeInt(imageRes);
        p.writeInt(category);
        p.writeInt(category2);
        p.writeInt(positionRes);
        p.writeInt(duration);
        p.writeInt(sides ? 1 : 0);
        p.writeInt(score);
        p.writeInt(rest ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Package-private: ExerciseProvider.getIndex() calls it with each exercise's map key.
     */
    void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName(Context context) {
        return context.getString(nameRes);
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getThumbnailRes() {
        return imageRes;
    }

    public int getImageResId() {
        return imageRes;
    }

    /** The looping clip of the exercise (a raw resource). */
    public int getVideoRes() {
        return rawRes;
    }

    public boolean isRest() {
        return rest;
    }

    public boolean hasSides() {
        return sides;
    }

    public int getDefaultDuration() {
        return duration;
    }

    public int getCategory() {
        return category;
    }

    public int getCategory2() {
        return category2;
    }

    public int getScore() {
        return score;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Exercise)) return false;
        Exercise other = (Exercise) o;
        // Two exercises with the same name resource, clip resource and rest flag are equal even if
        // their id, duration or score differ.
        return nameRes == other.nameRes && rawRes == other.rawRes && rest == other.rest;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields as equals, so equal exercises hash alike. For example,
        // nameRes 2, rawRes 3 and rest true give 31*(62+3)+1 = 2016.
        return 31 * (31 * nameRes + rawRes) + (rest ? 1 : 0);
    }
}
