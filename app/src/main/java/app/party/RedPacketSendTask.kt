/*
 * Sends the red packet's content, amount and total number through the page's view model, then
 * releases the page on success or shows the error on failure.
 */
package app.party

import app.result.Result
import location.showFailure
import cn.jalvatra.android.features.party.RedPacketInfo

class RedPacketSendTask(val page:PartySessionPage, val redPacket: RedPacketInfo) {

    suspend fun run() {
        when(
            val resp = page.viewModel.sendRedPacket(
                redPacket.content,
                redPacket.amount,
                redPacket.totalNumber
            )
        ) {
            is Result.Success -> {
                page.releasePage()
            }
            is Result.Error -> {
                resp.error.showFailure(false)
            }
        }
    }

}
