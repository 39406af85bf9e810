package app.payment

import android.content.Context
import app.launcher.UserConfigTask

/** [UserConfigTask.init] under the name the purchase refresh calls: reloads the user config for [scene]. */
internal suspend fun UserConfigTask.initUserConfig(context: Context, scene: String) = init(context, scene)
