package app.startup2

import app.MainApplication

class OnAppCreateContinuation(
    private val appScope: MainApplication
) {
    suspend fun invoke() {
        // Runs every registered initializer in list order, each awaited before the next starts.
        for (item in Startup.initializers) {
            item.initialize(appScope)
        }
    }
}
