/*
 * Shows a 30-day challenge as a six-column grid of days, with a progress bar, a percentage, a
 * days-left count and a start button. Stored progress is the number of completed days. onResume
 * reads it each time the screen returns, rebuilds the Day list and refreshes every view, so a
 * finished workout shows on return. The start button opens the first uncompleted day, or offers a
 * restart once all 30 are done. Restart resets progress to 0 and opens day 1.
 */
package com.tortevex.common.ui.challenges;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.workout.Challenge;
import com.tortevex.common.workout.Day;
import com.tortevex.trx.R;

import java.util.ArrayList;
import java.util.List;

public class ChallengeOverviewFragment extends Fragment {

    private Challenge challenge;

    RecyclerView recyclerView;
    Button startButton;

    ProgressBar progressBar;
    TextView progressText;

    TextView daysText;
    TextView daysLeftText;

    /**
     * Rebuilt in onResume and in resetChallenge. findNextDay reads it, so it has to reflect
     * current progress.
     */
    private List<Day> days = new ArrayList<>();

    ChallengeDayAdapter dayAdapter;
    AppPreferences progressStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge_overview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        startButton = view.findViewById(R.id.btn_start);
        progressBar = view.findViewById(R.id.progress_bar);
        progressText = view.findViewById(R.id.text_progress);
        daysText = view.findViewById(R.id.text_days);
        daysLeftText = view.findViewById(R.id.text_days_label);

        dayAdapter = new ChallengeDayAdapter();
        dayAdapter.setOnDayClickListener(new ChallengeOverviewDayListener(this));
        // Six columns lay the 30 days out in five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        recyclerView.setAdapter(dayAdapter);

        startButton.setOnClickListener(new StartButtonClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressStore = new AppPreferences(getContext());
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }
        challenge = (Challenge) getArguments().getSerializable("challenge");

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(challenge.title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading progress here rather than in onCreate picks up days completed on the day screen
        // once the user comes back.
        int progress = progressStore.getChallengeProgress(challenge.id);
        days = buildDays(progress);
        dayAdapter.setDays(days);
        dayAdapter.notifyDataSetChanged();

        // An integer percentage of 30 days, truncated, so 7 days gives 700 / 30 = 23%.
        int percentage = progress * 100 / 30;
        progressBar.setProgress(progress);
        progressText.setText(percentage + "%");
        int daysLeft = 30 - progress;
        daysText.setText(String.valueOf(daysLeft));
        // daysLeft only selects the plural form of the label. The number itself is shown in
        // daysText.
        daysLeftText.setText(getResources().getQuantityString(R.plurals.challenge_days_left, daysLeft));

        // The label follows the state: Restart when all 30 days are done, Start at 0, and Continue
        // otherwise.
        if (progress == 30) {
            startButton.setText(R.string.challenge_restart);
        } else if (progress == 0) {
            startButton.setText(R.string.start);
        } else {
            startButton.setText(R.string.challenge_continue);
        }
    }

    private List<Day> buildDays(int progress) {
        List<Day> dayList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            Day day = new Day();
            day.number = i + 1;
            // Days 1 to progress are marked completed, so progress 3 completes days 1, 2 and 3 and
            // leaves day 4 next.
            day.completed = i < progress;
            dayList.add(day);
        }
        return dayList;
    }

    /**
     * Returns the first uncompleted day, or null when all 30 are done. StartButtonClickListener
     * treats null as the cue to offer a restart.
     */
    final Day findNextDay() {
        for (Day day : days) {
            if (!day.completed) return day;
        }
        return null;
    }

    /**
     * Zeroes stored progress and rebuilds days in memory so findNextDay at once returns day 1. The
     * grid shows the new state at the next onResume.
     */
    final void resetChallenge() {
        progressStore.setChallengeProgress(challenge.id, 0);
        days = buildDays(0);
    }

    final void showRestartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.challenge_restart);
        builder.setMessage(R.string.challenge_restart_message);
        builder.setPositiveButton(android.R.string.ok, new RestartDialogClickListener(this));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Uses the same "challenge" and "day" keys that ChallengeDayFragment reads, with the one-based
     * day number.
     */
    void openChallengeDay(Day day) {
        Intent intent = new Intent(getActivity(), ChallengeDayActivity.class);
        intent.putExtra("challenge", challenge);
        intent.putExtra("day", day.number);
        startActivity(intent);
    }
}
