package app.profile.ui

import app.me.UserViewModel
import app.permission.PhotoCapture
import cn.jalvatra.android.features.kingkong.me.AuditStatus
import cn.jalvatra.android.features.kingkong.me.AuthItemInfo
import cn.jalvatra.android.api.user.PhotoInfo
import cn.jalvatra.android.features.kingkong.me.AuthStatusInfo
import cn.jalvatra.android.features.kingkong.me.VoiceSloganInfo
import androidx.lifecycle.LiveData

// ProfileEditPage names the handlers of its rows under these names; the classes stand here under
// the names of their rows' other callers.

/** The nickname row. */
typealias NicknameClickListener = BasicInfoNicknameClickListener

/** The annual income row. */
typealias AnnualIncomeClickListener = AnnualClickListener

/** The star-sign row (its text shows [area], the constellation). */
typealias AreaClickListener = AstrologyClickListener

/** The relationship row (its text shows [residence], the emotional state). */
typealias ResidenceClickListener = ProfileEditClickListener2

/** The voice signature page (UploadVoiceSignPage is the name its jobs use). */
typealias UploadVoiceSignPage = VoiceSignPage

/** The signature row: opens the slogan editor and saves the new slogan (UpdateSloganJob). */
typealias ProvinceClickListener = SloganClickListener

/** The emotional Q&A row. */
typealias EmotionalQAClickListener = EmotionQaClickListener

/** The avatar row: take a photo or pick one. */
typealias AvatarClickListener = ProfileEditClickListener

/** The character tags row. */
internal typealias TagsClickListener = TagsFlowClickListener

/** The card that opens the voice signature recorder. */
internal typealias RecordVoiceClickListener = VoiceCardClickListener

/** The card that plays the voice signature at its URL. */
typealias PlayVoiceClickListener = VoiceSignClickListener2

/** The voice signature row (nothing opens while the signature is under review). */
internal typealias VoiceSloganClickListener = VoiceSignClickListener

/** Binds the audit state of the profile (avatar, video background) to the page. */
typealias ProfileStatusHandler = AuthStatusBinder

/** What the page does when the camera permission is refused: a toast says so. */
val HelperCallback: Function1<Boolean, Unit>
    @Suppress("UNCHECKED_CAST")
    get() = CameraPermissionDeniedHandler.INSTANCE as Function1<Boolean, Unit>

/** Readies the camera launcher of the page (it must be registered while the page is created). */
fun PhotoCapture.attach() = launchCamera()

/** The length of the voice signature, in seconds. */
val VoiceSloganInfo.duration: Int get() = voiceTimeLength

/** The voice signature's URL. */
val VoiceSloganInfo.url: String? get() = voiceUrl

/** The user's album photos. */
val UserViewModel.albumPhotos: LiveData<List<PhotoInfo>> get() = photos

/** The audit state of the user's profile items. */
val UserViewModel.profileState: LiveData<AuthStatusInfo> get() = authStatus

/** The nickname line of the user detail page opens the profile editor. */
typealias FullNicknameClickListener = UserDetailClickListener

/** The audit turned the item down. */
val AuthItemInfo.isFailed: Boolean get() = AuditStatus.isAuditRejected(this)
