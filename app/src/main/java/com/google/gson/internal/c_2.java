package com.google.gson.internal;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The app's record of the current configuration (not a Gson class: R8 placed the app's own holder
 * here). MainActivity keeps {@link #d} up to date (onResume, onConfigurationChanged); {@link #g}
 * takes it from the application's resources when the app context is handed out at start-up.
 */
public final class c_2 {
    /** The configuration last seen. */
    public static Configuration d;

    public static void g(Context context) {
        d = context.getApplicationContext().getResources().getConfiguration();
    }

    private c_2() {
    }
}
