/*
 * Shows one day of a challenge: its exercise list, round count and total time, plus a button that
 * launches WorkoutActivity with the expanded exercise sequence. onCreate reads the challenge and
 * day from the arguments and creates the WorkoutProvider and AppPreferences. onViewCreated relies
 * on these, so it must run after onCreate. The day's ChallengeDay entries feed calculateDuration
 * for both the header and the workout intent, and buildWorkoutExercises for the workout itself.
 * Small listener classes in this package call back into the package-visible fields and methods.
 */
package com.tortevex.common.ui.challenges;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.services.AppUtils;
import com.tortevex.common.ui.exercises.ExerciseDetailDialog;
import com.tortevex.common.ui.workout.WorkoutActivity;
import com.tortevex.common.workout.Challenge;
import com.tortevex.common.workout.ChallengeDay;
import com.tortevex.common.workout.Exercise;
import com.tortevex.common.workout.WorkoutExercise;
import com.tortevex.trx.R;
import app.workout.WorkoutProvider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class ChallengeDayFragment extends Fragment {

    /**
     * Package-visible so ChallengeDayFabClickListener can read the challenge id. It is set from
     * the arguments in onCreate.
     */
    Challenge challenge;
    /**
     * One-based day number, compared against stored progress, which is the count of completed
     * days.
     */
    int day;

    private RecyclerView recyclerView;
    private TextView titleText;
    private TextView descriptionText;

    private ImageView headerImage;

    private FloatingActionButton fab;

    private ExerciseAdapter adapter;
    AppPreferences progressStore;

    private WorkoutProvider repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge_day, container, false);
    }

    /**
     * Relies on challenge, day and repository already being assigned in onCreate(); they are not set
     * here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        headerImage = view.findViewById(R.id.image);
        titleText = view.findViewById(R.id.title);
        descriptionText = view.findViewById(R.id.description);
        fab = view.findViewById(R.id.fab);

        // toolbar
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The bar is configured again because setSupportActionBar has just installed this
        // fragment's toolbar in place of the one onCreate configured.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(challenge.title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Loads this day's entries for the list and the header. startWorkout loads them again
        // instead of reusing this list.
        List<ChallengeDay> challengeDays = repository.getChallengeDays(challenge, day);
        titleText.setText(getString(R.string.day_x, day));
        int rounds = challenge.rounds;
        int duration = calculateDuration(challenge, challengeDays);

        // For example, 3 rounds totalling 330 seconds gives the plural for 3 rounds, then " | ",
        // then the minutes string filled with 5:30.
        String description = getResources().getQuantityString(R.plurals.challenge_day_rounds, rounds, rounds)
                + " | " + getString(R.string.challenge_day_minutes, formatDuration(duration));
        descriptionText.setText(description);

        // exercises
        adapter = new ExerciseAdapter(getContext(), challengeDays);
        adapter.setOnExerciseClickListener(new ChallengeDayExerciseListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        fab.setOnClickListener(new ChallengeDayFabClickListener(this));
        int progress = progressStore.getChallengeProgress(challenge.id);
        // The button is hidden for days more than one past progress. With 3 days completed, days 1
        // to 4 can be started and day 5 onward cannot.
        fab.setVisibility(day > progress + 1 ? View.GONE : View.VISIBLE);

        Glide.with(getContext())
                .load(challenge.image)
                .into(headerImage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments there is no challenge to show, so the host activity is finished and
        // the remaining setup is skipped.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }
        repository = WorkoutProvider.getInstance(getContext());

        progressStore = new AppPreferences(getContext());

        challenge = (Challenge) getArguments().getSerializable("challenge");
        day = getArguments().getInt("day");

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(challenge.title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    final void sendDayEvent() {
        // The event parameters are assembled but not sent anywhere.
        Bundle bundle = new Bundle();
        bundle.putString("challenge_title", AppUtils.getEnglishString(getContext(), challenge.title));
        bundle.putString("day", String.valueOf(day));
    }

    void showExerciseDialog(Exercise exercise) {
        ExerciseDetailDialog.newInstance(exercise).show(getFragmentManager(), "dialog");
    }

    /**
     * Formats seconds as m:ss with the seconds zero-padded, so 65 gives 1:05 and 600 gives 10:00.
     */
    private String formatDuration(int duration) {
        int minutes = duration / 60;
        int seconds = duration % 60;
        return minutes + ":" + (seconds <= 9 ? "0" : "") + seconds;
    }

    private int calculateDuration(Challenge challenge, List<ChallengeDay> challengeDays) {
        // Rest falls between rounds, hence rounds - 1. For example, 3 rounds with 30 s rest and
        // exercises of 40 s and 20 s give 2*30 + (40+20)*3 = 240 seconds.
        int duration = challenge.restDuration * (challenge.rounds - 1);
        for (ChallengeDay challengeDay : challengeDays) {
            duration += (challengeDay.getDuration()) * challenge.rounds;
        }
        return duration;
    }

    final void startWorkout() {
        // Passes the challenge, the day number, the flattened exercise list and the total seconds
        // as extras for WorkoutActivity.
        Intent intent = new Intent(getActivity(), WorkoutActivity.class);
        intent.putExtra("challenge", challenge);
        intent.putExtra("challenge_day", day);

        List<ChallengeDay> exercises = repository.getChallengeDays(challenge, day);
        intent.putExtra("challenge_exercises", buildWorkoutExercises(exercises, challenge));
        intent.putExtra("duration", calculateDuration(challenge, exercises));
        startActivity(intent);
        // Finishing this screen means that going back from the workout skips the day screen.
        getActivity().finish();
    }

    private ArrayList<WorkoutExercise> buildWorkoutExercises(List<ChallengeDay> challengeDays, Challenge challenge) {
        ArrayList<WorkoutExercise> workoutExercises = new ArrayList<>();
        // Builds rounds copies of the day's exercises, with a rest entry between consecutive
        // rounds and none before the first. For example, 2 rounds of [A, B] with 30 s rest give A,
        // B, Rest(30), A, B. A rest of zero adds no rest entries.
        for (int i = 0; i < challenge.rounds; i++) {
            if (i > 0 && challenge.restDuration > 0) {
                // The rest exercise's duration is set to the challenge's rest time before
                // wrapping, and it is added with that duration and zero rest of its own.
                Exercise restEx = repository.getRestExercise();
                restEx.duration = challenge.restDuration;
                workoutExercises.add(new WorkoutExercise(restEx, restEx.duration, 0));
            }
            for (int j = 0; j < challengeDays.size(); j++) {
                ChallengeDay challengeDay = challengeDays.get(j);
                workoutExercises.add(new WorkoutExercise(challengeDay.getExercise(), challengeDay.getDuration(), challengeDay.getRest()));
            }
        }
        return workoutExercises;
    }
}
