/*
 * Stand-in for the Chartboost ad SDK: it shows no ads and calls no network. It keeps only the state
 * that MainActivity's calls imply, so the game's own code runs without the real SDK.
 */
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

    private static Chartboost instance;

    private final Set<String> cachedLocations = new HashSet<>();

    public static synchronized Chartboost sharedChartboost() {
        if (instance == null) {
            instance = new Chartboost();
        }
        return instance;
    }

    public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    /** No interstitial is ever on screen, so back is never taken. */
    public boolean onBackPressed() {
        return false;
    }

    public boolean hasCachedInterstitial(String location) {
        return cachedLocations.contains(location);
    }

    public void cacheInterstitial(String location) {
        cachedLocations.add(location);
    }

    /**
     * Here it only drops the cached location, whereas the real SDK also shows the ad.
     */
    public void showInterstitial(String location) {
        cachedLocations.remove(location);
    }

    public void showInterstitial() {
    }
}
