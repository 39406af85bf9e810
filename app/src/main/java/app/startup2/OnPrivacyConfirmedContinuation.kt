/*
 * Marks startup as initialized, then runs each pending initializer in order with the application
 * context.
 */
package app.startup2

import android.content.Context

class OnPrivacyConfirmedContinuation(
    private val context: Context
) {
    suspend fun invoke() {
        val mainContext = context.applicationContext
        Startup.initialized.set(true)

        for (item in Startup.pendingInitializers) {
            item.initialize(mainContext)
        }
    }
}
