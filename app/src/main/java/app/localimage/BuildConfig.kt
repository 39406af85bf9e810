package app.localimage

import com.google.gson.internal.g_2

/**
 * The log switches the gallery loader reads: [DEBUG] is the app's debug-log switch and [FK] its
 * error-log switch (both set by App at start-up in com.google.gson.internal.g_2).
 */
object BuildConfig {
    val DEBUG: Boolean
        get() = g_2.b

    val FK: Boolean
        get() = g_2.d
}
