package com.tortevex.common.workout;

/**
 * An exercise that may fill a slot of a set's workout: slots are numbered in blocks of ten, and a
 * candidate added with a chance is taken in chance out of outOf workouts.
 */
public class Candidate {

    private final Exercise exercise;
    private final int slot;
    private final int chance;
    private final int outOf;

    public Candidate(Exercise exercise, int slot, int chance, int outOf) {
        this.exercise = exercise;
        this.slot = slot;
        this.chance = chance;
        this.outOf = outOf;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public int getSlot() {
        return slot;
    }

    public int getChance() {
        return chance;
    }

    public int getOutOf() {
        return outOf;
    }
}
