package app.userdetail

import app.api.ApiHelper
import pub.fury.blast.error.LoginStateException
import pub.fury.meta.Failure
import pub.fury.network.http.Resp
import retrofit2.Call

/**
 * The report of a user (tools/report, type "report", as ReportOnSavePressedCoroutine sends it):
 * the chosen [reason], the user's [note] and the uploaded photos' addresses joined by commas
 * ([photoPaths], empty for none). The session id is the signed-in user's; signed out, this
 * throws LoginStateException (callApiV2 answers it as a LoginStateFailure).
 */
suspend fun reportUser(userId: Long, reason: String, note: String, photoPaths: String): Call<Resp<Any>> =
    UserApi.getApi().reportUser(
        ApiHelper.sidGetter() ?: throw LoginStateException(),
        userId,
        reason,
        note,
        photoPaths,
        "report"
    )

/**
 * location.showFailure under the argument name some pages use: [isNetworkErrorFlow] keeps the
 * toast up longer (location.showFailure's retry).
 */
fun <T : Failure> T?.showFailure(isNetworkErrorFlow: Boolean) =
    location.showFailure(this, retry = isNetworkErrorFlow)
