/*
 * Sends the token, name, ID card and two verification image values to the auth API's name-auth
 * submission.
 */
package app.auth

suspend fun uploadAllInfo(token: String, realName: String, idCard: String, verifyImages: String, verifyImages2: String) =
    AuthApi.getApi().submitNameAuth(token, realName, idCard, verifyImages, verifyImages2)
