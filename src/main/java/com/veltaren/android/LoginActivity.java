package com.veltaren.android;

import android.app.Activity;

/** The login screen; its own features are not part of this code. */
public class LoginActivity extends Activity {
}
