/*
 * Process-wide connection state behind a replaceable implementation. Holder.implementation starts
 * as a DefaultConnectionState, and Holder.instance forwards each call to whatever implementation
 * holds at that moment, so callers that kept instance see a later replacement.
 * DefaultConnectionState reports availability as LiveData that starts at true. Its backend and
 * frontend flags start false, and its own code only reads them, under a private lock.
 */
package app.net;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public interface ConnectionState {
    public static final Holder companion = Holder.INSTANCE;

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        /**
         * Public and reassignable, and every call through instance reads it afresh.
         */
        public static ConnectionState implementation = new DefaultConnectionState();

        /** The installed implementation, whichever it is at the time of each call. */
        public static final ConnectionState instance = new ConnectionState() {
            @Override
            public MutableLiveData available() {
                return implementation.available();
            }

            @Override
            public boolean isBackend() {
                return implementation.isBackend();
            }

            @Override
            public boolean isFrontend() {
                return implementation.isFrontend();
            }
        };
    }

    MutableLiveData available();

    boolean isBackend();

    boolean isFrontend();

    static class DefaultConnectionState implements ConnectionState {
        public final MutableLiveData<Boolean> availability;
        public final Object lock;
        public final AtomicBoolean backendFlag = new AtomicBoolean(false);
        public final AtomicBoolean frontendFlag = new AtomicBoolean(false);

        public DefaultConnectionState() {
            // Availability reads as TRUE before any update is posted.
            this.availability = new MutableLiveData<>(Boolean.TRUE);
            this.lock = new Object();
        }

        @Override
        public final boolean isBackend() {
            boolean z;
            // Reads take the lock as well as reading the atomic, so they wait while another holder
            // of the same lock is inside it.
            synchronized (this.lock) {
                z = this.backendFlag.get();
            }
            return z;
        }

        @Override
        public final boolean isFrontend() {
            boolean z;
            synchronized (this.lock) {
                z = this.frontendFlag.get();
            }
            return z;
        }

        @Override
        public final MutableLiveData available() {
            return this.availability;
        }
    }
}
