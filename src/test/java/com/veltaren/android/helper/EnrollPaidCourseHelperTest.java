/*
 * Drives EnrollPaidCourseHelper.enrollToCourse against the local server and checks the outcome
 * three ways: the CourseEnrollCompleteEvent on the bus, the logged enroll-paid request, and
 * whether the billing purchase was consumed. The stored course's local price and the stored
 * country are sent. When neither is stored, the request carries 0.0, USD and US.
 */
package com.veltaren.android.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltaren.android.AppTestBase;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.event.CourseEnrollCompleteEvent;

import org.junit.Test;

import billing.BillingService;

public class EnrollPaidCourseHelperTest extends AppTestBase {

    @Test
    public void enrolmentSendsTheLocalPriceSavesTheCourseAndConsumesThePurchase() {
        // The stored price 19990000 is expected to be sent as price_amount=19.99, so the value
        // sent is the stored one divided by one million.
        new CourseModel(app).save(new Course(101, "EUR", 19990000L, false, 0));
        app.addToSharedPref(Constants.USER_COUNTRY_KEY, "DE");
        BillingService.addPurchase("sku-101", "purchase-101");
        UdemyAPIConstants.bearerToken = "token-7";
        new EnrollPaidCourseHelper().enrollToCourse("sku-101", "purchase-101", 101, 5, "order-1", null, "test");

        // The event is read without waiting, so the test relies on enrollToCourse making its
        // request and posting the event before it returns.
        CourseEnrollCompleteEvent event = eventsOf(CourseEnrollCompleteEvent.class).get(0);
        assertEquals(101, event.courseId);
        assertTrue(event.success);
        assertEquals("", event.errorMessage);
        // "?null " is how the log shows a request with no query string, so all fields travel in
        // the form body.
        assertEquals(1, requestCount("POST /courses/101/enroll-paid?null purchase_token=purchase-101&offer_id=5&order_id=order-1"
                + "&price_amount=19.99&currency=EUR&country=DE&source=test"));
        assertTrue(new CourseModel(app).load(101).isMyCourse());
        // Getting RESULT_ITEM_NOT_OWNED on this second consume shows the helper already consumed
        // purchase-101.
        assertEquals(BillingService.RESULT_ITEM_NOT_OWNED, BillingService.consumePurchase("sku-101", "purchase-101"));
    }

    @Test
    public void refusedEnrolmentReportsTheErrorAndConsumesNothing() {
        new CourseModel(app).save(new Course(102, null, null, false, 0));
        // A purchase token of a single space counts as blank on the server, which answers 400, the
        // refusal this test needs.
        BillingService.addPurchase("sku-102", " ");
        UdemyAPIConstants.bearerToken = "token-7";
        new EnrollPaidCourseHelper().enrollToCourse("sku-102", " ", 102, 5, "order-2", null, "test");

        CourseEnrollCompleteEvent event = eventsOf(CourseEnrollCompleteEvent.class).get(0);
        assertEquals(102, event.courseId);
        assertFalse(event.success);
        assertEquals("400 Bad Request", event.errorMessage);
        assertEquals(1, requestCount("price_amount=0.0&currency=USD&country=US"));
        assertFalse(new CourseModel(app).load(102).isMyCourse());
        // RESULT_OK here means the purchase was still held, so the failed enrolment left it
        // unconsumed.
        assertEquals(BillingService.RESULT_OK, BillingService.consumePurchase("sku-102", " "));
    }
}
