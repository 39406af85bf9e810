package com.google.gson.internal;

/**
 * The app's log-level switches (not a Gson class: R8 placed the app's own holder here). App sets
 * them at start-up; the code logs only when the matching switch is on.
 */
public final class g_2 {
    /** Verbose (Log.v). */
    public static boolean a;
    /** Debug (Log.d). */
    public static boolean b;
    /** Info (Log.i). */
    public static boolean c;
    /** Error (Log.e). */
    public static boolean d;
    /** Warning (Log.w). */
    public static boolean e;

    private g_2() {
    }
}
