package app.party

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.party4.PMsgPage
import app.party4.PartyMessageRequests
import app.party4.PartyRepo
import app.result.Result
import com.google.gson.internal.g_2
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pb.chat.ChatCT_Image
import pb.chat.ChatCT_Voice
import pb.chat.ChatMessage
import pb.chat.ChatMessageType
import pb.group.PartyDetailRequest
import pb.group.PartyMessageSendResponse
import pb.group.PartyPushNoticeResponse
import pb.user.UserInfo
import pub.fury.im.data.party.PartyInfo
import pub.fury.meta.Failure
import app.net.Request2
import app.message.PacketCodecKt
import app.message.ChatRedPacketContentInit
import cn.jalvatra.android.features.party.RedPacketInfo
import party.RedPacketContentInit
import im.client.ClientManager
import im.client.request
import pb.group.PartyDetailResponse
import upload.ImageUploadSuspendLambda
import upload.ImageUploadTask
import upload.VoiceUploadSuspendLambda
import upload.VoiceUploadTask

/**
 * State of one party room: the party, the shown message page, push notices and the top user.
 * Messages are sent through [PartyRepo]; the room is entered with [enterParty].
 */
class PartySessionVM : ViewModel() {

    @JvmField
    var partyId: Long = 0L

    @JvmField
    var partyInfo: PartyInfo? = null

    @JvmField
    var pageInfo: PMsgPage? = null

    @JvmField
    val partyInfoLiveData = MutableLiveData<PartyInfo?>()

    @JvmField
    val pushNoticeLiveData = MutableLiveData<PartyPushNoticeResponse>()

    val pageInfoLiveData = MutableLiveData<PMsgPage>()
    val messagesLiveData = MutableLiveData<List<ChatMessage>>()
    val userInfoLiveData = MutableLiveData<cn.jalvatra.android.api.user.UserInfo?>()
    val messageRequestStatusLiveData = MutableLiveData<Result<PartyMessageSendResponse>>()

    // Set while the page is positioned on a message opened from outside (e.g. a mention).
    val handlingTargetMsg = AtomicBoolean(false)

    var onConversationLoaded: ((PartyInfo) -> Unit)? = null

    suspend fun loadPersonInfo(owner: LifecycleOwner, party: PartyInfo, messageId: Long) =
        enterParty(owner, party, messageId)

    /**
     * Binds this model to [party]: follows its info, notices and message changes in [PartyRepo],
     * reports the enter on each IM authorization, shows the cached page and starts the top-user and detail refreshes.
     */
    suspend fun enterParty(owner: LifecycleOwner, party: PartyInfo, messageId: Long) {
        partyId = party.partyId
        partyInfo = party
        partyInfoLiveData.value = party
        PartyRepo.partyListData.map { PartyByIdFinder<Any, Any>(this).apply(it) as PartyInfo? }
            .observe(owner) { PartyChangeHandler(this).invoke(it) }
        PartyRepo.pushNoticeData.observe(owner) { PartyNoticeHandler(this).invoke(it) }
        PartyRepo.newMessageData.observe(owner) { MessageUpdateListener(this).invoke(it) }
        PartyRepo.getPartyMessageFlow(partyId).observe(owner) { MessageListChangeHandler(this).invoke(it) }
        if (messageId > 0L) {
            handlingTargetMsg.set(true)
            if (g_2.b) {
                Log.d("PartySessionVM/P", "open party for target message: $messageId")
            }
            viewModelScope.launch { ResetTargetMessageTask(this@PartySessionVM).run() }
        }
        // Reports the enter once the IM client is authorized (PartyRepo.onPing posts the user id), and again after each
        // re-authorization, as PartyJoinObserver does.
        PartyRepo.lastMsgIdData.observe(owner) { PartyJoinObserver(this, party).invoke(it) }
        dispatchPageInfo(getLastPage())
        onConversationLoaded?.invoke(party)
        PartyRepo.loadLatestPage(partyId, true)
        viewModelScope.launch { TopUserInfoLoader(this@PartySessionVM).load() }
        viewModelScope.launch { refreshPartyDetail(this@PartySessionVM, party) }
    }

    fun dispatchPageInfo(page: PMsgPage) {
        pageInfo = page
        pageInfoLiveData.postValue(page)
        messagesLiveData.postValue(page.messages)
    }

    /** Keeps only the newest [MAX_SHOWN] messages of [page]. */
    fun shrinkMsgList(page: PMsgPage): PMsgPage {
        if (page.size() <= MAX_SHOWN) return page
        val kept = page.messages.takeLast(MAX_SHOWN)
        return PMsgPage(page.lastMessageId, LongRange(kept.first().messageId, page.range.last), kept, page.targetId)
    }

    suspend fun getLastPage(): PMsgPage = withContext(Dispatchers.IO) {
        PartyRepo.loadMessages(partyId)
    }

    /**
     * The list's pull-down: adds the [PAGE_SIZE] cached messages before the start of [cursor] to the shown ones;
     * with none shown yet, reloads the latest messages of [partyId] and shows them.
     */
    suspend fun loadPage(partyId: Long, cursor: PMsgPage): Result<PMsgPage> {
        if (cursor.isNotEmpty) {
            val start = cursor.range.first - PAGE_SIZE
            val page = withContext(Dispatchers.IO) {
                PartyRepo.filterMessages(partyId, LongRange(start.coerceAtLeast(0L), cursor.range.last))
            }
            dispatchPageInfo(page)
            return Result.Success(page)
        }
        val result = PartyRepo.loadLatestPage(partyId, false)
        if (result is Result.Error) return Result.Error(result.error)
        val page = getLastPage()
        dispatchPageInfo(page)
        return Result.Success(page)
    }

    /**
     * The list's load-more at its bottom: adds the cached messages after the end of [cursor] to the shown ones
     * (the newest [MAX_SHOWN] kept); with none cached, fetches the latest messages of [partyId] first.
     */
    suspend fun loadMore(partyId: Long, cursor: PMsgPage): Result<PMsgPage> {
        if (PartyRepo.filterMessages(partyId, LongRange(cursor.range.last + 1, Long.MAX_VALUE)).isEmpty) {
            val result = PartyRepo.loadLatestPage(partyId, false)
            if (result is Result.Error) return Result.Error(result.error)
        }
        val page = withContext(Dispatchers.IO) {
            shrinkMsgList(PartyRepo.filterMessages(partyId, LongRange(cursor.range.first, Long.MAX_VALUE)))
        }
        dispatchPageInfo(page)
        return Result.Success(page)
    }

    private suspend fun requestDetail(party: PartyInfo): Result<PartyDetailResponse> {
        val builder = Request2.Builder<PartyDetailRequest>()
        builder.data = PartyDetailRequest.newBuilder().apply { partyId = party.partyId }.build()
        builder.type = PacketCodecKt.requestPackageType(PartyDetailRequest::class.java).number
        return ClientManager.getInstance().request(builder.build())
    }

    suspend fun loadPartyDetail(party: PartyInfo): Result<PartyDetailResponse> = requestDetail(party)

    /** Fetches the party detail again and, on success, the latest messages. */
    suspend fun refreshSession(party: PartyInfo?): Result<PartyDetailResponse>? {
        val current = party ?: partyInfo ?: return null
        val result = requestDetail(current)
        if (result is Result.Success) {
            PartyRepo.loadLatestPage(current.partyId, true)
        }
        return result
    }

    fun sendText(
        text: String,
        isTop: Boolean,
        atUserIds: List<Long>,
        callback: (Result<PartyMessageSendResponse>.() -> Unit)?
    ) {
        viewModelScope.launch {
            SendTextTask(this@PartySessionVM, callback, text, isTop, atUserIds).run()
        }
    }

    fun onSentMessage(resp: PartyMessageSendResponse) {
        PartyRepo.mergeMessages(partyId, listOf(resp.chatMessage))
        messageRequestStatusLiveData.postValue(Result.Success(resp))
        viewModelScope.launch { dispatchPageInfo(getLastPage()) }
    }

    private suspend fun send(type: ChatMessageType, fill: (pb.chat.ChatMessageContent.Builder) -> Unit): Result<PartyMessageSendResponse> {
        val req = PartyMessageRequests.buildSendRequest(partyId, type, "TODO") { fill(it); Unit }
        val resp = PartyRepo.sendMessage(partyId, req)
        if (resp is Result.Success) {
            onSentMessage(resp.value)
        }
        return resp
    }

    suspend fun sendImageMessage(context: Context, filePath: String): Result<PartyMessageSendResponse> {
        val upload = coroutineScope(ImageUploadSuspendLambda(context, filePath, null, ImageUploadTask))
        val (error, img) = upload.toPair()
        if (error != null) return Result.Error(error)
        if (img == null) return Result.Error(Failure("image upload returned nothing"))
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, options)
        return send(ChatMessageType.CMT_Image) {
            it.setImage(ChatCT_Image.newBuilder().apply {
                setObjectKey(img.objectKey)
                setWidth(options.outWidth.toLong())
                setHeight(options.outHeight.toLong())
            }.build())
        }
    }

    suspend fun sendVoiceMessage(context: Context, filePath: String, duration: Long) =
        sendVoice(context, filePath, duration)

    suspend fun sendVoice(context: Context, path: String, duration: Long): Result<PartyMessageSendResponse> {
        val upload = coroutineScope(VoiceUploadSuspendLambda(context, path, null, VoiceUploadTask))
        val (error, voice) = upload.toPair()
        if (error != null) return Result.Error(error)
        if (voice == null) return Result.Error(Failure("voice upload returned nothing"))
        return send(ChatMessageType.CMT_Voice) {
            it.setVoice(ChatCT_Voice.newBuilder().apply {
                setDuration(duration)
                setSize(File(path).length())
                setObjectKey(voice.objectKey)
            }.build())
        }
    }

    /** Posts a red packet message; the packet's text is [content]. */
    suspend fun sendRedPacket(content: String, amount: Long, totalNumber: Int): Result<PartyMessageSendResponse> {
        if (g_2.b) {
            Log.d("PartySessionVM/P", "send red packet to party[$partyId]: $amount/$totalNumber")
        }
        // The packet's text, amount and share count go out through
        // RedPacketContentInit (its id is 0 until the server deals it out, as the modal builds it).
        val fill = ChatRedPacketContentInit(RedPacketContentInit(RedPacketInfo(amount, 0L, totalNumber, content)))
        return send(ChatMessageType.CMT_RedPacket) { fill.invoke(it) }
    }

    companion object {
        private const val MAX_SHOWN = 200
        private const val PAGE_SIZE = 50L
    }
}
