/*
 * Logs each event at info level as the name, a space, then the JSON.
 */
package com.apsalar.sdk;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the Apsalar analytics SDK, which no package registry serves: it logs each event it
 * is given under the tag "Apsalar" and sends nothing.
 */
public class Apsalar {

    public static void event(String name, JSONObject data) {
        Log.i("Apsalar", name + " " + data);
    }
}
