/*
 * Runs a timed workout over a list of entries, with currentIndex, millisecond counters (elapsed,
 * remaining, untilChangeSides, changeSidesRemaining) and a state that the four CountDownTimer
 * subclasses update directly. After an init method or restoreState, attachView either starts the
 * current entry or redraws and resumes a retained one. goToExercise leads to GET_READY, whose
 * timer calls startExercise; beginExercise fills the counters and resumeTimers builds fresh timers
 * from them. The side timer calls onChangeSides, which starts the pause timer, and the exercise
 * timer calls advanceExercise, which moves on or calls finishWorkout. detachView cancels timers
 * but keeps the counters, so pause, resume, rotation and saveState/restoreState all rely on these
 * fields staying consistent.
 */
package com.tortevex.common.ui.workout;

import android.os.Bundle;
import android.os.CountDownTimer;

import app.workout.WorkoutProvider;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.services.AppUtils;
import com.tortevex.common.workout.Challenge;
import com.tortevex.common.workout.CustomWorkout;
import com.tortevex.common.workout.Exercise;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.common.workout.ProgramSource;
import com.tortevex.common.workout.SuggestionSelector;
import com.tortevex.common.workout.SuggestionSource;
import com.tortevex.common.workout.WorkoutBuilder;
import com.tortevex.common.workout.WorkoutExercise;
import com.tortevex.common.workout.WorkoutRepository;
import com.tortevex.trx.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WorkoutPresenter {
    private CustomWorkout customWorkout;
    private ExerciseSet exerciseSet;
    private Challenge challenge;
    private WorkoutView view;
    private CountDownTimer timer;
    private CountDownTimer sideTimer;
    private int currentIndex;
    /**
     * Workout time counted so far in ms; it drives the progress label and the summary minutes.
     */
    long elapsed;
    /**
     * Time left in the current phase in ms, held as an int and rewritten by every tick.
     */
    int remaining;
    /**
     * Ms until the side switch; zero means the entry has no sides or the switch already happened.
     */
    long untilChangeSides;
    /**
     * Ms left in the 5 s side-switch pause, so a paused pause can resume where it stopped.
     */
    long changeSidesRemaining;
    private boolean playing = true;
    AppPreferences settings;
    private boolean ttsInitialized = false;
    /**
     * Set by detachView, so the next attachView redraws and resumes instead of restarting the
     * entry.
     */
    private boolean retained;
    private boolean ended;
    /**
     * Whole workout length in seconds, set either from the requested minutes or as the sum of
     * entry durations.
     */
    private int totalDuration;
    WorkoutState state;
    private ArrayList<WorkoutExercise> exercises;
    SuggestionSource provider;
    WorkoutRepository exerciseLoader;
    WorkoutBuilder workoutBuilder;
    SuggestionSelector exerciseSelector;
    /**
     * Cached substitutes for the current index, filled on first use and cleared whenever the index
     * changes.
     */
    private LinkedList<Exercise> queue;

    public WorkoutPresenter(WorkoutProvider provider, WorkoutRepository exerciseLoader, WorkoutBuilder workoutBuilder,
                            SuggestionSelector exerciseSelector, AppPreferences settings) {
        this.provider = provider;
        this.exerciseLoader = exerciseLoader;
        this.workoutBuilder = workoutBuilder;
        this.exerciseSelector = exerciseSelector;
        this.settings = settings;
    }

    /**
     * The total is pushed first so the view has it in every branch. An ended workout only shows
     * its summary, without animation.
     */
    public void attachView(WorkoutView workoutView) {
        view = workoutView;
        getView().setTotalDuration(totalDuration);
        if (ended) {
            showSummary(false);
            return;
        }
        if (retained) {
            showExercise(currentIndex);
            updateProgress();
            if (playing) {
                resumeTimers();
            }
        } else {
            goToExercise(currentIndex);
        }
        // In a monkey test the workout is put into a fixed paused demo state right away.
        if (AppUtils.isUserAMonkey()) {
            reset();
        }
    }

    final WorkoutView getView() {
        return view;
    }

    private String formatTime(long timeMillis) {
        // Rounds up to whole seconds, so 61001 ms becomes 62 s and then "1:02"; seconds below 10
        // get a leading zero.
        long numSeconds = (long) Math.ceil(timeMillis / 1000f);
        long minutes = numSeconds / 60;
        long seconds = numSeconds - 60 * minutes;
        return String.valueOf(minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds + "");
    }

    private Exercise getExercise(int index) {
        return exercises.get(index).getExercise();
    }

    private CountDownTimer createExerciseTimer(int millis) {
        // remaining is set before the timer exists so the first tick measures its drop from this
        // value.
        remaining = millis;
        return new ExerciseTimer(this, millis, 16);
    }

    /**
     * Gives the get-ready length in milliseconds from the current entry. Without a list it falls
     * back to provider.getGetReadyMillis(), which initFromWorkout also treats as milliseconds.
     */
    private int getGetReadyDurationMs() {
        if (exercises != null) {
            // Entry get-ready durations are stored in seconds; 10 becomes 10000 ms.
            return exercises.get(currentIndex).getGetReadyDuration() * 1000;
        } else {
            return provider.getGetReadyMillis();
        }
    }

    private String formatRemaining(long totalSeconds, long elapsedMillis) {
        // Remaining is shown against the planned total: 300 s with 65000 ms elapsed leaves 235000
        // ms, shown as "3:55".
        return formatTime(totalSeconds * 1000 - elapsedMillis);
    }

    private CountDownTimer createSidesPauseTimer(long millis) {
        changeSidesRemaining = millis;
        return new SidesPauseTimer(this, millis, 16);
    }

    private void setCurrentExercise(WorkoutExercise exercise) {
        exercises.set(currentIndex, exercise);
    }

    private WorkoutExercise pollNextExercise() {
        // The selector receives plain exercises, so the workout entries are unwrapped first.
        List<Exercise> exerciseList = new ArrayList<>();
        for (WorkoutExercise exercise : exercises) {
            exerciseList.add(exercise.getExercise());
        }

        if (queue == null) {
            // Asked only once per index; later skips on the same entry take the next cached
            // suggestion.
            queue = exerciseSelector.suggest(provider.getIndex(), provider.getCandidates(exerciseSet), exerciseList, currentIndex, 3);
        }

        if (!queue.isEmpty()) {
            Exercise next = queue.poll();
            WorkoutExercise cur = exercises.get(currentIndex);
            // The substitute keeps the current entry's duration and get-ready time, so the workout
            // length is unchanged.
            return new WorkoutExercise(next, cur.getDuration(), cur.getGetReadyDuration());
        }
        return null;
    }

    public void goToExercise(int index) {
        if (getView() == null) {
            return;
        }

        currentIndex = index;
        playing = true;
        // An index past the end finishes the workout instead of reading a missing entry.
        if (exercises != null && index >= exercises.size()) {
            finishWorkout();
            return;
        }

        Exercise exercise = getExercise(index);

        getView().setExercise(exercise);
        getView().playVideo(exercise.getVideoRes());
        if (index > 0) {
            // Shown only after the first entry, when there is a previous one to move on from.
            getView().showNextExercise(exercise);
        }

        updateProgress();

        // Rests skip get-ready and go straight to EXERCISE.
        if (exercise.isRest()) {
            state = WorkoutState.EXERCISE;
            getView().setState(state);
            startExercise();
        } else {
            state = WorkoutState.GET_READY;
            getView().setState(state);
            startGetReady();
        }
    }

    final void onChangeSides() {
        if (getView() == null) {
            return;
        }
        getView().showChangeSides();
        state = WorkoutState.CHANGE_SIDES;
        getView().setState(state);
        if (settings.getCoachType().equals("voice")) {
            getView().speakText(R.string.tts_change_sides, false);
        } else {
            getView().playChangeSidesSound();
        }
        // Mirrors the video to show the other side; showExercise applies the same mirror after a
        // redraw once untilChangeSides is zero.
        getView().setVideoScaleX(-1);

        // start the pause
        sideTimer = createSidesPauseTimer(changeSidesRemaining);
        sideTimer.start();
    }

    private void goToPreviousExercise() {
        pauseTimers();
        // First removes the time counted for the current entry, then the previous entry's full
        // duration, which assumes it was fully counted before.
        subtractExerciseTime();
        currentIndex--;
        elapsed = elapsed - exercises.get(currentIndex).getDuration() * 1000;
        goToExercise(currentIndex);
        // Cleared after the move because suggestions belong to the old index.
        queue = null;
    }

    private void subtractExerciseTime() {
        if (state == WorkoutState.EXERCISE) {
            // duration minus remaining is the time this entry has added: from 30000 ms with 12000
            // left, 18000 is removed.
            long duration = getExerciseDuration();
            elapsed = elapsed - (duration - remaining);
        }
    }

    private void restartCurrentExercise() {
        pauseTimers();
        subtractExerciseTime();
        goToExercise(currentIndex);
    }

    /**
     * duration sets the progress maximum and remaining sets where the countdown starts, so a
     * get-ready of 10000 ms paused with 4000 left resumes from 4000 on a full-length bar.
     */
    private CountDownTimer createGetReadyTimer(int duration, int remaining) {
        getView().showGetReadyState();
        getView().setTimerMax(duration);
        this.remaining = remaining;
        return new GetReadyTimer(this, remaining, 16);
    }

    private CountDownTimer createChangeSidesTimer(long millis) {
        untilChangeSides = millis;
        return new ChangeSidesTimer(this, millis, 16);
    }

    private void startGetReady() {
        // A fresh get-ready starts at its full length, so both arguments are the same.
        timer = createGetReadyTimer(getGetReadyDurationMs(), getGetReadyDurationMs());
        timer.start();
        getView().setOverlayVisible(false);
        getView().showPauseIcon();
        if (settings.getCoachType().equals("voice")) {
            Exercise exercise = getExercise(currentIndex);
            getView().speakExercise(exercise, true);
        }
    }

    /**
     * Requires provider to be a ProgramSource and exerciseSet to be set. The start exercise depends
     * on whether exerciseSet matches the second exercise type.
     */
    private void reset() {
        // reset to first exercise
        boolean alternateStart = exerciseSet.getId() == provider.getExerciseTypes().get(1).getId();
        // Both branches put the chosen start exercise at index 0 with its default duration and no
        // get-ready.
        if (alternateStart) {
            final int exerciseId = ((ProgramSource) provider).getAlternateStartId();
            final Exercise exercise = provider.getIndex().get(exerciseId);
            exercises.set(0, new WorkoutExercise(exercise, exercise.getDefaultDuration(), 0));
        } else {
            final int exerciseId = ((ProgramSource) provider).getDefaultStartId();
            final Exercise exercise = provider.getIndex().get(exerciseId);
            exercises.set(0, new WorkoutExercise(exercise, exercise.getDefaultDuration(), 0));
        }
        showExercise(0);
        pauseTimers();
        // beginExercise starts the timers and the lines below cancel them at once, leaving a
        // still, paused screen with the exercise values filled in.
        beginExercise();

        // pause the timers
        playing = false;
        if (timer != null) {
            timer.cancel();
        }
        getView().cancelBeep();
        getView().stopAnimations();
        if (sideTimer != null) {
            sideTimer.cancel();
        }

        // 5 min in total
        totalDuration = 5 * 60;
        // Fixed demo offsets: the default start shows 5000 ms elapsed and 4:55 remaining of 300 s,
        // and the alternate start shows 160000 ms elapsed and 2:20 remaining.
        if (alternateStart) {
            elapsed = 2 * 60 * 1000 + 40 * 1000;
            remaining -= 10 * 1000;
        } else {
            elapsed = 5 * 1000;
            remaining -= 5 * 1000;
        }

        updateProgress();
        getView().setRemainingTime(remaining);
    }

    /**
     * Redraws an entry in its paused look for a retained or reset workout, with the timer maximum
     * chosen by the current state.
     */
    private void showExercise(int index) {
        Exercise exercise = getExercise(index);
        getView().setExercise(exercise);
        getView().playVideo(exercise.getVideoRes());
        getView().setOverlayVisible(true);
        getView().showPausedState();
        getView().showPlayIcon();
        getView().setState(state);
        if (state == WorkoutState.GET_READY) {
            getView().setTimerMax(getGetReadyDurationMs());
        } else {
            getView().setTimerMax(getExerciseDuration());
        }
        getView().setRemainingTime(remaining);
        // Re-applies the side mirror when the switch already happened before the redraw.
        if (exercise.hasSides() && untilChangeSides == 0) {
            getView().setVideoScaleX(-1);
        }
    }

    private void accumulateElapsed() {
        // Skipping during EXERCISE counts the unplayed remainder as done; in other states the
        // entry's full duration in ms is added.
        if (state == WorkoutState.EXERCISE) {
            elapsed = elapsed + remaining;
        } else {
            elapsed = elapsed + exercises.get(currentIndex).getDuration() * 1000;
        }
    }

    public void detachView() {
        if (getView() != null) {
            getView().stopAnimations();
        }
        // Counters and playing are kept, so attachView can rebuild the timers through resumeTimers
        // from where they stopped.
        if (timer != null) {
            timer.cancel();
        }
        if (sideTimer != null) {
            sideTimer.cancel();
        }
        retained = true;
        view = null;
    }

    /**
     * Marks the workout ended. Without an interstitial the summary opens at once and speaks the
     * congratulations; with one they are spoken here and the summary waits for the next attachView.
     */
    public void finishWorkout() {
        if (getView() == null) {
            return;
        }

        ended = true;
        if (getView().showInterstitial()) {
            getView().speakText(R.string.tts_congrats, false);
        } else {
            showSummary(true);
        }
    }

    public int getElapsedMinutes() {
        // Rounds to the nearest minute: 89999 ms gives 1 and 90000 ms gives 2.
        return Math.round(elapsed / 1000f / 60);
    }

    public int getExerciseDuration() {
        Exercise exercise = getExercise(currentIndex);
        // Entry durations are in seconds; a 40 s entry with sides gives 45000 ms.
        int duration = 1000 * exercises.get(currentIndex).getDuration();
        if (exercise.hasSides()) {
            // add 5s pause for change sides
            duration += 5000;
        }
        return duration;
    }

    public void advanceExercise() {
        if (getView() == null) {
            return;
        }

        queue = null;
        // Only moves while another entry exists; the last entry finishes the workout.
        if (exercises != null && currentIndex < exercises.size() - 1) {
            currentIndex++;
            goToExercise(currentIndex);
        } else {
            finishWorkout();
        }
    }

    public void restoreState(Bundle extras) {
        // Keys match saveState, and a missing key reads as zero, false or null.
        currentIndex = extras.getInt("current_exercise");
        elapsed = extras.getLong("elapsed");
        remaining = extras.getInt("remaining");
        untilChangeSides = extras.getLong("until_change_sides");
        changeSidesRemaining = extras.getLong("change_sides_remaining");
        playing = extras.getBoolean("playing");
        exercises = extras.getParcelableArrayList("workout_exercises");
        ttsInitialized = extras.getBoolean("tts_init");
        state = (WorkoutState) extras.getSerializable("workout_state");
        retained = extras.getBoolean("retained");
        ended = extras.getBoolean("ended");
        totalDuration = extras.getInt("duration");
    }

    public boolean isWorkoutLoaded() {
        return exercises != null;
    }

    public void skipExercise() {
        if (getView() == null) {
            return;
        }
        // Details are shown only past the first entry.
        if (currentIndex > 0) {
            getView().showExerciseDetails(getExercise(currentIndex));
        }
        // Rests, custom workouts and challenges skip forward, counting the rest of the entry as
        // done; other entries are swapped for a suggestion in place.
        if (getExercise(currentIndex).isRest() || customWorkout != null || challenge != null) {
            pauseTimers();
            accumulateElapsed();
            if (exercises != null && currentIndex < exercises.size() - 1) {
                currentIndex++;
                goToExercise(currentIndex);
            } else {
                finishWorkout();
            }
        } else {
            // swap the current exercise for a suggested one
            WorkoutExercise nextExercise = pollNextExercise();
            if (nextExercise != null) {
                pauseTimers();
                // The replaced entry's counted time is removed so the substitute starts from a
                // clean elapsed value.
                subtractExerciseTime();
                setCurrentExercise(nextExercise);
                goToExercise(currentIndex);
            } else {
                // Shown when the selector has nothing left for this index.
                getView().showNoSubstitutionDialog();
            }
        }
    }

    /**
     * Only the first call sets the list and the total, which is the sum of durations in seconds.
     * challenge is replaced every time.
     */
    public void setWorkoutData(Challenge challenge, ArrayList<WorkoutExercise> exercises) {
        this.challenge = challenge;
        if (this.exercises == null) {
            this.exercises = exercises;
            int seconds = 0;
            for (WorkoutExercise exercise : exercises) {
                seconds += exercise.getDuration();
            }
            totalDuration = seconds;
        }
    }

    public void startExercise() {
        // Only sets the phase and plays the charging animation at a 1000 interval; it starts no
        // timer.
        if (getView() != null) {
            state = WorkoutState.EXERCISE;
            remaining = getExerciseDuration();
            getView().startChargingAnimation(1000);
            getView().setOverlayVisible(false);
            getView().showPauseIcon();
        }
    }

    public long getUntilChangeSides() {
        return untilChangeSides;
    }

    public Bundle saveState() {
        // The key set must stay in step with restoreState.
        Bundle state = new Bundle();
        state.putInt("current_exercise", currentIndex);
        state.putLong("elapsed", elapsed);
        state.putInt("remaining", remaining);
        state.putLong("until_change_sides", untilChangeSides);
        state.putLong("change_sides_remaining", changeSidesRemaining);
        state.putBoolean("playing", playing);
        state.putParcelableArrayList("workout_exercises", exercises);
        state.putBoolean("tts_init", ttsInitialized);
        state.putSerializable("workout_state", this.state);
        state.putBoolean("retained", retained);
        state.putBoolean("ended", ended);
        state.putInt("duration", totalDuration);
        return state;
    }

    public void initFromWorkout(CustomWorkout workout, int minutes) {
        customWorkout = workout;
        if (exercises == null) {
            // The list is built only once; minutes are passed as seconds and the get-ready ms as
            // whole seconds.
            List<Exercise> candidatePool = exerciseLoader.getExercises(workout.id);
            Exercise restExercise = provider.getRestExercise();
            exercises = workoutBuilder
                    .build(candidatePool, restExercise, workout.exerciseDuration,
                            workout.restFrequency, workout.restDuration, minutes * 60, provider.getGetReadyMillis() / 1000);
        }
        // The total is recomputed on every call as the sum of entry durations in seconds, not from
        // minutes.
        int seconds = 0;
        for (WorkoutExercise exercise : exercises) {
            seconds += exercise.getDuration();
        }
        totalDuration = seconds;
    }

    public void initFromConfig(ExerciseSet config, int minutes, ArrayList<WorkoutExercise> exercises) {
        exerciseSet = config;
        // Unlike the other init methods, the total comes from the requested minutes, so it can
        // differ from the sum of entries.
        totalDuration = minutes * 60;
        if (this.exercises == null) {
            this.exercises = exercises;
        }
    }

    public void updateProgress() {
        if (getView() != null) {
            // Elapsed seconds are truncated, while the remaining label rounds up through
            // formatTime.
            int secondsElapsed = (int) (elapsed / 1000);
            String formattedRemaining = formatRemaining(
                    totalDuration,
                    elapsed);
            getView().setTimeLabel(secondsElapsed, formattedRemaining);
        }
    }

    public void resumeTimers() {
        if (getView() == null) {
            return;
        }
        playing = true;
        getView().setOverlayVisible(false);
        getView().showPauseIcon();
        // Only EXERCISE and CHANGE_SIDES need a stage redraw; GET_READY is drawn by
        // createGetReadyTimer.
        switch (state) {
            case EXERCISE:
                getView().showExerciseStage();
                break;
            case CHANGE_SIDES:
                getView().showChangeSides();
                break;
        }
        // New timers are built from the saved counters, so a paused phase continues from its
        // remaining time.
        if (state == WorkoutState.GET_READY) {
            timer = createGetReadyTimer(getGetReadyDurationMs(), remaining);
            timer.start();
        } else if (remaining > 0) {
            timer = createExerciseTimer(remaining);
            timer.start();
            // add a beep 3 seconds before the end
            if (remaining > 3000 && settings.getCoachType().equals("beep")) {
                // The delay is measured from now: 20000 ms left schedules the beep in 17000 ms.
                getView().scheduleBeep(remaining - 3000);
            }
            getView().setTimerMax(getExerciseDuration());
        }
        // A pending switch takes priority; a running pause is resumed only once untilChangeSides
        // is zero.
        if (untilChangeSides > 0) {
            sideTimer = createChangeSidesTimer(untilChangeSides);
            sideTimer.start();
        } else if (changeSidesRemaining > 0) {
            sideTimer = createSidesPauseTimer(changeSidesRemaining);
            sideTimer.start();
        }
    }

    public void pauseTimers() {
        if (getView() == null) {
            return;
        }
        playing = false;
        // Counters stay as they are so resumeTimers can rebuild the timers from them.
        if (timer != null) {
            timer.cancel();
        }
        getView().cancelBeep();
        getView().stopAnimations();
        getView().showPausedState();
        getView().showPlayIcon();
        getView().setOverlayVisible(true);
        if (sideTimer != null) {
            sideTimer.cancel();
        }
    }

    public void showSummary(boolean animate) {
        int minutes = Math.round(elapsed / 1000f / 60);
        getView().showSummary(minutes, animate);
    }

    public void beginExercise() {
        if (getView() == null) {
            return;
        }

        Exercise currentExercise = getExercise(currentIndex);
        // A 40 s entry with sides gives remaining 45000, untilChangeSides 20000 and a 5000 ms
        // pause.
        remaining = getExerciseDuration();
        if (currentExercise.hasSides()) {
            // switch sides halfway, with a 5 second change sides pause
            untilChangeSides = exercises.get(currentIndex).getDuration() * 1000 / 2;
            changeSidesRemaining = 5000;
        } else {
            untilChangeSides = 0;
            changeSidesRemaining = 0;
        }
        getView().setTimerMax(remaining);
        state = WorkoutState.EXERCISE;
        getView().setState(state);
        // resumeTimers starts the exercise timer, the beep and the side timer from the values set
        // above.
        resumeTimers();
        if (settings.getCoachType().equals("voice")) {
            if (currentExercise.isRest()) {
                getView().speakText(R.string.tts_rest, true);
            } else {
                getView().speakText(R.string.tts_go, true);
            }
        } else {
            getView().playStartSound();
        }
    }

    public void togglePlayPause() {
        if (playing) {
            pauseTimers();
        } else {
            resumeTimers();
        }
    }

    public void welcomeBack() {
        // The flag is set only in voice mode and is saved in the Bundle, so the greeting is spoken
        // at most once.
        if (getView() != null && !ttsInitialized) {
            if (settings.getCoachType().equals("voice")) {
                getView().speakText(R.string.tts_welcome_back, false);
                getView().speakExercise(getExercise(currentIndex), false);
                ttsInitialized = true;
            }
        }
    }

    public void goBack() {
        // In EXERCISE or CHANGE_SIDES, a rest goes back to the previous entry and any other entry
        // restarts. In GET_READY it goes back only past the first entry, and other states do
        // nothing.
        switch (state) {
            case EXERCISE:
            case CHANGE_SIDES:
                if (getExercise(currentIndex).isRest()) {
                    // it's a rest
                    goToPreviousExercise();
                } else {
                    restartCurrentExercise();
                }
                break;
            case GET_READY:
                if (currentIndex > 0) {
                    goToPreviousExercise();
                }
                break;
        }
    }

    /**
     * CHANGE_SIDES covers the pause after a switch; GET_READY precedes non-rest entries only.
     */
    public enum WorkoutState {CHARGING, GET_READY, EXERCISE, CHANGE_SIDES}
}
