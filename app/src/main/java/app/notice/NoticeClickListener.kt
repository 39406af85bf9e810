/*
 * Handles a tap on a notice. It passes the notice's message to the optional callback and slides
 * the notice out. It then blocks further taps on noticeView for 500 ms.
 */
package app.notice

import android.view.View
import cn.jalvatra.android.MainActivity
import pb.chat.ChatMessage
import cn.jalvatra.android.widget.notice.NoticeUI
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NoticeClickListener(
    private val noticeView: View,
    private val messageView: View,
    private val onSendback: ((ChatMessage) -> Unit)?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        noticeView.isClickable = false
        MainScope().launch {
            // messageView must be a NoticeUI, or this cast throws inside the coroutine. This local
            // shadows the noticeView field, and the field is the view that gets re-enabled below.
            val noticeView = messageView as NoticeUI
            onSendback?.invoke(noticeView.message)
            noticeView.slideOut()
        }
        // Accept clicks again after a short delay to avoid double taps
        noticeView.postDelayed(ReenableClickRunnable(noticeView), 500)
    }

    private class ReenableClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
