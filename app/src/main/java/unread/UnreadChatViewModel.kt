package unread

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * The unread counts of the home frame, one per activity. MainActivity wires each LiveData to
 * ChatRepo in onCreate, before any page is shown; totalUnread is the chat tab's badge.
 */
class UnreadChatViewModel : ViewModel() {
    lateinit var visitorCount: LiveData<Int>
    lateinit var noticeCount: LiveData<Int>
    lateinit var unreadChat: LiveData<Int>
    lateinit var totalUnread: LiveData<Long>
}
