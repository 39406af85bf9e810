package callui

import app.call.ui.FabCallUi

/**
 * The screen that hosts calls (MainActivity): it shows and hides the floating call button, and
 * hears when the IM session's sign-in is no longer valid.
 */
interface CallHost : FabCallUi {
    fun onAuthInvalidate()
}
