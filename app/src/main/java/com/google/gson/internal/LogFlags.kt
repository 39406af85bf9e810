package com.google.gson.internal

/**
 * The app's log switches under the names some Kotlin files use (not a Gson class: the app's build
 * placed it in this package). Each one reads and writes the same switch of [g_2], which
 * cn.jalvatra.android.App sets at start: verbose = a, debug = b, info = c, error = d, warn = e.
 */
object LogFlags {
    var verbose: Boolean
        get() = g_2.a
        set(value) { g_2.a = value }

    var debug: Boolean
        get() = g_2.b
        set(value) { g_2.b = value }

    var info: Boolean
        get() = g_2.c
        set(value) { g_2.c = value }

    var error: Boolean
        get() = g_2.d
        set(value) { g_2.d = value }

    var warn: Boolean
        get() = g_2.e
        set(value) { g_2.e = value }
}
