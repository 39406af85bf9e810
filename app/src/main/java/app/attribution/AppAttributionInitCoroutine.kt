/*
 * Calls the given block once with a null token and does no other work.
 */
package app.attribution

internal suspend fun appAttributionInit(
    block: suspend (token: String?) -> Unit
) {
    block(null)
}
