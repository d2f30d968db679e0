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
        // This job is never retried; a failed visit setup waits for the next run.
        return false;
    }

    public SetupVisitJob() {
        super(true, Priority.USER_FACING);
    }

    @Override
    public void onAdded () {
        // Runs when queued: it stamps the refresh time and drops both the stored visit and the
        // interceptor's token. Requests made before the new visit arrives therefore carry no visit
        // token.
        updateVisitRefreshTimer(application);
        application.removeFromSharedPref("com.veltaren.android.sa.financialAnalysisARe.visit");
        UdemyAPIRequestInterceptor.visitToken = null;
    }

    @Override
    public void onRun () {
        try {
            // Values must be read before clearing. Because clearing happens before the request,
            // the UTM values are lost if getVisitHash fails.
            loadUtmParams();
            //after reading we clear the utm tracking info
            clearUtmParams();
            apiClient.getVisitHash(utmId, utmSource, utmTerm, utmMedium, utmMatchType, utmContent, utmName, new VisitSetupCallback(this));
        } catch (Throwable t) {
            L.e(t);
        }
    }

    @Override
    protected void onCancel () { }

    public static void updateVisitRefreshTimer(Context c){
        // The interceptor's in-memory time and the persisted value get the same millisecond
        // timestamp.
        long refreshTime = UdemyAPIRequestInterceptor.visitLastRefreshTime = System.currentTimeMillis();
        SharedPreferences.Editor prefsEditor = c.getSharedPreferences("UserInfo", 0).edit();
        prefsEditor.putLong("com.veltaren.android.sa.financialAnalysisARe.visit_refresh_timer", refreshTime);
        prefsEditor.commit();
    }

    public static long getVisitRefreshTimer(Context c){
        SharedPreferences prefs = c.getSharedPreferences("UserInfo", 0);
        // Returns 0 when the timer has never been set.
        return prefs.getLong("com.veltaren.android.sa.financialAnalysisARe.visit_refresh_timer", 0);
    }

    private void loadUtmParams(){
        utmId = application.getStringFromSharedPref("utm_id");
        utmSource = application.getStringFromSharedPref("utm_source");
        utmTerm = application.getStringFromSharedPref("utm_term");
        utmMedium = application.getStringFromSharedPref("utm_medium");
        utmContent = application.getStringFromSharedPref("utm_content");
        utmName = application.getStringFromSharedPref("utm_name");
        utmMatchType = application.getStringFromSharedPref("utm_matchtype");
    }

    private void clearUtmParams(){
        // Clears the keys in Constants.UTM_CONSTANTS_ARRAY, which has to cover the same keys that
        // loadUtmParams reads.
        String [] keys = Constants.UTM_CONSTANTS_ARRAY;
        for ( int i = 0; i < keys.length; i ++) {
            application.removeFromSharedPref(keys[i]);
        }
    }
}
