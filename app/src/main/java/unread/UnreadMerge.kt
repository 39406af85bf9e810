package unread

import pb.base.HeartBeatResponse

/**
 * The chat tab's total: unread chat messages, plus the new notices of the view model and the new
 * customer-service messages of the latest heartbeat. A missing value counts 0.
 */
class UnreadMerge(private val viewModel: UnreadChatViewModel) : (Int?, HeartBeatResponse?) -> Long {
    override fun invoke(unreadChat: Int?, heartbeat: HeartBeatResponse?): Long {
        val notices = viewModel.noticeCount.value ?: 0
        val customer = heartbeat?.newCustomerServerMessageTotal ?: 0L
        return (unreadChat ?: 0).toLong() + notices + customer
    }
}
