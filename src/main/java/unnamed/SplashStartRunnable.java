/*
 * Routes the splash screen when run, but only while the activity is visible. A stored bearer token
 * is restored into shared state along with the login email, and the logged-in task starts. Without
 * a token, both are cleared and the app starts with or without login.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.SplashActivity;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.helper.Constants;

public class SplashStartRunnable implements Runnable {
    final SplashActivity activity;

    public SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isVisible()) {

            SharedPreferences sp = UdemyApplication.getInstance().getSharedPreferences(Constants.USER_INFO_PREF_STR,
                    Context.MODE_PRIVATE);
            // The key's presence, not its value, selects the logged-in path.
            if (sp.contains(Constants.BEARER_TOKEN)) {
                UdemyAPIConstants.bearerToken = sp.getString(Constants.BEARER_TOKEN, null);
                activity.application.mLoggedUserEmail = sp.getString(Constants.UDEMY_LOGGED_USER_EMAIL, null);
                new SplashLoggedInTask(this, activity).execute();
            } else {
                UdemyAPIConstants.bearerToken = null;
                activity.application.mLoggedUserEmail = null;
                // Login is skipped only for a deep link that does not need a logged-in user, and
                // never when isUfbApp is true. A missing flag reads as false.
                if (activity.hasDeepLink && !sp.getBoolean(Constants.DL_NEEDS_LOGGED_IN_USER, false)
                        && !activity.application.isUfbApp()) {
                    SplashActivity.startWithoutLogin(activity);
                } else {
                    SplashActivity.startWithLogin(activity);
                }
            }
        }
    }
}
