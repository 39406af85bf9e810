package com.google.gson.internal

/**
 * The app's log switches, one per level (not a Gson class: the app's build placed it in this
 * package). cn.jalvatra.android.App sets them at start; each Log call of the app is guarded by the
 * switch of its level. The decompiled callers name it g_2 with the fields a (verbose), b (debug),
 * c (info), d (error) and e (warn).
 */
object LogFlags {
    @JvmField
    var verbose: Boolean = false

    @JvmField
    var debug: Boolean = false

    @JvmField
    var info: Boolean = false

    @JvmField
    var error: Boolean = true

    @JvmField
    var warn: Boolean = true
}
