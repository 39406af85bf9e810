/*
 * Static, process-wide call bookkeeping. The two elapsedSeconds methods count seconds since a
 * start time kept per call id, restarting that time when the id changes. endCallTimer records the
 * current call's length and launches the FeedbackPopUp coroutine for its message on a main-thread
 * scope. endCallTimer relies on startTimeMillis and currentMessage having been set for the same
 * call beforehand.
 */
package app.call.ui2;

import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;

import pb.chat.ChatMessage;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.CoroutineContext;

public final class CallHelper {
    /**
     * Start time of the call in lastCallId, in epoch seconds as elapsedSeconds subtracts it; 0 or
     * less means not yet set.
     */
    public static final AtomicLong callCounter = new AtomicLong(0);
    public static long durationMillis;
    public static long lastCallId = 0;
    public static ChatMessage currentMessage = null;
    public static long startTimeMillis = 0;
    public static final CoroutineScope scope;

    static {
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CoroutineName coroutineName = new CoroutineName("CallHelper");
        // Scope on the main dispatcher, named for coroutine debugging; it is never cancelled here.
        scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(coroutineName));
    }

    /**
     * The same count for a call known by its room id (the call message's room_id): a different
     * room restarts the stored start time.
     */
    public static int elapsedSeconds(String roomId, long start) {
        // A null room id maps to call id 0.
        return elapsedSeconds(roomId == null ? 0L : (long) roomId.hashCode(), start);
    }

    public static int elapsedSeconds(long j, long j2) {
        AtomicLong atomicLong = callCounter;
        // A different call id restarts the stored start time
        if (lastCallId != j) {
            lastCallId = j;
            atomicLong.set(j2);
        }
        // A stored start of 0 or less, such as the initial 0, is replaced by the caller's start.
        if (atomicLong.get() <= 0) {
            atomicLong.set(j2);
        }
        // Example: stored start 1000, now 1,030,500 ms gives 1030 - 1000 = 30 seconds.
        return (int) ((System.currentTimeMillis() / 1000) - atomicLong.get());
    }

    public static void endCallTimer() {
        // With no call message there is nothing to time and no pop-up is launched.
        if (currentMessage == null) {
            return;
        }
        durationMillis = System.currentTimeMillis() - startTimeMillis;
        ChatMessage chatMessage = currentMessage;
        if (chatMessage != null) {
            // The pop-up runs on the main scope with the message captured at this moment.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedbackPopUp(chatMessage, null));
        }
    }
}
