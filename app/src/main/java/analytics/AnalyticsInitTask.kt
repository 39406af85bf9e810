/*
 * Copies the given profile into Analytics, notifies the listeners, then enables analytics and
 * posts an app_launch event in the background.
 */
package analytics

import android.content.Context
import app.startup2.Initializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 初始化分析相关逻辑
 */
class AnalyticsInitTask(private val config: UserProfile) : Initializer {
    override suspend fun initialize(context: Context) {
        val mainContext = context.applicationContext

        // 初始化用户和基础数据
        Analytics.config = config
        // The uuid sent with events is the profile's nickname.
        Analytics.uuid = config.nickname
        Analytics.app = mainContext

        for (listener in Analytics.listeners) {
            listener.onInitialized()
        }

        // Set last, so events only flow once config, uuid and app are assigned.
        Analytics.enabled = true

        // 上报APP开启
        CoroutineScope(Dispatchers.Default).launch {
            // A new scope lets initialize return without waiting for the post.
            Analytics.realtimeEventForUser("app_launch")
        }
    }
}
