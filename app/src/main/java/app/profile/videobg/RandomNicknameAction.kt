package app.profile.videobg

import cn.jalvatra.android.features.profile.videobg.LocalVideo

/**
 * A tap on a video of the video picker: previews it with a confirm button (see
 * [VideoSelectHandler]).
 */
class RandomNicknameAction(private val page: VideoSelectPage) : (LocalVideo) -> Unit {

    override fun invoke(video: LocalVideo) {
        VideoSelectHandler(page).invoke(video)
    }
}
