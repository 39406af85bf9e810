/*
 * Shortcuts for building Result.Error values: one wraps a Failure directly, one builds from a
 * message through FailureResults, and one makes a cancellation carrying a new CancelFailure.
 */
package app.result;

import app.failure.FailureResults;
import kotlin.jvm.internal.Intrinsics;
import pub.fury.blast.error.CancelFailure;
import pub.fury.meta.Failure;

public final class ResultFactoryKt {
    public static final <T> Result.Error<T> failure(Failure error) {
        Intrinsics.checkNotNullParameter(error, "error");
        return new Result.Error<>(error);
    }

    public static final Result.Error errorWithMessage(String message) {
        return FailureResults.fromMessage(message);
    }

    public static final Result.Error cancelled() {
        return failure(new CancelFailure());
    }
}
