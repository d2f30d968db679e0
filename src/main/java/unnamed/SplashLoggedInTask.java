/*
 * Runs the user lookup and the queueing on a background thread, then opens the main screen from
 * onPostExecute on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.veltaren.android.SplashActivity;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.helper.AnalyticsHelper;
import com.veltaren.android.job.GetFraudUserJob;
import com.veltaren.android.job.UpdateMyCourses;

/**
 * The signed-in start: identifies the user, queues the my-courses sync and the fraud check, then
 * opens the main screen.
 */
public class SplashLoggedInTask extends AsyncTask<Void, Void, Void> {
    final SplashActivity activity;

    public SplashLoggedInTask(SplashStartRunnable runnable, SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        UdemyApplication application = activity.application;
        // Null when no user id is stored; the fraud check is then skipped, while the my-courses
        // sync is always queued.
        User user = UdemyApplication.getCurrentUser(application);
        AnalyticsHelper.identifyUser(application.mLoggedUserEmail, user);
        application.jobExecuter.addJob(new UpdateMyCourses());
        if (user != null) {
            application.jobExecuter.addJob(new GetFraudUserJob(user.getId()));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread after doInBackground; startWithoutLogin also finishes the splash.
        SplashActivity.startWithoutLogin(activity);
    }
}
