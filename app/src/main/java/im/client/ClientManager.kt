/*
 * Keeps one TCP connection to the active IM host alive and carries requests, heartbeats and
 * authorization over it. connect and disconnect do their work in coroutines on the serial pool and
 * lock on the manager whenever they touch client. A successful connect starts a heartbeat loop and
 * a watchdog that disconnects when responses stop arriving. A self-rescheduling guard job then
 * reconnects with backoff while the network is up, or authorizes while userId is -1. needReAuth
 * halts the guard's checks until onUserLoggedIn clears it.
 */
package im.client

import android.util.Log
import app.boot.AppHost
import app.AppContainer
import app.executor.ThreadPools
import app.message.DeviceStatusRequestKt.buildDeviceStatusRequest
import app.message.packageTypeOf
import app.message.PacketCodecKt.typeName
import app.net.AppStatus
import app.login.LoginManager
import app.net.NetworkListener
import app.net.Request2
import app.profile.ui.ProfileDependencies
import app.resource.HostConfig
import app.result.Result
import app.result.cancelled as canceled
import app.result.failure
import app.tcp.TcpConnectAction
import app.tcp.TcpConnection
import app.tcp2.TaskScheduler
import app.ui3.ForegroundState
import app.ui3.NetworkStateMonitor
import com.google.gson.internal.g_2
import com.google.protobuf.MessageLite
import pb.base.HeartBeatRequest
import pb.base.HeartBeatResponse
import pub.fury.blast.error.CancelFailure
import pub.fury.im.define.CancelByDestroyFailure
import pub.fury.network.tcp.define.TcpClient
import pub.fury.network.tcp.define.TcpHandlerFactory
import unnamed.CoroutineLauncher
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Either factory may be null; the first connect then builds the TcpConnection with its default
 * socket or codec factory instead.
 */
class ClientManager(
  private val socketFactory: TcpClient.ClientFactory?,
  private val clientFactory: TcpHandlerFactory?
) : ClientSocketApi,
  ResponseSource<MessageLite>,
  CoroutineScope {
  /**
   * Created on the first connect and reused afterwards; it is read and replaced only while holding
   * the lock on this manager.
   */
  var client: TcpConnection? = null
  /**
   * SupervisorJob keeps one failed child from cancelling the others; coroutineContext exposes this
   * scope, so bare launch calls in this class run here.
   */
  private val scope = CoroutineScope(
    SupervisorJob() + ThreadPools.serial
  )
  /**
   * Heartbeat responses refresh its lastActiveTime; when it expires, the callback set in init
   * disconnects.
   */
  private val heartbeatWatchdog = TaskScheduler()
  private val guardJob = AtomicReference<Job?>()
  private val heartbeatJob = AtomicReference<Job?>()
  private val authJob = AtomicReference<Job?>()
  /**
   * -1 means the connection is not authorized; isLoggedIn tests exactly this, and disconnect and
   * onReAuthorizationInvalidate reset it.
   */
  val userId = AtomicLong(-1)
  /**
   * While true, the guard job skips every check and only reschedules itself, until onUserLoggedIn
   * clears it.
   */
  private val needReAuth = AtomicBoolean(false)
  val pendingQueue = ArrayDeque<OfflineRequest>()
  /**
   * Computed once on first use, so a later change of AppHost.activeHost does not reach it; a
   * missing host yields a null title and code 0.
   */
  private val hostConfigLazy = kotlin.lazy {
    HostConfig(AppHost.activeHost?.title, AppHost.activeHost?.code ?: 0)
  }

  /**
   * Counts reconnects since the last success; doReConnect raises it and its connect callback
   * zeroes it once connected.
   */
  private val reconnectAttempts = AtomicInteger(0)
  private val lastConnectTime = AtomicLong(0)
  private val connectedTime = AtomicLong(0)
  /**
   * Guards reconnectWithBackoff against running twice until doReConnect's callback clears it.
   */
  private val reconnecting = AtomicBoolean(false)

  @JvmField
  val pendingRequests: ConcurrentHashMap<Long, @JvmSuppressWildcards (Result<MessageLite>) -> Unit> = ConcurrentHashMap()

  init {
    ClientSocketApi.ClientSocketHolder.instance = this
    ClientSocketApi.Holder.instance = this
    // The callback suspends until disconnect reports completion, so the watchdog resumes only
    // after the teardown is done.
    val watchdogCallback: suspend (Long) -> Unit = {
      if (g_2.c) Log.i("NET/IM/CM", "after $it of time no heartbeat resp, disconnect")
      suspendCoroutine<Unit> { continuation ->
        disconnect { continuation.resume(Unit) }
      }
    }
    // A suspend lambda is, on the JVM, a function taking a Continuation as its extra argument,
    // which is the form pendingCallback stores.
    heartbeatWatchdog.pendingCallback = watchdogCallback as Function2<Long, kotlin.coroutines.Continuation<Unit>, Any?>
  }

  override fun isConnected(): Boolean {
    synchronized(this) {
      return client?.connection?.isConnected() == true
    }
  }

  override fun notifyStatus(context: String, force: Boolean) {
    // Nothing is reported while offline; an unforced call is also dropped while the camera or the
    // screen share is active.
    if (!isConnected()) return
    val isForeground = ForegroundState.isForeground()
    val isBackground = !isForeground
    val mediaActive = LoginManager.userProps.camera || LoginManager.userProps.screen
    val status = AppStatus(isForeground, isBackground, mediaActive)
    if (!force && mediaActive) return
    val request = buildDeviceStatusRequest {
      it.statusName = status
    }.apply {
      // Heartbeats also set state to 1 before sending.
      state = 1
    }
    launch {
      reportStatus(request, context)
    }
  }

  /** Reports the device status again, unforced (e.g. after a request was queued offline). */
  fun notifyStatus() = notifyStatus("offline request queued", false)

  fun getConnectionState(): TcpClient.TcpClientState {
    synchronized(this) {
      // INIT stands in when there is no client or no socket yet.
      return client?.connection?.clientState ?: TcpClient.TcpClientState.INIT
    }
  }

  fun connect(callback: (ClientSocketApi.() -> Unit)?) {
    synchronized(this) {
      // Already connected or connecting counts as done: the callback runs at once and no second
      // socket is opened.
      if (isConnected() || getConnectionState() == TcpClient.TcpClientState.CONNECTING) {
        if (g_2.c) Log.i("NET/IM/CM", "connection state: ${getConnectionState().name} abort connect")
        callback?.invoke(this)
        return
      }
      launch(
        ThreadPools.serial
      ) {
        if (g_2.c) Log.i("NET/IM/CM", "start connect")
        //firstly close previous connection
        synchronized(this@ClientManager) {
          if (client?.connection?.isConnected() == true) {
            client?.run {
              sender?.close()
              connection?.disconnect()
            }
            if (g_2.b) Log.d("NET/IM/CM", "client closed.")
          }
        }
        // Without a host nothing can be dialled; the guard is started so a later round retries
        // once a host is set.
        if (AppHost.activeHost == null) {
          if (g_2.c) Log.i("NET/IM/CM", "host not initialized. connect abort, start guard.")

          callback?.invoke(this@ClientManager)

          scheduleConnectionGuardJob()
          return@launch
        }
        // The client is built only once, with ReceivePkgHandler attached to take incoming packets.
        val c = synchronized(this@ClientManager) {
          client ?: TcpConnection(
              socketFactory ?: TcpConnection.TcpSocketFactory(),
              clientFactory ?: TcpConnection.TcpCodecFactory()
            ).also {
              client = it
              it.callback = ReceivePkgHandler(this@ClientManager)
            }
        }
        if (g_2.c) Log.i("NET/IM/CM", "connecting")
        val hostConfig = hostConfigLazy.value
        // Each call returns a new handler. On success it records connectedTime, sends the first
        // heartbeat after 1 s and restarts the watchdog. On any outcome it authorizes if needed,
        // restarts the guard and runs the caller's callback.
        fun connectResultHandler(): (Result<Unit>) -> Unit = {
          if (it is Result.Success) {
            this@ClientManager.connectedTime.set(System.currentTimeMillis())
            c.connection?.setStateListener(ConnectionStateHandler(this@ClientManager))
            if (g_2.c) Log.i("NET/IM/CM", "connected")
            if (g_2.c) Log.i("NET/IM/CM", "on start heartbeat")

            scheduleHeartbeat(1000L)

            if (g_2.c) Log.i("NET/IM/CM", "on start watch dog")
            heartbeatWatchdog.lastActiveTime = System.currentTimeMillis()
            if (g_2.b) Log.d("NET/IM/TCP", "heartbeat dog born at ${heartbeatWatchdog.lastActiveTime}")
            // The old watchdog job is cancelled first so only one watchdog runs per connection.
            heartbeatWatchdog.job?.cancel()
            // disconnect clears running; each new connection is watched again.
            heartbeatWatchdog.running.set(true)
            heartbeatWatchdog.job = heartbeatWatchdog.launch {
              app.tcp2.FeedPlanAction(heartbeatWatchdog)()
            }

          }
          if (it is Result.Error) {
            if (g_2.d) Log.e("NET/IM/TCP/CM", "on connecting failed. ${it.error}", null)
          }
          if (shouldAuthorize()) {
            val taskIsWorking = authJob.get()
            if (g_2.b) Log.d("NET/IM/TCP/CM", "gotcha not authorized")
            if (taskIsWorking?.isActive == true) {
              if (g_2.b) Log.d("NET/IM/TCP/CM", "auth job active, wait to finish")
            } else {
              if (g_2.b) Log.d("NET/IM/TCP/CM", "auth job inactive, schedule auth job now")
              scheduleAuthorization()
            }
          }
          if (g_2.c) Log.i("NET/IM/CM", "on start guard")
          scheduleConnectionGuardJob()
          callback?.invoke(this@ClientManager)
        }
        // A socket that connected meanwhile is treated as a success without dialling again.
        if (c.connection?.isConnected() == true) {
          connectResultHandler().invoke(Result.Success(Unit))
          return@launch
        }
        if (c.connection?.isConnecting() == true) {
          // A socket still connecting is reported as cancelled; the handler still restarts the
          // guard and runs the callback.
          connectResultHandler().invoke(canceled())
          return@launch
        }
        // Every dial gets a fresh socket, which replaces the previous connection object.
        val newSocket = c.socketFactory.createSocket()
        c.connection = newSocket
        val action = TcpConnectAction(
          c, newSocket, connectResultHandler()
        )
        newSocket.connect(hostConfig.host, hostConfig.port, hostConfig.timeout, action)
      }
    }

  }

  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext

  fun disconnect(callback: (ClientSocketApi.() -> Unit)?) {
    synchronized(this) {
      // Disconnecting while not connected only runs the callback.
      if (!isConnected()) {
        if (g_2.c) Log.i("NET/IM/CM", "try disconnect a connection which is not connected, abort.")
        callback?.invoke(this)
        return
      }
      launch(
        ThreadPools.serial
      ) {
        if (g_2.c) Log.i("NET/IM/CM", "disconnect")
        // The user is marked unauthorized before teardown, so any guard run afterwards sees it
        // needs authorization.
        this@ClientManager.userId.set(-1)
        if (g_2.c) Log.i("NET/IM/CM", "stop pending jobs")
        // Heartbeat, watchdog and authorization are stopped before the socket closes, so none of
        // them acts on the closing connection.
        heartbeatJob.get()?.cancel()
        heartbeatWatchdog.apply {
          if (g_2.b) Log.d("NET/IM/TCP", "kill heartbeat dog ${job}")
          job?.cancel()
          running.set(false)
        }
        authJob.get()?.cancel()
        synchronized(this@ClientManager) {
          // DisconnectHandler receives the caller's callback.
          client?.disconnect(
            DisconnectHandler(
              callback,
              this@ClientManager
            )
          )
        }
      }
    }
  }

  /**
   * @param delay in miliseconds
   */
  suspend fun doReConnect(delay: Long?) {
    // A null delay dials immediately.
    val future = delay ?: 0L
    delay(future)
    this@ClientManager.lastConnectTime.set(System.currentTimeMillis())
    this@ClientManager.reconnectAttempts.incrementAndGet()
    // connect runs this callback on every path, including its early exits; the attempt counter is
    // zeroed only if the socket ended up connected.
    this@ClientManager.connect {
      this@ClientManager.reconnecting.set(false)
      if (isConnected()) this@ClientManager.reconnectAttempts.set(0)
    }
  }

  internal suspend fun reconnectWithBackoff() {
    // Returns without acting while connecting, while connected, or while a reconnect is already
    // pending.
    if (getConnectionState() == TcpClient.TcpClientState.CONNECTING || isConnected()) return
    if (reconnecting.get()) return
    reconnecting.set(true)
    if (g_2.b) Log.d("NET/IM/TCP/CM", "gotcha connection state ${getConnectionState()}, reconnect")
    val lastTime = lastConnectTime.get()
    var attempts = reconnectAttempts.get()
    val elapsed = System.currentTimeMillis() - lastTime
    // First attempt: a connection that ended more than 1 s after it began waits for the rest of 3
    // s since connecting. For example, 1800 ms in gives a 1200 ms wait; past 3 s the delay is
    // negative and delay returns at once. Shorter-lived connections redial without waiting.
    if (attempts <= 0) {
      val sinceConnected = System.currentTimeMillis() - connectedTime.get()
      doReConnect(if (sinceConnected > 1000L) 3000L - sinceConnected else null)
      return
    }
    // back off harder after repeated attempts, capped at 120 seconds
    if (attempts >= 5) {
      // Attempts 1 to 4 wait that many seconds. Attempts 5 to 19 become 2n+1, so 7 gives 15 s; 20
      // and up become 3n+1, so 20 gives 61 s and 40 gives 121, capped to 120 s. Time already spent
      // since the last dial is subtracted.
      attempts = (if (attempts < 20) attempts * 2 else attempts * 3) + 1
    }
    val backoff = minOf(attempts, 120) * 1000L
    doReConnect(if (elapsed < backoff) backoff - elapsed else null)
  }

  fun onReAuthorizationInvalidate() {
    if (g_2.c) Log.i("NET/IM/CM/AUTH", "onReAuthorizationInvalidate")
    // Marking the user unauthorized and setting needReAuth stops the guard from retrying until a
    // new login.
    userId.set(-1)
    needReAuth.set(true)
    NetworkListener.events.onAuthInvalidated()
    CoroutineLauncher.launch {
      AppContainer.misc.userService.start()
    }
  }

  fun onHeartbeatResponse(it: HeartBeatResponse) {
    // Each response resets the watchdog's clock.
    heartbeatWatchdog.lastActiveTime = System.currentTimeMillis()
    if (g_2.a) Log.v(
      "NET/IM/TCP",
      "[${heartbeatWatchdog.retryCount.incrementAndGet()}] Feed dog with resp $it"
    )
    NetworkListener.Broadcaster.INSTANCE.onHeartbeat(it)
  }

  fun onUserLoggedIn() {
    if (g_2.c) Log.i("NET/IM/CM", "on user logged in")
    // With no authorized user, the flag is cleared and the guard restarts, which then schedules
    // authorization.
    if (!isLoggedIn()) {
      needReAuth.set(false)
      scheduleConnectionGuardJob()
      return
    }
    // A different user (a null login id counts as 0) needs a fresh connection, so the guard
    // restarts only after disconnecting; the same user needs nothing.
    if (userId.get() != (LoginManager.userId ?: 0L)) {
      disconnect {
        needReAuth.set(false)
        scheduleConnectionGuardJob()
      }
    }
  }

  /** Sends [request] and waits for its answer, as [requestAs] does, the response left untyped. */
  suspend fun <T : MessageLite> send(request: Request2<T>): Result<MessageLite> = requestAs(request)

  override suspend fun <T : MessageLite, R : MessageLite> requestAs(request: Request2<T>): Result<R> {
    // Requests get 30 s once the sequence counter reaches 5, else 15 s.
    val timeout = if (ClientManager.sequence.get() >= 5) 30_000L else 15_000L
    val result: Result<R> = coroutineScope { requestAsync(request, timeout) } as Result<R>
    if (result is Result.Success) if (g_2.a) Log.v(
      "NET/IM/CM",
      "Request[${request.requestId}:${typeName(request)}] Completed."
    )
    // Any failure is reported to the profile provider before the error is returned.
    if (result is Result.Error) ProfileDependencies.provider.onRequestFailure()

    return when (result) {
      is Result.Error -> failure(
        when (result.error) {
          is CancelByDestroyFailure -> CancelFailure()
          else -> result.error
        }
      )

      is Result.Success -> Result.Success(result.value)
    }
  }

  fun scheduleConnectionGuardJob() {
    // Counts every round and sets the spacing between rounds.
    scheduleCount++
    guardJob.get()?.cancel()
    guardJob.set(
      CoroutineScope(
        SupervisorJob() + ThreadPools.serial
      ).launch {
        // The do-while(false) lets a break skip the remaining checks while still reaching the
        // rescheduling below.
        do {

          // in background the checks only run while keep-alive is set
          if (!ForegroundState.isForeground() && !AppContainer.misc.enableFgService) {
            if (g_2.a) Log.v("NET/IM/TCP/CM", "app go background, schedule next round job")
            break
          }

          if (needReAuth.get()) {
            if (g_2.b) Log.d("NET/IM/TCP/CM", "need re-authorization, wait user login")
            break
          }
          // Reconnecting needs no live or pending socket, a configured host and a network reported
          // as up.
          if (!isConnected() && getConnectionState() != TcpClient.TcpClientState.CONNECTING && AppHost.activeHost != null && (NetworkStateMonitor.connected.get())) {
            this@ClientManager.launch {
              reconnectWithBackoff()
            }
          } else if (shouldAuthorize()) {
            val taskIsWorking = authJob.get()
            if (g_2.b) Log.d("NET/IM/TCP/CM", "gotcha not authorized")
            if (taskIsWorking?.isActive == true) {
              if (g_2.b) Log.d("NET/IM/TCP/CM", "auth job active, wait to finish")
            } else {
              if (g_2.b) Log.d("NET/IM/TCP/CM", "auth job inactive, schedule auth job now")
              scheduleAuthorization()
            }
          } else {
            if (g_2.a) Log.v(
              "NET/IM/TCP/CM", "guard check pass." + " connect[${isConnected()}]" + " login[${AppContainer.misc.userService.isForeground()}]" + " auth[${isLoggedIn()}] " + (if (ForegroundState.isForeground()) "Active" else "InActive") + ", schedule next round"
            )
          }

        } while (false)
        // Foreground: round n waits n+1 seconds (count 3 gives 4 s), then 5 s from count 10 on.
        // Background: 5n+1 seconds up to 30 s, so count 2 gives 11 s and count 6 gives 30 s.
        val delay =
          if (ForegroundState.isForeground()) {
            if (scheduleCount < 10) (scheduleCount + 1) * 1000L else 5000L
          } else minOf(
            30_000L, (scheduleCount * 5 + 1) * 1000L
          )
        delay(
          delay
        )
        scheduleConnectionGuardJob()
      }
    )
  }

  var scheduleCount = 0


  fun scheduleHeartbeat(delay: Long?) {
    // A null delay uses the host's configured heartbeat interval.
    val delay = delay ?: hostConfigLazy.value.heartbeatInterval
    if (g_2.a) Log.v("NET/IM/CM", "schedule heartbeat")
    // Cancelling the pending heartbeat first keeps a single loop alive.
    heartbeatJob.run {
      get()?.cancel()
      set(
        launch {
          delay(delay)
          // The loop ends once disconnected, or in background without the foreground service; the
          // next successful connect starts it again.
          if (!isConnected()) {
            return@launch
          }
          if (!AppContainer.misc.enableFgService && !ForegroundState.isForeground()) {
            return@launch
          }

          val builder = Request2.Builder<HeartBeatRequest>()
          val data = HeartBeatRequest.newBuilder().build()
          builder.data = data
          builder.packageType = packageTypeOf(data.javaClass).number
          val request = builder.build()
          request.state = 1
          if (g_2.a) Log.v("NET/IM/CM", "send heartbeat [${request.requestId}]")
          val result = request<HeartBeatRequest, HeartBeatResponse>(request)

          if (result is Result.Success)
            onHeartbeatResponse(result.value)
          if (result is Result.Error)
            if (g_2.d) Log.e("NET/IM/CM", "send heartbeat [${request.requestId}] fail. ${result.error.message}", null)
          // The next beat is scheduled whether this one succeeded or failed.
          scheduleHeartbeat(null)
        }
      )
    }
  }

  fun triggerHeartbeat() {
    if (g_2.c) Log.i("NET/IM/CM", "trigger heartbeat")
    // A zero delay replaces the pending wait, so a heartbeat is sent at once.
    scheduleHeartbeat(0L)
  }

  fun isLoggedIn(): Boolean {
    return userId.get() != -1L
  }

  /** Authorizes the connection in [this] scope, retrying as AuthScheduleJob does. */
  private suspend fun CoroutineScope.authorize() = AuthScheduleJob(this, this@ClientManager).run()

  /** Sends a device status report for the current user and logs its outcome ([context] names the trigger). */
  private suspend fun reportStatus(request: Request2<pb.base.DeviceStatusRequest>, context: String) {
    if (g_2.a) Log.v("NET/IM/CM/S", "report device status on $context")
    ReportDeviceStatus(request, this, userId.get().toString()).report()
  }

  private fun shouldAuthorize(): Boolean {
    // Authorization is attempted only for an unauthorized connection while the user service
    // reports foreground.
    return !isLoggedIn() && AppContainer.misc.userService.isForeground()
  }

  private fun scheduleAuthorization() {
    // Any running attempt is cancelled so only one authorization runs.
    authJob.get()?.cancel()
    authJob.set(launch {
      authorize()
    })
  }

  companion object {
    /**
     * Reading it before installation throws, as with any lateinit property; instance returns null
     * instead.
     */
    lateinit var manager: ClientManager

    @JvmStatic
    fun getInstance(): ClientManager = manager
    /**
     * Read by requestAs to pick the request timeout.
     */
    val sequence = AtomicInteger(0)

    /** The request sequence as a static field, under the name the Java pages read it by. */
    @JvmField
    val counter: AtomicInteger = sequence

    /** The process' client, or null before one is installed; setting one installs it. */
    var instance: ClientManager?
      @JvmName("currentInstance") get() = if (::manager.isInitialized) manager else null
      /**
       * Assigning null is ignored and keeps the installed client.
       */
      @JvmName("installInstance") set(value) {
        if (value != null) manager = value
      }

    /** The process' client (installed at start). */
    @JvmStatic
    fun instance(): ClientManager = manager
  }

}
