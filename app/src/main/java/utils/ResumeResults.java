package utils;

import kotlin.ResultKt;

/** Checks the value a coroutine resumes with: a failed result is thrown again, as kotlinc does. */
final class ResumeResults {
    private ResumeResults() {
    }

    static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
