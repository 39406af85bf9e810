/*
 * Moves an ongoing call from its full screen to the floating call UI inside a coroutine. It
 * detaches the call view from the RTC service and schedules CallRoutePopper on the navigator
 * activity to pop the call route. It then builds the floating UI only if the call is still active
 * and the service's running flag is off. The body has no suspension point, so invoke runs it to
 * completion at once.
 */
package app.call;

import android.content.Context;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pub.fury.im.call.service.RtcFGService;

import app.ui.base.BaseRouterActivity;

import app.call.ui.FabCallUi;

@DebugMetadata(
        c = "pub.fury.im.call.CallService$switchToFabUI$2",
        m = "invokeSuspend",
        l = {},
        f = "CallService.kt")
public final class SwitchToFabUiContinuation extends SuspendLambda implements Function2<Context, Continuation<? super Unit>, Object> {
    public final FabCallUi $callView;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RtcFGService rtcService = CallService.rtcService;
        if (rtcService != null) {
            rtcService.detachCallView();
        }
        BaseRouterActivity activity = CallService.getNavigator();
        // The pop is only scheduled when a call message is pending, and it is handed to the
        // activity rather than run inline.
        if (activity != null && CallService.pendingMessage != null) {
            activity.postDelayed(0L, new CallRoutePopper(activity));
        }
        if (CallService.isActive()) {
            RtcFGService currentService = CallService.rtcService;
            // A missing service counts as not running; e.g. an active call with rtcService null
            // still creates the UI, while a running service aborts the switch.
            boolean running = currentService != null && currentService.running.get();
            if (!running) {
                this.$callView.createCallUi();
                if (com.google.gson.internal.g_2.c) {
                    Log.i("OKIM/CALL", "on call ui create");
                }
                return Unit.INSTANCE;
            }
        }
        if (com.google.gson.internal.g_2.a) {
            Log.v("OKIM/CALL", "abort call ui switch, because call is disconnect after 1s delay");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Copies only the call view; the context argument is not kept.
        return new SwitchToFabUiContinuation(this.$callView, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Context context, Continuation<? super Unit> continuation) {
        return ((SwitchToFabUiContinuation) create(context, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /** The task as CallService starts it (the coroutine machinery supplies the completion). */
    public SwitchToFabUiContinuation(FabCallUi callView) {
        this(callView, null);
    }

    public SwitchToFabUiContinuation(FabCallUi callView, Continuation<? super SwitchToFabUiContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$callView = callView;
    }
}
