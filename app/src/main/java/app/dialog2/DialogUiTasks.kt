package app.dialog2

import app.ui.base.BaseRouterDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on the main thread in the dialog's own scope (it ends with the dialog). */
fun BaseRouterDialog.launchOnUi(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.Main, block = block)

/** Runs [block] on the main thread, unless the dialog is gone first. */
fun BaseRouterDialog.runOnUi(block: () -> Unit) {
    launch(Dispatchers.Main) { block() }
}
