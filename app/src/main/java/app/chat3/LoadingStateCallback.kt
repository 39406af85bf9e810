package app.chat3

import androidx.lifecycle.Observer
import app.dialog.LoadingDialog
import app.navigation.ModalRouter

/** Shows the loading dialog while the chat page's view model loads, and dismisses it after. */
class LoadingStateCallback(private val page: BaseChatFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!page.isAdded) return
        if (value) LoadingDialog.show(ModalRouter.getInstance())
        else LoadingDialog.dismiss(ModalRouter.getInstance())
    }
}
