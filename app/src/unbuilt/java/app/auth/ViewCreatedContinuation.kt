package app.auth

/**
 * Hands the raw result string to the page for handling.
 */
suspend fun onViewCreatedResult(page: RealNameAuthPage, result: String) {
    page.handleAuthResult(result)
}
