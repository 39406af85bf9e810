@file:JvmName("ChatPressLaunch")

package app.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pb.chat.Chat

/** Runs ChatPressJob for [chat] on [page]'s lifecycle, as ChatListPage's own item press does. */
fun launchChatPress(page: ChatListPage, chat: Chat) {
    page.lifecycleScope.launch { ChatPressJob(page, chat) }
}

/** Runs ChatLongPressJob for [chat], pressed on [view], on [page]'s lifecycle. */
fun launchChatLongPress(page: ChatListPage, view: View, chat: Chat) {
    page.lifecycleScope.launch { ChatLongPressJob(page, view, chat) }
}
