/*
 * Runs block with the UI's current context, or returns without running it.
 */
package pelvoza

import android.content.Context

suspend fun runOnUiCoroutine(
    ui: PelvoZa,
    block: suspend (Context) -> Unit
) {
    val context = ui.currentContext() ?: return
    block(context)
}
