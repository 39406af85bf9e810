/*
 * Single shared action that refuses the current call through CallService.refuseCall;
 * CallPermissionHandler hands INSTANCE to CallUI.runDelayed so the refusal happens one second
 * later.
 */
package app.call.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.call.CallService;

public final class EngineStopAction extends Lambda implements Function0 {
    public static final EngineStopAction INSTANCE;

    public EngineStopAction() {
        super(0);
    }

    static {
        INSTANCE = new EngineStopAction();
    }

    @Override
    public final Object invoke() {
        CallService.refuseCall();
        return Unit.INSTANCE;
    }
}
