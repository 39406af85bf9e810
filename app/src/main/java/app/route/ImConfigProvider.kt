package app.route

import androidx.lifecycle.MediatorLiveData
import app.call.CallService
import app.launcher.logout
import app.login.LoginManager
import app.message.ChatMessageUtilsKt
import app.net.NetResult
import app.result.Result
import im.config.ImUserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The user side the IM client asks (ImMiscConfig's userService, set up by MainActivity): the
 * signed-in state, the user's funds and call prices, and the session actions (refresh, sign out)
 * the IM layer triggers. Everything is read from LoginManager, so it always reflects the account
 * signed in now.
 */
class ImConfigProvider : ImUserService {

    /** Where the refreshes this service starts run; [release] cancels them. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The refreshes started and not finished yet ([cancelPending] stops them). */
    private val pending = ArrayList<Job>()

    /** The signed-in state, as the IM layer observes it (LoginManager.loginStateLive). */
    private val loginState: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(LoginManager.loginStateLive) { value = it }
        }
    }

    /** One sync of the user's props; a Success means the server accepted it (its result 1). */
    override suspend fun syncOnce(): Result<NetResult> =
        LoginManager.refreshProps().map { NetResult(RESULT_OK, "") }

    /** Whether a user is signed in (the IM client authorizes only then). */
    override fun isForeground(): Boolean = LoginManager.loggedIn

    /** The per-minute fee of the pending call when it is a video ([flag] true) or voice call. */
    override fun notifyPending(flag: Boolean): Int = priceFor(flag).toInt()

    /**
     * Stops the refreshes still running ([flag] true: also the session reload [start] began) and
     * returns how many were stopped.
     */
    override fun cancelPending(flag: Boolean): Int {
        val jobs = synchronized(pending) {
            val running = pending.filter { it.isActive && (flag || it !== sessionJob) }
            pending.removeAll(running)
            running
        }
        jobs.forEach { it.cancel() }
        return jobs.size
    }

    override fun getLifecycle(): MediatorLiveData<Boolean> = loginState

    private var sessionJob: Job? = null

    /** Reloads the signed-in user's profile (the IM client asks after its auth became invalid). */
    override fun start() {
        sessionJob = track { LoginManager.getLoginInfo() }
    }

    override fun release() {
        scope.coroutineContext.cancelChildren()
        synchronized(pending) { pending.clear() }
    }

    override fun info(): ImUserService.ImUserInfo = UserFunds

    /** The server ended the session (kick-out or exit notice): sign out. */
    override fun logout() {
        logout("登录状态失效")
    }

    override fun refresh() {
        track { LoginManager.refreshProps() }
    }

    /**
     * The coins a minute the pending call costs (the price of its other side), when it is a call
     * of the kind asked for ([video]); 0 with no such call.
     */
    override fun priceFor(video: Boolean): Long {
        val message = CallService.pendingMessage ?: return 0L
        if (ChatMessageUtilsKt.isVideoCall(message) != video) return 0L
        return ChatMessageUtilsKt.getCallPrice(message)
    }

    private fun track(block: suspend () -> Unit): Job {
        val job = scope.launch { block() }
        synchronized(pending) { pending.add(job) }
        job.invokeOnCompletion { synchronized(pending) { pending.remove(job) } }
        return job
    }

    /** The signed-in user's call funds, read when asked. */
    private object UserFunds : ImUserService.ImUserInfo {
        override fun balance(): Long = LoginManager.getPrimaryProp().toLong()

        override fun allowance(): Long = LoginManager.getSecondaryProp().toLong()
    }

    private companion object {
        /** The result code of a response the server accepted (App's validator takes only 1). */
        const val RESULT_OK = 1L
    }
}
