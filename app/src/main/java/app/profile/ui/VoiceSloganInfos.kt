package app.profile.ui

import cn.jalvatra.android.features.kingkong.me.VoiceSloganInfo

/** The voice slogan of the profile editor: the clip's [path] (URL) and its length [timeLen]. */
fun VoiceSloganInfo(path: String?, timeLen: Int): VoiceSloganInfo = VoiceSloganInfo(path, timeLen)
