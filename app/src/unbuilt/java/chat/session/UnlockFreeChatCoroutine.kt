/*
 * Handles a free chat unlock by hiding freeListLayout, re-enabling the page's inputs and launching
 * OpenKeyboardCoroutine on the page. The view model refreshes only when f0 returns true.
 */
package chat.session

import android.view.View
import android.widget.FrameLayout
import app.chat3.OpenKeyboardCoroutine
import kotlin.coroutines.Continuation

internal class UnlockFreeChatCoroutine(private val page: ChatSessionPage2) {

    operator fun invoke(value1: Boolean, completion: Continuation<*>?): Any {
        page.view?.findViewById<FrameLayout>(R.id.freeListLayout)?.visibility = View.GONE
        page.enableInputs()
        LifecycleLauncher.launch(this.page, OpenKeyboardCoroutine(this.page, true, null))
        if (this.page.f0()) {
            this.page.viewModel.value.refresh()
        }
        return Unit
    }
}
