/*
 * Empty abstract Activity that BaseAdsActivity extends; it adds nothing itself.
 */
package app;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
}
