/*
 * Acts as a lifecycle listener that ties the IM layer to the host activity's callbacks, mostly
 * through shared singletons: ChatRepo, PartyRepo, ClientManager and the socket holder. onPreCreate
 * registers network listeners and the connection-availability observer, and onPostStop takes back
 * only TcpListener.INSTANCE and TcpListener.POOL. The resume and pause callbacks report
 * HOST_RESUME and HOST_PAUSE to the socket. onPostPause reloads the signed-in user's chats and
 * messages from MMKV into ChatRepo's cache and LiveData. onPreDestroy empties those caches and
 * disconnects the client. addListener must run before onActPostResume, which launches work on
 * appCtx.
 */
package app.im

import android.app.Application
import android.os.Bundle
import android.util.Log
import app.MainApplication
import app.call.CallService
import app.chat2.ChatRepo
import app.chat2.ChatStorage
import app.AppContainer
import app.lifecycle.ActivityLifecycleListener
import app.login.LoginManager
import app.net.NetworkListener.Broadcaster
import app.net.ConnectionState
import app.party4.PartyRepo
import app.storage.MmkvStore
import app.tcp2.TcpListener
import app.ui.base.BaseRouterActivity
import im.client.ClientManager
import im.client.ClientSocketApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pb.base.HeartBeatResponse
import pb.chat.Chat
import kotlin.concurrent.read

object IMModule : ActivityLifecycleListener {
    override fun onPreCreate(activity: BaseRouterActivity, savedInstanceState: Bundle?) {
        // These listeners are added on every onPreCreate call, but onPostStop removes only
        // TcpListener.INSTANCE, so ChatRepo and PartyRepo stay registered.
        Broadcaster.addListener(ChatRepo)
        Broadcaster.addListener(PartyRepo)
        Broadcaster.addListener(TcpListener.INSTANCE)
        // TcpListener.POOL reports the call status through the IM client as soon as it observes
        // (the availability starts TRUE), and this runs inside the host's super.onCreate, before
        // MainActivity's own "im sdk" start: the client is installed here first if it isn't yet.
        if (ClientManager.instance == null) {
            ClientManager.instance = ClientManager(null, null)
        }
        // observeForever has no lifecycle owner, so POOL keeps receiving availability changes
        // until onPostStop removes it.
        ConnectionState.Holder.instance.available().observeForever(TcpListener.POOL)
    }

    override fun onPostCreate() {
    }

    override fun onCreate(activity: BaseRouterActivity, savedInstanceState: Bundle?) {
    }

    override fun onActPostResume(activity: BaseRouterActivity) {
        Log.i(ChatRepo.TAG, "onMoveToForeground, refresh chat list [0, 200]")
        // If there is no socket holder instance, the status is not sent.
        ClientSocketApi.ClientSocketHolder.instance?.notifyStatus("HOST_RESUME", false)
        // This reads the lateinit appCtx, so it throws if addListener has not set it yet.
        // CallService.onHostResume runs 50 ms after the HOST_RESUME status is sent.
        appCtx.launch {
            delay(50)
            CallService.onHostResume()
        }
    }

    override fun onPostStart() {
    }

    override fun onPreStart(activity: BaseRouterActivity) {
    }

    override fun onStart(activity: BaseRouterActivity) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onHostInit(activity: BaseRouterActivity) {
    }

    override fun onPreResume() {
    }

    override fun onResume(activity: BaseRouterActivity) {
        ChatRepo.syncOnResume()
    }

    override fun onPostResume(activity: BaseRouterActivity) {
    }

    override fun onPause() {
        ClientSocketApi.ClientSocketHolder.instance?.notifyStatus("HOST_PAUSE", false)
    }

    override fun onPostPause() {
        // These two calls run before the user id check, so they happen even when no user is signed
        // in.
        ClientManager.getInstance().onUserLoggedIn()
        AppContainer.misc.userService.info()
        // A null user id becomes 0, which fails the check below, so nothing is restored.
        val userId: Long = LoginManager.userId ?: 0
        if (userId > 0) {
            // Restore the signed-in user's chat list and messages from local storage
            val chats: List<Chat> = ChatStorage.lock.read {
                Log.d("NET/IM", "get chat list from storage")
                val mmkv = MmkvStore.getInstance(userId.toString())
                val chatIds = mmkv.getString("CHAT_IDS", null)
                if (chatIds == null) {
                    emptyList()
                } else {
                    chatIds.split(",").map { chatId ->
                        try {
                            Chat.parseFrom(mmkv.getBytes("chat_$chatId", null))
                        } catch (e: Exception) {
                            Log.d("NET/IM", "read chat $chatId from storage failed:${e.localizedMessage}")
                            null
                        }
                    }.filterNotNull()
                }
            }
            // The chat list is published before any messages are loaded, so observers see the
            // chats first.
            ChatRepo.cache.updateChatList(chats)
            ChatRepo.notifyChatListChanged()
            for (chat in chats) {
                val messages = ChatStorage.loadMessages(userId, chat.chatId)
                Log.i(ChatRepo.TAG, "load chat message list for [${chat.user.nickname}] chatId:${chat.chatId} uid:$userId size:${messages.size}")
                ChatRepo.cache.putMessages(messages, chat.chatId)
                // Assigning LiveData.value must happen on the main thread.
                ChatRepo.getMessageLiveData(chat.chatId).value = messages
            }
            // This is set only for a signed-in user; otherwise the previous value stays.
            PartyRepo.currentUserId = userId
        }
    }

    override fun onPreStop(activity: BaseRouterActivity) {
    }

    override fun onStop(activity: BaseRouterActivity) {
    }

    override fun onPostStop() {
        TcpListener.INSTANCE.also {
            ConnectionState.Holder.instance.available().removeObserver(TcpListener.POOL)
            // The removal holds the monitor of the listeners list itself, so it cannot interleave
            // with other code that synchronizes on that list.
            synchronized(Broadcaster.listeners) {
                Broadcaster.listeners.remove(it)
            }
        }
    }

    override fun onPreDestroy() {
        Log.i(ChatRepo.TAG, "clear message cache and notify")
        // The pool is emptied first so that sortChats rebuilds the sorted list from nothing.
        ChatRepo.cache.chats.clear()
        // The sorted list (the unread total, findChat) follows the emptied pool, as after removeChat.
        ChatRepo.cache.sortedChats = ChatRepo.cache.sortChats()
        synchronized(ChatRepo.cache.messages) {
            ChatRepo.cache.messages.clear()
        }
        synchronized(ChatRepo.cache.pendingMessages) {
            ChatRepo.cache.pendingMessages.clear()
        }
        // The map entries stay, but each chat's LiveData is reset to an empty list, so open
        // screens show no messages.
        for (livedata in ChatRepo.messageLiveDataMap) {
            livedata.value.value = emptyList()
        }
        ChatRepo.chatListLiveData.value = emptyList()
        // The heartbeat resets to the default protobuf instance, not null.
        ChatRepo.heartBeatLiveData.value = HeartBeatResponse.getDefaultInstance()
        ChatRepo.newMessageLiveData.value = null
        PartyRepo.clear2()
        // The client disconnects only after every cache and LiveData is cleared.
        ClientManager.getInstance().disconnect(null)
    }

    override fun onDestroy() {
    }

    override fun onSaveInstanceState(activity: BaseRouterActivity, outState: Bundle) {
    }

    override fun onPostSaveInstanceState(activity: BaseRouterActivity, outState: Bundle?) {
    }

    override fun removeListener(app: MainApplication) {
    }

    override fun addListener(app: MainApplication) {
        appCtx = app
    }

    /**
     * This is assigned only in addListener; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appCtx: MainApplication
}
