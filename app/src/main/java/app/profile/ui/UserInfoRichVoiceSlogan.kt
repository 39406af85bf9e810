package app.profile.ui

import cn.jalvatra.android.api.user.UserInfoRich

// The voice slogan under the names RefreshVoiceSloganJob2 reads: the slogan is the recorded
// voice (voice_url), and its second value goes into VoiceSloganInfo's time length, as
// ProfileLoadJob fills it from the same profile.
val UserInfoRich.voiceSlogan: String? get() = voiceUrl
val UserInfoRich.voiceSloganStatus: Int get() = voiceTimeLength
