/*
 * Base for jobs that take a group: onRun forwards to onSafeRun, and subclasses wrap their database
 * writes in runSyncDbBlock.
 */
package com.veltaren.android.job;

/**
 * A job in a group whose database writes run one block at a time, whichever thread they come from.
 */
public abstract class LifecycleBoundJob extends UdemyBaseJob {
    /**
     * Static, so every subclass and instance shares one lock: a block from one job waits while
     * another job's block runs.
     */
    private static final Object DB_LOCK = new Object();

    public LifecycleBoundJob(boolean requiresNetwork, String group, Priority priority) {
        this(requiresNetwork, group, priority, 0);
    }

    public LifecycleBoundJob(boolean requiresNetwork, String group, Priority priority, int delay) {
        super(requiresNetwork, group, priority, delay);
    }

    @Override
    public void onRun() {
        onSafeRun();
    }

    protected abstract void onSafeRun();

    protected void runSyncDbBlock(Runnable block) {
        synchronized (DB_LOCK) {
            block.run();
        }
    }
}
