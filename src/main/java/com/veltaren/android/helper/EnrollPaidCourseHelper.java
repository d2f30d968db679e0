/*
 * Completes the server side of a paid in-app course purchase. It prices the course from cached
 * local data, enrolls through the API, stores the returned course as owned and consumes the
 * purchase. In every case it then posts a CourseEnrollCompleteEvent carrying the outcome.
 */
package com.veltaren.android.helper;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.controller.PaymentController;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.event.CourseEnrollCompleteEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class EnrollPaidCourseHelper {

    @Inject UdemyAPI.UdemyAPIClient apiClient;

    @Inject PaymentController paymentController;

    @Inject EventBus eventBus;

    @Inject CourseModel courseModel;

    @Inject UdemyApplication application;

    public EnrollPaidCourseHelper(){
        // Fills the @Inject fields from the application graph; they stay null if this step is
        // skipped.
        UdemyApplication.getObjectGraph().inject(this);
    }

    public void enrollToCourse(String skuString, String token, long courseId, long offerId, String orderId, String couponCode, String source) {
        String errorMessage = "";
        Boolean success = false;
        try {
            Course course = courseModel.load(courseId);
            String country = application.getStringFromSharedPref(Constants.USER_COUNTRY_KEY);
            if (StringUtils.isBlank(country))
                country = "US";
            String priceCurrencyCode = "USD";
            if (StringUtils.isNotBlank(course.getLocalPriceCurrencyCode()))
                priceCurrencyCode = course.getLocalPriceCurrencyCode();

            // The price amount is the price amount micros divided by 1E6.
            float priceAmount = 0.0f;
            if (course.getLocalPriceAmountMicros() != null) {
                // Micros are millionths, so 9990000 becomes 9.99; without micros the price sent is
                // 0.
                priceAmount = course.getLocalPriceAmountMicros() / 1E6f;
            }
            // A null course from load or from the API throws before saving, so the purchase is not
            // consumed and the event reports failure.
            course = apiClient.enrollPaidCourse(courseId, token, offerId, orderId, couponCode, priceAmount, priceCurrencyCode, country, source);
            course.setIsMyCourse(true);
            courseModel.saveMyCourse(course);
            success = true;

            // If response is not null, then the course was enrolled, and purchased product is consumed.
            if (course != null)
                paymentController.consume(skuString, token);
        } catch (Throwable t) {
            L.e(t);
            success = false;
            errorMessage = t.getMessage();
        } finally {
            // Posted exactly once per call; errorMessage is empty on success and may be null when
            // the Throwable carries no message.
            eventBus.post(new CourseEnrollCompleteEvent(courseId, success, errorMessage));
        }
    }
}
