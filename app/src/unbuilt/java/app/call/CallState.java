package app.call;

import app.call.filter.MessageFilter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import app.net.ConnectionState;

import pb.chat.ChatMessage;

import pub.fury.im.call.bill.BillingTask;

/**
 * Single shared call state. Handler lists and hooks live in static fields.
 */
public final class CallState extends ConnectionState.DefaultConnectionState {
    public static BillingTask billingTask;
    public static MessageFilter fallbackHandler;
    public static Function0<Boolean> callEndedCheck;
    public static CallBilling listener;
    public static final CallState instance = new CallState();
    public static final ArrayList handlers;

    static {
        ConnectionState.Companion.getClass();
        // Loading this class installs the instance as the connection state implementation.
        ConnectionState.Holder.implementation = instance;
        handlers = new ArrayList();
    }

    private CallState() {
    }

    public static final String describeCall(CallState callState) {
        if (!CallService.isActive()) {
            return "not in call";
        }
        ChatMessage message = CallService.pendingMessage;
        return "call message id is " + (message != null ? Long.valueOf(message.getMessageId()) : null);
    }

    /**
     * True only when neither frontend nor backend is active, and callEndedCheck is absent or
     * returns false.
     */
    public final boolean canAcceptCall() {
        Function0<Boolean> currentCalCheck;
        boolean result = false;
        synchronized (lock) {
            if (!isFrontend() && !isBackend()) {
                result = true;
            }
        }
        // callEndedCheck runs after the lock is released, so it never executes while lock is held.
        if (result) {
            currentCalCheck = callEndedCheck;
            result = currentCalCheck == null || !currentCalCheck.invoke();
        }
        return result;
    }
}
