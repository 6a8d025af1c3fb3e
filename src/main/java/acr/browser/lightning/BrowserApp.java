package acr.browser.lightning;

import android.app.Application;

/**
 * The browser's Application; app.App adds its services on top.
 */
public class BrowserApp extends Application {
}
