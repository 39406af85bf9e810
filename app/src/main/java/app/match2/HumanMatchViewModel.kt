/*
 * Holds the match candidates in users and changes a candidate's like state. loadUsers hands the
 * fetch to LoadUsersTask, which writes users. likeUser then calls the server for the chosen index
 * and, on success, updateUser replaces that entry.
 */
package app.match2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.social.SocialApi.Companion as SocialApi
import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.api.user.UserInfoRich
import pub.fury.meta.Failure

class HumanMatchViewModel : ViewModel() {
  val users = MutableLiveData<List<UserInfoRich>>()

  init {
    // Created and discarded; nothing keeps a reference to them.
    MutableLiveData<Any>()
    MutableLiveData(0)
  }

  /** Loads the candidates (users of the city) into [users]. */
  fun loadUsers() {
    viewModelScope.launch { LoadUsersTask(this@HumanMatchViewModel).run() }
  }

  suspend fun likeUser(likeUserIndex: Int): Result<Boolean> {
    // Returns an error when users is still null or the index is out of range.
    val userEntity = users.value?.getOrNull(likeUserIndex) ?: return Result.Error(Failure("can not find this item"))
    val isMutual = userEntity.isMutual
    // The current isMutual decides the call: true unlikes and false likes. The like call sends the
    // id as a string.
    val apiResult = if (isMutual) {
      callApiV2(null) { sid: String -> SocialApi.unlikeUser(sid, userEntity.userId) }
    } else {
      callApiV2(null) { sid: String -> SocialApi.likeUser(sid, userEntity.userId.toString()) }
    }
    return when (apiResult) {
      is Result.Error -> apiResult as Result<Boolean>
      is Result.Success -> {
        // Flips the stored flag. For example, false sends a like and yields Success(true).
        updateUser(userEntity, !isMutual)
        Result.Success(!isMutual)
      }
    }
  }

  fun updateUser(rich: UserInfoRich, isMutual: Boolean) {
    val sourceUsers = users.value ?: emptyList()
    // Copies the list so that observers receive a new list instead of the old one changed in
    // place.
    val updateUsers = ArrayList(sourceUsers)
    val index = updateUsers.indexOfFirst { it.userId == rich.userId }
    // Leaves users unchanged if the user is no longer in the list.
    if (index == -1) return
    updateUsers[index] = rich.copy(isMutual = isMutual)
    // LiveData.setValue must run on the main thread.
    users.setValue(updateUsers)
  }
}
