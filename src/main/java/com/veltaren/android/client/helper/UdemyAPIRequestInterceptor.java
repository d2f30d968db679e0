package com.veltaren.android.client.helper;

import com.veltaren.android.helper.Constants;

import org.apache.commons.lang3.StringUtils;

import retrofit.RequestInterceptor;

/**
 * Sends the bearer token, and the visit and visitor tokens as cookies, with every request.
 */
public class UdemyAPIRequestInterceptor implements RequestInterceptor {
    public static String visitToken;
    public static String visitorToken;
    public static long visitLastRefreshTime;

    @Override
    public void intercept(RequestFacade request) {
        if (StringUtils.isNotBlank(UdemyAPIConstants.bearerToken)) {
            request.addHeader("Authorization", "Bearer " + UdemyAPIConstants.bearerToken);
        }
        String cookie = "";
        if (StringUtils.isNotBlank(visitToken)) {
            cookie = Constants.UDEMY_VISIT_COOKIE_VALUE + "=" + visitToken + "; ";
        }
        if (StringUtils.isNotBlank(visitorToken)) {
            cookie += Constants.UDEMY_VISITOR_COOKIE_VALUE + "=" + visitorToken;
        }
        if (!cookie.isEmpty()) {
            request.addHeader("Cookie", cookie);
        }
    }
}
