/*
 * Runs UpdateMyCourses against the local server, where the bearer token selects the user, and
 * checks the stored courses and the posted events. Server courses become my courses, sorted by
 * their server position, with enrolled courses before archived ones across all pages. A local my
 * course that the server no longer lists is unmarked. Ids left in
 * DB_UPGRADE_OFFLINE_READY_COURSE_IDS are fetched and the key is removed. A user without courses
 * gets MyCoursesZeroStateEvent instead, and with no token no request is made.
 */
package com.veltaren.android.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltaren.android.AppTestBase;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.event.MyCoursesUpdatedEvent;
import com.veltaren.android.event.MyCoursesZeroStateEvent;
import com.veltaren.android.helper.Constants;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

public class UpdateMyCoursesTest extends AppTestBase {

    /**
     * Picks an update event by its loadedCourses count, because a paged sync posts several, for
     * example one at 100 and one at 180.
     */
    private MyCoursesUpdatedEvent updated(int loaded) {
        return eventsOf(MyCoursesUpdatedEvent.class).stream().filter(e -> e.loadedCourses == loaded).findFirst().orElse(null);
    }

    @Test
    public void syncStoresTheServersCoursesInOrderAndFetchesOfflineReadyCourses() throws Exception {
        CourseModel courses = new CourseModel(app);
        courses.saveMyCourse(new Course(999, null, null, true, 0));
        prefs().edit().putStringSet(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS, new HashSet<>(Collections.singleton("555"))).commit();
        UdemyAPIConstants.bearerToken = "token-7";
        app.jobExecuter.addJob(new UpdateMyCourses());
        // Waits for the 4-course update and for course 555, which is fetched separately from the
        // offline-ready list.
        waitFor(() -> updated(4) != null && courses.load(555) != null);
        assertTrue(updated(4).success);
        assertFalse(updated(4).serverDidWork);
        long[] ids = {101, 102, 103, 104};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(courses.load(ids[i]).isMyCourse());
            assertEquals(i, courses.load(ids[i]).getSortOrder());
        }
        assertEquals("EUR", courses.load(101).getLocalPriceCurrencyCode());
        assertFalse(courses.load(999).isMyCourse());
        assertFalse(courses.load(555).isMyCourse());
        assertFalse(prefs().contains(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS));
    }

    @Test
    public void syncFetchesTheFurtherPagesAndKeepsArchivedCoursesAfterMyCourses() throws Exception {
        UdemyAPIConstants.bearerToken = "token-8";
        app.jobExecuter.addJob(new UpdateMyCourses());
        waitFor(() -> updated(180) != null);
        // An event at 100 loaded courses comes before the final one at 180, so progress is
        // reported while pages are still being fetched.
        assertTrue(updated(100).serverDidWork);
        assertEquals(1, requestCount("/users/me/courses?page=2&"));
        assertEquals(1, requestCount("/users/me/courses?page=3&"));
        // No request for page 4 shows that the job stops asking after the third page of courses.
        assertEquals(0, requestCount("/users/me/courses?page=4&"));
        assertEquals(1, requestCount("/users/me/archived-courses?page=2&"));
        CourseModel courses = new CourseModel(app);
        // Token-8's courses, as this loop reads them: 120 enrolled ids, 1001 to 1120, hold sort
        // orders 0 to 119. 60 archived ids, 2001 to 2060, hold sort orders 120 to 179.
        for (int i = 0; i < 180; i++) {
            Course course = courses.load(i < 120 ? 1001 + i : 2001 + i - 120);
            assertTrue(course.isMyCourse());
            assertEquals(i, course.getSortOrder());
        }
    }

    @Test
    public void userWithoutCoursesGetsTheZeroStateAndNoBearerTokenFetchesNothing() {
        UpdateMyCourses job = new UpdateMyCourses();
        UdemyApplication.getObjectGraph().inject(job);
        UdemyAPIConstants.bearerToken = "token-9";
        // onRun runs on the test thread, so its events can be checked at once without waiting.
        job.onRun();
        assertEquals(1, eventsOf(MyCoursesZeroStateEvent.class).size());
        assertTrue(eventsOf(MyCoursesUpdatedEvent.class).isEmpty());

        events.clear();
        // With preferences cleared and no bearer token, the job has nothing to authenticate with,
        // and the request count under /users/me/ must not move.
        prefs().edit().clear().commit();
        UdemyAPIConstants.bearerToken = null;
        long requests = requestCount("/users/me/");
        job.onRun();
        assertEquals(requests, requestCount("/users/me/"));
        assertTrue(eventsOf(MyCoursesZeroStateEvent.class).isEmpty());
    }
}
