package unread

import mappers.NoticeTransform
import pb.base.HeartBeatResponse

/**
 * The chat tab's total: unread chat messages, plus the new notices and the new customer-service
 * messages of the latest heartbeat. A missing value counts 0.
 * The notices are the view model's noticeCount (NoticeTransform of the heartbeat's newNoticeNum),
 * read here from the heartbeat merged: noticeCount is a map that only follows the heartbeat while
 * something observes it, and nothing does, so its value stayed null and the notices counted 0.
 */
class UnreadMerge(private val viewModel: UnreadChatViewModel) : (Int?, HeartBeatResponse?) -> Long {
    override fun invoke(unreadChat: Int?, heartbeat: HeartBeatResponse?): Long {
        val notices = heartbeat?.let { NoticeTransform().invoke(it.newNoticeNum) } ?: 0
        val customer = heartbeat?.newCustomerServerMessageTotal ?: 0L
        return (unreadChat ?: 0).toLong() + notices + customer
    }
}
