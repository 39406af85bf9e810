/*
 * Adds saveProfile to AuthApi's companion, building a submitAlipayAuth call.
 */
package app.auth

suspend fun AuthApi.Companion.saveProfile(sid: String, realName: String, idCardNo: String) = AuthApi.getApi().submitAlipayAuth(sid, realName, idCardNo)
