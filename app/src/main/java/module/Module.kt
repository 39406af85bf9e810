package module

import android.app.Application

/**
 * A feature module found by ServiceLoader (META-INF/services/module.Module) when the app starts;
 * App calls onCreate on each, in the order they were found.
 */
interface Module {
    fun onCreate(app: Application)
}
