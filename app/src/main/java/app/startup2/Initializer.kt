package app.startup2

import android.content.Context

/** One piece of the app's start-up work, registered in [Startup]. */
interface Initializer {
    suspend fun initialize(context: Context)
}
