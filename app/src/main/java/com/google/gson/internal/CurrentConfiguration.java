package com.google.gson.internal;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The app's record of the current configuration (not a Gson class: R8 placed the app's own holder
 * here). MainActivity keeps {@link #value} up to date (onResume, onConfigurationChanged); {@link #init}
 * takes it from the application's resources when the app context is handed out at start-up.
 */
public final class CurrentConfiguration {
    /** The configuration last seen. */
    public static Configuration value;

    public static void init(Context context) {
        value = context.getApplicationContext().getResources().getConfiguration();
    }

    private CurrentConfiguration() {
    }
}
