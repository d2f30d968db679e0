/*
 * Registers this device's push token in the background. It builds device parameters for the
 * current user when one is known, saves the token in user preferences, and then sends the
 * registration tagged with the given analytics event.
 */
package unnamed;

import android.content.Context;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.helper.AnalyticsHelper;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;

import org.json.JSONObject;

public class DeviceRegistrationTask implements Runnable {
    final String deviceToken;
    final UdemyApplication application;
    final String analyticsEvent;

    public DeviceRegistrationTask(UdemyApplication application, String deviceToken, String analyticsEvent) {
        this.application = application;
        this.deviceToken = deviceToken;
        this.analyticsEvent = analyticsEvent;
    }

    @Override
    public void run() {
        try {
            String userId = null;
            // userId stays null when there is no current user or the user has no id.
            if (UdemyApplication.getCurrentUser(application) != null && UdemyApplication.getCurrentUser(application).getId() != null) {
                userId = UdemyApplication.getCurrentUser(application).getId().toString();
            }
            final JSONObject deviceParams = AnalyticsHelper.getDeviceParameters(userId);
            deviceParams.put("deviceToken", deviceToken);

            // The token is saved with a synchronous commit before the send, so it is stored even
            // if sending fails.
            application.getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE).edit()
                       .putString(Constants.DEVICE_TOKEN_KEY, deviceToken)
                       .commit();

            UdemyApplication.sendDeviceRegistration(application, analyticsEvent, deviceParams);
        } catch (Throwable e) {
            // Every throwable is only logged, so run never throws.
            L.e(e);
        }
    }
}
