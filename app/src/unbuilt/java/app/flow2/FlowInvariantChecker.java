/*
 * Fold step that compares one element of an emission's coroutine context with the element that
 * owner.e.h returns for the same key, counting matches. For other keys a match adds one and a
 * mismatch yields Integer.MIN_VALUE. For Job.Key.a it walks from the emitting job up through
 * ScopeCoroutine parents and throws when the walk does not arrive at the collector's job.
 */
package app.flow2;

import ad.Function2;

import app.coroutines.ChildHandle;

import app.coroutines.Job;

import bd.Lambda;

import kotlinx.coroutines.internal.ScopeCoroutine;

import sc.CoroutineContext;

public final class FlowInvariantChecker extends Lambda implements Function2 {
    public final SafeCollector<?> owner;

    public FlowInvariantChecker(SafeCollector<?> safeCollector) {
        super(2);
        this.owner = safeCollector;
    }

    @Override
    public final Object invoke(Object count, Object contextElement) {
        int i = ((Number) count).intValue();
        CoroutineContext.Element element = (CoroutineContext.Element) contextElement;
        CoroutineContext.Key key = element.getKey();
        CoroutineContext.Element collectElement = owner.e.h(key);
        if (key != Job.Key.a) {
            // Integer.MIN_VALUE plus a handful of later increments stays negative, so a mismatch
            // cannot add up to a valid count.
            return element == collectElement ? Integer.valueOf(i + 1) : Integer.MIN_VALUE;
        }
        Job collectJob = (Job) collectElement;
        Job emissionParent = (Job) element;
        // Walk up through scope coroutines until the collecting job or a non-scope job is reached
        while (true) {
            if (emissionParent == null) {
                break;
            }
            // The walk stops at the collector's own job, or at the first job that is not a
            // ScopeCoroutine.
            if (emissionParent == collectJob || !(emissionParent instanceof ScopeCoroutine)) {
                break;
            }
            // A null result from L() ends the walk with emissionParent set to null.
            ChildHandle parentHandle = ((ScopeCoroutine) emissionParent).L();
            if (parentHandle != null) {
                emissionParent = parentHandle.getParent();
                continue;
            }
            emissionParent = null;
        }
        if (emissionParent == collectJob) {
            // Example: a null collector job with a chain ending in null leaves the count
            // unchanged, while a non-null match counts as one.
            return Integer.valueOf(collectJob != null ? i + 1 : i);
        }
        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
    }
}
