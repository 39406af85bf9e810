/*
 * Holds the viewed user's profile page state as LiveData and fills it from a UserDetailResp,
 * either one handed in or one fetched from user/titan/detail. initData must run first, because it
 * stores the userId and source that loadData, toggleLike and reload send. toggleLike flips the
 * like through the social API and changes liked only after a successful call.
 */
package app.userdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.jalvatra.android.api.user.GiftRecord
import cn.jalvatra.android.api.user.PhotoInfo
import cn.jalvatra.android.api.user.UserInfoRich
import cn.jalvatra.android.features.detail.UserDetailResp
import kotlinx.coroutines.launch
import location.showFailure
import app.api.callApiV2
import app.result.Result
import api.social.SocialApi.Companion as SocialApi

class UserPageViewModel : ViewModel() {
    var userId: Long = 0L
    val userInfo = MutableLiveData<UserInfoRich>()
    val giftRecords = MutableLiveData<List<GiftRecord>>()
    val photos = MutableLiveData<List<PhotoInfo>>()
    val liked = MutableLiveData<Boolean>()
    val likeCount = MutableLiveData<Long>(0L)
    val isFollowed = MutableLiveData<Boolean>()
    val isBlocked = MutableLiveData<Boolean>()

    /** Set true when the timeline tab's say-hi button was tapped (SayHiCallback, after it sets pendingRoute). */
    @JvmField
    val sayHiEvent = MutableLiveData<Boolean>()

    /** The same event under the name the page's own say-hi (SayHiCoroutine) sets it by. */
    val sayHiState: MutableLiveData<Boolean>
        get() = sayHiEvent

    var source: String = ""

    fun initData(userId: Long, cachedDetail: UserDetailResp?, source: String) {
        this.userId = userId
        this.source = source
        // A cached detail is applied at once on the calling thread; otherwise the fetch runs in
        // viewModelScope and is cancelled with the ViewModel.
        if (cachedDetail != null) applyDetail(cachedDetail)
        else viewModelScope.launch { loadData() }
    }

    suspend fun loadData() {
        // On failure the error is only shown, and every LiveData field keeps its previous value.
        when (val res = callApiV2(null) { sid -> UserApi.getApi().getTitanDetail(sid, userId, source) }) {
            is Result.Success -> applyDetail(res.value)
            is Result.Error -> showFailure(res.error, false)
        }
    }

    /**
     * Like/unlike the viewed user. On success updates `liked` to the new state.
     */
    suspend fun toggleLike(): Result<Boolean> {
        // An unset liked counts as false, so the first toggle likes: null gives next = true and
        // calls likeUser.
        val next = !(liked.value ?: false)
        val res = if (next) {
            callApiV2(null) { sid -> SocialApi.likeUser(sid, userId.toString()) }
        } else {
            callApiV2(null) { sid -> SocialApi.unlikeUser(sid, userId) }
        }
        if (res is Result.Success) liked.value = next
        // Success is rewrapped to carry the new state, so callers get Success(true) after liking.
        return when (res) {
            is Result.Success -> Result.Success(next)
            is Result.Error -> res as Result<Boolean>
        }
    }

    // 重新加载
    fun reload() {
        // Passing null forces a network fetch, and source is reset to an empty string for it.
        initData(userId, null, "")
    }

    fun applyDetail(detail: UserDetailResp) {
        userInfo.value = detail.userInfo
        photos.value = detail.avatarPhotoList
        // A null gift list becomes an empty one, so observers never receive null here.
        giftRecords.value = detail.giftRecords ?: emptyList()
        liked.value = detail.userInfo.isLiked
        isFollowed.value = detail.userInfo.isFollowed
        isBlocked.value = detail.isInBlackList
        likeCount.value = detail.nextUserId
    }
}
