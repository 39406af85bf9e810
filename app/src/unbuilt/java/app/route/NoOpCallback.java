package app.route;

import app.net.RequestCallback;

/**
 * Stateless RequestCallback singleton that overrides nothing; share INSTANCE rather than creating
 * new ones.
 */
public final class NoOpCallback implements RequestCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
