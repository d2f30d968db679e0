package com.veltaren.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.UdemyAPI20;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.dao.model.MyCoursesRequest20;
import com.veltaren.android.event.MyCoursesUpdatedEvent;
import com.veltaren.android.event.MyCoursesZeroStateEvent;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;
import com.veltaren.android.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import unnamed.FirstPageSyncBlock;
import unnamed.FullSyncBlock;
import unnamed.PageLoaderSyncBlock;

/**
 * UpdateMyCourses is used for updating a users my course list and archived course list.
 */
public class UpdateMyCourses extends LifecycleBoundJob {

    public static final transient String KEY_PREFIX = "timeout_mycourses";

    @Inject transient UdemyAPI.UdemyAPIClient apiClient;
    @Inject transient UdemyAPI20.UdemyAPI20Client apiClient20;
    @Inject public transient CourseModel courseModel;
    @Inject transient EventBus eventBus;
    @Inject transient JobExecuter jobExecuter;
    @Inject transient UdemyApplication application;

    private final transient Priority priority;
    private transient boolean forceRefresh = false;

    private transient List<Course> loadedCourses = new ArrayList<Course>();
    private transient int myCoursesCount = 0;

    public UpdateMyCourses(){
    	this(false);
    }

    public UpdateMyCourses(boolean forceRefresh, boolean sync){
        // The sync flag is passed as requiresNetwork. forceRefresh bypasses the timeout check in
        // onSafeRun.
        this(sync);
        this.forceRefresh = forceRefresh;
    }

    public UpdateMyCourses(final int delay) {
    	this(false,delay);
    }

    public UpdateMyCourses(boolean requiresNetwork, final int delay) {
        // requiresNetwork also picks SYNC priority; otherwise the job runs at USER_FACING.
        super(requiresNetwork, "c", requiresNetwork ? Priority.SYNC: Priority.USER_FACING, delay);
        this.priority = requiresNetwork ? Priority.SYNC: Priority.USER_FACING;
    }

    public UpdateMyCourses(boolean requiresNetwork) {
        super(requiresNetwork, "c", requiresNetwork ? Priority.SYNC : Priority.USER_FACING);
        this.priority = requiresNetwork ? Priority.SYNC : Priority.USER_FACING;
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return !isNotAuth405Exception(throwable);
    }

    @Override
    public void onAdded() {
        // do nothing.
    }

    @Override
    protected void onSafeRun() {
        boolean serverDidWork = false;
        int loadedMyCourses = -1;
        try {
            // Timing Start
            long lStartTime = System.nanoTime();

            // Does nothing without a bearer token. It also does nothing when the KEY_PREFIX
            // timeout has not been reached, unless forceRefresh is set.
            if(!StringUtils.isBlank(UdemyAPIConstants.bearerToken) && 
                    (Utils.isJobTimeoutReached(UpdateMyCourses.KEY_PREFIX, 1) || forceRefresh)) {

                // First we want to get the first page of both my courses and archived courses
                MyCoursesRequest20 myCoursesPage1 = apiClient20.getMyCourses(1, 50);
                MyCoursesRequest20 archivedCoursesPage1 = apiClient20.getMyArchivedCourses(1, 50);

                int MAX_MY_COURSE_ITEMS = Constants.MY_COURSES_PAGE_LIMIT * 50;                // There is a maximum of 6 pages we read for the my courses array.
                int MAX_ARCHIVED_COURSE_ITEMS = Constants.MY_ARCHIVED_COURSES_PAGE_LIMIT * 50; // There is a maximum of 2 pages we read for the archived courses array.
                // Counts are capped at the pages read later; for example, 420 my courses becomes
                // 300 and 130 archived becomes 100.
                int myCount = myCoursesPage1.getCount() > MAX_MY_COURSE_ITEMS ? MAX_MY_COURSE_ITEMS : myCoursesPage1.getCount();
                int archivedCount = archivedCoursesPage1.getCount() > MAX_ARCHIVED_COURSE_ITEMS ? MAX_ARCHIVED_COURSE_ITEMS :
                    archivedCoursesPage1.getCount();
                final int totalCourseSize = myCount + archivedCount;
                L.d("totalSize: " + totalCourseSize);

                List<Course> coursesPage1 = myCoursesPage1.getResults();
                int myCoursesPage1Size = coursesPage1.size();
                // My courses come first, then archived, so sort orders 0..n-1 run across both
                // lists; archived courses start at myCount, after my courses of later pages.
                coursesPage1.addAll(archivedCoursesPage1.getResults());

                int sortOrder = 0;
                for (Course course : coursesPage1) {
                    if (sortOrder == myCoursesPage1Size) {
                        sortOrder = myCount;
                    }
                    course.setSortOrder(sortOrder);
                    sortOrder++;
                }

                // The count of loaded courses is reported back in MyCoursesUpdatedEvent.
                loadedMyCourses = coursesPage1.size();

                // An empty account gets only the zero-state event and no MyCoursesUpdatedEvent.
                if(myCount == 0 && archivedCount == 0){
                    eventBus.post(new MyCoursesZeroStateEvent());
                }
                else {

                    long lEndTime = System.nanoTime();
                    L.d("PERF api call took %.4f ms",(lEndTime - lStartTime)/1000000.0);

                    //check to see if we have more than 1 page, if so there is more data we need to get
                    if(totalCourseSize > coursesPage1.size()){
                        runSyncDbBlock(new FirstPageSyncBlock(this, coursesPage1));

                        loadedCourses.addAll(coursesPage1);

                        // serverDidWork is true only when extra pages are fetched.
                        serverDidWork = true;
                        // Only submits the page loads and returns, so the event below can arrive
                        // before those pages. Each PageLoader posts its own event.
                        loopMyCourses(myCount, archivedCount, totalCourseSize);
                    }
                    else {
                        runSyncDbBlock(new FullSyncBlock(this, coursesPage1));
                    }

                    long lDBEndTime = System.nanoTime();
                    L.d("PERF writing to disk took %.4f ms",(lDBEndTime - lEndTime)/1000000.0);

                    eventBus.post(new MyCoursesUpdatedEvent(true, serverDidWork, loadedMyCourses));

                    // Once this is done.... queue course jobs for the offline data.
                    new Thread(new OfflineReadyRunnable()).start();
                }
            }

        } catch (Throwable t) {
            L.e(t);
            // A not-auth 405 suppresses the failure event. Until page 1 is read, loadedMyCourses
            // stays -1.
            if (!isNotAuth405Exception(t)) {
                eventBus.post( new MyCoursesUpdatedEvent(false, serverDidWork, loadedMyCourses));
            }
        }
    }

    public void loopMyCourses(long myCount, long archivedCount, final int totalSize) {
        // Four threads load pages concurrently, so pages finish in no fixed order.
        ExecutorService executor = Executors.newFixedThreadPool(4);
        myCoursesCount = (int) myCount;

        // Submits pages 2..6 while 50*(page-1) < myCount; for example, myCount 120 gives pages 2
        // and 3.
        for (int page = 2, maxCount = 50; maxCount < myCount && page <= Constants.MY_COURSES_PAGE_LIMIT; maxCount += 50) {
            executor.submit(new PageLoader(page++, false, totalSize));
        }

        int archivedPageNum = 2;
        // Archived courses fetch at most page 2.
        for (int archivedMaxCount = 50; archivedMaxCount < archivedCount && archivedPageNum <= Constants.MY_ARCHIVED_COURSES_PAGE_LIMIT; archivedMaxCount += 50) {
            executor.submit(new PageLoader(archivedPageNum++, true, totalSize));
        }
        // The submitted pages still run; the threads end once they are done.
        executor.shutdown();
    }

    public class PageLoader implements Runnable{

        int page = 0;
        boolean archived = false;
        int totalSize = 0;

        private PageLoader(int page, boolean isArchived, int totalSize){
            this.page = page;
            this.archived = isArchived;
            this.totalSize = totalSize;
        }

        @Override
        public void run() {
            try {
                MyCoursesRequest20 request = archived ? apiClient20.getMyArchivedCourses(page, 50) : apiClient20.getMyCourses(page, 50);

                List<Course> results = request.getResults();

                // Sort order starts at (page-1)*50, so page 3 starts at 100; archived pages
                // start after all my courses.
                int sortOrder = (archived ? myCoursesCount : 0) + (page - 1) * 50;
                for (Course course : results) {
                    course.setSortOrder(sortOrder);
                    sortOrder++;
                }

                if(results != null){

                    // The lock serialises the list add, the DB block and the event, so each posted
                    // count includes every page added so far.
                    synchronized(loadedCourses){
                        loadedCourses.addAll(results);
                        runSyncDbBlock(new PageLoaderSyncBlock(this, results));

                        eventBus.post(new MyCoursesUpdatedEvent(true, false, loadedCourses.size()));
                    }
                }

            } catch (Throwable t) {
                L.e(t);
            }
        }
    }

    class OfflineReadyRunnable implements Runnable{

        private OfflineReadyRunnable() {}

        @Override
        public void run() {
            // Queues a GetCourse job for each id in offline_ready, then clears the stored entry.
            SharedPreferences sp = application.getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE);
            try{
                if(sp.contains(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS)){
                    Set<String> stored = sp.getStringSet(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS, null);
                    // A copy, as the set that preferences return must not be changed.
                    Set<String> courses = stored == null ? null : new HashSet<String>(stored);
                    if(courses != null && courses.size() > 0){
                        for(Iterator<String> iter = courses.iterator(); iter.hasNext();){
                            String courseId = iter.next();
                            // A non-numeric id throws here. The catch then removes the whole
                            // entry, so the remaining ids are not queued.
                            jobExecuter.addJob(new GetCourse(Long.valueOf(courseId)));
                            iter.remove();
                        }
                        if(courses.size() > 0){
                            sp.edit().putStringSet(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS, courses).commit();
                        }
                        else {
                            //no more values: remove the shared pref entry
                            sp.edit().remove(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS).commit();
                        }
                    }
                    else {
                        //no values: remove the shared pref entry if the set is empty or null
                        sp.edit().remove(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS).commit();
                    }
                }
            }
            catch(Throwable t){
                // swallow error
                L.e(t);
                //remove the shared pref entry
                sp.edit().remove(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS).commit();
            }
        }

    }

    @Override
    protected void onCancel() {
    }
}
