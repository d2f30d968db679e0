/*
 * Checks that GetFraudUserJob writes LOGGED_IN_USER_CAN_BUY_COURSES from the server's fraud
 * answer. It writes false for a flagged user and true otherwise, and leaves the value unchanged
 * when the server can't be reached.
 */
package com.veltaren.android.job;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltaren.android.AppTestBase;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.helper.Constants;

import org.junit.Test;

public class GetFraudUserJobTest extends AppTestBase {

    @Test
    public void flaggedUserMayNotBuyCourses() throws Exception {
        prefs().edit().putBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES, true).commit();
        app.jobExecuter.addJob(new GetFraudUserJob(13L));
        waitFor(() -> !prefs().getBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES, true));
    }

    @Test
    public void notFlaggedUserMayBuyCoursesAndAnUnreachableServerChangesNothing() throws Exception {
        GetFraudUserJob job = new GetFraudUserJob(7L);
        // Injected by hand because onRun is called directly here, outside the job executer.
        UdemyApplication.getObjectGraph().inject(job);
        job.onRun();
        assertTrue(prefs().getBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES, false));

        api.stop();
        prefs().edit().putBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES, false).commit();
        job.onRun();
        assertFalse(prefs().getBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES, true));
        // Starts a new server on a fresh port. api is static, so stopApi and any later test in
        // this class use the new one.
        startApi();
    }
}
