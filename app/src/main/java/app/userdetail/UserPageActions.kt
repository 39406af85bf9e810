package app.userdetail

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.config.AppConfig
import app.login.LoginManager
import app.ui4.fadeOutDefault
import app.auth.checkAuth
import app.chat2.ChatRepo
import app.navigation.ModalRouter
import cn.jalvatra.android.R
import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.widget.DoubleHitView

// The user page's members its first-commit handlers call (as e2/UserPage has them).

/**
 * A call to [userId]: without [force] the caller picks voice or video on `callTypeSelect` (closed:
 * no call). The call's check (18 voice, 19 video) comes first, then the call billing
 * (ChatRepo.fetchChatStatus, PayMgr's charge gate); the user reloads once it goes through.
 */
suspend fun UserDetailFragment.startCall(userId: Long, force: Boolean, isVideoCall: Boolean) {
    val video = if (force) isVideoCall else {
        ModalRouter.getInstance().pushAsync<Boolean?>("callTypeSelect") ?: return
    }
    checkAuth(activity, if (video) 19 else 18) {
        val context = context ?: return@checkAuth
        ChatRepo.fetchChatStatus(context, userId, isVideoCall = video).onDataAsync {
            userViewModel.reload()
        }
    }
}

/** A gift sent from the gift modal shows on the page: its icon and count in the double-hit view. */
suspend fun UserDetailFragment.sendGift(gift: GiftSpec, count: Int) {
    val hitView = view?.findViewById<DoubleHitView>(R.id.doubleHitView) ?: return
    hitView.setUpTopIcon(GiftIconBinder(gift))
    hitView.setUpDoubleHitCountTimes(BadgeCountUpdater(count))
    hitView.visibility = View.VISIBLE
}

/** Fades out the page's overlay (sws_enable_view), as e2/UserPage's hideOverlay. */
fun UserDetailFragment.hideOverlay() {
    view?.findViewById<View>(R.id.sws_enable_view)?.fadeOutDefault()
}

/**
 * "You watched me so long" (J11): a viewer who isn't a man, outside the first flag, sees the user's avatar overlay
 * once the page has been started 2 s, as e2/UserPage starts it from onViewCreated.
 */
fun UserDetailFragment.startWatchMeSoLong() {
    if (!LoginManager.isMale() && !AppConfig.isExtraFlagOne()) {
        lifecycleScope.launchWhenStarted {
            tryShowWatchMeSoLongView(this@startWatchMeSoLong)
        }
    }
}
