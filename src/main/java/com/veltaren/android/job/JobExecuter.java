/*
 * Singleton job queue built on JobManager. Its injector fills each job from the application's
 * object graph, so a job's @Inject fields are set before it runs, and each job class must be
 * listed in UdemyModule's injects.
 */
package com.veltaren.android.job;

import com.path.android.jobqueue.BaseJob;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.di.DependencyInjector;
import com.veltaren.android.UdemyApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's job queue; each job gets its fields from the object graph when it is added.
 */
@Singleton
public class JobExecuter extends JobManager {

    @Inject
    public JobExecuter(UdemyApplication application) {
        super(application, new Configuration.Builder(application).injector(new DependencyInjector() {
            @Override
            public void inject(BaseJob job) {
                // Read through the static getter on each injection; this works because
                // UdemyApplication.onCreate assigns the graph before injecting this queue.
                UdemyApplication.getObjectGraph().inject(job);
            }
        }).build());
    }
}
