package com.tortevex.common.services;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Fit session client (not part of this build): onResume "connects" at
 * once and calls the connection listener; tracked sessions are only kept in memory, where a test
 * can read them with getTrackedSessions().
 */
public class FitSessionManager {

    public interface ConnectionListener {
        void onConnected();
    }

    /** One workout as it would be written to Google Fit. */
    public static class Session {
        public final String name;
        public final int minutes;
        public final String activityType;

        Session(String name, int minutes, String activityType) {
            this.name = name;
            this.minutes = minutes;
            this.activityType = activityType;
        }
    }

    private static final List<Session> trackedSessions = new ArrayList<>();

    private ConnectionListener connectionListener;
    private boolean connected;

    public static List<Session> getTrackedSessions() {
        return trackedSessions;
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    public void onResume(Activity activity) {
        connected = true;
        if (connectionListener != null) {
            connectionListener.onConnected();
        }
    }

    public void onPause(Activity activity) {
        connected = false;
    }

    public void onDestroy(Activity activity) {
        connected = false;
    }

    public void trackEvent(String name, int minutes, String activityType) {
        if (connected) {
            trackedSessions.add(new Session(name, minutes, activityType));
        }
    }
}
