/*
 * Reads, saves and deletes custom workouts held in WorkoutDatabase. save writes the workout row
 * first, so a new workout has its id before its exercise rows refer to it, and then replaces all
 * of that workout's exercise rows. delete removes the exercise rows before the workout row.
 * Exercise rows hold only catalogue keys, so reading them back depends on the provider's index
 * mapping the same keys to the same exercises.
 */
package com.tortevex.common.workout;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.tortevex.common.database.WorkoutDatabase;

import app.workout.WorkoutProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom workouts in SQLite: the custom_workouts rows and, per workout, its exercise ids in
 * custom_workout_exercises ordered by position. Exercises are resolved through the provider's index.
 */
public class WorkoutRepository {

    private final WorkoutDatabase database;
    private final WorkoutProvider provider;

    public WorkoutRepository(WorkoutDatabase database, WorkoutProvider provider) {
        this.database = database;
        this.provider = provider;
    }

    public List<CustomWorkout> getAll() {
        List<CustomWorkout> result = new ArrayList<CustomWorkout>();
        // Null columns and selection read every column of every row, ordered by _id ascending.
        Cursor c = database.getReadableDatabase().query("custom_workouts", null, null, null, null, null, "_id");
        try {
            // moveToNext starts before the first row, so an empty table gives an empty list. The
            // finally closes the cursor even when getColumnIndexOrThrow throws for a missing
            // column.
            while (c.moveToNext()) {
                CustomWorkout workout = new CustomWorkout();
                workout.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                workout.title = c.getString(c.getColumnIndexOrThrow("title"));
                workout.exerciseDuration = c.getInt(c.getColumnIndexOrThrow("exercise_duration"));
                workout.restFrequency = c.getInt(c.getColumnIndexOrThrow("rest_frequency"));
                workout.restDuration = c.getInt(c.getColumnIndexOrThrow("rest_duration"));
                workout.exerciseCount = c.getInt(c.getColumnIndexOrThrow("exercise_count"));
                workout.cycleDuration = c.getInt(c.getColumnIndexOrThrow("cycle_duration"));
                result.add(workout);
            }
        } finally {
            c.close();
        }
        return result;
    }

    /**
     * Returns exercises in saved position order, which is the order of the list last passed to
     * save.
     */
    public ArrayList<Exercise> getExercises(long workoutId) {
        SparseArray<Exercise> index = provider.getIndex();
        ArrayList<Exercise> result = new ArrayList<Exercise>();
        Cursor c = database.getReadableDatabase().query("custom_workout_exercises", new String[]{"exercise_id"},
                "workout_id = ?", new String[]{String.valueOf(workoutId)}, null, null, "position");
        try {
            while (c.moveToNext()) {
                // A key missing from the index makes SparseArray.get return null, and that null is
                // added to the list as is.
                result.add(index.get(c.getInt(0)));
            }
        } finally {
            c.close();
        }
        return result;
    }

    /**
     * Inserts a new workout (and sets its id) or updates an existing one, then rewrites its
     * exercise rows in list order.
     */
    public void save(CustomWorkout workout, ArrayList<Exercise> exercises) {
        SQLiteDatabase db = database.getWritableDatabase();
        // Count and cycle length are recomputed from the list here, so any values the caller set
        // on the workout are overwritten.
        workout.exerciseCount = exercises.size();
        // One round: every exercise plus a rest after each restFrequency of them.
        workout.cycleDuration = exercises.size() * workout.exerciseDuration
                + (workout.restFrequency > 0 ? exercises.size() / workout.restFrequency * workout.restDuration : 0);

        // Stores the values computed above. For example, 7 exercises of 30 s with a 20 s rest
        // after every 3 give 7*30 + 7/3*20 = 210 + 40 = 250 s; integer division drops the partial
        // group.
        ContentValues cv = new ContentValues();
        cv.put("title", workout.title);
        cv.put("exercise_duration", workout.exerciseDuration);
        cv.put("rest_frequency", workout.restFrequency);
        cv.put("rest_duration", workout.restDuration);
        cv.put("exercise_count", workout.exerciseCount);
        cv.put("cycle_duration", workout.cycleDuration);
        // A positive id updates that row. An id of 0 inserts a new row and stores the new row id
        // back on the workout, which the exercise rows below need.
        if (workout.id > 0) {
            db.update("custom_workouts", cv, "_id = ?", new String[]{String.valueOf(workout.id)});
        } else {
            workout.id = db.insert("custom_workouts", null, cv);
        }

        // Deleting and then reinserting rewrites the whole list, so removed or reordered exercises
        // leave no old rows. Positions are 0-based list indexes, read back through getExercises'
        // ordering by position.
        db.delete("custom_workout_exercises", "workout_id = ?", new String[]{String.valueOf(workout.id)});
        for (int i = 0; i < exercises.size(); i++) {
            ContentValues row = new ContentValues();
            // Stores getId(), the key set through getIndex(), which getExercises looks up again.
            row.put("exercise_id", exercises.get(i).getId());
            row.put("workout_id", workout.id);
            row.put("position", i);
            db.insert("custom_workout_exercises", null, row);
        }
    }

    public void delete(long id) {
        SQLiteDatabase db = database.getWritableDatabase();
        // Removes the child rows before their workout row. An unknown id deletes nothing from
        // either table.
        db.delete("custom_workout_exercises", "workout_id = ?", new String[]{String.valueOf(id)});
        db.delete("custom_workouts", "_id = ?", new String[]{String.valueOf(id)});
    }
}
