/*
 * Base activity that ties the app to the IM service's SDK. When the service connects, the SDK's
 * providers and listeners are pointed at this activity, and the IM, chat and party view models
 * read the SDK through a lambda, so they only see it after that. Each new chat message goes
 * through a chain of page-stack checks; if none vetoes it, the message shows as an in-app banner
 * with an optional short vibration. Process-wide foreground and background events flip isActive
 * and the SDK's active flags, and in the background the service is unbound unless keep-alive is
 * set.
 */
package pub.fury.im.imsdk.impl

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import cn.jalvatra.android.AppAuthInfoProvider
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R
import cn.jalvatra.android.ext.avatarUrl
import cn.jalvatra.android.ext.contentText
import cn.jalvatra.android.ext.gone
import cn.jalvatra.android.ext.userInfo
import cn.jalvatra.android.ext.visible
import cn.jalvatra.android.notice.NoticeHideTask
import cn.jalvatra.android.notice.NoticeManager
import cn.jalvatra.android.ui.chat.ChatFragment
import cn.jalvatra.android.ui.chat.PartyChatFragment
import cn.jalvatra.android.ui.chat.call.CallFragment
import cn.jalvatra.android.ui.page.ImmersiveFragment
import cn.jalvatra.android.util.UserFormat
import cn.jalvatra.android.widget.notice.NoticeShowCallback
import cn.jalvatra.android.widget.notice.NoticeUI

import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

import e0.d.a.b.f
import e0.j.d.c0_2

import java.net.SocketException

import pb.Conversation

import pub.fury.base.ui.activity.BaseActivity
import pub.fury.debug.DebugFlags
import pub.fury.im.call.media.audio.state.MuteState
import pub.fury.im.imsdk.IMSdk
import pub.fury.im.imsdk.IMService
import pub.fury.im.imsdk.IMViewModel
import pub.fury.im.imsdk.vm.chat.ChatViewModel
import pub.fury.im.imsdk.vm.party.PartyViewModel

abstract class IMBaseActivity : BaseActivity(), LifecycleObserver {

    /**
     * Set in onServiceConnected and cleared on disconnect; imSdk is non-null only while this holds
     * a value.
     */
    var imService: IMService? = null

    val imViewModel: IMViewModel by viewModels()
    val chatViewModel: ChatViewModel by viewModels()
    private val partyViewModel: PartyViewModel by viewModels()

    /**
     * Checked before unbinding in onMoveToBackground and reset there, so a second background event
     * does not unbind again.
     */
    var isBound = false
    /**
     * Read by handleConnectError, which abandons a retry while this is false.
     */
    var hasSid = false
    /**
     * Written by the process lifecycle callbacks below; while false no banner is shown and connect
     * errors stop early.
     */
    var isActive = false
    /**
     * Lazy so the very same instance is registered in onCreate and unregistered in onDestroy, as
     * ConnectivityManager matches callbacks by identity.
     */
    private val networkCallback by lazy {
        IMNetworkCallback(this)
    }
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            imService = (service as IMService.ServiceBinder).imService
            Log.i("OKIM", "Connected to service")

            // imSdk already returns the SDK here because imService was just assigned; the
            // providers and listeners are reinstalled on every connection.
            imSdk?.run {
                this.connStateProvider = ConnStateProvider(this@IMBaseActivity)
                this.deviceInfoProvider = DeviceInfoProvider(this@IMBaseActivity)
                this.chatListener = ChatListener(null, this@IMBaseActivity)
                this.anonymousRespListener = AnonymousRespListener(this@IMBaseActivity)
                this.onHeartbeat = HeartbeatListener(this@IMBaseActivity)
                this.onPushMsg = PushMsgListener(this@IMBaseActivity)
                this.onStateChange = StateChangeListener(this@IMBaseActivity)
                this.authInfoProvider = AppAuthInfoProvider
            }
        }

        // Only the service reference is dropped; the listeners installed on connect stay on the
        // SDK.
        override fun onServiceDisconnected(className: ComponentName) {
            imService = null
            Log.i("OKIM", "Disconnected to service")
        }
    }

    /**
     * The SDK lives in IMService's companion but is exposed only while a binder is held, so
     * callers get null before binding and after disconnect.
     */
    val imSdk: IMSdk?
        get() = if (imService != null) IMService.imSdk else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册网络状态监听
        launchTask { context ->
            registerNetworkCallback(this@IMBaseActivity, context)
        }

        // A lambda rather than a value, so the view models read imSdk at each use and pick up the
        // SDK once the service connects later.
        val gt = { imSdk }
        // chatVM and partyVM must be assigned before bindSdk is called through them on the next
        // lines.
        imViewModel.chatVM = chatViewModel
        imViewModel.partyVM = partyViewModel
        imViewModel.bindSdk(gt)
        imViewModel.chatVM.bindSdk(gt)
        imViewModel.partyVM.bindSdk(gt)
        chatViewModel.newMessage.observe(this) {
            // The checks need MainActivity for pageStack(), so this observer relies on the running
            // activity being a MainActivity.
            with(this as MainActivity) {
                //消息通知
                var isShowNoticeIfNeeded = !it.isHide

                if (it.isMe) {
                    isShowNoticeIfNeeded = false
                }

                if (it.type == Conversation.ChatMessageType.CMT_Call) {
                    isShowNoticeIfNeeded = false
                }

                // Page checks run only in the foreground; when inactive the final test skips the
                // banner anyway.
                if (isActive) {

                    // A fakeCall page on top vetoes the banner without consulting any other page
                    // check.
                    if (pageStack().isTop("fakeCall")) {
                        isShowNoticeIfNeeded = false
                    } else {
                        val codePage = pageStack().current
                        if (codePage is ImmersiveFragment && codePage.isImmersive()) {
                            isShowNoticeIfNeeded = false
                        }

                        if (pageStack().contains("lorsaFen") || pageStack().contains("videoMatch")) {
                            isShowNoticeIfNeeded = false
                        }

                        // Example: with a ChatFragment open on chat 7, a message for chat 7 is
                        // suppressed while one for chat 9 goes on to the call check.
                        if (codePage is ChatFragment && codePage.chatId == it.chatId) {
                            isShowNoticeIfNeeded = false
                        }

                        if (codePage is PartyChatFragment && codePage.chatId == it.chatId) {
                            isShowNoticeIfNeeded = false
                        }

                        // Compares sender with the call's user rather than chat ids, so messages
                        // from the person in the current call don't cover the call page.
                        if (isShowNoticeIfNeeded && codePage is CallFragment) {
                            val codeUser = codePage.callMessage.userInfo()
                            val targetUser = it.userInfo()
                            if (codeUser.userId == targetUser.userId) {
                                isShowNoticeIfNeeded = false

                                if (DebugFlags.enabled) Log.d("Main", "-> current is call ui and user is current call user !! not show message")
                            }
                        }


                    }
                }



                if (isShowNoticeIfNeeded && isActive) {
                    // 聊天消息通知
                    val ui = findViewById<NoticeUI>(R.id.notice)
                    // Stored even when null; any of the raw-id lookups below that finds no view
                    // returns null and its ?. skips that view.
                    NoticeManager.noticeUI = ui
                    if (ui != null) {
                        ui.message = it
                        ui.findViewById<TextView>(com.mobile.auth.R.id.title)?.text =
                            UserFormat.displayName(ui.message.userInfo())
                        ui.findViewById<TextView>(2131362605)?.text = ui.message.contentText(ui.context)

                        val vipView = ui.findViewById<View>(2131363268)
                        if (ui.message.userInfo().isVip) {
                            vipView?.visible(true)
                        } else {
                            vipView?.gone(true)
                        }

                        val friendView = ui.findViewById<View>(2131362354)
                        if (ui.message.userInfo().isFriend) {
                            friendView?.visible(true)
                        } else {
                            friendView?.gone(true)
                        }

                        val avatarView = ui.findViewById<ImageView>(2131361995)
                        Glide.with(ui).load(ui.message.avatarUrl()).d().into(avatarView)

                        // The running slide-in is stopped so back-to-back messages restart the 400
                        // ms animation instead of overlapping.
                        NoticeManager.animation?.stop()
                        NoticeManager.animation = YoYo.with(Techniques.SlideInDown)
                            .duration(400L)
                            .interpolate(AccelerateDecelerateInterpolator())
                            .onStart(NoticeShowCallback(ui))
                            .playOn(ui)

                        // Cancelling the earlier hide job restarts the dismiss timer per message,
                        // so a burst keeps the banner up until the last message's timer ends.
                        NoticeManager.hideJob?.cancel()
                        NoticeManager.hideJob = launchTask(NoticeHideTask(ui, null))
                    }

                    if (!MuteState.muted.get()) {
                        // Pattern of 0 ms wait and 100 ms on, with -1 for no repeat, gives one
                        // short buzz; skipped while MuteState is muted.
                        val pattern = longArrayOf(0, 100)
                        f.G()?.vibrate(pattern, -1)
                    }
                }

            }
        }
        // Observing the process lifecycle rather than this activity's means the ON_STOP and
        // ON_RESUME handlers follow the whole app going to background or foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)

        // 解注册网络状态监听
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Unregisters the same lazy instance that registerNetworkCallback handed to the system.
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        isActive = false
        // The SDK and its connector each carry an active flag; both are cleared and the SDK told
        // through notifyActively.
        imSdk?.run {
            isActively.set(false)
            connector.isActively.set(false)
            notifyActively(false)
        }
        Log.d("OKIM", "Moving to background…")
        // With keepAlive set, the binding and all listeners stay in place while in the background.
        if (!IMSdk.keepAlive) {
            if (isBound) {
                try {
                    imSdk?.run {
                        // Push, heartbeat and state listeners are detached before unbinding so
                        // they stop calling into this activity; the chat listener and providers
                        // stay set.
                        onStateChange = null
                        onPushMsg = null
                        onHeartbeat = null
                    }
                } catch (ex: RemoteException) {
                    // There is nothing special we need to do if the service has crashed.
                }
                // Detach our existing connection.
                unbindService(serviceConnection)
                isBound = false
            }
            Log.i("OKIM", "Unbinding.")
        }
    }

    /**
     * Only flags are restored here; rebinding the service and reinstalling the three cleared
     * listeners are not done in this method.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() {
        isActive = true
        imSdk?.run {
            isActively.set(true)
            connector.isActively.set(true)
            notifyActively(true)
        }
    }

    companion object {
        /**
         * The request is built with no added criteria; taking the activity lets the companion
         * reach its private callback.
         */
        fun registerNetworkCallback(activity: IMBaseActivity, context: Context) {
            val builder = NetworkRequest.Builder()
            val request = builder.build()
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.registerNetworkCallback(request, activity.networkCallback)
        }

        suspend fun handleConnectError(activity: IMBaseActivity, e: Exception) {

            var isTimeout = false
            // c0_2 and SocketException both count as a timeout; any other exception is only logged
            // as an error.
            if(e is c0_2) {
                isTimeout = true
            }
            if( e is SocketException) {
                isTimeout = true
            }
            if (isTimeout) {
                // A fresh address is requested first, then the attempt is abandoned if there is no
                // sid or the app is in the background; when both pass, nothing further happens in
                // this method.
                activity.imSdk?.obtainIP()
                if (!activity.hasSid) {
                    Log.i("OKIM", "sid empty abort connect")
                    return
                }
                if (!activity.isActive) {
                    Log.i("OKIM", "activity not active abort connect")
                    return
                }

            } else {
                Log.e("OKIM", "Anonymous Resp Error", e)
            }
        }
    }
}
