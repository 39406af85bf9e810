/*
 * Failure carrying a caller-supplied message, which the constructor rejects if null after passing
 * it to Failure.
 */
package pub.fury.blast.error;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.meta.Failure;

public final class LoginStateFailure extends Failure {
    public LoginStateFailure(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
