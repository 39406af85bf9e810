package app.call;

import app.call.filter.MessageFilter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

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
    /** The same shared state, under the name the call handlers read it by. */
    public static final CallState INSTANCE = instance;
    public static final ArrayList handlers;

    static {
        ConnectionState.companion.getClass();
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

    // The call-in-progress state CallService sets when a call starts.

    /** The connection state's lock: started, ended and the published status change under it. */
    public static final Object lock = ((ConnectionState.DefaultConnectionState) instance).lock;

    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static final AtomicBoolean ended = new AtomicBoolean(false);

    /** Whether a call is in progress, for the screens that observe it. */
    public static final CallStatusLiveData status = new CallStatusLiveData();

    /** The shared state, under the name the activity reads the status through. */
    public static final CallState callState = instance;

    /** The published call-in-progress flag, read through the instance. */
    public final CallStatusLiveData getStatus() {
        return status;
    }

    /** True between a call's start and its end. */
    public static boolean currentStatus() {
        return started.get() && !ended.get();
    }

    /** The published call-in-progress flag; publish works from any thread. */
    public static final class CallStatusLiveData extends MutableLiveData<Boolean> {
        public CallStatusLiveData() {
            super(false);
        }

        public void publish(boolean inCall) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(inCall);
            } else {
                postValue(inCall);
            }
        }
    }
}
