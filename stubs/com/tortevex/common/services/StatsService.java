package com.tortevex.common.services;

import android.content.Context;

/**
 * Stand-in for the analytics service (not part of this build): it sends nothing, and tracking
 * calls stay no-ops in the screens, like MainActivity.trackScreen.
 */
public class StatsService {

    public StatsService(Context context) {
    }
}
