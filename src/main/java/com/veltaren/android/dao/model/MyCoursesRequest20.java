/*
 * count is the total over all pages, while results holds only the courses of this page.
 */
package com.veltaren.android.dao.model;

import java.util.List;

/**
 * One page of a user's courses, with the count of all of them.
 */
public class MyCoursesRequest20 {
    private int count;
    private List<Course> results;

    public int getCount() {
        return count;
    }

    public List<Course> getResults() {
        return results;
    }
}
