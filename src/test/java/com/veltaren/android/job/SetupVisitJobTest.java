/*
 * Checks the visit setup that runs on app start. Stored UTM values are sent with GET /visits and
 * then removed. The answer's visit token, visitor token, country and refresh timer are stored. A
 * second start, with the in-memory visitor token cleared, must get a new visit for the same
 * visitor. A callback given a blank visit hash must leave everything as it was.
 */
package com.veltaren.android.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.veltaren.android.AppTestBase;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.dao.model.Visit;
import com.veltaren.android.helper.Constants;

import org.junit.Test;

import unnamed.VisitSetupCallback;

public class SetupVisitJobTest extends AppTestBase {

    @Test
    public void startSendsTheUtmValuesAndStoresTheVisitAndKeepsTheVisitorOnTheNextStart() throws Exception {
        prefs().edit().putString(Constants.UTM_SOURCE, "mail").putString(Constants.UTM_MEDIUM, "news").commit();
        startApp(null);
        waitFor(() -> prefs().contains(Constants.VISIT_TOKEN_KEY));
        // The trailing space is where the logged query ends, so no other parameter may follow
        // utm_medium.
        assertEquals(1, requestCount("GET /visits?utm_source=mail&utm_medium=news "));
        String visit = prefs().getString(Constants.VISIT_TOKEN_KEY, null);
        String visitor = prefs().getString(Constants.VISITOR_TOKEN_KEY, null);
        assertEquals("DE", prefs().getString(Constants.USER_COUNTRY_KEY, null));
        assertTrue(SetupVisitJob.getVisitRefreshTimer(app) > 0);
        assertFalse(prefs().contains(Constants.UTM_SOURCE) || prefs().contains(Constants.UTM_MEDIUM));

        // The next start of the app reads the stored visitor back and gets a new visit for it.
        app.jobExecuter.stop();
        // The server only repeats a visitor named in the request's __udmyvstr cookie. With the
        // in-memory token cleared, an equal VISITOR_TOKEN_KEY afterwards shows that the stored
        // visitor was read back by app.onCreate and sent.
        UdemyAPIRequestInterceptor.visitorToken = null;
        app.onCreate();
        startApp(null);
        waitFor(() -> prefs().contains(Constants.VISIT_TOKEN_KEY) && !visit.equals(prefs().getString(Constants.VISIT_TOKEN_KEY, null)));
        assertEquals(visitor, prefs().getString(Constants.VISITOR_TOKEN_KEY, null));
        // "?null " shows the second visit request carried no query, because the UTM values were
        // removed after the first.
        assertEquals(1, requestCount("GET /visits?null "));
    }

    @Test
    public void blankVisitHashChangesNothing() {
        SetupVisitJob job = new SetupVisitJob();
        UdemyApplication.getObjectGraph().inject(job);
        UdemyAPIRequestInterceptor.visitToken = "old";
        // Gson parses this single-quoted JSON with unquoted names leniently. The hash is a single
        // space, which counts as blank.
        new VisitSetupCallback(job).success(new Gson().fromJson("{hash:' ',visitor:{hash:'v'},country:{id:'FR'}}", Visit.class), null);
        assertEquals("old", UdemyAPIRequestInterceptor.visitToken);
        assertNull(prefs().getString(Constants.VISITOR_TOKEN_KEY, null));
        assertNull(prefs().getString(Constants.USER_COUNTRY_KEY, null));
        // A result of 0 from getVisitRefreshTimer shows that no timer was stored.
        assertEquals(0, SetupVisitJob.getVisitRefreshTimer(app));
    }
}
