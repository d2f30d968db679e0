/*
 * Checks push-token registration. At app start a token is obtained, stored under DEVICE_TOKEN_KEY
 * and posted to /devices with device parameters. A manual run with a signed-in user sends that
 * user's id. registration() finds the logged POST for a token and parses its form body, whose
 * first field is the event name and whose params field holds the JSON.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.veltaren.android.AppTestBase;
import com.veltaren.android.helper.AnalyticsHelper;
import com.veltaren.android.helper.Constants;

import java.net.URLDecoder;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;

public class DeviceRegistrationTaskTest extends AppTestBase {

    private JSONObject registration(String token) throws Exception {
        synchronized (api.requests) {
            for (String request : api.requests) {
                if (request.startsWith("POST /devices") && request.contains(token)) {
                    // The logged line is "POST /devices?query body". The first space at or after
                    // index 5 ends the path and query, so what follows it is the URL-encoded body.
                    String body = URLDecoder.decode(request.substring(request.indexOf(' ', 5) + 1), "UTF-8");
                    assertEquals("event=" + Constants.UM_EVENT_DEVICE_TOKEN, body.substring(0, body.indexOf('&')));
                    // Adding 8 skips the 8 characters of "&params=", leaving the JSON that runs to
                    // the end of the body.
                    return new JSONObject(body.substring(body.indexOf("&params=") + 8));
                }
            }
        }
        return null;
    }

    @Test
    public void startRegistersThePushTokenAndASignedInUserIsSentWithIt() throws Exception {
        waitFor(() -> prefs().contains(Constants.DEVICE_TOKEN_KEY)
                && registration(prefs().getString(Constants.DEVICE_TOKEN_KEY, null)) != null);
        JSONObject params = registration(prefs().getString(Constants.DEVICE_TOKEN_KEY, null));
        // With no stored user id, user_id is an empty string.
        assertEquals("", params.getString("user_id"));
        assertEquals("com.veltaren.android", params.getString("appid"));
        assertEquals("1.0", params.getString("app_version"));
        // gmtoffset is the default time zone's raw offset in milliseconds, so daylight saving is
        // not included.
        assertEquals(TimeZone.getDefault().getRawOffset(), params.getInt("gmtoffset"));

        prefs().edit().putLong(Constants.LOGGED_IN_USER_ID, 7).commit();
        new DeviceRegistrationTask(app, "token-of-7", Constants.UM_EVENT_DEVICE_TOKEN).run();
        assertEquals("7", registration("token-of-7").getString("user_id"));
        // The manual run also replaces the stored device token with the one it registered.
        assertEquals("token-of-7", prefs().getString(Constants.DEVICE_TOKEN_KEY, null));
    }

    @Test
    public void deviceParametersCarryTheStoredTokenOnlyWhenThereIsOne() throws Exception {
        waitFor(() -> prefs().contains(Constants.DEVICE_TOKEN_KEY));
        assertEquals(prefs().getString(Constants.DEVICE_TOKEN_KEY, null), AnalyticsHelper.getDeviceParameters("7").getString("deviceToken"));
        // A blank stored token counts as none, so deviceToken is left out of the parameters.
        prefs().edit().putString(Constants.DEVICE_TOKEN_KEY, " ").commit();
        JSONObject params = AnalyticsHelper.getDeviceParameters(null);
        assertFalse(params.has("deviceToken"));
        assertEquals("", params.getString("user_id"));
    }
}
