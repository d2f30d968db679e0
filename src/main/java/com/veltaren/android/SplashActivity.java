/*
 * On launch, when the intent carries a deep link, records whether that link needs a signed-in user
 * and copies each known UTM query value into the user-info preferences. It then queues the visit
 * setup job and posts a SplashStartRunnable after a delay, which is the deep-link timeout when a
 * link was present. isVisible reports whether the screen is between onResume and onPause, and the
 * two static starters open the next screen and close this one.
 */
package com.veltaren.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.job.SetupVisitJob;

import unnamed.SplashStartRunnable;

/**
 * The launcher: stores what a deep link carries, sets up the visit and picks the next screen once
 * the splash time is over.
 */
public class SplashActivity extends Activity {
    /**
     * Read by SplashLoggedInTask to reach the job queue and the stored user.
     */
    public UdemyApplication application;
    public boolean hasDeepLink;
    private boolean visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (UdemyApplication) getApplication();
        Uri deepLink = getIntent().getData();
        hasDeepLink = deepLink != null;
        if (hasDeepLink) {
            SharedPreferences.Editor editor = getSharedPreferences(Constants.USER_INFO_PREF_STR, MODE_PRIVATE).edit();
            // The flag defaults to false when the parameter is absent, so every deep link
            // overwrites any earlier value.
            editor.putBoolean(Constants.DL_NEEDS_LOGGED_IN_USER,
                    deepLink.getBooleanQueryParameter(Constants.NOTIFICATION_NEEDS_LOGGED_IN_USER_KEY, false));
            // Only keys present in the link are written; a key the link lacks keeps whatever an
            // earlier link stored.
            for (String key : Constants.UTM_CONSTANTS_ARRAY) {
                String value = deepLink.getQueryParameter(key);
                if (value != null) {
                    editor.putString(key, value);
                }
            }
            // commit writes synchronously, so the values are stored before onCreate goes on.
            editor.commit();
        }
        application.jobExecuter.addJob(new SetupVisitJob());
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // because onCreate runs there.
        new Handler().postDelayed(new SplashStartRunnable(this),
                hasDeepLink ? Constants.SPLASH_SCREEN_TIME_OUT_DEEPLINK : Constants.SPLASH_SCREEN_TIME_OUT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so the flag is already false while pausing.
        visible = false;
        super.onPause();
    }

    public boolean isVisible() {
        return visible;
    }

    public static void startWithLogin(SplashActivity activity) {
        open(activity, LoginActivity.class);
    }

    public static void startWithoutLogin(SplashActivity activity) {
        open(activity, MainActivity.class);
    }

    /**
     * finish removes the splash from the back stack, so back from the next screen does not return
     * here.
     */
    private static void open(SplashActivity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
        activity.finish();
    }
}
