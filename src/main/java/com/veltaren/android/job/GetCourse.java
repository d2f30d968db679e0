/*
 * Network job at SYNC priority and outside any group. onRun calls the blocking getCourse and saves
 * the result with CourseModel.save, which keeps the course's stored mark and order. The injected
 * fields are transient, so serialization by the queue skips them and JobExecuter fills them again.
 */
package com.veltaren.android.job;

import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.dao.CourseModel;

import javax.inject.Inject;

/**
 * Fetches one course and stores it.
 */
public class GetCourse extends UdemyBaseJob {

    @Inject transient UdemyAPI.UdemyAPIClient apiClient;
    @Inject transient CourseModel courseModel;

    private final Long courseId;

    public GetCourse(Long courseId) {
        super(true, Priority.SYNC);
        this.courseId = courseId;
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A 405 stops retries, because repeating a call the user may not make cannot succeed; any
        // other error reruns the job.
        return !isNotAuth405Exception(throwable);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        courseModel.save(apiClient.getCourse(courseId));
    }

    @Override
    protected void onCancel() {
    }
}
