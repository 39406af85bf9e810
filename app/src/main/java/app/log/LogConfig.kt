package app.log

import com.google.gson.internal.g_2

/** The log switches (kept in g_2) under the names some classes read them by. */
object LogConfig {
    val v: Boolean get() = g_2.a
    val debug: Boolean get() = g_2.b
    val i: Boolean get() = g_2.c
    val e: Boolean get() = g_2.d
    val w: Boolean get() = g_2.e
}
