// Stand-in for Firebase Analytics: keeps the names of the events logged, so a run can read them back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Names of the events logged, oldest first. */
    public final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Keeps only the name and drops params; Firebase also sends the parameters and checks the
     * event name.
     */
    public void logEvent(String name, Bundle params) {
        events.add(name);
    }

    public void logEvent(String name) {
        logEvent(name, null);
    }

    /** The obfuscated one-argument form the first commit calls. */
    public void a(String name) {
        logEvent(name, null);
    }
}
