/*
 * Base for the app's jobs. It turns a requires-network flag, an optional group, a Priority and a
 * delay into job Params; the public constructors default to no group and no delay.
 */
package com.veltaren.android.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import retrofit.RetrofitError;

public abstract class UdemyBaseJob extends Job {

    public UdemyBaseJob(boolean requiresNetwork, Priority priority) {
        this(requiresNetwork, priority, 0);
    }

    public UdemyBaseJob(boolean requiresNetwork, Priority priority, int delay) {
        this(requiresNetwork, null, priority, delay);
    }

    UdemyBaseJob(boolean requiresNetwork, String group, Priority priority, int delay) {
        // A null group puts the job in no group, so it may run alongside others; delay is in
        // milliseconds.
        super(new Params(priority.value).setRequiresNetwork(requiresNetwork).groupBy(group).delayInMs(delay));
    }

    /**
     * True for the server's 405 answer, which it gives to a user who may not make the call.
     */
    protected boolean isNotAuth405Exception(Throwable throwable) {
        // A null response, as on a network failure, is not a 405, so such errors keep their retry.
        return throwable instanceof RetrofitError && ((RetrofitError) throwable).getResponse() != null
                && ((RetrofitError) throwable).getResponse().getStatus() == 405;
    }
}
