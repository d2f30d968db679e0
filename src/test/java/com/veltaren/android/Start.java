/*
 * Manual launcher run as a test. It starts the splash, using the deepLink system property as its
 * link when that is set. It then builds whichever activity the splash started, with that intent,
 * and prints its class name and title.
 */
package com.veltaren.android;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app on this machine: the API stand-in on 127.0.0.1, the Application and the splash,
 * whose timer runs; then opens the screen it chose and prints it. Run: mvn -q test -Dtest=Start
 */
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent next = startApp(System.getProperty("deepLink"));
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        System.out.println("Opened screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
    }
}
