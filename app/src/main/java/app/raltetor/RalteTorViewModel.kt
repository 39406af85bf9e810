package app.raltetor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.callApiV2
import app.chat.NewVipUserApi
import app.result.Result
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.launch
import location.showFailure

class RalteTorViewModel : ViewModel() {

    val userList = MutableLiveData<List<UserInfo>>()
    val loading = MutableLiveData(false)
    val unreadCount = MutableLiveData(0)
    /** The last refused load of the list (RalteTorPage ends its refresh on it). */
    val failure = MutableLiveData<pub.fury.meta.Failure?>()

    fun markSayHiSent(userId: Long) {
        val current = userList.value?.toMutableList() ?: mutableListOf()
        // An unknown userId leaves the list unchanged.
        val target = current.firstOrNull { it.uid == userId } ?: return
        val i = current.indexOf(target)
        current[i] = target.copy(hasSayHi = true)
        // A new list is posted so observers see a change, and postValue allows calls off the main
        // thread.
        userList.postValue(current.toList())
    }

    fun sayHiToAllUser(sayHiMsg: String) {
        val list = userList.value ?: emptyList()
        // Nothing is sent when no users are loaded.
        if (list.isEmpty()) return

        viewModelScope.launch {
            // Uids go as one comma-joined string, e.g. 12 and 34 become "12,34"; the list is read
            // before launch.
            val result = callApiV2(null, f = { types ->
                NewVipUserApi.default().sayHiToGirls(
                    types,
                    list.joinToString(",") { "${it.uid}" },
                    sayHiMsg
                )
            })
            // On success the whole list is fetched again, replacing any local markSayHiSent
            // changes.
            if (result is Result.Success) {
                doRealLoad()
            }
            if (result is Result.Error) {
                showFailure(result.error, false)
            }
        }
    }

    fun doRealLoad() {
        viewModelScope.launch {
            val result = callApiV2(null, f = { types ->
                NewVipUserApi.default().latestBoyVip(types)
            })
            if (result is Result.Success) {
                userList.value = result.value.userList
                loading.value = result.value.canSayHi
                unreadCount.value = result.value.countDownTime
            }
            if (result is Result.Error) {
                failure.value = result.error
                showFailure(result.error, false)
            }
        }

    }

    /**
     * A user greeted on the user card (its "action_sayhi" result): the card sent the greeting, so
     * the user is only marked as greeted, as the other lists opening that card do.
     */
    fun sayHi(userId: Long) = markSayHiSent(userId)
}
