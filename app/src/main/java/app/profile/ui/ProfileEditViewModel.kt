package app.profile.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callApiV2
import app.net.ApiService
import app.result.Result
import cn.jalvatra.android.api.profile.EmotionalQAInDetail
import cn.jalvatra.android.api.profile.Hobby
import cn.jalvatra.android.api.user.PhotoInfo
import cn.jalvatra.android.api.user.UserInfoRepo
import cn.jalvatra.android.api.user.UserInfoRich
import cn.jalvatra.android.api.user.UserSetting
import cn.jalvatra.android.features.kingkong.me.AuthItemInfo
import cn.jalvatra.android.features.kingkong.me.TitanProfileResp
import cn.jalvatra.android.features.kingkong.me.VoiceSloganInfo

/**
 * Holds the editable profile state as LiveData for the profile edit screen.
 */
class ProfileEditViewModel : ViewModel() {
    @JvmField
    val userInfo = MutableLiveData<UserInfoRich>()
    val photos = MutableLiveData<List<PhotoInfo>>()
    val tagsLive = MutableLiveData<List<String>>()
    val hobbiesLive = MutableLiveData<List<Hobby>>()
    val emotionalQa = MutableLiveData<List<EmotionalQAInDetail>>()
    val userSetting = MutableLiveData<cn.jalvatra.android.api.user.UserSetting>()
    val authInfo = MutableLiveData<AuthItemInfo>()
    val voiceSlogan = MutableLiveData<VoiceSloganInfo>()

    var hobbies: List<Hobby>? = null

    /** The Q&A answers under the name the edit page reads. */
    val emotionalQAs: MutableLiveData<List<EmotionalQAInDetail>> get() = emotionalQa

    private var tags: List<String> = emptyList()

    suspend fun loadHobbies() {
        // Hobbies load only after userInfo has been set.
        if (userInfo.value == null) {
            return
        }
        when (val result = callApiV2 { UserInfoRepo.getUserTitanProfile() }) {
            is Result.Success<TitanProfileResp> -> {
                val resp = result.value
                // The user's own hobbies come first. Interest entries are added only when their
                // name is not already present, so the user's tags win. For example, own [A] and
                // interests [A, B] give [A(own), B].
                val newHobbies = mutableListOf<Hobby>()
                newHobbies.addAll(resp.userInfo.hobbies.orEmpty())
                val interests = resp.interestListForEdit.orEmpty()
                for (h in interests) {
                    val exists = newHobbies.any { nh -> nh.name == h.name }
                    if (!exists) newHobbies.add(h)
                }
                hobbiesLive.value = newHobbies
            }

            else -> {}
        }
    }

    suspend fun getTagsData(): List<String> {
        // Only a non-empty tag list is cached, so an empty or failed fetch is retried on the next
        // call.
        if (tags.isNotEmpty()) {
            return tags
        }

        val tagResp = callApiV2 { ApiService.getProfileTags(it) }.value

        tags = tagResp?.tagItems?.mapNotNull { it.name }.orEmpty()
        return tags
    }

    /** The tags a profile may pick from (see [getTagsData]: fetched once, then cached). */
    suspend fun tagsData(): List<String> = getTagsData()

    fun updateHobby(sn: String, tagsList: List<String>) {
        // Nothing happens if hobbies are not loaded yet or no hobby has this name. Only the first
        // match is replaced.
        val existed = hobbiesLive.value?.toMutableList() ?: return
        val old = existed.firstOrNull { it.name == sn } ?: return
        val idx = existed.indexOf(old)
        existed[idx] = old.copy(tags = tagsList)
        if (com.google.gson.internal.g_2.b) {
            Log.d("PROFILE_EDIT", "new hobbies -> $existed")
        }
        // Builds {"name":["tag",...],...} by hand
        val sb = StringBuilder("{")
        existed.forEach { hb: Hobby ->
            sb.append("\"${hb.name}\":")
            sb.append("[")
            hb.tags?.forEach { sb.append("\"$it\",") }
            // With no tags the builder ends in '[', so nothing is removed. For example, A[x,y] and
            // B[] give {"A":["x","y"],"B":[]}.
            if (sb.endsWith(',')) {
                sb.deleteCharAt(sb.lastIndexOf(","))
            }
            sb.append("]")
            sb.append(",")
        }
        // An empty hobby list yields "{}".
        if (sb.endsWith(',')) {
            sb.deleteCharAt(sb.lastIndexOf(","))
        }
        sb.append("}")
        if (com.google.gson.internal.g_2.b) {
            Log.d("PROFILE_EDIT", "jsonStr -> $sb")
        }
        val hobbiesStr = sb.toString()
        cn.jalvatra.android.scaffold.coroutines.CoroutineLauncher.launch(
            cn.jalvatra.android.mvi.AppContainer.scopeOf(this)
        ) {
            SaveHobbiesWork(this@ProfileEditViewModel, hobbiesStr).invokeSuspend()
        }
    }

    /** Stores the options picked for the hobby named [name] (see [updateHobby]); no name, no change. */
    fun setHobbyItems(name: String?, tags: List<String>) {
        updateHobby(name ?: return, tags)
    }

    /**
     * Sets the avatar to the uploaded image at [avatarUrl] (profile/update with avatar_path, the
     * body UpdateAvatarContinuation runs with the session id).
     */
    suspend fun updateAvatar(avatarUrl: String): Result<Any?> =
        callApiV2<Any?>(UpdateAvatarContinuation(avatarUrl, null))

    /** Shows [path] as the avatar of the loaded profile at once (the server copy follows on reload). */
    fun refreshAvatar(path: String) {
        val info = userInfo.value ?: return
        userInfo.value = info.copy(avatar = path)
    }

    companion object {
        /** [loadHobbies] of [viewModel] in the static form its compiled continuation (RefreshHobbiesContinuation) resumes. */
        @JvmStatic
        suspend fun loadHobbies(viewModel: ProfileEditViewModel) = viewModel.loadHobbies()
    }
}
