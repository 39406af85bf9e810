/*
 * Fetches pending pop-ups, marks them displayed, turns each into a PopUpItem whose path and
 * parameter map pick a dialog, merges them into RealTimePopUpController, then dispatches them on
 * the main thread. The fetch job is stored as RealTimePopUpController.dialogHost, so a call made
 * while it is still active returns at once. The job runs under NonCancellable, so once started,
 * the fetch, marking and merging still finish if the caller's scope is cancelled.
 */
package alert.popups

import cn.jalvatra.android.R
import cn.jalvatra.android.features.alert.CommonAlertInfo
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.tryGetNeedShowPopUps() {
    val dialogHost = RealTimePopUpController.dialogHost
    // An active host job means an earlier call is still fetching; returning here keeps that job
    // from being replaced.
    if (dialogHost != null && dialogHost.isActive) {
        return
    }
    // NonCancellable becomes the parent job, so the caller's cancellation does not reach this job;
    // only the join below can be cancelled.
    val launch = launch(NonCancellable) {
        // A null result ends the job with nothing merged, but dispatchPopUps still runs after the
        // join.
        val popUps = getPopUps() ?: return@launch
        // Every fetched id is marked displayed, including pop-ups whose type maps to no dialog and
        // get an empty parameter map.
        setPopUpsDisplayed(popUps.map { it.id })
        RealTimePopUpController.mergeLevelUpPopUps(popUps.map { pop ->
            // Without an explicit path, the pop-up type decides which dialog is used
            val path = pop.path.takeUnless { it.isNullOrBlank() }
                ?: when (pop.type) {
                    "commonAlert", "user_name_auth_audit", "user_avatar_auth_pass" -> "commonAlert"
                    "reward" -> "redPackage"
                    "fullImageAlert", "rose_ads", "free_call_duration_register", "free_call_duration_manager" -> "fullImageAlert"
                    "grow_level_upgrade" -> "levelUp"
                    else -> ""
                }
            val path1 = path.orEmpty()
            PopUpItem(
                pop.id, pop.type, path1, pop.params?.let {
                    // A type outside the list above gets the path "", which falls to the else
                    // branch and an empty map; null params give the item null params.
                    when (path1) {
                        "commonAlert" -> {
                            // Only the two audit types get a background drawable; other
                            // commonAlert types pass 0.
                            val resId = when (pop.type) {
                                "user_avatar_auth_pass" -> R.drawable.bg_avatar_audit
                                "user_name_auth_audit" -> R.drawable.bg_username_audit
                                else -> 0
                            }
                            val alertInfo =
                                CommonAlertInfo("", it.content ?: "", it.btnText ?: "", it.btnPath ?: "", resId)
                            mapOf("alertInfo" to alertInfo, "type" to pop.type)
                        }
                        "redPackage" -> mapOf(
                            "type" to pop.type,
                            "title" to (it.title ?: ""),
                            "content" to (it.reward ?: ""),
                            "desc" to (it.subtitle ?: "")
                        )
                        "fullImageAlert" -> mutableMapOf<String, Any>("type" to pop.type).apply {
                            it.contentImageUrl?.let { path -> this["url"] = path }
                            it.contentImagePath?.let { path -> this["path"] = path }
                            // For "rose_ads", a non-null roseAdClickUrl replaces any
                            // contentImagePath stored under "path".
                            if (pop.type == "rose_ads") it.roseAdClickUrl?.let { path -> this["path"] = path }
                        }
                        "levelUp" -> mapOf(
                            "type" to pop.type,
                            "new_level" to it.newLevel,
                            "next_level" to it.futureLevel,
                            "next_func" to ArrayList(it.futureRightList ?: emptyList()),
                            "current_level" to it.newLevel,
                            "current_func" to ArrayList(it.openRightList ?: emptyList())
                        )
                        else -> emptyMap()
                    }
                }
            )
        })
    }
    RealTimePopUpController.dialogHost = launch
    launch.join()
    // Runs after the job has finished, so pop-ups merged by this call are already in the
    // controller.
    withContext(Dispatchers.Main.immediate) {
        RealTimePopUpController.dispatchPopUps()
    }
}
