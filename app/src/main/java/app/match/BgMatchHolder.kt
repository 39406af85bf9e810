/*
 * Holds one process-wide background match: its type, job, session id, request and scene counters,
 * stop flag and the watcher and receiver objects. startMatch resets the counters, keeps or creates
 * a session id and launches StartMatchTask on Dispatchers.Default; stopMatch reports "exit",
 * cancels the job and clears the state. matchType 5 is the idle value both methods check. Both
 * write the LiveData with setValue, so they must be called on the main thread.
 */
package app.match

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.api.callApiV2
import app.config.ConfigManager
import app.result.Result
import cn.jalvatra.android.MainActivity
import com.google.gson.internal.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.sqrt

object BgMatchHolder {
    private val isMatching = MutableLiveData(false)
    /** Whether a background match is running, for pages that observe it. */
    val isMatchingState: androidx.lifecycle.LiveData<Boolean> get() = isMatching
    // 5 means no match is running
    var matchType = 5
    private var matchJob: Job? = null
    @JvmField
    val stopRequested = AtomicBoolean(false)

    /** The stop flag, for Java callers that go through INSTANCE. */
    fun getStopRequested(): AtomicBoolean = stopRequested
    /**
     * Computed once, on first use. Flag set: sqrt(180*10+6.25) = 42.5, minus 2.5 is 40, divided by
     * 5 gives 8. Flag clear: sqrt(6006.25) = 77.5, giving 15.
     */
    val matchLimit by lazy {
        ((sqrt((ConfigManager.isExtraFlagOne()
            .let { if (it) 180 else 600 }) * 10 + 6.25) - 2.5) / 5).toInt()
    }
    /**
     * Both counters restart at 1 on every startMatch.
     */
    val requestIdCounter = AtomicInteger(1)
    val sceneIdCounter = AtomicInteger(1)
    /**
     * Kept across restarts while not blank, so a restart of a different type reuses the session;
     * stopMatch clears it.
     */
    var matchSessionId = ""
    var matchWatcher: SceneActionLambda? = null
    var matchReceiver: MatchFailureLauncher? = null
    @JvmField
    var onStopCallback: (() -> Unit)? = null

    /** Sets the stop callback, for Java callers that go through INSTANCE. */
    fun setOnStopCallback(callback: (() -> Unit)?) {
        onStopCallback = callback
    }

    suspend fun reportSceneAction(action: String, requestId: Int) {
        // stopMatch passes the match type as requestId, so type 1 reports "match" and any other
        // type reports "match_video".
        val mType = if (requestId == 1) "match" else "match_video"
        val result = callApiV2(null) { token ->
            MatchApi.getApi().postSceneLog(token, action, mType)
        }
        // Errors are only logged, and only when g_2.e is set; the caller is never told.
        if (result is Result.Error) {
            if (g_2.e) {
                Log.w("BgMatchHolder", "reportSceneAction error -> ${result.error}")
            }
        }
    }

    fun startMatch(host: FragmentActivity, type: Int) {
        // Any host other than MainActivity is ignored without a log.
        if (host !is MainActivity) return
        if (g_2.b) {
            Log.d("BgMatchHolder", "startMatch matchType -> $type")
        }
        if (type == 5) {
            return
        }
        // The same type while running is a no-op; a different type falls through and restarts the
        // match.
        if (isMatching() && type == matchType) {
            return
        }
        if (g_2.b) {
            Log.d("BgMatchHolder", "match -> started!")
        }
        // The watcher survives restarts, while the receiver is rebuilt with each start.
        if (matchWatcher == null) {
            matchWatcher = SceneActionLambda(host)
        }
        matchReceiver = MatchFailureLauncher(host)
        // The previous job is cancelled before the counters reset, so the old task stops before
        // the counters restart.
        matchJob?.cancel()
        requestIdCounter.set(1)
        sceneIdCounter.set(1)
        if (matchSessionId.isBlank()) {
            matchSessionId = UUID.randomUUID().toString()
        }
        matchType = type
        stopRequested.set(false)
        isMatching.setValue(true)
        matchJob =
            CoroutineScope(Dispatchers.Default).launch { StartMatchTask(host, type).run(this) }
    }

    /** [startMatch] for a page that holds its host as a plain context (null: nothing to start). */
    fun startMatch(host: android.content.Context?, type: Int) {
        // A null context or one that is not a FragmentActivity starts nothing.
        if (host is FragmentActivity) startMatch(host, type)
    }

    @JvmStatic
    fun stopMatch() {
        // Nothing is reported or cleared when no match is running.
        if (matchType == 5 || !isMatching()) return
        if (g_2.b) {
            Log.d("BgMatchHolder", "match -> stopped!")
        }
        // Captured before matchType is reset to 5, since the report coroutine reads it later.
        val requestId = matchType
        CoroutineScope(Dispatchers.Default).launch {
            reportSceneAction("exit", requestId)
        }
        matchType = 5
        matchJob?.cancel()
        matchJob = null
        isMatching.setValue(false)
        stopRequested.set(false)
        onStopCallback = null
        matchWatcher = null
        matchReceiver = null
        matchSessionId = ""
    }

    fun isMatching(): Boolean {
        // A null LiveData value counts as not matching.
        return isMatching.value ?: false
    }
}

/** The background matcher, as the video match page names it. */
typealias AutoMatchCfg = BgMatchHolder
