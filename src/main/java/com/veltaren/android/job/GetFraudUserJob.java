/*
 * Background job that asks the API whether a user is flagged and stores the answer as the
 * LOGGED_IN_USER_CAN_BUY_COURSES preference. It writes false when the API returns that same user
 * and true when the API answers 404. Any other result or error leaves the preference unchanged,
 * and onRun catches every Throwable itself.
 */
package com.veltaren.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.helper.Constants;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class GetFraudUserJob extends UdemyBaseJob {

    @Inject
    transient UdemyApplication application;

    @Inject
    transient UdemyAPI.UdemyAPIClient apiClient;

    @Inject
    transient EventBus eventBus;

    private Long userId;

    public GetFraudUserJob(Long userId) {
        super(true, Priority.USER_FACING);
        this.userId = userId;
    }
    public GetFraudUserJob(Long userId, int delay) {
        super(true, Priority.USER_FACING, delay);
        this.userId = userId;
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Retries on any throwable except those that isNotAuth405Exception reports.
        return !isNotAuth405Exception(throwable);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        SharedPreferences sp = application.getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE);
        try{
            User user = apiClient.checkFraudUser(userId);
            // The id check keeps a response for some other user from blocking purchases.
            if(user != null && user.getId().longValue() == userId.longValue()) {
                sp.edit().putBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES,false).commit();
            }
        }
        catch (Throwable t){
            if(t instanceof RetrofitError){
                RetrofitError error = (RetrofitError) t;
                // A 404 is taken as not flagged, so buying is allowed.
                if(error.getResponse() != null && error.getResponse().getStatus() == 404) {
                    sp.edit().putBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES,true).commit();
                }
            }
        }

    }

    @Override
    protected void onCancel() {
        // do nothing.
    }
}
