package app.profile.ui

import cn.jalvatra.android.api.user.UserSetting
import cn.jalvatra.android.features.kingkong.me.TaskRewardsNote

// The values ProfileEditPage reads under its own names.

/**
 * Whether the friend condition is on (the profile editor's switch, saved as "open"/"close" by
 * saveFriendCondition): the is_messenger_enabled setting.
 */
val UserSetting.enabled: Boolean get() = messengerEnable

/** The reward line of the video background task. */
val TaskRewardsNote.title: String? get() = videoBackground

/** The reward line of the voice signature task. */
val TaskRewardsNote.subtitle: String? get() = voiceSlogan

/** The reward line of the photo upload task. */
val TaskRewardsNote.rewardText: String? get() = uploadPhoto

/** The reward line of completing the profile (paid in diamonds). */
val TaskRewardsNote.diamondText: String? get() = profile
