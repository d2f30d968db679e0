package com.veltaren.android.client.helper;

/**
 * Read by UdemyAPIRequestInterceptor on every request; a blank value sends no header.
 */
public class UdemyAPIConstants {
    /** The signed-in user's token, sent with every request while it is set. */
    public static String bearerToken;
}
