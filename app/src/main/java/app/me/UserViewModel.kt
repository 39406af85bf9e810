/*
 * Holds the signed-in user's profile-page state as LiveData fields that pages observe. A profile
 * response goes through applyProfile, which spreads it across the separate fields. refresh and
 * refreshAsync fetch that response through LoginManager and apply it only on success, so a failed
 * fetch keeps the previous values. Profit info is fetched and stored separately. Values are set
 * directly on LiveData, so these updates must run on the main thread.
 */
package app.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.login.LoginManager
import app.profit.ProfitApi
import app.result.Result
import app.api.callApiV2
import cn.jalvatra.android.api.profile.EmotionalQAInDetail
import cn.jalvatra.android.api.profile.Hobby
import cn.jalvatra.android.api.user.PhotoInfo
import cn.jalvatra.android.api.user.UserInfoRich
import cn.jalvatra.android.api.user.UserProps
import cn.jalvatra.android.api.user.UserSetting
import cn.jalvatra.android.features.kingkong.me.AuthStatusInfo
import cn.jalvatra.android.features.kingkong.me.TaskRewardsNote
import cn.jalvatra.android.features.kingkong.me.TitanProfileResp
import cn.jalvatra.android.features.profit.ProfitInfo
import kotlinx.coroutines.launch

class UserViewModel : ViewModel() {

  @JvmField
  val userInfo = MutableLiveData<UserInfoRich>()
  @JvmField
  val photos = MutableLiveData<List<PhotoInfo>>()
  @JvmField
  val viewCount = MutableLiveData<Int>()
  @JvmField
  val likeCount = MutableLiveData<Int>()
  val followCount = MutableLiveData<Int>()
  @JvmField
  val userProps = MutableLiveData<UserProps>()
  @JvmField
  val userSetting = MutableLiveData<UserSetting>()
  @JvmField
  val tags = MutableLiveData<List<String>>()
  @JvmField
  val hobbies = MutableLiveData<List<Hobby>>()
  @JvmField
  val emotionalQAs = MutableLiveData<List<EmotionalQAInDetail>>()
  val taskRewardsNote = MutableLiveData<TaskRewardsNote>()
  /**
   * Starts at false, so observers see a defined value before any profile arrives.
   */
  val isMatchVisible = MutableLiveData(false)
  val isMatchEnabled = MutableLiveData(false)
  val isMatchPending = MutableLiveData(false)
  /**
   * A null props value maps to false. distinctUntilChanged re-emits only when the VIP state flips,
   * so two responses that both have isVip true notify observers once.
   */
  val propsFlag: LiveData<Boolean> =
    userProps.map { it?.isVip ?: false }.distinctUntilChanged()
  @JvmField
  val authStatus = MutableLiveData<AuthStatusInfo>()
  val profitInfo = MutableLiveData<ProfitInfo>()

  /** The getter forms of the @JvmField lists that Java pages (app.login2.ProfileFragment) call. */
  fun getUserInfo(): MutableLiveData<UserInfoRich> = userInfo

  fun getPhotos(): MutableLiveData<List<PhotoInfo>> = photos

  /** True when at least one of the four rewards-display items is non-empty. */
  fun hasRewardsContent(): Boolean {
    // Before any profile has been applied there is no note, so there is nothing to show.
    val note = taskRewardsNote.value ?: return false
    return !note.videoBackground.isNullOrEmpty() ||
           !note.profile.isNullOrEmpty() ||
           !note.uploadPhoto.isNullOrEmpty() ||
           !note.voiceSlogan.isNullOrEmpty()
  }

  fun applyProfile(resp: TitanProfileResp?) {
    // A null response leaves every field exactly as it was.
    resp ?: return
    userInfo.value = resp.userInfo
    photos.value = resp.photoList
    viewCount.value = resp.likeNum
    likeCount.value = resp.likeMeNum
    followCount.value = resp.friendNum
    userProps.value = resp.props
    // These four are read from the nested userInfo, so they are replaced together with it.
    userSetting.value = resp.userInfo.userSetting
    tags.value = resp.userInfo.tags
    hobbies.value = resp.userInfo.hobbies
    emotionalQAs.value = resp.userInfo.emotionalQAs
    authStatus.value = resp.authStatusInfo
    taskRewardsNote.value = resp.taskRewardNote
    // A response without matchConfig resets all three flags to false rather than keeping their
    // earlier values.
    isMatchEnabled.value = resp.matchConfig?.videoSwitchOn ?: false
    isMatchVisible.value = resp.matchConfig?.voiceSwitchOn ?: false
    isMatchPending.value = resp.matchConfig?.poorPopRecharge ?: false
  }

  fun refresh() {
    viewModelScope.launch {
      // The result is discarded here; on failure the state is simply left unchanged.
      refreshAsync()
    }
  }

  /**
   * Returns the result so callers can react to a failure, which refresh cannot report.
   */
  suspend fun refreshAsync(): Result<TitanProfileResp> {
    val result = LoginManager.getLoginInfo()
    if (result is Result.Success) {
      applyProfile(result.value)
    }
    return result
  }

  fun refreshProfitData() {
    viewModelScope.launch {
      val result = callApiV2(null) { ProfitApi.getApi().fetchProfitInfo(it) }
      if (result is Result.Success) {
        // A failed request leaves the last stored profit info in place.
        profitInfo.value = result.value
      }
    }
  }

  /**
   * Sends the same request as refreshProfitData, but suspends and returns the result after storing
   * a success.
   */
  suspend fun refreshProfitDataAsync(): Result<ProfitInfo> {
    return callApiV2(null) { ProfitApi.getApi().fetchProfitInfo(it) }.also { result ->
      if (result is Result.Success) profitInfo.value = result.value
    }
  }

}
