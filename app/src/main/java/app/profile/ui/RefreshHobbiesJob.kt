/*
 * Fetches the titan profile for the given session value.
 */
package app.profile.ui

import app.userdetail.UserApi

object RefreshHobbiesJob {
    suspend fun run(out: String) = UserApi.getApi().getTitanProfile(out)
}
