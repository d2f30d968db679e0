/*
 * Runnable over a job's injected CourseModel and a list of courses, meant for a job's synced
 * database block.
 */
package unnamed;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

/**
 * Stores the courses of a sync as the user's only my courses.
 */
public class FullSyncBlock implements Runnable {
    final UpdateMyCourses job;
    final List<Course> courses;

    public FullSyncBlock(UpdateMyCourses job, List<Course> courses) {
        this.job = job;
        this.courses = courses;
    }

    @Override
    public void run() {
        // true clears every mark first, so this must run before any page appended by
        // PageLoaderSyncBlock, or those pages lose their marks.
        job.courseModel.saveMyCourses(courses, true);
    }
}
