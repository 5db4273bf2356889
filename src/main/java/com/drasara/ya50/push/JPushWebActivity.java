/*
 * Activity that adds nothing to BaseActivity, so all of its behavior comes from BaseActivity.
 */
package com.drasara.ya50.push;

import com.drasara.baseapp.app.BaseActivity;

public class JPushWebActivity extends BaseActivity {
}
