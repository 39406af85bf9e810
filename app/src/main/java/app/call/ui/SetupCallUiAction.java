/*
 * Answers the incoming call through CallService.answerCall and then sets loadingShown on the
 * CallUI, so the flag is raised only after the answer request returns.
 */
package app.call.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.call.CallService;

public final class SetupCallUiAction extends Lambda implements Function0 {

    public final CallUI callUi;

    public SetupCallUiAction(CallUI callUI) {
        super(0);
        this.callUi = callUI;
    }

    @Override
    public final Object invoke() {
        CallService.answerCall();
        CallUI callUI = callUi;
        callUI.loadingShown = true;
        return Unit.INSTANCE;
    }
}
