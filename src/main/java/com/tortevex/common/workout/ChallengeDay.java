package com.tortevex.common.workout;

/** One exercise of a challenge day: the exercise, its duration and its rest, both in seconds. */
public class ChallengeDay {

    private final Exercise exercise;
    private final int duration;
    private final int rest;

    public ChallengeDay(Exercise exercise, int duration, int rest) {
        this.exercise = exercise;
        this.duration = duration;
        this.rest = rest;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public int getDuration() {
        return duration;
    }

    public int getRest() {
        return rest;
    }
}
