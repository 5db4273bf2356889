/*
 * Activity subclass that adds nothing, so it keeps the platform Activity defaults.
 */
package com.drasara.ya50.update;

import android.app.Activity;

public class NullActivity extends Activity {
}
