package im.config;

import kotlin.coroutines.Continuation;

import app.net.NetResult;
import app.result.Result;

import kotlin.Unit;
import androidx.lifecycle.MediatorLiveData;

public interface ImUserService {
    /**
     * Always 0, fixed when the interface is initialised.
     */
    public static final int DEFAULT = defaultValue();

    static int defaultValue() {
        return 0;
    }

    /**
     * A suspending call that delivers its result through the continuation.
     */
    Object syncOnce(Continuation<? super Result<NetResult>> continuation);

    boolean isForeground();

    int notifyPending(boolean flag);

    int cancelPending(boolean flag);

    MediatorLiveData getLifecycle();

    Unit start();

    void release();

    ImUserInfo info();

    /** Signs the user out (the server ended the session: kick-out or exit notice). */
    void logout();

    /** Reloads the logged-in user's info (funds, allowance) from the server, e.g. after a charge. */
    void refresh();

    /** Whether a user is signed in, so the IM client may authorize. */
    default boolean isLoggedIn() {
        return app.login.LoginManager.INSTANCE.getLoggedIn();
    }

    /** Reloads the logged-in user's info from the server (the same as {@link #refresh()}). */
    default void fetch() {
        refresh();
    }

    /**
     * Readies the user side before a message that may be charged (call, image, voice) is sent:
     * brings the user's funds up to date (the same as {@link #refresh()}).
     */
    default void prepare() {
        refresh();
    }

    /** Checks the account before a message is sent: whether a user is signed in (see {@link #isLoggedIn()}). */
    default boolean check() {
        return isLoggedIn();
    }

    /** The coins a minute a voice ([video] false) or video call costs the logged-in user. */
    long priceFor(boolean video);

    /** The logged-in user's call funds. */
    interface ImUserInfo {
        /** Free-call minutes (in coins) the user can still spend. */
        long balance();

        /** Call allowance left (free minutes granted by the server). */
        long allowance();
    }
}
