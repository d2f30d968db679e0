/*
 * Retrofit interface for the main API, with paths relative to the adapter's endpoint. getVisitHash
 * is asynchronous and reports through its Callback. The other methods are synchronous: they block
 * the calling thread and return the parsed body or throw a RetrofitError, so jobs call them from
 * their background run.
 */
package com.veltaren.android.client;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.dao.model.Visit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public class UdemyAPI {

    public interface UdemyAPIClient {

        /**
         * A null argument leaves that query parameter out of the URL.
         */
        @GET("/visits")
        void getVisitHash(@Query("utm_id") String utmId, @Query("utm_source") String utmSource,
                          @Query("utm_term") String utmTerm, @Query("utm_medium") String utmMedium,
                          @Query("utm_matchtype") String utmMatchType, @Query("utm_content") String utmContent,
                          @Query("utm_name") String utmName, Callback<Visit> callback);

        @GET("/users/{id}/fraud")
        User checkFraudUser(@Path("id") Long userId);

        @GET("/courses/{id}")
        Course getCourse(@Path("id") long courseId);

        /**
         * FormUrlEncoded makes the Field arguments the request body; the float price and the long
         * offer id are sent as their text form.
         */
        @FormUrlEncoded
        @POST("/courses/{id}/enroll-paid")
        Course enrollPaidCourse(@Path("id") long courseId, @Field("purchase_token") String token,
                                @Field("offer_id") long offerId, @Field("order_id") String orderId,
                                @Field("coupon_code") String couponCode, @Field("price_amount") float priceAmount,
                                @Field("currency") String currency, @Field("country") String country,
                                @Field("source") String source);

        /**
         * Returns the raw Response, since only the status matters to callers here.
         */
        @FormUrlEncoded
        @POST("/devices")
        Response registerDevice(@Field("event") String event, @Field("params") String params);
    }
}
