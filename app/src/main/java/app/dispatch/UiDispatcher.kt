package app.dispatch

import pelvoza.ScopeHolder

/** Hands work to a screen's main thread. */
class UiDispatcher private constructor() {
    companion object {
        /**
         * Runs [task] on [holder]'s main thread as one of its tasks: it runs after the current
         * work there, and not at all once the holder is gone.
         */
        @JvmStatic
        fun post(holder: ScopeHolder, task: () -> Any?) {
            holder.runDelayed(0L) { task() }
        }
    }
}
