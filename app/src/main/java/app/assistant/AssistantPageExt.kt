package app.assistant

import app.ui.base.BaseWindowFragment
import cn.jalvatra.android.api.user.UserSetting

/** Whether the message assistant (auto greeting and auto reply) is switched on. */
fun UserSetting.isMessengerEnabled(): Boolean = messengerEnable

/** Closes this page: the router pops it, with no result for the page below. */
fun BaseWindowFragment.finish() = publishResult(null)
