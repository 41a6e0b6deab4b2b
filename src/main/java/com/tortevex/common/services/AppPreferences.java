package com.tortevex.common.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Every setting and counter of the app, kept in the default SharedPreferences. The setting keys
 * are the ones of the preference screens (xml/preferences.xml, xml/alerts.xml).
 */
public class AppPreferences {

    /** Launches after which the rating prompt comes, counted again after a postpone. */
    static final int LAUNCHES_BEFORE_RATING = 5;

    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Length of a rest entry in seconds. */
    public static int getRestDuration(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("rest_time", "30"));
    }

    /** Body weight in kg: the setting is in lb under imperial units, and an emptied one is the default 70. */
    public static float getUserWeight(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String weight = prefs.getString("weight", "70");
        float value = Float.parseFloat(weight.isEmpty() ? "70" : weight);
        return prefs.getString("units", "metric").equals("imperial") ? value * 0.45359237f : value;
    }

    public String getCoachType() {
        return prefs.getString("coach_type", "voice");
    }

    /** Get-ready time before each exercise, in seconds. */
    public int getGetReadyTime() {
        return Integer.parseInt(prefs.getString("get_ready_time", "10"));
    }

    public boolean isRandomized() {
        return prefs.getBoolean("randomize", false);
    }

    public void setRandomize(boolean randomize) {
        prefs.edit().putBoolean("randomize", randomize).apply();
    }

    public boolean isGoogleFitEnabled() {
        return prefs.getBoolean("google_fit", false);
    }

    public boolean isPromoVisible() {
        return prefs.getBoolean("promo_visible", true);
    }

    public void hidePromo() {
        prefs.edit().putBoolean("promo_visible", false).apply();
    }

    public void registerLaunch() {
        prefs.edit().putInt("launch_count", prefs.getInt("launch_count", 0) + 1).apply();
    }

    /** True once enough launches have passed and the user has neither rated nor declined. */
    public boolean shouldAskForRating() {
        return !prefs.getBoolean("rating_done", false) && prefs.getInt("launch_count", 0) >= LAUNCHES_BEFORE_RATING;
    }

    /** Rated or declined: the prompt does not come again. */
    public void markDone() {
        prefs.edit().putBoolean("rating_done", true).apply();
    }

    /** Later: the launches are counted again from zero. */
    public void postpone() {
        prefs.edit().putInt("launch_count", 0).apply();
    }

    /** Rated or wrote from the About screen: no rating prompt any more. */
    public void markFeedbackGiven() {
        markDone();
    }

    public void incrementWorkoutCount() {
        prefs.edit().putInt("workout_count", prefs.getInt("workout_count", 0) + 1).apply();
    }

    public int getSkillLevel(int setId) {
        return prefs.getInt("skill_" + setId, 0);
    }

    public void setSkillLevel(int setId, int level) {
        prefs.edit().putInt("skill_" + setId, level).apply();
    }

    public void adjustSkill(int setId, int delta) {
        setSkillLevel(setId, getSkillLevel(setId) + delta);
    }

    /** The last completed day of a challenge, 0 before the first. */
    public int getChallengeProgress(int challengeId) {
        return prefs.getInt("challenge_progress_" + challengeId, 0);
    }

    public void setChallengeProgress(int challengeId, int day) {
        prefs.edit().putInt("challenge_progress_" + challengeId, day).apply();
    }

    /** Address of the other-apps JSON the congratulations pager shows. */
    public String getAppsUrl() {
        return prefs.getString("apps_url", "https://trainer.example/api/apps_v2.json");
    }
}
