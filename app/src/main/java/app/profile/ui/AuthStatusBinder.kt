/*
 * Reacts to an authentication-status update for the profile edit page by showing the avatar review
 * badge, reloading the avatar into the head image and updating the video-background row's text,
 * enabled state and click handler. A null status is ignored. Every update, including the
 * video-background ones, runs only when the status carries avatar data.
 */
package app.profile.ui

import cn.jalvatra.android.R

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import cn.jalvatra.android.api.user.UserInfoRich
import cn.jalvatra.android.features.kingkong.me.AuthStatusInfo
import com.bumptech.glide.Glide

/**
 * 认证状态
 */
class AuthStatusBinder(
    private val page: ProfileEditPage,
    private val userInfo: UserInfoRich
) : (AuthStatusInfo?) -> Unit {
    override fun invoke(it: AuthStatusInfo?) {
        if (it == null) return
        it.avatar?.let { avatarAuth ->
            page.findViewByIdCached<ImageView>(page, R.id.imgAuth).apply {
                // The badge is shown only for a final result. If both flags are set, the fail
                // background wins because it is applied last.
                isVisible = avatarAuth.isFailed || avatarAuth.isPassed
                if (avatarAuth.isPassed) {
                    setBackgroundResource(R.drawable.head_success_bg)
                }
                if (avatarAuth.isFailed) {
                    setBackgroundResource(R.drawable.head_fail_bg)
                }
            }
            Glide
                .with(page.findViewByIdCached<ImageView>(page, R.id.head))
                .load(userInfo.avatarUrl)
                .centerCrop()
                .into(page.findViewByIdCached<ImageView>(page, R.id.head))
            page.findViewByIdCached<LinearLayout>(page, R.id.videoBgSetting).isEnabled =
                it.videoBackground?.status != 0
            val textView =
                page.findViewByIdCached<TextView>(page, R.id.tvVideoBackgroundSettingIndex)
            // Branch order matters: status 0 and 1 are checked before isFailed. For example, a
            // null videoBackground falls through to the "设置你的视频背景" prompt.
            textView.text = when {
                it.videoBackground?.status == 0 -> "视频背景审核中"
                it.videoBackground?.status == 1 -> {
                    "视频背景审核通过"
                }
                it.videoBackground?.isFailed == true -> "视频背景审核不通过"
                else -> "设置你的视频背景"
            }

            val videoBgSetting: LinearLayout? =
                page.findViewByIdCached(page, R.id.videoBgSetting)
            if (videoBgSetting != null) {
                // A new listener replaces the previous one on each status update.
                videoBgSetting.setOnClickListener(ClickDebounceListener(videoBgSetting, videoBgSetting, page))
            }

        }
    }
}
