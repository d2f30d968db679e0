/*
 * Preference-backed throttle that lets a periodic job run at most once per interval, keyed by job.
 */
package com.veltaren.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.helper.Constants;

public class Utils {

    /**
     * True when at least the given minutes have passed since the last time this answered true for
     * the key (always true the first time); the time is then stored again in "UserInfo".
     */
    public static boolean isJobTimeoutReached(String key, int minutes) {
        // Uses getInstance, so it must not run before UdemyApplication.onCreate.
        SharedPreferences sp = UdemyApplication.getInstance().getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // With minutes 30 and a time stored 20 minutes ago, 1,200,000 < 1,800,000, so it returns
        // false and writes nothing; a missing key reads 0, so the first call passes. The 60000L
        // keeps the product a long.
        if (now - sp.getLong(key, 0) < minutes * 60000L) {
            return false;
        }
        sp.edit().putLong(key, now).commit();
        return true;
    }
}
