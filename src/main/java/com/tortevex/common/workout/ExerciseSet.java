/*
 * Immutable description of one dashboard set, Serializable so it can be put into an intent or
 * bundle as an extra.
 */
package com.tortevex.common.workout;

import java.io.Serializable;

/** One set of the dashboard: id, title and image resources, and whether only premium users get it. */
public class ExerciseSet implements Serializable {

    private final int id;
    private final int titleRes;
    private final int imageRes;
    private final boolean premium;

    public ExerciseSet(int id, int titleRes, int imageRes, boolean premium) {
        this.id = id;
        this.titleRes = titleRes;
        this.imageRes = imageRes;
        this.premium = premium;
    }

    /**
     * Without randomize, ExerciseProvider.buildWorkout seeds its Random with this id, so the same
     * id and time give the same workout.
     */
    public int getId() {
        return id;
    }

    /**
     * getTitle and getTitleRes return the same resource id, as do the two image getters and the
     * two premium checks.
     */
    public int getTitle() {
        return titleRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getImageResId() {
        return imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isPremiumOnly() {
        return premium;
    }

    /**
     * Fixed for every set: a difficulty rating is always offered, and the calorie factor is 1.
     */
    public boolean hasDifficultyRating() {
        return true;
    }

    public float getCalorieFactor() {
        return 1f;
    }
}
