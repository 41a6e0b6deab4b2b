package com.tortevex.common.workout;

import java.util.Comparator;

/** Orders exercises by score, highest first. */
class ExerciseComparator implements Comparator<Exercise> {

    @Override
    public int compare(Exercise a, Exercise b) {
        return Integer.compare(b.getScore(), a.getScore());
    }
}
