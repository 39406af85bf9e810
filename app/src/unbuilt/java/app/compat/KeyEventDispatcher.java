package app.compat;

import android.view.KeyEvent;

import app.view.KeyDispatcher;

/**
 * Key dispatch component that forwards each key event to the target's superDispatchKeyEvent and
 * returns whether it was handled.
 */
public final class KeyEventDispatcher implements KeyDispatcher.Component {

    public final KeyEventTarget delegate;

    public KeyEventDispatcher(final KeyEventTarget delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return delegate.superDispatchKeyEvent(event);
    }
}
