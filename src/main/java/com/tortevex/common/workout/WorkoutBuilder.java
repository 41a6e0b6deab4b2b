package com.tortevex.common.workout;

import java.util.ArrayList;
import java.util.List;

/** Builds the entry list of a custom workout. */
public class WorkoutBuilder {

    /**
     * The exercises in order, each for exerciseDuration seconds, with a rest entry of restDuration
     * seconds after every restFrequency exercises (none for 0), repeated until totalSeconds are
     * filled. Every exercise entry gets getReadySeconds to get ready; rests get none.
     */
    public ArrayList<WorkoutExercise> build(List<Exercise> exercises, Exercise rest, int exerciseDuration,
                                            int restFrequency, int restDuration, int totalSeconds, int getReadySeconds) {
        ArrayList<WorkoutExercise> result = new ArrayList<>();
        int seconds = 0;
        int sinceRest = 0;
        while (!exercises.isEmpty() && seconds < totalSeconds) {
            for (Exercise exercise : exercises) {
                if (seconds >= totalSeconds) {
                    break;
                }
                result.add(new WorkoutExercise(exercise, exerciseDuration, getReadySeconds));
                seconds += exerciseDuration;
                sinceRest++;
                if (restFrequency > 0 && sinceRest == restFrequency && seconds < totalSeconds) {
                    result.add(new WorkoutExercise(rest, restDuration, 0));
                    seconds += restDuration;
                    sinceRest = 0;
                }
            }
        }
        return result;
    }
}
