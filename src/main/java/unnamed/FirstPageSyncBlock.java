/*
 * Adds nothing to FullSyncBlock: run calls saveMyCourses with replaceAll, so marks from earlier
 * syncs are cleared before this page is stored.
 */
package unnamed;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

/**
 * Stores the first page of a sync as the user's only my courses; PageLoaderSyncBlock adds the
 * other pages.
 */
public class FirstPageSyncBlock extends FullSyncBlock {

    public FirstPageSyncBlock(UpdateMyCourses job, List<Course> courses) {
        super(job, courses);
    }
}
