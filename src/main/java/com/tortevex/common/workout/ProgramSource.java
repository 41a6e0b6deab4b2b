package com.tortevex.common.workout;

/** Catalogue keys of the exercise that starts the fixed workout (the alternate one for the second set). */
public interface ProgramSource {

    int getDefaultStartId();

    int getAlternateStartId();
}
