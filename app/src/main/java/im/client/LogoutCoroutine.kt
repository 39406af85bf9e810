/*
 * Logs which package type triggered the logout and ends the user session through the user service.
 * LogoutCoroutine wraps this as a launchable block.
 */
package im.client

import android.util.Log
import app.AppContainer
import pb.base.PackageType

internal suspend fun logout(packageType: PackageType) {
    if (com.google.gson.internal.g_2.d) Log.e("NET/IM/CM/AUTH", "logout because: $packageType received")
    AppContainer.misc.userService.logout()
}

/** The logout as a task for CoroutineHelper.launch. */
internal fun LogoutCoroutine(packageType: PackageType): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { logout(packageType) }
