package app.assistant

import com.google.gson.internal.g_2

/**
 * The log switch the assistant pages read: [DEBUG] is the app's debug-log switch (set by App at
 * start-up in com.google.gson.internal.g_2), as SayHiReplyEditPage2 reads g_2.b directly.
 */
object BuildConfig {
    val DEBUG: Boolean
        get() = g_2.b
}
