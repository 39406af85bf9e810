/*
 * Routes one incoming call message to the registered call handlers inside a coroutine scope.
 * invokeSuspend ignores anything that is not a call-type message with call content. Otherwise it
 * offers the message and the navigator activity to each filter in CallState.handlers, in list
 * order, until one accepts it. When none accepts, CallState.canAcceptCall decides between
 * answering with a busy status and passing the message to CallState.fallbackHandler. The body has
 * no suspension point, so one invoke runs the whole routing to completion.
 */
package app.call;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import zenvarix.CallMessageManager;

import app.call.filter.CallMessageFilter;
import app.call.filter.MessageFilter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.message.ChatMessageUtilsKt;

import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageType;

import scope.task.LaunchScope;

import app.ui.base.BaseRouterActivity;

import location.AppUtilsKt;

@DebugMetadata(
        c = "pub.fury.im.call.CallManager$init$callOb$1$1",
        m = "invokeSuspend",
        l = {},
        f = "CallManager.kt")
public final class CallMessageReceiver extends SuspendLambda implements Function2<LaunchScope, Continuation<? super Unit>, Object> {
    public final ChatMessage message;
    // Passed to every filter's accept and to the fallback handler; nothing else uses it.
    public final BaseRouterActivity navigator;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so routing only runs on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        ChatMessage chatMessage = this.message;
        if (chatMessage.getType() == ChatMessageType.CMT_Call && chatMessage.getContent().hasCall()) {
            CallState callState = CallState.instance;
            // An invalid message is only logged; routing continues with it unchanged.
            boolean valid = ChatMessageUtilsKt.isValidCallMessage(chatMessage);
            MessageFilter messageFilter = null;
            if (!valid && com.google.gson.internal.g_2.d) {
                Log.e("OKIM/CALL", "INVALID CALL MESSAGE\n" + chatMessage, null);
            }
            // evaluated before the handlers run, as it may consult the call-ended check
            boolean canAccept = callState.canAcceptCall();
            ArrayList collection = CallState.handlers;
            if (!collection.isEmpty()) {
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    MessageFilter candidate = (MessageFilter) it.next();
                    // The first filter that returns true wins and the loop stops, so filters later
                    // in the list never see this message.
                    if (candidate.accept(this.navigator, chatMessage)) {
                        messageFilter = candidate;
                        break;
                    }
                }
                if (messageFilter == null) {
                    if (!canAccept) {
                        ChatCallStatus chatCallStatus = ChatCallStatus.CallStatus_Busy;
                        // A busy reply is sent only for status values up to 2; e.g. status value 1
                        // gets CallStatus_Busy synced back, while value 3 is dropped without a
                        // reply.
                        if (chatMessage.getContent().getCall().getStatusValue() <= 2) {
                            Log.e("OKIM/CALL", "cancel call request " + chatMessage.getMessageId());
                            CallMessageManager.syncCallStatus(chatMessage, ChatMessageUtilsKt.withCallStatus(chatMessage, chatCallStatus), chatCallStatus, "");
                        }
                    } else {
                        if (com.google.gson.internal.g_2.e) {
                            String text = "no handler can handle this call " + chatMessage.getMessageId() + " from "
                                    + chatMessage.getChatId() + ", status = " + chatMessage.getContent().getCall().getStatus();
                            Log.w("OKIM/CALL", text);
                        }
                        MessageFilter fallbackHandler = CallState.fallbackHandler;
                        if (fallbackHandler != null) {
                            // The fallback's return value is ignored; with no fallback set, the
                            // message is just dropped after the warning.
                            fallbackHandler.accept(this.navigator, chatMessage);
                        }
                    }
                } else if (!(messageFilter instanceof CallMessageFilter) && com.google.gson.internal.g_2.b) {
                    String text = "call " + chatMessage.getMessageId() + " from " + chatMessage.getChatId() + ", status = "
                            + chatMessage.getContent().getCall().getStatus() + " handled by " + messageFilter.getClass().getSimpleName();
                    Log.d("OKIM/CALL", text);
                }
            } else {
                // With no handlers registered, nothing is routed or answered; only a toast is
                // shown.
                AppUtilsKt.showToast("EMPTY CALL HANDLER", false);
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance holding the same message and navigator; the scope
        // argument is not kept.
        return new CallMessageReceiver(this.message, this.navigator, (Continuation) continuation);
    }

    @Override
    public final Object invoke(LaunchScope scope, Continuation<? super Unit> continuation) {
        // Starts the fresh copy at once with Unit as its input, which passes the throwOnFailure
        // check.
        return ((CallMessageReceiver) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CallMessageReceiver(ChatMessage message, BaseRouterActivity navigator, Continuation<? super CallMessageReceiver> continuation) {
        super(2, (Continuation) continuation);
        this.message = message;
        this.navigator = navigator;
    }
}
