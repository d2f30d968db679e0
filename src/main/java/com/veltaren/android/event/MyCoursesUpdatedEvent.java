/*
 * Outcome of a my-courses update: whether it succeeded, whether the server did work, and how many
 * courses were loaded.
 */
package com.veltaren.android.event;

public class MyCoursesUpdatedEvent {
    public final boolean success;
    public final boolean serverDidWork;
    public final int loadedCourses;

    public MyCoursesUpdatedEvent(boolean success, boolean serverDidWork, int loadedCourses) {
        this.success = success;
        this.serverDidWork = serverDidWork;
        this.loadedCourses = loadedCourses;
    }
}
