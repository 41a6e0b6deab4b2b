package com.tortevex.common.workout;

import com.tortevex.trx.R;

import java.io.Serializable;

/**
 * A 30-day challenge, passed between screens as the "challenge" extra. title, icon and image are
 * resource ids; progress is the 0 to 100 share of the 30 days, filled in by the list screen.
 */
public class Challenge implements Serializable {

    public enum Level {
        BEGINNER(R.string.challenge_level_beginner),
        INTERMEDIATE(R.string.challenge_level_intermediate),
        ADVANCED(R.string.challenge_level_advanced);

        public final int titleRes;

        Level(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    /** SHORT is 5 minutes a day, LONG 10. */
    public enum Length {
        SHORT, LONG
    }

    public int id;
    public int title;
    public Level level;
    public Length length;
    public int progress;
    public int icon;
    public int image;
    public boolean premium;
    public int rounds;
    /** Seconds of rest between rounds. */
    public int restDuration;
}
