/*
 * Base for Robolectric tests that start a local HTTP server once per test class and record every
 * event posted on the default EventBus. The server's URL is published as a system property under
 * UdemyApplication.API_URL_SETTING. Each test gets the Robolectric application and registers
 * itself as a bus subscriber first. Afterwards it unregisters and calls stop on app.jobExecuter.
 * Helpers store a signed-in user in shared preferences, launch the splash, step the main looper
 * until a condition holds, and filter the recorded events and the server's request log.
 */
package com.veltaren.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import com.veltaren.android.helper.Constants;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

/** Runs the app against the API stand-in, which it starts on 127.0.0.1, and collects the app's events. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer api;
    protected UdemyApplication app;
    /**
     * Synchronized because events may be posted from job threads while the test thread reads them.
     * Iterating still needs the list's own lock, which eventsOf takes.
     */
    protected final List<Object> events = Collections.synchronizedList(new ArrayList<Object>());

    @BeforeClass
    public static void startApi() throws Exception {
        // Port 0 lets the system pick a free port, and url() then reports the port it chose.
        api = new ApiServer(0, "stubs/api-data.json");
        System.setProperty(UdemyApplication.API_URL_SETTING, api.url());
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Before
    public void setUpApp() {
        app = (UdemyApplication) RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void stopApp() {
        EventBus.getDefault().unregister(this);
        app.jobExecuter.stop();
    }

    /**
     * EventBus matches the parameter type of onEvent, so Object makes this subscriber receive
     * every event posted.
     */
    public void onEvent(Object event) {
        events.add(event);
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences(Constants.USER_INFO_PREF_STR, 0);
    }

    /** What a sign-in leaves stored. */
    protected void signIn(Long id, String token, String email) {
        SharedPreferences.Editor editor = prefs().edit().putString(Constants.BEARER_TOKEN, token)
                .putString(Constants.UDEMY_LOGGED_USER_EMAIL, email);
        // A null id leaves LOGGED_IN_USER_ID absent, which SplashTest uses to check that nobody is
        // identified.
        if (id != null) {
            editor.putLong(Constants.LOGGED_IN_USER_ID, id);
        }
        editor.commit();
    }

    /** Starts the splash (from a deep link when one is given) and waits for the screen it opens. */
    protected Intent startApp(String deepLink) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, deepLink == null ? null : Uri.parse(deepLink));
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The splash is finishing once it has started its next screen, so that is the point at
        // which getNextStartedActivity can be read.
        waitFor(() -> splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Runs the main looper, its clock included, until the condition holds or ten seconds passed. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Both steps are needed: advancing the looper clock by 100 ms fires posted and delayed
            // main-thread work, and the real 10 ms sleep gives background threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    protected <T> List<T> eventsOf(Class<T> type) {
        // Streaming a synchronized list is not itself synchronized, so the list's lock is held
        // while the matches are copied out.
        synchronized (events) {
            return events.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
        }
    }

    protected long requestCount(String part) {
        // The server's handler thread appends to api.requests, so the same lock guards this scan.
        // part is matched as a plain substring of lines such as "GET /visits?null ".
        synchronized (api.requests) {
            return api.requests.stream().filter(r -> r.contains(part)).count();
        }
    }
}
