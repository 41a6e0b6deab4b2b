/*
 * Binds a list of Challenge objects to item_challenge rows. Each row shows the title, a coloured
 * difficulty and duration line, an icon, a ring progress view, and completed or premium badges.
 * The list, click listener and premium flag arrive through setters. setChallenges only swaps the
 * list reference, so the caller must trigger a refresh. Each bind attaches a
 * ChallengeClickListener that reads this adapter's challenges and listener fields at tap time, so
 * setOnChallengeClickListener has to be called before any row is tapped.
 */
package com.tortevex.common.ui.challenges;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.ui.workout.TimerProgressView;
import com.tortevex.common.workout.Challenge;
import com.tortevex.trx.R;

import java.util.ArrayList;
import java.util.List;

public class ChallengeAdapter extends RecyclerView.Adapter<ChallengeAdapter.ChallengeViewHolder> {

    /**
     * Package-visible so ChallengeClickListener can look up the tapped challenge by position. It
     * starts empty, so getItemCount returns 0 until setChallenges is called.
     */
    List<Challenge> challenges = new ArrayList<>();
    OnChallengeClickListener listener;
    /**
     * When true, the premium badge is hidden on every row. The flag is read on each bind, so a
     * change shows only on rows that are rebound afterwards.
     */
    private boolean userPremium;

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    @Override
    public void onBindViewHolder(ChallengeViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Challenge challenge = challenges.get(position);
        holder.titleText.setText(challenge.title);

        String difficulty = context.getString(challenge.level.titleRes);
        // SHORT challenges are shown as 5 minutes a day and every other length as 10.
        String duration = context.getString(R.string.challenge_minutes_a_day, challenge.length == Challenge.Length.SHORT ? 5 : 10);
        // The separator is appended right after difficulty so its span can start at
        // difficulty.length(). For example, with a difficulty of "Easy" the span covers indices 4
        // to 7, exactly the three characters of " | ".
        Spannable description = new SpannableStringBuilder()
                .append(difficulty)
                .append(" | ")
                .append(duration);
        // Colours the " | " separator
        description.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.separator)), difficulty.length(), difficulty.length() + 3, 0);
        holder.descriptionText.setText(description);
        holder.thumbnail.setImageResource(challenge.icon);

        // The ring appears only for partial progress, 1 to 99. At 0 or 100 it is INVISIBLE and
        // keeps its layout space, and at 100 the completed icon shows instead.
        holder.progressView.setVisibility(challenge.progress > 0 && challenge.progress < 100 ? View.VISIBLE : View.INVISIBLE);
        // Progress is stored as a whole percentage and the view takes a fraction, so 40 becomes
        // 0.4.
        holder.progressView.setProgress(challenge.progress / 100f);

        holder.completedIcon.setVisibility(challenge.progress == 100 ? View.VISIBLE : View.GONE);
        holder.premiumIcon.setVisibility(challenge.premium && !userPremium ? View.VISIBLE : View.GONE);

        // A new listener is made on each bind. It keeps the holder rather than the position, so
        // the row is resolved through getAdapterPosition when the tap happens.
        holder.itemView.setOnClickListener(new ChallengeClickListener(this, holder));
    }

    public void setChallenges(List<Challenge> challenges) {
        this.challenges = challenges;
    }

    @Override
    public ChallengeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_challenge, parent, false);
        ChallengeViewHolder holder = new ChallengeViewHolder(view);
        Resources res = parent.getContext().getResources();
        // Both strokes are four times the R.dimen.dip size. They are set once per holder here
        // because they do not vary from row to row.
        holder.progressView.setStrokeWidth(res.getDimensionPixelSize(R.dimen.dip) * 4);
        holder.progressView.setBackgroundStrokeWidth(res.getDimensionPixelSize(R.dimen.dip) * 4);
        holder.progressView.setColor(res.getColor(R.color.colorAccent));
        holder.progressView.setBackgroundColor(res.getColor(R.color.progress_bg));
        return holder;
    }

    public void setOnChallengeClickListener(OnChallengeClickListener listener) {
        this.listener = listener;
    }

    public void setUserPremium(boolean userPremium) {
        this.userPremium = userPremium;
    }

    public interface OnChallengeClickListener {
        void onChallengeClick(Challenge challenge);
    }

    /**
     * Caches the row's child views once at inflation so binding does not repeat findViewById.
     */
    public class ChallengeViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView titleText;
        TextView descriptionText;
        TimerProgressView progressView;
        TextView progressText;
        ImageView completedIcon;
        ImageView premiumIcon;

        public ChallengeViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            titleText = view.findViewById(R.id.title);
            descriptionText = view.findViewById(R.id.description);
            progressView = view.findViewById(R.id.progress_view);
            progressText = view.findViewById(R.id.progress_text);
            completedIcon = view.findViewById(R.id.completed);
            premiumIcon = view.findViewById(R.id.premium);
        }
    }

}
