/*
 * Keeps the IM party list and per-party chat messages in memory, writes messages to per-user
 * storage, and publishes changes through LiveData. Server pushes come in through onResponse as a
 * NetworkListener. A last-message-id notice either updates the cached PartyInfo or starts a sync
 * in onLastMsgIdChanged. That sync fetches pages through fetchMessageList and posts a
 * MsgListChange to the party's flow. cache.entries is read and written only inside synchronized
 * blocks on itself, and storage is accessed under MessageStorage.lock. A new connection calls
 * clear, which drops all cached state.
 */
package app.party4

import android.util.Log
import androidx.lifecycle.MutableLiveData
import im.client.ClientManager
import im.client.request
import codec.messageSummary
import app.message.PacketCodecKt.toPackageType as packageTypeOf
import app.message.PacketCodecKt.requestPackageType as requestTypeOf
import com.google.gson.internal.g_2
import com.google.protobuf.MessageLite
import app.AppContainer
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.login.LoginManager
import app.net.NetworkListener
import app.net.Request2
import app.net.Response2
import pb.base.HeartBeatResponse
import pb.base.PackageType
import pb.chat.ChatMessage
import pb.group.PartyMessageFetchType
import pb.group.PartyMessageListRequest
import pb.group.PartyMessageListResponse
import pb.group.PartyMessageSendRequest
import pb.group.PartyMessageSendResponse
import pb.group.PartyPushNewMessageResponse
import pb.group.PartyPushNoticeResponse
import pub.fury.blast.error.TcpReqFailure
import pub.fury.im.data.party.PartyInfo
import pub.fury.im.define.IMApiFailure
import pub.fury.meta.Failure
import pub.fury.network.tcp.define.TcpClient.TcpClientState
import app.result.Result
import location.mergeByKey
import location.showFailure

object PartyRepo : NetworkListener, CoroutineScope {
    /**
     * Delegates to scope, so every launch in this object runs on Dispatchers.Main.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    const val TAG = "OKIM/IMVM/P"

    /** The repo itself, as the message load/store tasks name it. */
    @JvmField
    val instance: PartyRepo = this

    internal val cache = MessageCache()

    /** The same message cache, under the name the cache debug label reads. */
    @JvmField
    val messageCache: MessageCache = cache
    /**
     * One LiveData per party id, created on first request and never removed; clear posts an empty
     * MsgListChange to each one instead of dropping it.
     */
    private val lastMsgIdFlows = mutableMapOf<Long, MutableLiveData<MsgListChange>>()

    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Starts at 0; onPing posts the pinged user id here.
     */
    val lastMsgIdData = MutableLiveData<Long>(0L)

    /** 频道列表变更 */
    val partyListData = MutableLiveData<List<PartyInfo>>()
    val pushNoticeData = MutableLiveData<PartyPushNoticeResponse>()
    val newMessageData = MutableLiveData<ChatMessage>()

    /**
     * Set by onPing and reset to null by clear; loadMessages falls back to storage only while it
     * is non-null.
     */
    var currentUserId: Long? = null

    /**
     * Each (re)connection empties the party list, the message cache and the notice data before
     * fresh data arrives.
     */
    override fun onConnected() {
        clear()
    }

    override fun onHeartbeat(heartbeat: HeartBeatResponse) {
    }

    override fun onPing(userId: Long) {
        currentUserId = userId
        lastMsgIdData.postValue(userId)
    }

    override fun onFailure(failure: Failure) {
    }

    override fun onResponse(message: Response2<MessageLite>) {
        // The package type picks the branch, and each branch casts data to the matching response
        // type; other types are ignored.
        val t = packageTypeOf(message)
        val data: MessageLite = message.data
        when (t) {
            PackageType.PT_PartyPushNotice -> {
                data as PartyPushNoticeResponse
                pushNoticeData.postValue(data)
                val partyId = data.partyId
                val lastMsgId = data.lastMessageId
                if (g_2.b) {
                    Log.d(TAG, "on push cmd. $partyId:$lastMsgId")
                }

                // A known party only has its lastMessageId replaced and the list re-posted, with
                // no message sync. The sync below runs only for parties missing from
                // cache.entries.
                val party = findParty(partyId)
                if (party != null) {
                    updatePartyInfo(
                        party.copy(lastMessageId = lastMsgId),
                        "PUSH CMD"
                    )
                } else {
                    onLastMsgIdChanged(partyId, lastMsgId)
                }
            }

            PackageType.PT_PartyPushNewMessage -> {
                data as PartyPushNewMessageResponse
                val msg = data.chatMessage
                // Revoked messages always overwrite the cached copy, are persisted and are posted
                // to newMessageData.
                if (msg.isRevoke) {
                    if (g_2.b) {
                        Log.d(TAG, "on message recalled ${msg.messageId} ${msg.messageSummary}")
                    }
                    launch {
                        updateMessage(msg.partyId, msg.messageId, msg)
                    }
                } else {
                    //如果是隐藏消息解除隐藏，或者消息压回隐藏列表时，更新消息缓存
                    val partyId = msg.partyId
                    val msgId = msg.messageId
                    // A non-revoked push changes the cache only when a cached copy exists and its
                    // isHide flag differs; otherwise nothing is updated here.
                    val oldMsg = cache.getOrCreateMap(partyId)[msgId]
                    if (oldMsg != null && oldMsg.isHide != msg.isHide) {
                        launch {
                            updateMessage(msg.partyId, msg.messageId, msg)
                        }
                    }
                }
            }

            else -> {
            }
        }
    }

    override fun onStateChanged(newState: TcpClientState) {
    }

    fun getPartyMessageFlow(partyId: Long): MutableLiveData<MsgListChange> {
        // Later callers for the same party get the same LiveData instance.
        return lastMsgIdFlows.getOrPut(partyId) { MutableLiveData() }
    }

    /**
     * Read from the party list (cache.entries), not from the message cache; null when the party is
     * not listed.
     */
    fun lastMsgId(partyId: Long): Long? = synchronized(cache.entries) {
        cache.entries.find { it.partyId == partyId }?.lastMessageId
    }

    /** [lastMsgId] under the name the message-list change handler calls it by. */
    @JvmStatic
    fun getLastMessageId(partyId: Long): Long? = lastMsgId(partyId)

    /**
     * merge messages into the mmkv storage of the current user
     */
    fun mergeMessages(partyId: Long, messages: List<ChatMessage>) {
        if (g_2.a) {
            Log.v(TAG, "merge message list to mmkv, size: ${messages.size}")
        }
        AppContainer.misc.session.info()
        // Uses the logged-in user's storage, not currentUserId; 0 stands in when LoginManager has
        // no user.
        val mmkv = MessageStorage.storageFor(LoginManager.userId ?: 0L, partyId)
        MessageStorage.lock.write {
            val list = ArrayList(messages)
            Log.d("NET/IM", "merge message list in storage. size = ${list.size}")
            // The id index is merged first, then each message is stored under a key built from the
            // message's own partyId and messageId. A message with the same key overwrites the
            // stored bytes.
            MessageStorage.mergeMessageIds(mmkv, partyId, list.map { it.messageId })
            list.forEach {
                mmkv.putBytes("PARTY_MESSAGE_${it.partyId}_${it.messageId}", it.toByteArray())
            }
        }
    }

    /**
     * Replaces an existing entry at the same index so list order is kept. An unknown party is not
     * added, but the list is still re-posted.
     */
    fun updatePartyInfo(party: PartyInfo, source: String) {
        synchronized(cache.entries) {
            val old = cache.entries.find { it.partyId == party.partyId }
            if (old != null) {
                cache.entries.indexOf(old).let { index ->
                    cache.entries.removeAt(index)
                    cache.entries.add(index, party)
                }
            }
        }
        // A snapshot copy is posted so observers never hold the live, lock-protected list.
        val list = synchronized(cache.entries) {
            cache.entries.toList()
        }
        notifyPartyList(source, list)
    }

    fun notifyPartyList(source: String, value: List<PartyInfo>) {
        if (g_2.a) {
            Log.v(
                TAG,
                "party list update for [$source]. ${value.joinToString { "${it.partyId}:${it.lastMessageId}" }}"
            )
        }
        // postValue delivers on the main thread; if several lists are posted before delivery,
        // observers see only the last one.
        partyListData.postValue(value)
    }

    /** 根据频道ID刷新消息列表 */
    suspend fun loadLatestPage(partyId: Long, emitForce: Boolean) = fetchMessageList(
        partyId, 1, PartyMessageFetchType.PMFT_Latest, emitForce
    )

    // region coroutines
    private fun onLastMsgIdChanged(partyId: Long, lastMsgId: Long) {
        // Compares the pushed id with the newest cached id. For example, with a local max of 500:
        // a push of 650 (gap 150) reloads the latest page with emit, 480 is only logged, and 550
        // syncs forward from 499.
        val list = cache.getMessages(partyId)
        val localMaxMsgId: Long? = list.lastOrNull()?.messageId
        if (localMaxMsgId != null && ((lastMsgId - localMaxMsgId) > 100 || lastMsgId < localMaxMsgId)) {
            if (lastMsgId - localMaxMsgId > 100) {
                if (g_2.a) {
                    Log.v(TAG, "[PUSH_CMD]两页差距以外，加载最后一页")
                }
                launch {
                    loadLatestPage(partyId, true)
                }
            } else {
                if (g_2.a) {
                    Log.v(TAG, "[PUSH_CMD]:$partyId 其他情况: lastMsgId=$lastMsgId localMaxMsgId=$localMaxMsgId")
                }
            }
            // Both out-of-window cases stop here; only the forward sync below handles a gap of 100
            // or less or an empty cache.
            return
        }
        if (g_2.a) {
            Log.v(
                TAG,
                "[PUSH_CMD]" + (if (localMaxMsgId == null) "本地消息为空" else {
                    "两页差距以内，加载两页并 notify"
                })
            )
        }
        launch {
            // Starts one below the local max; with no local messages, -1 is clamped to 1. For
            // example, a local max of 500 gives 499.
            var prevMinMsgId = (localMaxMsgId ?: 0L) - 1
            if (prevMinMsgId <= 0) prevMinMsgId = 1
            if (g_2.a) {
                Log.v(
                    TAG,
                    "[PUSH_CMD]:sync msg for next page start at [$prevMinMsgId]"
                )
            }
            val npResult = fetchMessageList(
                partyId, prevMinMsgId, PartyMessageFetchType.PMFT_Next, false
            )
            if (npResult is Result.Success) {
                val nextPage = npResult.value.chatMessageListList
                fun notifyNext() {
                    getPartyMessageFlow(partyId).postValue(
                        MsgListChange(
                            partyId, nextPage, PartyMessageFetchType.PMFT_Next,
                            lastMsgId,
                            prevMinMsgId,
                        )
                    )
                }
                // The next page is enough when its newest id reaches the pushed id, so it is
                // posted alone as PMFT_Next.
                if (nextPage.isNotEmpty() && nextPage.last().messageId >= lastMsgId) {
                    notifyNext()
                    return@launch
                }
                // emitForce is false so that only the merged change below is posted for this sync,
                // not the latest page by itself.
                val rpResult = loadLatestPage(partyId, false)
                if (rpResult is Result.Success) {
                    // Messages present in both pages are merged by messageId and the result is
                    // sorted ascending, so the posted list reads oldest first.
                    val mergedList = ArrayList(nextPage).also {
                        it.mergeByKey(rpResult.value.chatMessageListList) { it.messageId }
                        it.sortBy { it.messageId }
                    }
                    if (g_2.a) {
                        Log.v(TAG, "[PUSH_CMD]:sync msg list finished, notify all")
                    }
                    getPartyMessageFlow(partyId).postValue(
                        MsgListChange(
                            partyId, mergedList, PartyMessageFetchType.PMFT_Latest,
                            lastMsgId,
                            prevMinMsgId,
                        )
                    )
                }
                // If the latest page fails, observers still get the next page that was already
                // fetched.
                if (rpResult is Result.Error) {
                    if (g_2.e) {
                        Log.w(TAG, "[PUSH_CMD]:sync msg list failed 1, notify next only")
                    }
                    notifyNext()
                }
            }
            // Nothing is posted; fetchMessageList has already shown the failure if it was an
            // IMApiFailure.
            if (npResult is Result.Error) {
                if (g_2.e) {
                    Log.w(TAG, "[PUSH_CMD]:sync msg list failed 2, notify none")
                }
            }
        }
    }

    /**
     * Resets observers as well as data: the notice LiveData gets null and every existing party
     * flow gets an empty MsgListChange.
     */
    fun clear() {
        currentUserId = null
        synchronized(cache.entries) {
            cache.entries.clear()
        }
        synchronized(cache.cacheMap) {
            cache.cacheMap.clear()
        }
        pushNoticeData.postValue(null)
        for (entry in lastMsgIdFlows.entries) {
            entry.value.postValue(MsgListChange(entry.key))
        }
    }

    /** Empties the party caches when the IM session ends (the same as [clear]). */
    fun clear2() = clear()

    /**
     * The session's party changed (PartyChangeHandler): its messages are synced up to the last
     * message id the repo holds for it, as for a push command. [channel] (the party's RTC channel)
     * is only logged.
     */
    fun onPushCommand(partyId: Long, channel: String?) {
        if (g_2.b) {
            Log.d(TAG, "on party change. $partyId:$channel")
        }
        // Returns without syncing when the party is not in cache.entries.
        val lastMsgId = findParty(partyId)?.lastMessageId ?: return
        onLastMsgIdChanged(partyId, lastMsgId)
    }

    fun findParty(partyId: Long): PartyInfo? {
        return synchronized(cache.entries) {
            cache.entries.find { it.partyId == partyId }
        }
    }

    /**
     * Builds the first page from the last 50 cached messages. If there are none and a user is
     * known, it reads the last 50 stored ids under the storage read lock and skips ids whose
     * message is missing. An unlisted party gives an empty page.
     */
    fun loadMessages(partyId: Long): PMsgPage {
        val lastMsgId = lastMsgId(partyId)
        val page: PMsgPage = if (lastMsgId != null) {
            val msgList = cache.getMessages(partyId).takeLast(50)
            if (msgList.isEmpty()) {
                val userId = currentUserId
                if (userId != null) {
                    MessageStorage.lock.read {
                        val mmkv = MessageStorage.storageFor(userId, partyId)
                        val ids = MessageStorage.getPartyMessageIds(mmkv, partyId).takeLast(50)
                        val storedList = ArrayList<ChatMessage?>()
                        if (ids.isEmpty()) {
                            PMsgPage(0, LongRange.EMPTY, emptyList(), null)
                        } else {
                            ids.forEach {
                                storedList.add(MessageStorage.getMessage(mmkv, partyId, it))
                            }
                            PMsgPage.Factory.createDefault(storedList.filterNotNull())
                        }
                    }
                } else {
                    PMsgPage(0, LongRange.EMPTY, emptyList(), null)
                }
            } else PMsgPage.Factory.createDefault(msgList)
        } else {
            PMsgPage(0, LongRange.EMPTY, emptyList(), null)
        }
        // The page's lastMessageId is always the party-list value, or 0 for an unlisted party,
        // whatever the page source set.
        return page.copy(
            lastMessageId = lastMsgId ?: 0
        )
    }

    @JvmStatic
    fun filterMessages(partyId: Long, range: LongRange): PMsgPage {
        val lastMsgId = lastMsgId(partyId)
        if (lastMsgId != null) {
            return PMsgPage.Factory.createDefault(
                cache.getMessages(partyId).mapNotNull {
                    if (!range.contains(it.messageId)) {
                        return@mapNotNull null
                    }
                    it
                },
                lastMsgId
            )
        }
        return PMsgPage(0, LongRange.EMPTY, emptyList(), null)
    }

    /**
     * Order is memory cache, then storage, then observers, so a listener that reloads sees the new
     * copy.
     */
    suspend fun updateMessage(partyId: Long, msgId: Long, chatMessage: ChatMessage) {
        cache.getOrCreateMap(partyId)[msgId] = chatMessage
        mergeMessages(partyId, listOf(chatMessage))
        newMessageData.postValue(chatMessage)
    }
    // endregion coroutines

    // region api requests
    /**
     * 拉取聊天消息
     */
    private suspend fun fetchMessageList(
        partyId: Long,
        lastMessageId: Long,
        type: PartyMessageFetchType,
        emitForce: Boolean,
    ): Result<PartyMessageListResponse> {
        // lastMessageId is the cursor the fetch type pages from; loadLatestPage passes 1 with
        // PMFT_Latest.
        val req = PartyMessageListRequest.newBuilder().also {
            it.partyId = partyId
            it.lastMessageId = lastMessageId
            it.type = type
        }.build()
        val builder = Request2.Builder<PartyMessageListRequest>()
        builder.body = req
        // The request type number is derived from the request class, so the server can route the
        // package.
        builder.type = requestTypeOf(PartyMessageListRequest::class.java).number
        val response: Result<PartyMessageListResponse> = ClientManager.instance().request(builder.build())
        val result = response.onDataAsync { data ->
            val messages = data.chatMessageListList
            // The page also goes into the memory cache (filterMessages reads only that) and moves the room's last id
            // on, as PartyMessageLoadCoroutine does; the change is emitted below.
            PartyMessageLoadCoroutine(data, partyId, lastMessageId, type, false)
            mergeMessages(partyId, messages)
            // A forced emit posts the raw page with the cursor in both id fields; the push-sync
            // path passes false and posts its own change.
            if (emitForce) {
                getPartyMessageFlow(partyId).postValue(
                    MsgListChange(partyId, messages, type, lastMessageId, lastMessageId)
                )
            }
        }
        // Only IMApiFailure is shown to the user; any other error is just returned to the caller.
        if (result is Result.Error) {
            val failure = result.error
            if (failure is IMApiFailure) {
                failure.showFailure(false)
            }
        }
        return result
    }
    // endregion api requests

    suspend fun sendMessage(
        partyId: Long,
        req: Request2<PartyMessageSendRequest>
    ): Result<PartyMessageSendResponse> {
        lastMsgId(partyId)
        val res: Result<PartyMessageSendResponse> = ClientManager.instance().request(req)
        // Errors are only logged, with the TCP failure reason when there is one; the result is
        // returned unchanged in every case.
        if (res is Result.Error) {
            Log.e(
                TAG,
                "sendMessage failed: ${res.error.message} ${(res.error as? TcpReqFailure)?.reason}"
            )
            if (res.error is TcpReqFailure) {
                val failure = res.error as TcpReqFailure
            }
        }
        (res as? Result.Success)?.value?.let {
            return res
        }
        return res
    }
}
