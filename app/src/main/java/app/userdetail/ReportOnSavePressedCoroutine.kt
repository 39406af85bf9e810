/*
 * Sends a user report with the stored fields through UserApi; the caller picks the report type for
 * each call.
 */
package app.userdetail

class ReportOnSavePressedCoroutine(
    private val userId: Long,
    private val reason: String,
    private val description: String,
    private val contact: String
) {
    suspend fun onSavePressed(type: String) =
        UserApi.getApi().reportUserCopy(type, userId, reason, description, contact, "report")
}
