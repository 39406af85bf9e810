/*
 * Passes the method's router and the fragment's router to dispatchRoute, with the activity only
 * when it is a MainActivity.
 */
package app.level

import app.route.dispatchRoute
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.features.kingkong.me.level.ExperienceGetMethod

suspend fun experienceGetCoroutine(
    self: ExperienceGetMethod,
    host: LevelPageFragment
) {
    val value = self.router
    val implementations = host.router
    dispatchRoute(
        value,
        implementations,
        host.requireActivity() as? MainActivity
    )
}
