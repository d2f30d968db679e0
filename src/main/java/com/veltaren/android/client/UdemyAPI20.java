/*
 * Retrofit interface for the user's course lists, made from the same RestAdapter as
 * UdemyAPIClient. Both calls are synchronous, take a page number and a page size, and return one
 * page with the total count.
 */
package com.veltaren.android.client;

import com.veltaren.android.dao.model.MyCoursesRequest20;

import retrofit.http.GET;
import retrofit.http.Query;

public class UdemyAPI20 {

    public interface UdemyAPI20Client {

        @GET("/users/me/courses")
        MyCoursesRequest20 getMyCourses(@Query("page") int page, @Query("page_size") int pageSize);

        @GET("/users/me/archived-courses")
        MyCoursesRequest20 getMyArchivedCourses(@Query("page") int page, @Query("page_size") int pageSize);
    }
}
