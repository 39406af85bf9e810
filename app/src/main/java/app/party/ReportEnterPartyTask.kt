/*
 * Tells the server the user entered a party and, on success, stores the server's entered party id
 * and last message id in the repository; failures are only logged.
 */
package app.party

import android.util.Log
import im.client.ClientManager
import app.message.PacketCodecKt.requestPackageType
import app.party4.PartyRepo
import app.net.Request2
import app.result.Result
import com.google.gson.internal.g_2
import pb.group.PartyEnterRequest
import pb.group.PartyEnterResponse
import pub.fury.im.data.party.PartyInfo

class ReportEnterPartyTask(private val info:PartyInfo) {

    suspend fun run() {
        val requestBuilder = Request2.Builder<PartyEnterRequest>()
        requestBuilder.body = PartyEnterRequest.newBuilder().apply {
            partyId = info.partyId
        }.build()
        // The request type is the number of the package type looked up for PartyEnterRequest.
        requestBuilder.type = requestPackageType(PartyEnterRequest::class.java).number
        val resp = ClientManager.instance().requestAs<PartyEnterRequest, PartyEnterResponse>(requestBuilder.build())

        when (resp) {
            is Result.Error -> {
                // Logs the error only when g_2.d is true; the party info stays unchanged.
                if (g_2.d) {
                    Log.e("PartySessionVM/P", "enter party[${info.partyId}] report failed: ${resp.error.message}", null)
                }
            }
            is Result.Success -> {
                if (g_2.a) {
                    Log.v("PartySessionVM/P", "enter party[${info.partyId}] reported")
                }
                // Copies info with the response's ids rather than changing it in place, and tags
                // the update "PARTY ENTER".
                PartyRepo.updatePartyInfo(
                    info.copy(
                        enterPartyId = resp.value.partyId,
                        lastMsgId = resp.value.lastMessageId
                    ),
                    "PARTY ENTER"
                )
            }
        }
    }

}
