/*
 * Starts a new visit with the API. When queued, it drops the stored visit token and stamps the
 * refresh time. When run, it sends the saved UTM campaign values to getVisitHash, and the
 * VisitSetupCallback it passes receives this job. The UTM values move from shared preferences into
 * fields and are removed from preferences before the request, so each set is sent at most once.
 * The job never reruns after a throwable.
 */
package com.veltaren.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;

import javax.inject.Inject;

import unnamed.VisitSetupCallback;

public class SetupVisitJob extends UdemyBaseJob {

    @Inject UdemyAPI.UdemyAPIClient apiClient;

    @Inject public UdemyApplication application;

    String utmId = null;
    String utmSource = null;
    String utmTerm = null;
    String utmMedium = null;
    String utmContent = null;
    String utmName = null;
    String utmMatchType = null;

    @Override
    protected boolean shouldReRunOnThrowable (final Throwable throwable) {
        return false;
    }

    public SetupVisitJob() {
        super(true, Priority.USER_FACING);
    }

    @Override
    public void onAdded () {
        updateVisitRefreshTimer(application);
        application.removeFromSharedPref(Constants.VISIT_TOKEN_KEY);
        // Both the stored token and the interceptor's static copy are cleared, so neither still
        // holds the old value.
        UdemyAPIRequestInterceptor.visitToken = null;
    }

    @Override
    public void onRun () {
        try {
            loadUtmParams();
            //after reading we clear the utm tracking info
            clearUtmParams();
            // The result comes back through the callback, so onRun returns before the visit hash
            // arrives; errors thrown while making the call are only logged.
            apiClient.getVisitHash(utmId, utmSource, utmTerm, utmMedium, utmMatchType, utmContent, utmName, new VisitSetupCallback(this));
        } catch (Throwable t) {
            L.e(t);
        }
    }

    @Override
    protected void onCancel () { }

    public static void updateVisitRefreshTimer(Context c){
        // One timestamp goes to both the interceptor's static field and preferences, so the two
        // hold the same value.
        long refreshTime = UdemyAPIRequestInterceptor.visitLastRefreshTime = System.currentTimeMillis();
        SharedPreferences.Editor prefsEditor = c.getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE).edit();
        prefsEditor.putLong(Constants.VISIT_REFRESH_TOKEN_KEY, refreshTime);
        prefsEditor.commit();
    }

    public static long getVisitRefreshTimer(Context c){
        SharedPreferences prefs = c.getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE);
        // Returns 0 if the timer was never stored.
        return prefs.getLong(Constants.VISIT_REFRESH_TOKEN_KEY, 0);
    }

    private void loadUtmParams(){
        utmId = application.getStringFromSharedPref(Constants.UTM_ID);
        utmSource = application.getStringFromSharedPref(Constants.UTM_SOURCE);
        utmTerm = application.getStringFromSharedPref(Constants.UTM_TERM);
        utmMedium = application.getStringFromSharedPref(Constants.UTM_MEDIUM);
        utmContent = application.getStringFromSharedPref(Constants.UTM_CONTENT);
        utmName = application.getStringFromSharedPref(Constants.UTM_NAME);
        utmMatchType = application.getStringFromSharedPref(Constants.UTM_MATCH_TYPE);
    }

    private void clearUtmParams(){
        String [] keys = Constants.UTM_CONSTANTS_ARRAY;
        for ( int i = 0; i < keys.length; i ++) {
            application.removeFromSharedPref(keys[i]);
        }
    }
}
