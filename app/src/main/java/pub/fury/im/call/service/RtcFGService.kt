/*
 * Runs a voice or video call as a foreground service. It posts an ongoing call notification,
 * receives the RTC engine's callbacks as its listener, and turns them into room flags, LiveData
 * values and CallState copies that are pushed to whichever call UI is attached. A local join
 * (onJoin) and a remote join (onRemoteJoin) each set one LiveData flag, and their combination
 * drives the observer in onCreate: when both are true it starts billing and a one-second state
 * ticker, and when the pair falls back to false after a connection it leaves the call. Engine
 * errors, token errors, remote leave, billing failures, timeouts and unexpected call-message
 * statuses all end in exitRoom, which the exiting flag lets run its teardown once and which
 * releases the UI, the engine and the binding kept by CallServiceManager. Join requests made
 * before an engine exists are queued in pendingActions, and many members are second names for the
 * same fields and methods.
 */
package pub.fury.im.call.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.navigation.NavigationHost as Navigator
import app.message.ChatMessageUtilsKt
import location.AppUtilsKt
import com.google.gson.internal.LogFlags
import pub.fury.im.R
import app.im.sdk.features.chat.call.CallModule
import app.im.sdk.features.chat.call.core.BillingManager
import app.call.CallService as CallServiceManager
import app.im.sdk.features.chat.call.core.CallUtils
import app.im.sdk.features.chat.call.core.CallViewModel
import pub.fury.im.call.bill.BillingTask.BillingDuplicatedFailure as DuplicateBillingError
import pub.fury.im.call.bill.BillingTask.BillingInitFailure as FirstBillingError
import rtc.LeaveReason
import rtc.CallEngine as RtcEngine
import app.call.EngineFactory as RtcEngineFactory
import rtc.CallListener as RtcEventListener
import media.AudioRoute
import call.CallState
import media.VideoContainer as CallUi
import media.CameraSource as Camera
import call.MediaState
import call.CallStatus as RtcStatus
import pub.fury.im.call.bill.CallConsumeResp as CoinBalance
import pub.fury.blast.error.ApiFailure as ServerError
import pub.fury.meta.Failure as AppError
import app.result.Result as Outcome
import app.chat2.ChatRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pb.chat.ChatCallStatus
import pb.chat.ChatMessage
import app.ui.base.BaseRouterActivity as IMBaseActivity
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Combines three roles. It is a LifecycleService, so the service itself can own the LiveData
 * observer set up in onCreate. It is the engine's listener. It is also a main-thread coroutine
 * scope: runOnMain launches into it, and onDestroy cancels it.
 */
class RtcFGService : LifecycleService(), RtcEventListener, CoroutineScope by MainScope() {

    /**
     * Backed by the engine field, so both names read and write one reference. After exitRoom sets
     * it to null, enterRoom queues its join instead of running it.
     */
    var rtcEngine: RtcEngine?
        get() = engine
        set(value) { engine = value }
    /**
     * Null until getOrCreateCallState builds it. Each updateCallState call then replaces it with a
     * new copy and hands that copy to the UI.
     */
    var callState: CallState? = null
    /**
     * Read by almost every method, including the engine callbacks and enterRoom/exitRoom. It must
     * be assigned before any of them run, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var message: ChatMessage
    var callUi: CallUi? = null
    /**
     * updateCallStatus uses it to look up the cached call message and to save the new status.
     */
    var callVM: CallViewModel = CallViewModel()
    /**
     * Set when the connect observer first sees true. Stays null if the call never connected, in
     * which case the disconnect event logs its duration as "null".
     */
    var startTimestamp: Long? = null
    /**
     * The last value the connection observer handled. It tells a first connect apart from a
     * repeat, and a drop after connecting apart from a false that comes before any connection.
     * onDestroy also reads it.
     */
    var connected = false
    /**
     * Started by onJoin only on the called side. It is cancelled by onRemoteJoin, by the connect
     * observer, or by its own early return once the remote user is seen.
     */
    var remoteJoinTimeoutJob: Job? = null
    /**
     * The once-a-second ticker started on connect. exitRoom cancels it, and it also stops by
     * itself once isExiting turns true.
     */
    var timerJob: Job? = null
    /**
     * The answer timeout, set from outside through notifyJob. It is cancelled when the user
     * answers, when the call connects, and in exitRoom.
     */
    var answerTimeoutJob: Job? = null

    /**
     * Set true by onJoin and false by onLeave. enterRoom refuses a second join while it is true,
     * and onCallMessageChanged checks it before entering.
     */
    @JvmField
    val localInRoom = AtomicBoolean(false)
    /**
     * True from the moment enterRoom starts a join until onJoin reports it. This also blocks a
     * repeat join while the first one is still queued or in flight.
     */
    val enteringRoom = AtomicBoolean(false)
    /**
     * The local half of connectionState. It starts as false and is set by onJoin and onLeave.
     */
    val connectedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Polled every 50 ms by the remote-join wait in onJoin, and included in the disconnect event's
     * extras.
     */
    @JvmField
    val remoteInRoom = AtomicBoolean(false)
    /**
     * The remote half of connectionState. It is set by onRemoteJoin and onRemoteLeave.
     */
    val remoteUserLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    // true while both the local and the remote user are in the room
    val connectionState: LiveData<Boolean> = CallServiceHelpers.combineLatest(
        connectedLiveData.distinctUntilChanged(),
        remoteUserLiveData.distinctUntilChanged()
    ) { local: Boolean, remote: Boolean -> local && remote }

    // engine actions queued until the rtc engine is available
    val pendingActions: ArrayList<(RtcEngine) -> Unit> by lazy { ArrayList<(RtcEngine) -> Unit>() }
    /**
     * A one-shot flag. The first exitRoom call sets it, and every later call sees it and returns
     * before doing any teardown.
     */
    private val exiting = AtomicBoolean(false)
    /**
     * Read by the timer loop and by onRemoteVideoAvailable, so no further work starts once leaving
     * has begun.
     */
    val isExiting: Boolean get() = exiting.get()
    // set once the service has begun to leave the call (the name the Java handlers read)
    @JvmField
    val running: AtomicBoolean = exiting
    // the engine, a field under the name the call UI and permission handler use
    @JvmField
    var engine: RtcEngine? = null

    /**
     * Returns the same list object, not a copy. enterRoom adds to it while holding
     * synchronized(pendingActions).
     */
    fun pendingEngineTasks(): ArrayList<(RtcEngine) -> Unit> = pendingActions

    // a call message update delivered while this service carries the call
    fun updateMessage(msg: ChatMessage) = onCallMessageChanged(msg)

    /**
     * Another name for callUi. Reading and writing it goes straight to that field, with no attach
     * or detach call.
     */
    var callView: CallUi?
        get() = callUi
        set(value) { callUi = value }

    /**
     * Same as attachCallUi and detachCallUi below, under the names other callers use.
     */
    fun attachCallView(ui: CallUi) = attachCallUi(ui)

    fun detachCallView() = detachCallUi()

    /**
     * Another name for callState, read and written directly.
     */
    var rtcState: CallState?
        get() = callState
        set(value) { callState = value }

    /**
     * Returns the current state when one exists. It builds and stores a new one only when
     * callState is null.
     */
    fun createDefaultRtcState(): CallState = getOrCreateCallState()

    // The call stages as CallService and the answer job pass them: the code of call.CallStatus.
    fun updateRtcState(code: Int) = updateRtcState(RtcStatus.of(code))

    /**
     * Converts the int code with RtcStatus.of and then goes through the same one-shot exitRoom.
     */
    fun exitRoom(reason: Int) = exitRoom(RtcStatus.of(reason))

    /** The answer timeout, under the name CallService sets it. */
    var notifyJob: Job?
        get() = answerTimeoutJob
        set(value) {
            // Replaces the stored job without cancelling the one it replaces.
            answerTimeoutJob = value
        }

    /** Runs [block] on the main thread as a task of this service. */
    fun launchCoroutine(block: suspend () -> Unit): Job = runOnMain { block() }

    /** A call message CallService hands over on connect: handled like any later update. */
    fun handleCallStatus(msg: ChatMessage) = onCallMessageChanged(msg)

    /** Logs a call event in the background, with the values [extras] adds. */
    fun trackCallEventAsync(msg: ChatMessage, event: String, extras: (MutableMap<String, String?>.() -> Unit)?) =
        CallUtils.logEventWith(msg, event) { values -> extras?.invoke(values) }

    /**
     * 连接此服务时的操作
     */
    inner class LocalBinder : Binder() { val service: RtcFGService get() = this@RtcFGService }

    /**
     * super.onBind is called so LifecycleService's dispatcher sees the bind, which keeps the
     * lifecycle used by the onCreate observer moving.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        // A new binder per bind. Its service property hands in-process callers this instance
        // directly.
        return LocalBinder()
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26. Below that, a bare Notification is posted
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the channel preset in the companion if there is one. Otherwise it builds a
            // channel with id packageName + ".call", registers it and uses it. The builder starts
            // at default importance, but setImportance raises the result to high.
            val notificationChannel = channel ?: NotificationChannelCompat.Builder(
                packageName + ".call",
                NotificationManagerCompat.IMPORTANCE_DEFAULT
            ).apply {
                setName("Call Notice")
                setLightColor(Color.BLUE)
                setVibrationEnabled(false)
                setImportance(NotificationManagerCompat.IMPORTANCE_HIGH)
                setShowBadge(true)
            }.build().also { NotificationManagerCompat.from(this).createNotificationChannel(it) }
            // The default notification is built both when notificationFactory is null and when the
            // factory returns null.
            val noti = notificationFactory?.invoke(notificationChannel) ?: run {
                // Tapping the notification opens the companion's contentIntent. FLAG_IMMUTABLE is
                // required for PendingIntents on recent Android releases.
                val intent = PendingIntent.getActivity(
                    applicationContext,
                    0,
                    contentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                NotificationCompat.Builder(this, notificationChannel.id)
                    .setOngoing(true)
                    .setSmallIcon(applicationInfo.icon)
                    .setContentText("正在进行的通话")
                    .setPriority(3)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setSilent(true)
                    .setContentIntent(intent)
                    .build()
            }
            // From API 29, startForeground takes a service type, and the phone-call type is
            // declared there. Older releases use the two-argument form with the same notification
            // id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(-2, noti, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
            } else {
                startForeground(-2, noti)
            }
        } else {
            // Before API 26, the service goes foreground with id 1 and an empty notification.
            startForeground(1, Notification())
        }
        // connectionState's inputs are already distinct, but their combination can still repeat.
        // For example, with remote false, a local change from true to false gives false again;
        // this second filter drops that repeat.
        val removeDuplicatedPluses = connectionState.distinctUntilChanged()
        // Bound to the service's lifecycle, so the observer is removed when the service is
        // destroyed.
        removeDuplicatedPluses.observe(this, Observer { connect ->
            if (LogFlags.info) Log.i("CALL", "on connection status changed: $connect")
            if (connect) {   // status change from connecting to connected
                // The connected guard makes the setup below run once per change from not connected
                // to connected.
                if (!connected) {
                    // Both users are in the room, so the answer timeout, the remote-join wait and
                    // the ringing all stop.
                    answerTimeoutJob?.cancel()
                    remoteJoinTimeoutJob?.cancel()
                    CallServiceHelpers.stopRinging()

                    startTimestamp = System.currentTimeMillis()
                    if (LogFlags.verbose) Log.v("CALL", "on call connected, stop notify, start time: $startTimestamp")

                    // The first switch to CONNECTED also stamps the connect time in the state (see
                    // StateUpdateFunction).
                    updateRtcState(RtcStatus.CONNECTED)

                    if (LogFlags.verbose) Log.v("CALL", "notify call ui on connected")
                    CallUtils.logEvent(message, "onCallConnect")

                    // The billing schedule gets the message held at this moment. A later change to
                    // message does not reach it.
                    val sender = message
                    val onBilling = { balance: CoinBalance -> notifyCoinCharge(balance) }
                    // handleBillingError returns whether the error ended the call. The lambda
                    // passes that Boolean back to BillingManager.
                    val onBillingFailed = { error: AppError -> handleBillingError(error) }
                    // Holds the same lock that onDestroy takes to stop billing, so resetting the
                    // flags and scheduling cannot interleave with that teardown.
                    synchronized(BillingManager) {
                        BillingManager.running.set(true)
                        BillingManager.paused.set(false)
                        BillingManager.stopped.value = false
                        BillingManager.schedule(sender, onBilling, onBillingFailed)
                    }   // billing start

                    // The old ticker is cancelled before a new one starts, so only one ticker runs
                    // at a time.
                    timerJob?.cancel()
                    // Each tick applies an identity update. The state does not change, but
                    // callUi.onStateChanged receives it again once a second.
                    timerJob = runOnMain {
                        while (!isExiting) {
                            delay(1000)
                            updateCallState { state -> state }
                        }
                    }
                }
            } else {    // status change from connected to connecting, after remote client exit room
                // A false before any connection does nothing here, for example when the local user
                // has joined but the remote user has not.
                if (connected) {
                    if (LogFlags.verbose) {
                        val price = ChatMessageUtilsKt.getCallPrice(message)
                        Log.v(
                            "CALL",
                            "on disconnect exit room. local:$localInRoom remote:$remoteInRoom coins:${CallModule.dependency.coinBalance()} price:$price"
                        )
                    }
                    // Duration is the milliseconds from startTimestamp to now. For example, a
                    // connect at 1000 and a drop at 61000 log "60000".
                    CallUtils.logEventWith(message, "onCallDisconnect") { extras ->
                        extras["duration"] = startTimestamp?.let { System.currentTimeMillis() - it }.toString()
                        extras["remoteUserJoined"] = remoteInRoom.get().toString()
                        extras["localUserJoined"] = localInRoom.get().toString()
                    }
                    exitRoom(RtcStatus.DISCONNECT)
                }
            }

            // Stored after both branches, so each branch compares against the previous value.
            connected = connect
        })
        CallServiceHelpers.startRinging()
    }

    override fun onDestroy() {
        if (LogFlags.info) Log.i("CALL", "on call service destroy, stop foreground")
        // Passing true also removes the foreground notification.
        stopForeground(true)
        CallServiceManager.listener = null
        // 释放计费任务
        synchronized(BillingManager) {
            BillingManager.running.set(false)
            BillingManager.paused.set(false)
            // Marks billing as stopped and cancels and clears its task while holding the
            // BillingManager lock.
            BillingManager.stopped.value = true
            BillingManager.task?.cancel()
            BillingManager.task = null
            Log.i("CALL", "billing job stopped")
        }
        // Clears CallServiceManager's launch flag, its service reference and any pending message.
        CallServiceManager.launching.set(false)
        CallServiceManager.service = null
        CallServiceManager.pendingMessage = null
        // Leaves the call only if it was connected or the local user is still in the room. If
        // exitRoom already ran, this call returns at its exiting check.
        if (connected || localInRoom.get()) exitRoom(RtcStatus.DISCONNECT)
        // Cancelling the scope stops the ticker, the remote-join wait and any runOnMain block that
        // has not finished, including any launched by the exitRoom call just above.
        cancel() // 释放自己的协程域
        super.onDestroy()
    }

    /**
     * Wraps the target status in StateUpdateFunction, which keeps the earlier connect time.
     */
    fun updateRtcState(to: RtcStatus) {
        if (LogFlags.verbose) Log.v("CALL", "update rtc state to ${to.name} ")
        updateCallState(StateUpdateFunction(to))
    }

    /**
     * Launches on Dispatchers.Main inside the service's scope and passes the service in as the
     * Context. The returned Job can be cancelled on its own, and the whole scope is cancelled in
     * onDestroy.
     */
    fun runOnMain(block: suspend (Context) -> Unit): Job = launch(Dispatchers.Main) {
        block(this@RtcFGService)
    }

    /**
     * The answer path. It answers right away when no charge is needed, and otherwise only after a
     * recharge succeeds.
     */
    suspend fun tryConnectCall(navController: Navigator) {
        // Order matters here: stop the answer timeout, mark the message received, show CONNECTING,
        // then join the room.
        val onAnswered = {
            if (LogFlags.info) Log.i("CALL", "on user answered, cancel timeout job")
            answerTimeoutJob?.cancel()
            if (LogFlags.info) Log.i("CALL", "update call status to received, enter room")
            updateCallStatus(ChatCallStatus.CallStatus_Received, "CLICK_ANSWER")
            updateRtcState(RtcStatus.CONNECTING)
            enterRoom()
        }
        if (!CallUtils.needsCoinCharge(message)) {
            onAnswered()
            return
        }
        if (LogFlags.info) Log.i("CALL", "coins not enough, charge required")
        // Suspends while the recharge flow runs. On success the charge check is run again, and the
        // call is answered only if the coins now cover it. If they still fall short, nothing more
        // happens here.
        val result = CallModule.dependency.requestRecharge(this, navController, message)
        if (result is Outcome.Success) {
            if (!CallUtils.needsCoinCharge(message)) {
                onAnswered()
            }
        }
        // On failure the error is shown and the unchanged state is pushed to the UI again.
        if (result is Outcome.Error) {
            AppUtilsKt.showFailure(result.error, false)
            updateCallState { it }
        }
    }

    fun updateCallStatus(to: ChatCallStatus, reason: String) {
        // The lookup and the save run later on the main thread. The event logged at the end of
        // this method is sent before they run, so it is logged even when no message is found or
        // the status is left unchanged.
        runOnMain {
            val viewModel = callVM
            val contactId = message.chatId
            val messageId = message.messageId
            // The cache key is chatId and messageId joined by "_". For example, chat 12 and
            // message 34 give "12_34".
            var callMessage =
                viewModel.messageCache()["${contactId}_$messageId"] as ChatMessage?
            if (callMessage == null) {
                // If the call view model's cache has no entry, the IM view model's message pool
                // for the chat is tried.
                val imViewModel = viewModel.imViewModel
                callMessage = imViewModel.cache.getMessagePool(contactId)[messageId] as ChatMessage?
            }
            if (callMessage != null) {
                val call = callMessage.content.call
                // only calls that are not finished yet may change status
                if (call.statusValue <= 2) {
                    Log.e("CALL", "update call status ${callMessage.messageId} to $to because $reason")
                    // saveCallStatus receives the original message and a copy carrying the new
                    // status.
                    viewModel.saveCallStatus(callMessage, ChatMessageUtilsKt.withCallStatus(callMessage, to), to, reason)
                }
            }
        }
        CallUtils.logEventWith(message, "updateCallStatus", UpdateCallStatusCoroutine(to, reason))
    }

    /**
     * Applies the function to the current state, or to a freshly built one if there is none. It
     * stores the result and hands it to the attached UI, all on the caller's thread.
     */
    fun updateCallState(function: (prev: CallState) -> CallState) {
        callState = function(callState ?: getOrCreateCallState()).also {
            callUi?.onStateChanged(it)
        }
    }

    /**
     * 连接或结束通话时的消息状态变更
     */
    fun onCallMessageChanged(message: ChatMessage) {
        val call = message.content.call
        // The caller's side, where the local user started the call.
        if (ChatMessageUtilsKt.getCallInitiator(message) == ChatMessageUtilsKt.getSelfUser(message)) {
            // Branches on the status ordinal. Ordinal 1 does nothing, and 2 joins the room if the
            // local user is not already in it. Any other ordinal, or a null status, falls through
            // to the toast and the exit.
            when (call.status?.ordinal) {
                1 -> return
                2 -> {
                    if (!localInRoom.get()) {
                        if (LogFlags.info) Log.i("CALL", "on send call status update to received, enter room now")
                        enterRoom()
                    }
                    return
                }
            }
            if (LogFlags.warn) Log.w("CALL", "unexpected call status in call send, ${ChatMessageUtilsKt.getCallStatus(message)}, exit room")
            AppUtilsKt.showToast(CallUtils.statusMessage(this, call.status), false)
            exitRoom(RtcStatus.DISCONNECT)
        } else {
            // The receiver's side. Normal is ignored, Received may join, and any other status ends
            // the call.
            if (ChatMessageUtilsKt.getCallStatus(message) == ChatCallStatus.CallStatus_Normal) {
                return
            }
            if (ChatMessageUtilsKt.getCallStatus(message) == ChatCallStatus.CallStatus_Received) {
                // Joins only when all three hold: the local user is not in the room, the message
                // allows auto-enter, and isFemale is true for the initiator.
                if (!localInRoom.get() && ChatMessageUtilsKt.isAutoEnter(message) && ChatMessageUtilsKt.isFemale(ChatMessageUtilsKt.getCallInitiator(message))) {
                    if (LogFlags.info) Log.i("CALL", "call status change to receive, but local user not in room! enter room")
                    enterRoom()
                }
                return
            }
            if (LogFlags.warn) Log.w("CALL", "unexpected call status in call receive, ${ChatMessageUtilsKt.getCallStatus(message)}, exit room")
            exitRoom(RtcStatus.DISCONNECT)
        }
    }

    /**
     * local service
     * 接入 ui
     */
    fun attachCallUi(ui: CallUi) {
        if (LogFlags.info) Log.i("CALL", "attach call ui[${ui.javaClass.simpleName}:${ui.hashCode()}] with service")
        // Replaces any earlier UI without detaching it. onAttached runs only when a state already
        // exists.
        callUi = ui
        callState?.let {
            callUi?.onAttached(it)
        }
    }


    /**
     * local service
     * 脱离 ui
     */
    fun detachCallUi() {
        // With no UI attached, this only clears the field.
        callUi?.let {
            it.detach()
            if (LogFlags.info) Log.i(
                "CALL",
                "detached call ui ${it.javaClass.simpleName}:${it.hashCode()} with service"
            )
        }
        callUi = null
    }

    fun enterRoom() {
        // Either flag blocks the request, so a join that is still queued also counts as in
        // progress.
        if (localInRoom.get() || enteringRoom.get()) {
            Log.e("CALL", "currentUserInRoom == true, ignore enter room request")
            return
        }

        // Set before the engine check, so a second request while the join is only queued is also
        // ignored.
        enteringRoom.set(true)

        // A missing engine is not treated as an error; the join is queued below.
        if (rtcEngine == null && LogFlags.warn) {
            Log.w("CALL", "enter room failed, because engine is null, may be permission not fully granted")
        }

        CallUtils.logEvent(message, "enterRoom")

        // The lambda reads the message property when it runs, not when it is created. A queued
        // join therefore uses whatever message is current at that time.
        val stmt = { engine: RtcEngine ->
            engine.joinChannel(message)
        }
        // Joins now if an engine exists. Otherwise the join is added to pendingActions while
        // holding its lock.
        rtcEngine?.let(stmt)
            ?: synchronized(pendingActions) {
                pendingActions.add(stmt)
            }
    }

    fun exitRoom(state: RtcStatus) {
        // A repeated call only logs, at verbose level, the stack of the thread that called it
        // again.
        if (exiting.get()) {
            if (LogFlags.verbose) Log.v("CALL", "abort exit room request for ${state.name}")
            if (LogFlags.verbose) Log.v("CALL", Thread.currentThread().stackTrace.joinToString(
                separator = "\n",
                prefix = "",
                postfix = "",
                limit = -1,
                truncated = "...",
                transform = Any::toString
            ))
            return
        }
        // The flag is set before any teardown. If leaving the room turns connectionState false
        // while connected, the observer's nested exitRoom call returns at the check above.
        exiting.set(true)
        if (LogFlags.verbose) Log.v("CALL", "stop call notify")
        CallServiceHelpers.stopRinging()

        if (LogFlags.verbose) Log.v("CALL", "notify call ui, room exit event")
        answerTimeoutJob?.cancel()
        timerJob?.cancel()
        // The final status goes to the UI before it is detached, so the detached UI has already
        // received it.
        updateRtcState(state)
        detachCallUi()
        // Leaves through the engine and drops it. Any later enterRoom then queues its join.
        rtcEngine?.leaveRoom(message)
        rtcEngine = null
        if (LogFlags.info) Log.i("CALL", "rtc service self stop")
        val activity: IMBaseActivity? = CallServiceManager.activity
        if (activity != null) {
            if (LogFlags.info) Log.i("CALL", "unbind fg rtc service")
            // Unbinding and stopping happen only when the bound flag is set. Each is in its own
            // try, so a failed unbind still stops the service, and both finally blocks clear the
            // flag.
            if (CallServiceManager.bound.get()) {
                try {
                    activity.unbindService(CallServiceManager.connection)
                } catch (e: Exception) {
                    if (LogFlags.error) Log.e("CALL", (e.localizedMessage ?: e.message).toString(), e)
                } finally {
                    CallServiceManager.bound.set(false)
                }
                try {
                    activity.stopService(Intent(activity, RtcFGService::class.java))
                } catch (e: Exception) {
                    if (LogFlags.error) Log.e("CALL", (e.localizedMessage ?: e.message).toString(), e)
                } finally {
                    CallServiceManager.bound.set(false)
                }
            }
            // Clears the manager's service reference on the UI thread.
            activity.launchOnUi { CallServiceManager.service = null }
            val current = CallServiceManager.activity
            // Reads the activity again. If a call message is waiting, that pending call is started
            // from the UI thread.
            if (current != null && CallServiceManager.pendingMessage != null) {
                current.launchOnUi { CallServiceManager.startPending(current) }
            }
            CallServiceManager.notifier?.dismiss()
        }
        CallUtils.logEvent(message, "exitRoom")
    }

    fun getOrCreateCallState(): CallState {
        callState?.let { return it }
        // Video calls start on the speaker and voice calls on the earpiece. Both start with the
        // front camera. The new state is stored, so later calls return it.
        val route = if (ChatMessageUtilsKt.isVideoCall(message)) AudioRoute.Speaker
        else AudioRoute.Earpiece
        val primaryCamera = Camera.Front
        return CallState(
            media = MediaState(videoCamera = primaryCamera, audioRoute = route)
        ).also { callState = it }
    }

    /**
     * Returns true when the error ends the call and false when it is ignored. 60041 ends the call
     * as Arrears, 60106 as Cancel, and FirstBillingError as NetworkError. Any other error ends the
     * call only when ChatMessageUtilsKt.getCallPrice(message) is above zero.
     */
    private fun handleBillingError(t: AppError): Boolean {
        // Saved here for the last branch, which picks Cancel for a server error and NetworkError
        // for any other error.
        val isServerError = t is ServerError
        if (t is ServerError && t.code == 60041) {
            if (LogFlags.error) Log.e("CALL", "on billing failed: ${t.message}, update call status to arrears，exit room")
            AppUtilsKt.showResToast(R.string.call_billing_arrears)
            updateCallStatus(ChatCallStatus.CallStatus_Arrears, "BILLING_FAILED")
            // The call status is updated first. The exit is posted through runOnMain, so it runs
            // on the main thread whatever thread the billing callback used.
            runOnMain {
                exitRoom(RtcStatus.DISCONNECT)
            }
        } else if (t is ServerError && t.code == 60106) {
            if (LogFlags.error) Log.e("CALL", "on billing failed: ${t.message}, update call status to closed，exit room")
            AppUtilsKt.showResToast(R.string.call_billing_closed)
            updateCallStatus(ChatCallStatus.CallStatus_Cancel, "SERVER_CLOSE")
            runOnMain {
                exitRoom(RtcStatus.DISCONNECT)
            }
        } else if (t is FirstBillingError) {
            if (LogFlags.error) Log.e("CALL", "first billing failed. close call now.")
            AppUtilsKt.showResToast(
                if (ChatMessageUtilsKt.getCallPrice(message) > 0L) R.string.call_billing_failed else R.string.local_user_disconnect
            )
            updateCallStatus(ChatCallStatus.CallStatus_NetworkError, "BILLING_INIT_FAIL")
            runOnMain {
                exitRoom(RtcStatus.DISCONNECT)
            }
        } else {
            // With a price of zero, a billing error does not end the call; it is only logged when
            // it is a duplicate. The false result tells the billing side it was ignored.
            if (ChatMessageUtilsKt.getCallPrice(message) > 0L) {
                val status =
                    if (isServerError) {
                        AppUtilsKt.showFailure(t, false)
                        ChatCallStatus.CallStatus_Cancel
                    } else {
                        AppUtilsKt.showResToast(R.string.call_billing_failed)
                        ChatCallStatus.CallStatus_NetworkError
                    }
                if (LogFlags.error) Log.e("CALL", "on billing failed: ${t.message} ${t::class.java.simpleName}, exit room")
                updateCallStatus(status, "BILLING_FAILED")
                runOnMain {
                    exitRoom(RtcStatus.DISCONNECT)
                }
            } else {
                if (t is DuplicateBillingError && LogFlags.error) {
                    Log.e("CALL", "billing duplicated in task: ${t.index}")
                }
                return false
            }
        }
        return true
    }

    /**
     * Called when the local user's join finishes. It sets LiveData with setValue, so this callback
     * has to arrive on the main thread.
     */
    override fun onJoin(result: Long) {
        if (LogFlags.debug) Log.d("CALL", "on local user entered room, result: $result")

        enteringRoom.set(false)
        localInRoom.set(true)
        connectedLiveData.value = true
        CallUtils.logEvent(message, "onJoinRoom")

        // Only the called side waits for the caller to show up.
        if (ChatMessageUtilsKt.getSelfUser(message) == CallServiceHelpers.calledUser(message)) {
            remoteJoinTimeoutJob?.cancel()
            remoteJoinTimeoutJob = runOnMain {
                if (LogFlags.debug) Log.d("CALL", "waite remote user enter room...")
                val timeout = if (ChatMessageUtilsKt.isFemale(ChatMessageUtilsKt.getCallInitiator(message))) 10000L else 20000L
                val interval = 50L
                // The loop checks the remote flag every 50 ms. With a 10000 ms timeout the range
                // 0..200 gives 201 steps, about 10050 ms in total; 20000 ms gives 401 steps.
                for (step in 0L..timeout / 50L) {
                    delay(interval)
                    if (remoteInRoom.get()) return@runOnMain
                }
                if (LogFlags.warn) Log.w("CALL", "After " + timeout + "s waiting for remote user enter room failed")
                if (LogFlags.debug) Log.d("CALL", "notify ui connect timeout, update call status to timeout, exit room")
                // When the wait runs out, the user sees a toast and the message is marked Timeout.
                // After a 500 ms pause the call is left with TIMEOUT.
                AppUtilsKt.showResToast(R.string.call_status_msg_remote_join_timeout)
                updateCallStatus(ChatCallStatus.CallStatus_Timeout, "REMOTE_JOIN_TIMEOUT")
                delay(500L)
                exitRoom(RtcStatus.TIMEOUT)
            }
        }
    }

    override fun onLeave(code: Int) {
        if (LogFlags.info) Log.i("CALL", "on local user exited room")
        // The local flag turns false. If the call was connected, this makes the connect observer
        // leave the call.
        localInRoom.set(false)
        connectedLiveData.value = false
        CallUtils.logEvent(message, "onLeaveRoom")
    }

    /**
     * rtc engine 出现错误的回调
     */
    override fun onError(code: Int, msg: String?) {
        if (LogFlags.error) Log.e("CALL", "on engine ${rtcEngine?.javaClass?.simpleName} error:$code msg:$msg")

        // Every engine error is logged with its code and message and then ends the call.
        CallUtils.logEventWith(message, "onRtcEngineError", EngineErrorCoroutine(msg, code))

        runOnMain {
            exitRoom(RtcStatus.DISCONNECT)
        }
    }

    /**
     * 远端用户进入房间回调
     */
    override fun onRemoteJoin(userId: String) {
        Log.i("CALL", "on remote user $userId enter room")

        // With both flags set, the connect observer fires once the local side is also in the room.
        remoteInRoom.set(true)
        remoteUserLiveData.value = true

        CallUtils.logEvent(message, "onRemoteJoinRoom")

        // The caller joins only after the callee has joined. The callee instead stops its wait for
        // the caller.
        if (ChatMessageUtilsKt.getSelfUser(message) == ChatMessageUtilsKt.getCallInitiator(message)) {
            if (LogFlags.info) Log.i("CALL", "enter room because remote user [$userId] entered")
            enterRoom()
        } else {
            if (LogFlags.verbose) Log.v("CALL", "cancel wait remote user join timeout job")
            remoteJoinTimeoutJob?.cancel()
        }
    }

    /**
     * 语音状态变更回调
     */
    override fun onRemoteAudioAvailable(userId: String, available: Boolean) {
        // Only logged; remote audio changes do not alter the call state.
        if (LogFlags.debug) Log.d("CALL", "on remote [$userId] voice status ${if (available) "" else "not "}available")
    }

    /**
     * 视频状态变更回调
     */
    override fun onRemoteVideoAvailable(userId: String, available: Boolean) {
        // Ignored once leaving has begun.
        if (isExiting) return

        if (LogFlags.debug) Log.d("CALL", "on remote [$userId] video status ${if (available) "" else "not "}available")

        if (available) {
            if (LogFlags.info) Log.i("CALL", "preview remote $userId video")
            runOnMain {
                val state = callState ?: getOrCreateCallState()
                // The third argument is true when the local video is not the main view.
                rtcEngine?.setupRemoteView(userId, callUi, !state.isLocalVideoMain())
                // Marks remote video as no longer muted, so the UI shows it.
                updateCallState(VideoOnUpdate)
            }
        } else {
            runOnMain {
                if (LogFlags.info) Log.i("CALL", "remove remote video preview")
                // Clears the remote video and the UI's remote container, then marks remote video
                // as muted.
                rtcEngine?.setRemoteVideo(userId)
                callUi?.remoteVideoContainer()?.removeAllViews()
                updateCallState(VideoOffUpdate)
            }
        }
    }

    /**
     * A stateless update that clears the remote video mute flag. VideoOffUpdate below sets it.
     */
    object VideoOnUpdate : (CallState) -> CallState {
        override fun invoke(prev: CallState) =
            prev.copy(
                remoteMute = prev.remoteMute.copy(
                    video = false
                )
            )
    }

    object VideoOffUpdate : (CallState) -> CallState {
        override fun invoke(prev: CallState) =
            prev.copy(
                remoteMute = prev.remoteMute.copy(
                    video = true
                )
            )
    }

    /**
     * 远端用户状态变更回调
     */
    override fun onRemoteLeave(userId: String, reason: LeaveReason) {
        // The flags are cleared first. The connect observer then ends a connected call even when
        // the reason matches none of the cases below.
        remoteInRoom.set(false)
        remoteUserLiveData.value = false

        Log.i("CALL", "on remote user $userId leave room reason=$reason")

        CallUtils.logEventWith(message, "onRemoteLeaveRoom", ReasonTagger(reason))

        // Branches on the reason ordinal. Ordinal 0 just leaves; 1 marks NetworkError and 2 marks
        // Cancel before leaving. Other ordinals only clear the flags and log.
        when (reason.ordinal) {
            0 -> runOnMain {
                exitRoom(RtcStatus.DISCONNECT)
            }
            1 -> runOnMain {
                updateCallStatus(ChatCallStatus.CallStatus_NetworkError, "REMOTE_TIMEOUT_LEAVE")
                exitRoom(RtcStatus.DISCONNECT)
            }
            2 -> runOnMain {
                updateCallStatus(ChatCallStatus.CallStatus_Cancel, "REMOTE_LEAVE")
                exitRoom(RtcStatus.DISCONNECT)
            }
        }
    }

    /**
     * Adds the leave reason's enum name to the logged event.
     */
    class ReasonTagger(private val reason: LeaveReason) : (MutableMap<String, String?>) -> Unit {
        override fun invoke(tag: MutableMap<String, String?>) {
            tag["reason"] = reason.name
        }
    }

    private fun notifyCoinCharge(it: CoinBalance) {
        val coins = it.coinAmount
        if (CallUtils.shouldNotifyCoinCharge(message, it)) {
            // Minutes left is coins divided by the per-minute price, using integer division. For
            // example, 250 coins at price 60 gives 4.
            val timeLength = coins / ChatMessageUtilsKt.getCallPrice(message).toInt()
            if (LogFlags.warn) Log.w("CALL", "coin left $coins, time left \$$timeLength min, notify coin charge")
            callUi?.showCoinCharge(coins, timeLength)
        }
    }

    /**
     * Engine statistics are ignored.
     */
    override fun onStats(stats: String) {
    }

    override fun onTokenError(code: String?) {
        // An invalid token ends the call after the code is logged.
        if (LogFlags.error) Log.e("CALL", "on token invalid, disconnect")
        CallUtils.logEventWith(message, "onTokenError", TokenErrorCoroutine(code))
        runOnMain {
            exitRoom(RtcStatus.DISCONNECT)
        }
    }

    /**
     * Puts the token error code into the event map.
     */
    class TokenErrorCoroutine(code: String?) : (MutableMap<String, String?>) -> Unit {
        private val code = code
        override fun invoke(p1: MutableMap<String, String?>) {
            p1["code"] = code
        }
    }

    /**
     * Puts the engine error text and code into the event map.
     */
    class EngineErrorCoroutine(message: String?, code: Int) : (MutableMap<String, String?>) -> Unit {
        private val message = message
        private val code = code
        override fun invoke(p1: MutableMap<String, String?>) {
            p1["error"] = message
            p1["code"] = code.toString()
        }
    }

    /**
     * Puts the target status name and the reason into the event map.
     */
    class UpdateCallStatusCoroutine(f: ChatCallStatus, private var reason: String) : (MutableMap<String, String?>) -> Unit {
        private var status: String = f.name
        override fun invoke(p1: MutableMap<String, String?>) {
            p1["to"] = status
            p1["reason"] = reason
        }
    }

    /**
     * Sets the mode to the target status and keeps the connect time. For example, a mark of 0 with
     * CONNECTED becomes now; a later CONNECTED or a DISCONNECT keeps that time.
     */
    private class StateUpdateFunction(private val state: RtcStatus) : (CallState) -> CallState {
        override fun invoke(prev: CallState): CallState {
            // the connect time is only taken on the first switch to CONNECTED
            val timestamp =
                if (state == RtcStatus.CONNECTED && prev.callStatus.mark == 0L) System.currentTimeMillis() else prev.callStatus.mark
            return prev.copy(
                callStatus = prev.callStatus.copy(
                    mode = state,
                    mark = timestamp
                )
            )
        }
    }

    /**
     * Static hooks that onCreate reads when the service is created. To take effect, they have to
     * be set before the service starts.
     */
    companion object {
        /**
         * 前台通知
         */
        @JvmStatic
        var channel: NotificationChannelCompat? = null
        /**
         * Receives the channel in use. Returning null falls back to the default notification.
         */
        @JvmStatic
        var notificationFactory: ((channel: NotificationChannelCompat) -> Notification?)? = null

        /**
         * The intent the default notification opens when tapped.
         */
        @JvmStatic
        var contentIntent: Intent? = null

        @JvmField
        var engineFactory: RtcEngineFactory? = null
    }
}
