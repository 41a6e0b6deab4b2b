/*
 * Builds the challenge list from the provider's challenges, turning each challenge's stored day
 * count into a percentage before the adapter sees it. The adapter also gets the premium flag that
 * BillingClient has stored, and a click listener built on this fragment. That listener can call
 * showPremiumScreen or openChallenge, which start the premium screen or the challenge overview
 * with the challenge as the "challenge" extra.
 */
package com.tortevex.common.ui.challenges;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.WorkoutProvider;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.services.BillingClient;
import com.tortevex.common.ui.premium.PremiumActivity;
import com.tortevex.common.workout.Challenge;
import com.tortevex.trx.R;

import java.util.List;

/**
 * The drawer's challenge list (opened also by the challenge notification). A premium challenge
 * sends an unpaid user to the premium screen.
 */
public class ChallengesFragment extends Fragment {

    BillingClient billingHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenges, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        billingHelper = new BillingClient(getContext());
        AppPreferences progressStore = new AppPreferences(getContext());

        // Progress is written onto the challenge objects before setChallenges, so the rows show
        // current values.
        List<Challenge> challenges = WorkoutProvider.getInstance(getContext()).getChallenges();
        for (Challenge challenge : challenges) {
            // Stored days out of 30, as the 0 to 100 share the list shows.
            challenge.progress = progressStore.getChallengeProgress(challenge.id) * 100 / 30;
        }
        ChallengeAdapter adapter = new ChallengeAdapter();
        adapter.setChallenges(challenges);
        // The premium state is read once, when the view is created. A purchase made later shows
        // only after the view is built again.
        adapter.setUserPremium(billingHelper.isPremium());
        adapter.setOnChallengeClickListener(new PremiumChallengeClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    void showPremiumScreen() {
        startActivity(new Intent(getActivity(), PremiumActivity.class));
    }

    /**
     * The challenge travels as an intent extra, so the overview screen gets its own copy and not
     * this object.
     */
    void openChallenge(Challenge challenge) {
        Intent intent = new Intent(getActivity(), ChallengeOverviewActivity.class);
        intent.putExtra("challenge", challenge);
        startActivity(intent);
    }
}
