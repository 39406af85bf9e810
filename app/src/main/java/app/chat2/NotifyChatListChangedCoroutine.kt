package app.chat2

import android.util.Log
import app.AppContainer
import app.login.LoginManager
import app.storage.MmkvStore
import kotlinx.coroutines.CoroutineScope
import pb.chat.Chat
import kotlin.concurrent.write

/**
 * Stores the chat list as IMModule restores it on the next start: "CHAT_IDS" (the ids in list
 * order, comma-separated) and each chat's bytes under "chat_<id>"; chats no longer listed lose
 * their stored value. Runs as a task for ChatRepo's launchOn.
 */
internal fun NotifyChatListChangedCoroutine(chats: List<Chat>): suspend CoroutineScope.() -> Unit = {
    val snapshot = ArrayList(chats)
    AppContainer.misc.userService.info()
    val userId = LoginManager.userId ?: 0L
    ChatStorage.storeLock.write {
        Log.d("NET/IM", "save chat list to storage, size:${snapshot.size}")
        val mmkv = MmkvStore.getInstance(userId.toString())
        val ids = ArrayList<Long>(snapshot.size)
        for (chat in snapshot) {
            ids.add(chat.chatId)
            mmkv.putBytes("chat_${chat.chatId}", chat.toByteArray())
        }
        ChatStorage.removeStaleChats(mmkv, ids)
        mmkv.putString("CHAT_IDS", ids.joinToString(","))
    }
}
