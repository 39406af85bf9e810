package media;

import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;

import call.CallState;
import cn.jalvatra.android.R;
import location.AppUtilsKt;

/**
 * A view of the running call (the call page, the floating call button): the call service attaches
 * it, hands it every new CallState, and detaches it; the engine puts its render views into its two
 * video slots. Either slot may be null while the view has none.
 * <p>
 * The views name the same steps differently (the page: attach/onCallStateChanged/getLocalContainer,
 * the floating button: bindState/onState/getPreviewContainer), so each step has both names here and
 * one forwards to the other: an implementation overrides one name of each pair.
 */
public interface VideoContainer {

    /** The slot of the local camera's view. */
    default ViewGroup getLocalContainer() {
        return getPreviewContainer();
    }

    default ViewGroup getPreviewContainer() {
        return getLocalContainer();
    }

    /** The slot of the peer's video. */
    default ViewGroup getRemoteContainer() {
        return getContainer();
    }

    default ViewGroup getContainer() {
        return getRemoteContainer();
    }

    default ViewGroup getLocalViewGroup() {
        return getLocalContainer();
    }

    default ViewGroup getRemoteViewGroup() {
        return getRemoteContainer();
    }

    default ViewGroup remoteVideoContainer() {
        return getRemoteContainer();
    }

    /** The view is attached to the service and shows [state] first. */
    default void attach(CallState state) {
        bindState(state);
    }

    default void bindState(CallState state) {
        attach(state);
    }

    default void onAttached(CallState state) {
        attach(state);
    }

    /** A new state of the call while attached. */
    default void onCallStateChanged(CallState state) {
        onState(state);
    }

    default void onState(CallState state) {
        onCallStateChanged(state);
    }

    default void onStateChanged(CallState state) {
        onCallStateChanged(state);
    }

    default void render(CallState state) {
        onCallStateChanged(state);
    }

    default void updateState(CallState state) {
        onCallStateChanged(state);
    }

    default void update(CallState state) {
        onCallStateChanged(state);
    }

    /** The service lets go of the view (call ended, or another view takes over). */
    void detach();

    /**
     * The balance only pays for [minutes] more minutes of this call: the user is told to top up.
     */
    default void showCoinCharge(int coins, int minutes) {
        AppUtilsKt.showToast(Utils.getApp().getString(R.string.countdown_dialog_text, String.valueOf(minutes)), true);
    }
}
