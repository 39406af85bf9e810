/*
 * Holds the coordinates the page fills in and a queue of nearby users that the page's radar loop
 * drains one at a time. getListHeaderData returns the head of matchedUsers when there is one.
 * Otherwise it waits five seconds, calls getData to request city users and append them, and
 * returns the new head or null. A failed request is shown through showFailure and leaves the queue
 * empty.
 */
package lorsafen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.Result
import cn.jalvatra.android.api.sns.CityUserInfoPageResp
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.delay
import location.showFailure
open class LorsaFenViewModel : ViewModel() {

    var latitude: String? = null
    var longitude: String? = null

    val matchedUsers = mutableListOf<UserInfo>()

    val listHeaderData = MutableLiveData<List<UserInfo>>()

    suspend fun getData() {
        // Coordinates still null, as before the location callback has run, are sent as empty
        // strings.
        val latitude = this.latitude ?: ""
        val longitude = this.longitude ?: ""
        // No request is made while users are still queued, so a fetch happens only after the queue
        // has been drained.
        if (matchedUsers.isNotEmpty()) {
            return
        }
        requestCityUsers(
            longitude = longitude,
            latitude = latitude
        ).let {
            when (it) {
                is Result.Success -> {
                    it.value.run {
                        // A null user list counts as empty, so the queue stays empty and the next
                        // call waits and fetches again.
                        matchedUsers.addAll(users ?: listOf())
                    }
                }

                is Result.Error -> {
                    it.error.showFailure(false)
                }
                else -> {}
            }
        }
    }

    suspend fun getListHeaderData(): UserInfo? {
        if (matchedUsers.isNotEmpty()) {
            return matchedUsers.removeFirstOrNull()
        }
        // This is 5000 ms; while results come back empty, each loop iteration makes at most one
        // request every five seconds.
        delay(5 * 1000)
        getData()
        return matchedUsers.removeFirstOrNull()
    }

    /**
     * Declared open so a subclass can replace the network call; it builds a MatchRepository from
     * the two coordinates and runs it through callApiV2.
     */
    open suspend fun requestCityUsers(
        longitude: String,
        latitude: String
    ): Result<CityUserInfoPageResp> = app.api.callApiV2(
        null,
        callApi = MatchRepository(
            longitude = longitude,
            latitude = latitude
        )
    )
}
