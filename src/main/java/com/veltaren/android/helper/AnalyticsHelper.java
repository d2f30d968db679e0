/*
 * Collects device, app, locale and user details into a JSONObject for analytics, and reports a
 * user's identity to Apsalar. getDeviceParameters reads everything through the UdemyApplication
 * singleton, the system settings and the default Locale and TimeZone, and a failure at any step
 * throws away the partial object. identifyUser runs only in the main app and swallows its own
 * errors, so callers need no error handling.
 */
package com.veltaren.android.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.apsalar.sdk.Apsalar;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.dao.model.User;

import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class AnalyticsHelper {

    /** Generate device parameters for analytics; returns null on failure. */
    public static JSONObject getDeviceParameters(String userId) {

        // Any Throwable below, such as a failed package info lookup, lands in the outer catch and
        // turns the whole result into null, so callers must check for null.
        JSONObject json = new JSONObject();
        try {

            // Empty user id if not set
            if (userId == null) {
                json.put("user_id", "");
            } else {
                json.put("user_id", userId);
            }

            String udid = Settings.Secure.getString(UdemyApplication.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            json.put("udid", udid);

            // Read now but added last, and only when not blank; a missing key gives null and
            // leaves deviceToken out of the JSON.
            String deviceToken = UdemyApplication.getInstance().getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE).getString(Constants.DEVICE_TOKEN_KEY,null);

            PackageManager packageManager = UdemyApplication.getInstance().getPackageManager();
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = packageManager.getApplicationInfo(UdemyApplication.getInstance().getPackageName(), 0);
            } catch (final Exception e) {
                applicationInfo = null;
            }
            // If the package lookup fails, the label falls back to "(unknown)" instead of aborting
            // the whole object.
            final String applicationName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)");

            json.put("app_name", applicationName);

            json.put("appid", UdemyApplication.getInstance().getPackageName());

            String mac = UdemyApplication.getInstance().getNetworkInfo().getMacAddress();
            String ipAddress = UdemyApplication.getInstance().getNetworkInfo().getIpAddress();

            json.put("mac", mac);
            json.put("ip_address", ipAddress);

            json.put("device", Build.MODEL);
            json.put("system_version", Build.VERSION.RELEASE);
            json.put("app_version", UdemyApplication.getInstance().getPackageManager().getPackageInfo(UdemyApplication.getInstance().getPackageName(), 0).versionName);

            json.put("system_name", "Android OS");
            json.put("country", Locale.getDefault().getCountry());
            json.put("lang", Locale.getDefault().getLanguage());

            json.put("timezone", (TimeZone.getDefault().getDisplayName()));
            // Raw offset in milliseconds, ignoring daylight saving; a zone at UTC+2 gives 7200000.
            json.put("gmtoffset", TimeZone.getDefault().getRawOffset());

            json.put("a_id", "");
            json.put("v_id", "");

            json.put("ate", "0");

            if(StringUtils.isNotBlank(deviceToken)){
                json.put("deviceToken", deviceToken);
            }
        } catch (Throwable t) {
            L.e(t);
            json = null;
        }

        return json;
    }

    public static void identifyUser(String email, User user) {
        // Without a user, or outside the main app, nothing is sent.
        if (user == null || !UdemyApplication.getInstance().isMainApp()) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("email", email);
            // longValue unboxes the id, so a user with a null id throws here and the error is only
            // logged.
            data.put("userId", user.getId().longValue());

            Apsalar.event("user_identify", data);
        } catch (Throwable e) {
            L.e(e);
        }
    }
}
