package app.auth

/**
 * Hands the raw result string to the page for handling.
 */
suspend fun onViewCreatedResult(page: RealNameAuthPage, result: String) {
    page.uploadFaceImage(result)
}

/** The launch block queued after a retake photo is shown: hands the result to the page. */
class ViewCreatedContinuation(
    private val page: RealNameAuthPage,
    private val result: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (scope.task.LaunchScope) -> Unit {
    override suspend fun invoke(scope: scope.task.LaunchScope) = onViewCreatedResult(page, result)
}
