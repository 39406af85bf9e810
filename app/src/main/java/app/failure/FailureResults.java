package app.failure;

import app.result.Result;
import pub.fury.meta.Failure;

/**
 * Builds error results from plain messages.
 */
public final class FailureResults {

    private FailureResults() {
    }

    /** An error result whose failure carries [message] (shown as is by showFailure). */
    public static Result.Error fromMessage(String message) {
        return new Result.Error<>(new Failure(message));
    }
}
