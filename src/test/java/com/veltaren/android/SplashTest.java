/*
 * Checks which screen the splash opens and when, by stepping the main looper's clock. With nothing
 * stored it opens login after the full timeout. A deep link opens main after the deep-link delay,
 * unless the link asks for a signed-in user. A splash stopped first opens nothing. A stored user
 * opens main, and when that user has an id, the test also checks the identify event logged under
 * the Apsalar tag and the background work that writes the purchase permission and posts the course
 * update.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.veltaren.android.event.MyCoursesUpdatedEvent;
import com.veltaren.android.helper.Constants;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class SplashTest extends AppTestBase {

    @Test
    public void opensLoginAfterTheSplashTimeWhenNothingIsStored() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Stopping 100 ms short of SPLASH_SCREEN_TIME_OUT shows that nothing starts early. The
        // next 100 ms then reaches the timeout exactly, and login is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.SPLASH_SCREEN_TIME_OUT - 100));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deepLinkOpensMainSoonerUnlessItNeedsASignedInUser() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.veltaren.com/?utm_source=mail"))).setup();
        // Idling only SPLASH_SCREEN_TIME_OUT_DEEPLINK is enough here, so the deep-link path
        // schedules main with that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.SPLASH_SCREEN_TIME_OUT_DEEPLINK));
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // The link's utm_source value reaches the server in exactly one logged request, but later
        // and off the main thread, so the test waits rather than asserting at once.
        waitFor(() -> requestCount("utm_source=mail") == 1);

        assertEquals(LoginActivity.class.getName(),
                startApp("https://www.veltaren.com/?needsLoggedInUser=true").getComponent().getClassName());
        assertTrue(prefs().getBoolean(Constants.DL_NEEDS_LOGGED_IN_USER, false));
    }

    @Test
    public void hiddenSplashOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is paused and stopped before its timeout, so the delayed start must be
        // dropped, and even the full wait starts nothing.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.SPLASH_SCREEN_TIME_OUT));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }

    @Test
    public void signedInStartIdentifiesTheUserRunsItsJobsAndOpensMain() throws Exception {
        signIn(7L, "token-7", "a@b.c");
        assertEquals(MainActivity.class.getName(), startApp(null).getComponent().getClassName());
        assertEquals("a@b.c", app.mLoggedUserEmail);
        // Exactly one line is logged under the Apsalar tag: the identify event. Its message is the
        // event name, a space, then the JSON data.
        assertEquals(1, ShadowLog.getLogsForTag("Apsalar").size());
        String identify = ShadowLog.getLogsForTag("Apsalar").get(0).msg;
        assertTrue(identify, identify.startsWith("user_identify ") && identify.contains("\"email\":\"a@b.c\"")
                && identify.contains("\"userId\":7"));
        // Waits for two background results: the fraud check writing
        // LOGGED_IN_USER_CAN_BUY_COURSES, and the course sync posting MyCoursesUpdatedEvent.
        waitFor(() -> prefs().contains(Constants.LOGGED_IN_USER_CAN_BUY_COURSES)
                && !eventsOf(MyCoursesUpdatedEvent.class).isEmpty());
        assertTrue(prefs().getBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES, false));
    }

    @Test
    public void signedInWithoutUserIdIdentifiesNobody() throws Exception {
        signIn(null, "token-7", "a@b.c");
        assertEquals(MainActivity.class.getName(), startApp(null).getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("Apsalar").isEmpty());
        // Without a user id, nothing is logged and the buy-permission key is never written, but
        // the course sync still runs with the stored token.
        assertFalse(prefs().contains(Constants.LOGGED_IN_USER_CAN_BUY_COURSES));
        waitFor(() -> !eventsOf(MyCoursesUpdatedEvent.class).isEmpty());
    }
}
