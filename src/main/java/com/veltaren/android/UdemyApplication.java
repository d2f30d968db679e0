/*
 * Process-wide root. onCreate publishes the instance and a Dagger object graph built from
 * UdemyModule, injects the job queue and API client into itself, restores the visitor token that
 * the request interceptor sends as a cookie, and registers for push tokens, each of which is sent
 * to the server on a new thread. getInstance and getObjectGraph return null until onCreate has
 * run, so JobExecuter's injector and Utils depend on that order. The user-info preferences hold
 * the signed-in user id and the stored token strings.
 */
package com.veltaren.android;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.job.JobExecuter;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.json.JSONObject;

import push.PushService;
import unnamed.DeviceRegistrationTask;

public class UdemyApplication extends Application {

    /** The system property that names the API's address; without it the production API is used. */
    public static final String API_URL_SETTING = "veltaren.api.url";

    private static UdemyApplication instance;
    private static ObjectGraph objectGraph;

    @Inject public JobExecuter jobExecuter;
    @Inject UdemyAPI.UdemyAPIClient apiClient;

    public String mLoggedUserEmail;

    public static UdemyApplication getInstance() {
        return instance;
    }

    public static ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // objectGraph is assigned before inject(this), so the JobExecuter created during injection
        // already finds the graph when it injects jobs.
        objectGraph = ObjectGraph.create(new UdemyModule(this));
        objectGraph.inject(this);
        // Restores the visitor token from earlier runs so the first request already carries its
        // cookie; when none was stored it is null and the interceptor sends no visitor cookie.
        UdemyAPIRequestInterceptor.visitorToken = getStringFromSharedPref(Constants.VISITOR_TOKEN_KEY);
        PushService.register(new PushService.TokenListener() {
            @Override
            public void onToken(String token) {
                // The registration is a blocking network call, so a new thread is started each
                // time a token arrives.
                new Thread(new DeviceRegistrationTask(UdemyApplication.this, token, Constants.UM_EVENT_DEVICE_TOKEN)).start();
            }
        });
    }

    /** The signed-in user, or null when no user id is stored. */
    public static User getCurrentUser(UdemyApplication application) {
        SharedPreferences sp = application.userInfo();
        // Checking contains keeps a missing id from turning into a User with the default 0.
        return sp.contains(Constants.LOGGED_IN_USER_ID) ? new User(sp.getLong(Constants.LOGGED_IN_USER_ID, 0)) : null;
    }

    public static void sendDeviceRegistration(UdemyApplication application, String event, JSONObject params) {
        // params travels as one JSON string form field; registerDevice blocks until the server
        // answers, so call this off the main thread.
        application.apiClient.registerDevice(event, params.toString());
    }

    public NetworkInfo getNetworkInfo() {
        WifiInfo wifi = ((WifiManager) getSystemService(WIFI_SERVICE)).getConnectionInfo();
        return new NetworkInfo(wifi.getMacAddress(), Formatter.formatIpAddress(wifi.getIpAddress()));
    }

    /** The app's channel is the string resource app_channel. */
    public boolean isMainApp() {
        return Constants.BM_CHANNEL_MAIN_APP.equals(getString(R.string.app_channel));
    }

    public boolean isUfbApp() {
        // The same test as isMainApp against the other channel constant; an app can be neither.
        return Constants.BM_CHANNEL_UFB_APP.equals(getString(R.string.app_channel));
    }

    public String getStringFromSharedPref(String key) {
        return userInfo().getString(key, null);
    }

    public void addToSharedPref(String key, String value) {
        // commit writes before returning, so a following getStringFromSharedPref sees the value.
        userInfo().edit().putString(key, value).commit();
    }

    public void removeFromSharedPref(String key) {
        userInfo().edit().remove(key).commit();
    }

    private SharedPreferences userInfo() {
        // Every helper here shares this one private file, the same one that SplashActivity,
        // LectureFragment and Utils open.
        return getSharedPreferences(Constants.USER_INFO_PREF_STR, MODE_PRIVATE);
    }

    /** This device's Wi-Fi addresses. */
    public static class NetworkInfo {
        private final String macAddress;
        private final String ipAddress;

        NetworkInfo(String macAddress, String ipAddress) {
            this.macAddress = macAddress;
            this.ipAddress = ipAddress;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public String getIpAddress() {
            return ipAddress;
        }
    }
}
