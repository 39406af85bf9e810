package app.profile.ui

import app.ui.base.BaseWindowFragment

/** Closes this page, handing [result] back to the screen that opened it. */
fun BaseWindowFragment.closePage(result: Any?) = publishResult(result)
