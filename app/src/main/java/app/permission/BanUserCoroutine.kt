/*
 * Awaits the shared RootApi and returns its user ban Call unexecuted.
 */
package app.permission

suspend fun banUserApi(sid: String, userId: Long) = RootApi.get().banUser(sid, userId)
