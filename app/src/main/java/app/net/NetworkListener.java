package app.net;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

import pb.base.HeartBeatResponse;

import pub.fury.meta.Failure;
import pub.fury.network.tcp.define.TcpClient.TcpClientState;

import com.google.protobuf.MessageLite;

public interface NetworkListener {

    /**
     * Points at the single Broadcaster.
     */
    public static final Broadcaster companion = Broadcaster.INSTANCE;

    /**
     * Forwards each callback to every registered listener.
     */
    public static final class Broadcaster implements NetworkListener {
        public static final Broadcaster INSTANCE = new Broadcaster();
        /**
         * Guarded by its own monitor. Adding the same listener twice keeps one entry.
         */
        public static final LinkedHashSet listeners = new LinkedHashSet<>();

        /**
         * callback must be non-null. The set is changed only while holding its lock.
         */
        public static void addListener(NetworkListener callback) {
            Intrinsics.checkNotNullParameter(callback, "callback");
            Set set = listeners;
            synchronized (set) {
                set.add(callback);
            }
        }

        @Override
        public final void onConnected() {
            // A snapshot is taken under the lock and listeners are called outside it. A listener
            // can then register others during a callback without a
            // ConcurrentModificationException, but new ones miss the current event.
            HashSet<NetworkListener> copy;
            synchronized (listeners) {
                // The HashSet copy drops insertion order, so delivery order is unspecified.
                copy = new HashSet<NetworkListener>(listeners);
            }
            for (NetworkListener listener : copy) {
                Intrinsics.checkNotNullParameter(listener, "$this$forEach");
                // An exception from one listener stops delivery to the rest of the snapshot.
                listener.onConnected();
                Unit unit = Unit.INSTANCE;
            }
        }

        @Override
        public final void onHeartbeat(HeartBeatResponse heartbeat) {
            // A null argument throws before any listener is called.
            Intrinsics.checkNotNullParameter(heartbeat, "heartbeat");
            HashSet<NetworkListener> copy;
            synchronized (listeners) {
                copy = new HashSet<NetworkListener>(listeners);
            }
            for (NetworkListener listener : copy) {
                Intrinsics.checkNotNullParameter(listener, "$this$forEach");
                listener.onHeartbeat(heartbeat);
                Unit unit = Unit.INSTANCE;
            }
        }

        @Override
        public final void onPing(long ping) {
            HashSet<NetworkListener> copy;
            synchronized (listeners) {
                copy = new HashSet<NetworkListener>(listeners);
            }
            for (NetworkListener listener : copy) {
                Intrinsics.checkNotNullParameter(listener, "$this$forEach");
                listener.onPing(ping);
                Unit unit = Unit.INSTANCE;
            }
        }

        @Override
        public final void onResponse(Response2<MessageLite> message) {
            Intrinsics.checkNotNullParameter(message, "message");
            HashSet<NetworkListener> copy;
            synchronized (listeners) {
                copy = new HashSet<NetworkListener>(listeners);
            }
            for (NetworkListener listener : copy) {
                Intrinsics.checkNotNullParameter(listener, "$this$forEach");
                listener.onResponse(message);
                Unit unit = Unit.INSTANCE;
            }
        }

        @Override
        public final void onFailure(Failure failure) {
            Intrinsics.checkNotNullParameter(failure, "failure");
            HashSet<NetworkListener> copy;
            synchronized (listeners) {
                copy = new HashSet<NetworkListener>(listeners);
            }
            for (NetworkListener listener : copy) {
                Intrinsics.checkNotNullParameter(listener, "$this$forEach");
                listener.onFailure(failure);
                Unit unit = Unit.INSTANCE;
            }
        }

        @Override
        public final void onStateChanged(TcpClientState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            HashSet<NetworkListener> copy;
            synchronized (listeners) {
                copy = new HashSet<NetworkListener>(listeners);
            }
            for (NetworkListener listener : copy) {
                Intrinsics.checkNotNullParameter(listener, "$this$forEach");
                listener.onStateChanged(state);
                Unit unit = Unit.INSTANCE;
            }
        }

        /** Forwards to every registered listener, from a snapshot taken under the lock. */
        @Override
        public final void onAuthInvalidated() {
            HashSet<NetworkListener> copy;
            synchronized (listeners) {
                copy = new HashSet<NetworkListener>(listeners);
            }
            for (NetworkListener listener : copy) {
                listener.onAuthInvalidated();
            }
        }

        /** Forwards to every registered listener, from a snapshot taken under the lock. */
        @Override
        public final void onAuthed(long userId) {
            HashSet<NetworkListener> copy;
            synchronized (listeners) {
                copy = new HashSet<NetworkListener>(listeners);
            }
            for (NetworkListener listener : copy) {
                listener.onAuthed(userId);
            }
        }
    }

    /** The Broadcaster, under the name the IM client's auth step reaches it by. */
    public static final Broadcaster current = Broadcaster.INSTANCE;

    /**
     * The TCP session is authorized as userId: the listeners' onPing, which takes that id (PartyRepo keeps it as the
     * current user, ChatRepo then loads the message box, MainActivity handles it as "im authorized").
     */
    default void onAuthed(long userId) {
        onPing(userId);
    }

    /** The Broadcaster, as the IM client reaches it to tell every listener of an event. */
    public static final Broadcaster events = Broadcaster.INSTANCE;

    /** The server no longer accepts the current session's authorization: the listeners' onAuthInvalidate. */
    default void onAuthInvalidated() {
        onAuthInvalidate();
    }

    /** MainActivity's name for it (stops the background match, logs out from home); others ignore it. */
    default void onAuthInvalidate() {
    }

    void onConnected();

    void onFailure(Failure failure);

    void onHeartbeat(HeartBeatResponse heartbeat);

    void onPing(long timestamp);

    void onResponse(Response2<MessageLite> message);

    void onStateChanged(TcpClientState state);
}
