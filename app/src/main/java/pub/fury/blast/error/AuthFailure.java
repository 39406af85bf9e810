/*
 * Failure for authentication errors; the no-argument constructor supplies a default message, and a
 * null message is rejected.
 */
package pub.fury.blast.error;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.meta.Failure;

public final class AuthFailure extends Failure {
    public AuthFailure(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public AuthFailure() {
        this("Auth failed");
    }
}
