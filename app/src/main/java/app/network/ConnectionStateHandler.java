/*
 * Kotlin one-argument function that takes a connectivity boolean and posts a NetworkRestoreTask
 * for it through UiDispatcher with the held ScopeHolder.
 */
package app.network;

import kotlin.Unit;

import app.dispatch.UiDispatcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pelvoza.ScopeHolder;

public final class ConnectionStateHandler extends Lambda implements Function1 {

    public final ScopeHolder listener;

    public ConnectionStateHandler(final ScopeHolder listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object object) {
        // Unboxes the argument. A null or non-Boolean value throws here, before any task is
        // posted.
        boolean connected = (boolean) object;
        NetworkRestoreTask task = new NetworkRestoreTask(connected);
        UiDispatcher.Companion.post(listener, task);
        return Unit.INSTANCE;
    }
}
