package com.veltaren.android.event;

/** The signed-in user has no courses at all. */
public class MyCoursesZeroStateEvent {
}
