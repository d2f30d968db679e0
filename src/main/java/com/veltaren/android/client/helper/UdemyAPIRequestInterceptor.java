/*
 * Reads static fields that any thread may set, so a token change applies to the next request
 * without touching the RestAdapter.
 */
package com.veltaren.android.client.helper;

import com.veltaren.android.helper.Constants;

import java.util.ArrayList;
import java.util.List;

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
        // Blank means null, empty or whitespace, so clearing the token to any of these stops the
        // header.
        if (StringUtils.isNotBlank(UdemyAPIConstants.bearerToken)) {
            request.addHeader("Authorization", "Bearer " + UdemyAPIConstants.bearerToken);
        }
        List<String> cookies = new ArrayList<String>();
        if (StringUtils.isNotBlank(visitToken)) {
            cookies.add(Constants.UDEMY_VISIT_COOKIE_VALUE + "=" + visitToken);
        }
        if (StringUtils.isNotBlank(visitorToken)) {
            cookies.add(Constants.UDEMY_VISITOR_COOKIE_VALUE + "=" + visitorToken);
        }
        if (!cookies.isEmpty()) {
            // Both cookies share one header, the visit pair first and then the visitor pair,
            // separated by a semicolon and a space; with neither token set no Cookie header is
            // added.
            request.addHeader("Cookie", StringUtils.join(cookies, "; "));
        }
    }
}
