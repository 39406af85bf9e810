package app.chat3

import com.google.gson.internal.g_2
import im.config.ImMiscConfig
import im.config.ImUserService

/** The log switches the chat pages read through the IM settings (AppContainer.misc.log). */
object ImLogSwitches {
    /** True when info logging is on. */
    fun info(): Boolean = g_2.c

    /** True when debug logging is on. */
    fun debug(): Boolean = g_2.b
}

/** The log switches, as the chat pages reach them through the IM settings. */
val ImMiscConfig.log: ImLogSwitches
    get() = ImLogSwitches

/** The signed-in user's service, under the name the chat view model reads it. */
val ImMiscConfig.userInterface: ImUserService
    get() = userService
