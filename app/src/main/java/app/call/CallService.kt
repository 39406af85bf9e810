package app.call

import analytics.Analytics
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import app.analytics.event.ChatTargetEvent
import app.analytics.event.ChatTargetSendEvent
import app.analytics.event.DefaultTypedChatTargetEvent
import app.analytics.event.TypedChatTargetEvent
import app.call.service.AnswerCallJob
import app.call.service.CallTimeoutJob
import app.call.ui.FabCallUi
import app.message.ChatMessageUtilsKt.getCallInitiator
import app.message.ChatMessageUtilsKt.getCallStatus
import app.message.ChatMessageUtilsKt.getPeerUser
import app.message.ChatMessageUtilsKt.getSelfUser
import app.navigation.MatchMode
import app.navigation.ModalStack
import app.AppContainer as AppServices
import app.ui.base.BaseRouterActivity
import app.ui3.ForegroundState
import com.google.gson.internal.g_2
import pb.chat.ChatCallStatus
import pb.chat.ChatMessage
import pub.fury.im.call.service.RtcFGService
import unnamed.CallDirection
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide call controller; each startCall overwrites the state of the previous call.
 */
object CallService {
  var fabCallUi: FabCallUi? = null
  var navHost: BaseRouterActivity? = null
  @JvmField
  var rtcService: RtcFGService? = null
  @JvmField
  var pendingMessage: ChatMessage? = null
  var startTime: Long? = null

  // The call state's frontend flag: CallState.canAcceptCall() is false while a call is on.
  @JvmField val active: AtomicBoolean = CallState.instance.frontendFlag
  val bound = AtomicBoolean(false)
  private var route: String = ""

  @JvmField val pendingMessages = ArrayDeque<ChatMessage>()

  private val serviceConnection = object : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
      if (g_2.c) Log.i("OKIM/CALL", "on call fg service connected".toString())
      val binder = service as? RtcFGService.LocalBinder
      rtcService = binder?.service
      // Throws IllegalStateException if the service connects before startCall has stored a
      // message.
      val rtcMessage = checkNotNull(pendingMessage)
      rtcService?.run {
        message = rtcMessage
        if (g_2.a) Log.v("OKIM/CALL", "wait remote answer, scheduler timeout job".toString())
        // The caller waits 35 s for an answer and the callee 30 s before CallTimeoutJob runs.
        val callDuration = if (getCallInitiator(message) == getSelfUser(message)) {
          35_000L
        } else 30_000L
        notifyJob = launchCoroutine { CallTimeoutJob(callDuration) }
        // Only a call already in Received status is tracked and handled on connect.
        if (getCallStatus(rtcMessage) == ChatCallStatus.CallStatus_Received) {
          trackCallEventAsync(rtcMessage, "onMessageInit", null)
          handleCallStatus(rtcMessage)
        }
      }
      launchCallUi()
      // hand queued call messages over to the bound service
      while (pendingMessages.isNotEmpty()) {
        // Drained oldest first; pendingMessage ends as the last queued message, which the service
        // also receives last.
        val next = try {
          pendingMessages.first()
        } catch (e: NoSuchElementException) {
          null
        } ?: break
        try {
          pendingMessages.removeFirst()
        } catch (e: NoSuchElementException) {
        }
        pendingMessage = next
        rtcService?.updateMessage(next)
      }
    }

    override fun onServiceDisconnected(name: ComponentName) {
      if (g_2.c) Log.i("OKIM/CALL", "on call fg service disconnected, pop route, reset available status".toString())
    }
  }

  private fun launchCallUi() {
    if (pendingMessage == null) return
    val rtcMessage = pendingMessage!!
    if (ForegroundState.isForeground().not()) {
      if (g_2.b) Log.d("OKIM/CALL", "launch call ui abort, cause activity not in foreground".toString())
      return // onHostResume would call it again
    }
    if (isActive().not()) return
    navHost?.let { activity ->
      activity.router?.let { router ->
        val modalRoute = this.route
        // Clears everything above and including the "loading" route before the call UI is shown.
        router.popTo("loading", MatchMode.Inclusive)
        // Posted so the top route is read and the page pushed only after the pop has taken effect.
        activity.post(0L) {
          val cStack = router.peekRoute()
          if (g_2.b) {
            val rtc = rtcMessage.content.call.roomId
            val msg = "launch call page ui for call: ${rtcMessage.chatId}:" +
                "${rtcMessage.messageId}:${rtc} cStack is ${cStack?.path}".toString()
            Log.d("OKIM/CALL", msg.toString())
          }
          // With a modal stack on top, the floating call UI is shown instead of pushing the call
          // page.
          if (cStack is ModalStack) {
            fabCallUi?.show()
          } else {
            // The message reaches the page as its serialized protobuf bytes.
            val data = mapOf("message" to rtcMessage.toByteArray())
            router.pushRoute(modalRoute, data)
          }
        }
      }
    }
  }

  /**
   * Reconciles the UI with the service on resume: relaunches the page if the call is live but its
   * route is gone, and removes page and floating UI if there is no live call.
   */
  fun onHostResume() {
    if (fabCallUi?.isShowing == true) {
      // abort launch call ui on host resume, call fab visible
      if (g_2.a) Log.v("OKIM/CALL", "abort launch call ui on host resume, call fab visible".toString())
      return
    }
    val route = this.route
    if (rtcService != null && isActive() && route.isNotEmpty()) {
      val router = navHost?.router
      val exist = router?.isRouteActive(route) ?: false
      if (exist.not()) {
        // on host activity resumed, call fab invisible, re-launch call ui now
        if (g_2.a) Log.v("OKIM/CALL", "on host activity resumed, call fab invisible, re-launch call ui now".toString())
        launchCallUi()
      } else if (g_2.a) {
        // launch call ui abort, exist already
        Log.v("OKIM/CALL", "launch call ui abort, exist already".toString())
      }
    } else if (rtcService == null || isActive().not()) {
      val exist = navHost?.router?.isRouteActive(route) ?: false
      if (exist) navHost?.router?.popTo(route, MatchMode.Inclusive)
      if (fabCallUi?.isShowing == true) fabCallUi?.dismiss()
    }
  }

  @JvmStatic
  fun answerCall() {
    if (isActive().not()) return
    rtcService?.run {
      Analytics.sendEvent(
        "answer_call_receive",
        ChatTargetEvent(message.chatId, message.user.userId)
      )
      launchCoroutine { AnswerCallJob() }
    }
  }

  @JvmStatic
  fun cancelCall() {
    if (isActive().not()) return
    rtcService?.run {
      if (g_2.c) Log.i("OKIM/CALL", "on user click cancel".toString())
      // The analytics event name depends on whether this user started the call.
      getSelfUser(message).also { selfUser ->
        if (selfUser == getCallInitiator(message)) {
          Analytics.sendEvent(
            "cancel_call_send",
            DefaultTypedChatTargetEvent(message.chatId, message.user.userId)
          )
        } else {
          Analytics.sendEvent(
            "cancel_call_receive",
            TypedChatTargetEvent(
              message.chatId, message.user.userId, 1
            )
          )
        }
      }
      if (g_2.b) Log.d("OKIM/CALL", "update call status to cancel, exit room".toString())
      updateCallStatus(ChatCallStatus.CallStatus_Cancel, "CLICK_CANCEL")
      exitRoom(4)
    }
  }

  fun muteVideo(mute: Boolean) {
    if (isActive().not()) return
    rtcService?.run {
      if (g_2.c) {
        val prefix = if (mute) "" else "un"
        Log.i("OKIM/CALL", "on user click ${prefix}mute video".toString())
      }
      rtcEngine?.also {
        it.muteVideo(mute)
        // With no state yet a default one is copied, so the engine's mute and the rendered view
        // stay in step.
        val newRtcState = (rtcState ?: createDefaultRtcState()).let { rtcState ->
          val capturing = rtcState.media
          rtcState.copy(localMute = rtcState.localMute.copy(video = mute))
        }
        rtcState = newRtcState
        callView?.render(newRtcState)
      }
    }
  }

  fun muteVoice(mute: Boolean) {
    if (isActive().not()) return
    rtcService?.run {
      if (g_2.c) {
        val prefix = if (mute) "" else "un"
        Log.i("OKIM/CALL", "on user click ${prefix}mute voice".toString())
      }
      rtcEngine?.also {
        it.muteVoice(mute)
        val newRtcState = (rtcState ?: createDefaultRtcState()).let { rtcState ->
          val capturing = rtcState.media
          rtcState.copy(localMute = rtcState.localMute.copy(voice = mute))
        }
        rtcState = newRtcState
        callView?.render(newRtcState)
      }
    }
  }

  @JvmStatic
  fun refuseCall() {
    if (isActive().not()) return
    rtcService?.run {
      if (g_2.c) Log.i("OKIM/CALL", "on user click refuse".toString())
      Analytics.sendEvent(
        "refuse_call_receive",
        ChatTargetSendEvent(message.chatId, message.user.userId)
      )
      if (g_2.b) Log.d("OKIM/CALL", "update call status to refuse, exit room".toString())
      updateCallStatus(ChatCallStatus.CallStatus_Refuse, "CLICK_REFUSE")
      exitRoom(4)
    }
  }

  /**
   * Call state is stored before binding because onServiceConnected reads pendingMessage and starts
   * the timeout from it.
   */
  @JvmStatic
  fun startCall(
    message: ChatMessage,
    route: String,
  ): Boolean {
    pendingMessages.clear()
    pendingMessage = message
    startedMessageId = message.messageId
    this@CallService.route = route
    // Epoch seconds, not milliseconds.
    startTime = System.currentTimeMillis() / 1000
    active.set(true)
    // reset the shared call state for the new call
    synchronized(CallState.lock) {
      // Under CallState.lock, so started, ended and the published status change together.
      CallState.started.set(true)
      CallState.ended.set(false)
      CallState.status.publish(CallState.currentStatus())
    }
    // Incoming when the peer is the call initiator.
    CallDirection.setIncoming(getCallInitiator(message) == getPeerUser(message))
    // Throws IllegalStateException if no host activity is attached.
    val navHost = checkNotNull(this.navHost)
    // Starting as well as binding keeps the service alive after unbind until stop() calls
    // stopService.
    navHost.startService(Intent(navHost, RtcFGService::class.java))
    val result = navHost.bindService(
      Intent(navHost, RtcFGService::class.java),
      serviceConnection,
      Context.BIND_AUTO_CREATE
    )
    bound.set(true)
    if (g_2.a) Log.v("OKIM/CALL", "start call fg service ".plus(if (result) "OK" else "NOT OK").toString())
    // When false, onServiceConnected will not run for this call.
    return result
  }

  /**
   * Without a host activity only the queue is cleared.
   */
  fun stop() {
    pendingMessages.clear()
    val activity = navHost
    if (activity != null) {
      if (g_2.c) Log.i("OKIM/CALL", "unbind fg rtc service".toString())
      if (bound.get()) {
        // Unbind and stop failures are only logged, so the rest of teardown still runs.
        try {
          activity.unbindService(serviceConnection)
        } catch (e: Exception) {
          if (g_2.d) Log.e("OKIM/CALL", (e.localizedMessage ?: e.message).toString(), e)
        } finally {
          bound.set(false)
        }
        try {
          activity.stopService(Intent(activity, RtcFGService::class.java))
        } catch (e: Exception) {
          if (g_2.d) Log.e("OKIM/CALL", (e.localizedMessage ?: e.message).toString(), e)
        } finally {
          bound.set(false)
        }
      }
      activity.launch { AppServices.misc.imUserService.syncOnce() }
      val host = navHost
      if (host != null && pendingMessage != null) {
        host.post(0L, CallRoutePopper(host))
      }
      rtcService?.detachCallView()
      // Dismissal runs on the activity's posted UI queue.
      activity.post(0L) {
        fabCallUi?.dismiss()
      }
    }
  }

  @JvmStatic
  fun switchToFabUi() {
    if (g_2.c) Log.i("OKIM/CALL", "switch to fab call ui".toString())
    val newFabCallUi = fabCallUi ?: return
    navHost?.let { activity -> activity.launchUi(SwitchToFabUiContinuation(newFabCallUi)) }
  }

  fun switchToPageUi() {
    // No-op when the call route is already on the stack.
    if (navHost?.router?.containsRoute(this.route) == true) return
    if (g_2.c) Log.i("OKIM/CALL", "switch to page call ui".toString())
    // The view is detached and the floating UI dismissed first, so the call is never shown in both
    // at once.
    rtcService?.detachCallView()
    fabCallUi?.dismiss()
    launchCallUi()
  }

  @JvmStatic fun isActive() = active.get()

  /** Re-checks the call page and floating UI against the live call, as on host resume. */
  fun checkCallState() = onHostResume()

  // The forms the call page and the Java handlers use.

  /** The route the call page was opened under. */
  @JvmStatic
  val callRoute: String get() = route

  /** The service of the running call, or null. */
  val activeService: RtcFGService? get() = rtcService

  /** The activity that hosts the call page and the floating call button. */
  @JvmStatic
  val navigator: BaseRouterActivity? get() = navHost

  fun accept() = answerCall()

  fun reject() = refuseCall()

  /** Leaves the call page for the floating call button; the call goes on. */
  fun minimize() = switchToFabUi()

  // The names the call service uses for this controller's parts.

  /** A hook on the running call service; the service clears it when it is destroyed. */
  var listener: (() -> Unit)? = null

  /** [active] under the name the call service clears it by when it is destroyed. */
  val launching: AtomicBoolean get() = active

  var service: RtcFGService?
    get() = rtcService
    set(value) {
      rtcService = value
    }

  val activity: BaseRouterActivity? get() = navHost

  val connection: ServiceConnection get() = serviceConnection

  /** The floating call button, dismissed when the call ends. */
  val notifier: FabCallUi? get() = fabCallUi

  /**
   * Starts the call that was queued while another one ran. The call that has just left its room
   * (pendingMessage keeps its message until its service is destroyed) is not started again: its
   * page closes, as [stop] closes it.
   */
  fun startPending(activity: BaseRouterActivity) {
    val message = pendingMessage ?: return
    if (navHost == null) navHost = activity
    if (message.messageId == startedMessageId) {
      CallRoutePopper(activity).invoke()
      return
    }
    startCall(message, route)
  }

  /** The message id of the call [startCall] started last. */
  private var startedMessageId = 0L

  /** The call page's back button: the call goes on under the floating call button. */
  @JvmStatic
  fun onBasicActionClick() = switchToFabUi()

  /** The caller's hang-up on a voice call that is still ringing. */
  @JvmStatic
  fun onInviterVoiceActionClick() = cancelCall()
}
