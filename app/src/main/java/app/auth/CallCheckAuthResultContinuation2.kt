/*
 * Asks the auth API for the status of one auth result, identified by authResultId, using the
 * token.
 */
package app.auth

suspend fun callCheckAuthResult(token: String, authResultId: String) =
    AuthApi.getApi().queryAuthStatus(token, authResultId)
