package app.tcp2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Coroutine scope running on the Default dispatcher under a SupervisorJob, so a failing child does
 * not cancel the scope or its siblings. It also carries mutable fields for a pending callback, a
 * job, a last-active time, a retry counter and a running flag.
 */
public final class TaskScheduler implements CoroutineScope {

    public final CoroutineScope scope;

    public Function2<? super Long, ? super Continuation<? super Unit>, ? extends Object> pendingCallback;
    /**
     * Null until assigned.
     */
    public Job job;

    public long lastActiveTime;
    public final AtomicInteger retryCount;

    public final AtomicBoolean running;

    public TaskScheduler() {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(dispatcher, parentJob));
        // The last-active time starts at construction, the retry count at zero, and the running
        // flag set.
        lastActiveTime = System.currentTimeMillis();
        retryCount = new AtomicInteger(0);
        running = new AtomicBoolean(true);
    }

    /**
     * Delegates to the inner scope, so coroutines launched on this object share its SupervisorJob
     * and dispatcher.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
