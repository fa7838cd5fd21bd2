/*
 * Stand-in for the legacy Google Analytics tracker (com.google.android.gms:play-services-analytics), which no
 * Maven repository of the build serves. Only the members the app calls; the trackers it makes record their hits
 * (see Tracker.HITS) instead of sending them.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId: the tracker's XML settings (not read: this tracker sends nothing). */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
