/*
 * Stand-in for the legacy Google Analytics Tracker (com.google.android.gms:play-services-analytics), which no
 * Maven repository of the build serves. Only the members the app calls. A sent hit (the tracker's own fields with the
 * hit's on top) is kept in HITS, so a run or a test can show it, and written to the log.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    /** Every hit sent so far by any tracker, oldest first. */
    public static final List<Map<String, String>> HITS = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, String> fields = new HashMap<>();

    Tracker() {
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        HITS.add(hit);
        Log.i("GoogleAnalytics", hit.toString());
    }
}
