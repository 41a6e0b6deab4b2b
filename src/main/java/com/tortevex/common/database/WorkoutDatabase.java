/*
 * SQLite helper for the workout data at schema version 3, kept as one lazily created instance.
 * onCreate builds all three tables in their current form: workout_records for workout history,
 * plus custom_workouts and custom_workout_exercises. onUpgrade runs each step whose version is
 * above the old one, in order. A version 1 database therefore gets the two custom tables and then
 * the title column, and a version 2 database gets only the title column.
 */
package com.tortevex.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WorkoutDatabase extends SQLiteOpenHelper {

    private static WorkoutDatabase instance;

    private WorkoutDatabase(Context context) {
        super(context, "fitify.db", null, 3);
    }

    /**
     * Only the context passed on the first call builds the helper; contexts passed on later calls
     * are ignored.
     */
    public static WorkoutDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new WorkoutDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE workout_records (_id INTEGER PRIMARY KEY AUTOINCREMENT, datetime INTEGER NOT NULL, " +
                "titleRes TEXT NOT NULL, title TEXT, imageRes TEXT NOT NULL, duration INTEGER NOT NULL, calories INTEGER);");
        db.execSQL("CREATE TABLE custom_workouts (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                "exercise_duration INTEGER, rest_frequency INTEGER, rest_duration INTEGER, exercise_count INTEGER, " +
                "cycle_duration INTEGER);");
        db.execSQL("CREATE TABLE custom_workout_exercises (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "exercise_id INTEGER NOT NULL, workout_id INTEGER NOT NULL, position INTEGER NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL("CREATE TABLE custom_workouts (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "exercise_duration INTEGER, rest_frequency INTEGER, rest_duration INTEGER, exercise_count INTEGER, " +
                    "cycle_duration INTEGER);");
            db.execSQL("CREATE TABLE custom_workout_exercises (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "exercise_id INTEGER NOT NULL, workout_id INTEGER NOT NULL, position INTEGER NOT NULL);");
        }
        if (oldVersion < 3) {
            // title is added as a nullable column, as in onCreate, so rows written before version
            // 3 read back with a null title.
            db.execSQL("ALTER TABLE workout_records ADD COLUMN title TEXT;");
        }
    }

}
