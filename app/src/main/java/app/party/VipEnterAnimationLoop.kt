/*
 * Plays queued VIP entry banners one at a time on the party page. The loop checks the shared
 * vipEnterQueue each second. When the queue is not paused and has a head item, it fills the banner
 * with that user's avatar and a highlighted name and slides the banner across the screen for five
 * seconds. It then hides the banner and removes the item. The head stays in the queue until its
 * banner has been shown, so an item is not lost while the view is missing or the queue is paused.
 */
package app.party

import cn.jalvatra.android.R
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import app.chat4.toApiUserInfo
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import linkspan.StyledLinkSpan
import kotlinx.coroutines.ensureActive

internal suspend fun PartySessionPage.runVipEnterAnimation() {
    while (true) {
        // The loop has no other exit: it ends when the page's scope is cancelled, by this check or
        // by a cancelled delay.
        this.ensureActive()
        // 队列暂停时不取VIP进场信息
        val nextVipBroadcast = if (vipEnterQueue.paused) null else vipEnterQueue.items.firstOrNull()
        if (nextVipBroadcast == null) {
            // 无VIP进场信息，等待
            delay(1000)
        } else {
            // VIP进场动画播放
            val vipEnterView = view?.findViewById<View>(R.id.layout_vip_user_enter_party)
            if (vipEnterView == null) {
                // 页面视图尚未创建，等待
                delay(1000)
                continue
            }
            // Avatar and nickname may be null; both fall back to the empty string.
            val userInfo = toApiUserInfo(nextVipBroadcast.userInfo)
            val userAvatar = userInfo.avatar ?: ""
            // Names longer than 10 characters keep their first 10 and get "...", so a 12-character
            // name is shown as 13 characters.
            val userName = (userInfo.nickname ?: "").let {
                if (it.length > 10) {
                    it.substring(0, 10) + "..."
                } else {
                    it
                }
            }
            val msgImage = vipEnterView.findViewById<ImageView>(R.id.topAvatarImage)
            val msgContent = vipEnterView.findViewById<TextView>(R.id.nicknameTextView)
            val vipEnterMsg = vipEnterView.context.getString(R.string.vip_already_enter_party, userName)
            val vipEnterMsgSpan = SpannableStringBuilder(vipEnterMsg)
            // Finds where the name sits inside the formatted message so that only that part gets
            // the yellow span.
            val nameStart = vipEnterMsg.indexOf(userName)
            val nameEnd = userName.length + nameStart + 1
            vipEnterMsgSpan.setSpan(
                StyledLinkSpan(Color.parseColor("#FFF600")) {},
                nameStart,
                nameEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            Glide.with(msgImage).load(userAvatar).circleCrop().into(msgImage)
            msgContent.text = vipEnterMsgSpan
            // Horizontal offsets are fractions of the parent's width: the banner starts one width
            // to the right and ends one width to the left, with no vertical movement.
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
            )
            animation.duration = 5000
            animation.interpolator = LinearInterpolator()
            vipEnterView.startAnimation(animation)
            // The view is made visible after the animation starts, so it appears already at its
            // off-screen start position.
            vipEnterView.visibility = View.VISIBLE
            // 暂停5S，然后隐藏，并从队列删除
            delay(5000)
            vipEnterView.visibility = View.GONE
            vipEnterQueue.items.removeFirst()
        }
    }
}
