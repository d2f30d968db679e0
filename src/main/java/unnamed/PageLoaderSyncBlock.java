/*
 * Runnable that appends one page of courses as my courses without clearing others. It injects its
 * own CourseModel from the object graph in its constructor, so it must stay in UdemyModule's
 * injects list and be built after UdemyApplication.onCreate.
 */
package unnamed;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

import javax.inject.Inject;

/**
 * Adds one more page of a sync to the user's my courses.
 */
public class PageLoaderSyncBlock implements Runnable {

    @Inject CourseModel courseModel;

    final List<Course> courses;

    public PageLoaderSyncBlock(UpdateMyCourses.PageLoader loader, List<Course> courses) {
        UdemyApplication.getObjectGraph().inject(this);
        this.courses = courses;
    }

    @Override
    public void run() {
        // false keeps existing marks, so this must run after the first page's replacing save.
        courseModel.saveMyCourses(courses, false);
    }
}
