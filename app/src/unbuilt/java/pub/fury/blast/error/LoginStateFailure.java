package pub.fury.blast.error;

import internal.Intrinsics;

import pub.fury.meta.Failure;

/**
 * Failure about login state. There is no default message.
 */
public final class LoginStateFailure extends Failure {
    public LoginStateFailure(String message) {
        super(message);
        Intrinsics.f(message, "message");
    }
}
