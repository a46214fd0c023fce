/*
 * Abstract common parent for activities that adds nothing to Activity.
 */
package com.garvorix.iVMS.component;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
}
