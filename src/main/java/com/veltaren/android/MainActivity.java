package com.veltaren.android;

import android.app.Activity;

/** The main screen; its own features are not part of this code. */
public class MainActivity extends Activity {
}
