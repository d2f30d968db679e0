/*
 * Result of enrolling in one course; success is a Boolean and so may be null, and errorMessage
 * carries the failure text.
 */
package com.veltaren.android.event;

public class CourseEnrollCompleteEvent {
    public final long courseId;
    public final Boolean success;
    public final String errorMessage;

    public CourseEnrollCompleteEvent(long courseId, Boolean success, String errorMessage) {
        this.courseId = courseId;
        this.success = success;
        this.errorMessage = errorMessage;
    }
}
