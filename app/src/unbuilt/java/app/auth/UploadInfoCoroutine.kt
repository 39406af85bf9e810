/*
 * Confirms human authentication through AuthApi, using the page's own certifyId as liveSessionId
 * and AUTH_MODE_PERSON as mode.
 */
package app.auth

suspend fun uploadInfoCoroutine(
    certifyId: String,
    realName: String,
    idCardNumber: String,
    page: RealNameAuthPage,
    AUTH_MODE_PERSON: String,
): Any {
    return AuthApi.api().confirmHumanAuth(
        certifyId = certifyId,
        mode = AUTH_MODE_PERSON,
        realName = realName,
        idCardNumber = idCardNumber,
        liveSessionId = page.certifyId

    )
}
