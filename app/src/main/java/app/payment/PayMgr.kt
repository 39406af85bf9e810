/*
 * Gates paid chat actions on the signed-in user's coins before they reach the chat server:
 * starting a voice or video call, exchanging locations or Weixin ids and their replies, pinning a
 * party message, and sending gifts. Each exchange sender first awaits runSendMessage, which
 * suspends on the callback of Call2.instance.sendMessage, and only after a Success builds a
 * ChatMessageSendRequest packet and passes it to ChatRepo.sendMessageAsync. Billing goes through
 * runBilling in the same callback-to-suspend way, and its overloads derive the price and entry
 * from a reason or a gift panel's room. Balances are read from LoginManager and prices from
 * ConfigManager.permissions at each call, so the object keeps no state of its own between calls.
 */
package app.payment

import android.content.Context
import android.util.Log
import app.call.CallState
import app.chat.sender.MessageSender
import app.chat2.ChatRepo
import app.config.ConfigManager
import app.AppContainer
import app.login.LoginManager
import app.message.getCallPriceFor
import app.message.PacketCodecKt.requestPackageType
import app.navigation.NavigationHost
import app.net.Request2
import app.result.Result
import app.result.cancelled
import app.ui.base.BaseRouterActivity
import cn.jalvatra.android.R
import cn.jalvatra.android.config.GiftSpec
import kotlinx.coroutines.coroutineScope
import location.showFailure
import location.showToast
import pb.chat.Chat
import pb.chat.ChatCT_ExchangeLocation
import pb.chat.ChatCT_ExchangeLocationResponse
import pb.chat.ChatCT_ExchangeWeixin
import pb.chat.ChatCT_ExchangeWeixinGuide
import pb.chat.ChatCT_ExchangeWeixinResponse
import pb.chat.ChatExchangeLocationStatus
import pb.chat.ChatExchangeWeixinStatus
import pb.chat.ChatMessage
import pb.chat.ChatMessageContent
import pb.chat.ChatMessageSendRequest
import pb.chat.ChatMessageType
import pb.chat.ChatReceiverType
import pb.chat.ChatSenderType
import unnamed.launchMain
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A singleton without fields, so concurrent calls share only the global LoginManager,
 * ConfigManager and AppContainer state that its methods read.
 */
object PayMgr {

    /**
     * Returns Success once the call message is sent; each early stop (busy line, declined price,
     * too few coins) returns cancelled() instead of an error, so callers can tell a stop by the
     * user or balance apart from a failed send.
     */
    suspend fun startCall(
        activity: BaseRouterActivity,
        navHost: NavigationHost,
        chat: Chat,
        video: Boolean
    ): Result<Unit> {
        // Checked before any price is read or shown, so a busy line never opens the cost route or
        // the charge dialog.
        if (!CallState.instance.canAcceptCall()) {
            showToast("通话中，请稍后再试", false)
            return cancelled()
        }

        // The peer's price for voice or video, converted to whole coins; every check below works
        // on this Int.
        val charge = chat.user.getCallPriceFor(video)
        val coins = charge.toInt()
        val manType = LoginManager.gender

        // The cost confirmation is shown only when LoginManager.gender equals 2 and the call costs
        // more than 0; any other value, or a free call, goes straight to the balance check.
        if (manType == 2 && coins > 0) {
            val title = activity.getString(if (video) R.string.call__video else R.string.voice_call)
            val message = activity.getString(R.string.cost_for_call, title, coins)
            // Suspends until the coinsCost route returns; both false and null fail the check below
            // and cancel the call.
            val confirmed = navHost.awaitRoute<Boolean>("coinsCost", PushDescriptionLambda(message))

            if (confirmed != true) {
                return cancelled()
            }
        }

        // Example: price 30, primaryProp 10 and secondaryProp 0 opens the charge dialog; with
        // secondaryProp 5, or with primaryProp 30 or more, the call is sent.
        val uidBalance = LoginManager.primaryProp
        val rechargeable = LoginManager.secondaryProp

        // Not enough coins and nothing left to fall back on: hand over to the charge flow
        if (uidBalance < coins && rechargeable <= 0) {
            // launchMain does not wait for the dialog, so this function returns cancelled() while
            // the dialog may still be open; the dialog gets the chat, price and mode it needs to
            // continue on its own.
            launchMain {
                CallChargeDialog.show(
                    activity = activity,
                    navHost = navHost,
                    video = video,
                    price = coins,
                    chat = chat
                )
            }
            return cancelled()
        }

        // Loading is shown before the send; in this function it is hidden only when the send
        // fails, through onErrorAsync below.
        navHost.showLoading("loading")
        val call = MessageSender.sendCallMessage(chat, video)

        if (call is Result.Error) {
            Log.i("OKIM/CALL", "send call request failed ${call.error}")
        }
        if (call is Result.Success) {
            Log.i("OKIM/CALL", "send call request done messageId=${call.value.messageId}")
        }

        // The message id is mapped only to reach onErrorAsync and is then dropped, so the caller
        // sees Success(Unit) or the send's own error.
        return call.map { it.messageId }
            .onErrorAsync { navHost.hideLoading() }
            .map { Unit }
    }

    /**
     * Sends a location-exchange request carrying the given coordinates and address, charged under
     * EX_LOC; an Error from runSendMessage is returned as is and no packet is built.
     */
    suspend fun exchangeLocation(
        context: Context,
        navHost: NavigationHost,
        chat: Chat,
        x: Double,
        y: Double,
        address: String
    ): Result<Unit> {
        val charged = runSendMessage(
            context = context,
            navHost = navHost,
            entry = ChargeEntry.EX_LOC,
            userId = chat.user.userId
        )
        if (charged is Result.Error) {
            return charged.map { Unit }
        }
        // Any Result that is neither Error nor Success ends in an exception here instead of a
        // returned value, and nothing is sent.
        if (charged !is Result.Success) {
            throw RuntimeException("unknown Result type $charged")
        }

        // The sender is the chat's masterUserId when positive; otherwise the signed-in
        // LoginManager.userId, or 0 when that is null. userService.refresh() is then called on
        // either path.
        val from = chat.masterUserId.takeIf { it > 0 } ?: AppContainer.misc.let {
            it.userService.info()
            LoginManager.userId ?: 0L
        }
        AppContainer.misc.userService.refresh()
        val to = chat.user.userId
        val cid = chat.chatId
        val type = ChatMessageType.CMT_ExchangeLocation

        val request = Request2.Builder<ChatMessageSendRequest>()
        request.body = ChatMessageSendRequest.newBuilder().also { builder ->
            builder.setChatMessage(ChatMessage.newBuilder().apply {
                // Send time is whole seconds, truncated by integer division: 12_345 ms becomes 12.
                setSendTime(System.currentTimeMillis() / 1000)
                setChatId(cid)
                setSenderId(from)
                setSource("TODO")
                setReceiverId(to)
                setReceiverType(ChatReceiverType.CRT_User)
                setSenderType(ChatSenderType.CST_User)
                setType(type)
                // Message id 0 goes out; the id to use afterwards comes back in the response's
                // messageId, which the debug log prints.
                setMessageId(0L)
                setContent(ChatMessageContent.newBuilder().apply {
                    // Coordinates travel as one "x,y" string from Double.toString, e.g. x = 1.5
                    // and y = -2.25 give "1.5,-2.25"; very large or small values print in exponent
                    // form such as 1.0E7.
                    setExchangeLocation(
                        ChatCT_ExchangeLocation.newBuilder()
                            .setStatus(ChatExchangeLocationStatus.ExchangeLocationStatus_Normal)
                            .setCoords("$x,$y").setAddress(address).build()
                    )
                }.build())
            }.build())
        }.build()
        // The package type number comes from requestPackageType for ChatMessageSendRequest, the
        // same in all five exchange senders, and must be set before build().
        request.packageType = requestPackageType(ChatMessageSendRequest::class.java).number
        val packet = request.build()

        val resp = ChatRepo.sendMessageAsync(chat.chatId, chat.user.userId, packet)

        // The location senders show a send error with showFailure and also return it; the Weixin
        // senders below only return it.
        if (resp is Result.Error) {
            showFailure(resp.error, false)
        }
        if (resp is Result.Success) {
            if (com.google.gson.internal.g_2.b) {
                Log.d(
                    "PaymentManager",
                    "send exchange location request. ${resp.value.messageId}"
                )
            }
        }

        return resp.map { Unit }
    }

    /**
     * Replies to the location request reqId with this user's coordinates and address; the
     * responder is charged under the same EX_LOC entry as the requester, so runSendMessage must
     * succeed on both sides.
     */
    suspend fun exchangeLocationConfirm(
        context: Context,
        navHost: NavigationHost,
        chat: Chat,
        reqId: Long,
        x: Double,
        y: Double,
        address: String
    ): Result<Unit> {
        val charged = runSendMessage(
            context = context,
            navHost = navHost,
            entry = ChargeEntry.EX_LOC,
            userId = chat.user.userId
        )
        if (charged is Result.Error) {
            return charged.map { Unit }
        }
        if (charged !is Result.Success) {
            throw RuntimeException("unknown Result type $charged")
        }

        val from = chat.masterUserId.takeIf { it > 0 } ?: AppContainer.misc.let {
            it.userService.info()
            LoginManager.userId ?: 0L
        }
        AppContainer.misc.userService.refresh()
        val to = chat.user.userId
        val cid = chat.chatId
        val type = ChatMessageType.CMT_ExchangeLocationResponse

        val request = Request2.Builder<ChatMessageSendRequest>()
        request.body = ChatMessageSendRequest.newBuilder().also { builder ->
            builder.setChatMessage(ChatMessage.newBuilder().apply {
                setSendTime(System.currentTimeMillis() / 1000)
                setChatId(cid)
                setSenderId(from)
                setSource("TODO")
                setReceiverId(to)
                setReceiverType(ChatReceiverType.CRT_User)
                setSenderType(ChatSenderType.CST_User)
                setType(type)
                setMessageId(0L)
                setContent(ChatMessageContent.newBuilder().apply {
                    // The reply links to the request only through requestMessageId; unlike the
                    // request it sets no status field.
                    setExchangeLocationResponse(
                        ChatCT_ExchangeLocationResponse.newBuilder()
                            .setRequestMessageId(reqId)
                            .setResponseCoords("$x,$y").setResponseAddress(address).build()
                    )
                }.build())
            }.build())
        }.build()
        request.packageType = requestPackageType(ChatMessageSendRequest::class.java).number
        val packet = request.build()

        val resp = ChatRepo.sendMessageAsync(chat.chatId, chat.user.userId, packet)

        if (resp is Result.Error) {
            showFailure(resp.error, false)
        }
        if (resp is Result.Success) {
            if (com.google.gson.internal.g_2.b) {
                Log.d(
                    "PaymentManager",
                    "send exchange location request. ${resp.value.messageId}"
                )
            }
        }

        return resp.map { Unit }
    }

    /**
     * Sends this user's Weixin id as an exchange request, charged under EX_WX; the flow matches
     * exchangeLocation except that no failure toast is shown.
     */
    suspend fun exchangeWX(
        context: Context,
        navHost: NavigationHost,
        chat: Chat,
        id: String
    ): Result<Unit> {
        val charged = runSendMessage(
            context = context,
            navHost = navHost,
            entry = ChargeEntry.EX_WX,
            userId = chat.user.userId
        )
        if (charged is Result.Error) {
            return charged.map { Unit }
        }
        if (charged !is Result.Success) {
            throw RuntimeException("unknown Result type $charged")
        }

        // Same sender rule as the other exchanges: a positive masterUserId wins, else the
        // signed-in id or 0.
        val from = chat.masterUserId.takeIf { it > 0 } ?: AppContainer.misc.let {
            it.userService.info()
            LoginManager.userId ?: 0L
        }
        AppContainer.misc.userService.refresh()
        val to = chat.user.userId
        val cid = chat.chatId
        val type = ChatMessageType.CMT_ExchangeWexin

        val request = Request2.Builder<ChatMessageSendRequest>()
        request.body = ChatMessageSendRequest.newBuilder().also { builder ->
            builder.setChatMessage(ChatMessage.newBuilder().apply {
                setSendTime(System.currentTimeMillis() / 1000)
                setChatId(cid)
                setSenderId(from)
                setSource("TODO")
                setReceiverId(to)
                setReceiverType(ChatReceiverType.CRT_User)
                setSenderType(ChatSenderType.CST_User)
                setType(type)
                setMessageId(0L)
                setContent(ChatMessageContent.newBuilder().apply {
                    setExchangeWeixin(
                        ChatCT_ExchangeWeixin.newBuilder()
                            .setStatus(ChatExchangeWeixinStatus.ExchangeWeixinStatus_Normal)
                            .setWeixin(id).build()
                    )
                }.build())
            }.build())
        }.build()
        request.packageType = requestPackageType(ChatMessageSendRequest::class.java).number
        val packet = request.build()

        val resp = ChatRepo.sendMessageAsync(chat.chatId, chat.user.userId, packet)

        // A send error is not shown here; the caller gets it through the returned Result and
        // decides what to display.
        if (resp is Result.Success) {
            if (com.google.gson.internal.g_2.b) {
                Log.d(
                    "PaymentManager",
                    "send exchange wechat id request. ${resp.value.messageId}"
                )
            }
        }

        return resp.map { Unit }
    }

    /**
     * Answers the Weixin request reqId with this user's id; charged under EX_WX like the request
     * itself.
     */
    suspend fun exchangeWXConfirm(
        context: Context,
        navHost: NavigationHost,
        chat: Chat,
        reqId: Long,
        id: String
    ): Result<Unit> {
        val charged = runSendMessage(
            context = context,
            navHost = navHost,
            entry = ChargeEntry.EX_WX,
            userId = chat.user.userId
        )
        if (charged is Result.Error) {
            return charged.map { Unit }
        }
        if (charged !is Result.Success) {
            throw RuntimeException("unknown Result type $charged")
        }

        val from = chat.masterUserId.takeIf { it > 0 } ?: AppContainer.misc.let {
            it.userService.info()
            LoginManager.userId ?: 0L
        }
        AppContainer.misc.userService.refresh()
        val to = chat.user.userId
        val cid = chat.chatId
        val type = ChatMessageType.CMT_ExchangeWexinResponse

        val request = Request2.Builder<ChatMessageSendRequest>()
        request.body = ChatMessageSendRequest.newBuilder().also { builder ->
            builder.setChatMessage(ChatMessage.newBuilder().apply {
                setSendTime(System.currentTimeMillis() / 1000)
                setChatId(cid)
                setSenderId(from)
                setSource("TODO")
                setReceiverId(to)
                setReceiverType(ChatReceiverType.CRT_User)
                setSenderType(ChatSenderType.CST_User)
                setType(type)
                setMessageId(0L)
                setContent(ChatMessageContent.newBuilder().apply {
                    // The response sets only the id and the request link; no status is attached.
                    setExchangeWeixinResponse(
                        ChatCT_ExchangeWeixinResponse.newBuilder()
                            .setResponseWeixin(id).setRequestMessageId(reqId).build()
                    )
                }.build())
            }.build())
        }.build()
        request.packageType = requestPackageType(ChatMessageSendRequest::class.java).number
        val packet = request.build()

        val resp = ChatRepo.sendMessageAsync(chat.chatId, chat.user.userId, packet)

        if (resp is Result.Success) {
            if (com.google.gson.internal.g_2.b) {
                Log.d("PaymentManager", "confirm exchange wechat. ${resp.value.messageId}")
            }
        }

        return resp.map { Unit }
    }

    /**
     * Sends a Weixin guide message to the peer, also charged under EX_WX, so it can be refused by
     * runSendMessage just like a real exchange.
     */
    suspend fun exchangeWxGuide(
        context: Context,
        navHost: NavigationHost,
        chat: Chat
    ): Result<Unit> {
        val charged = runSendMessage(
            context = context,
            navHost = navHost,
            entry = ChargeEntry.EX_WX,
            userId = chat.user.userId
        )
        if (charged is Result.Error) {
            return charged.map { Unit }
        }
        if (charged !is Result.Success) {
            throw RuntimeException("unknown Result type $charged")
        }

        val from = chat.masterUserId.takeIf { it > 0 } ?: AppContainer.misc.let {
            it.userService.info()
            LoginManager.userId ?: 0L
        }
        AppContainer.misc.userService.refresh()
        val to = chat.user.userId
        val cid = chat.chatId
        val type = ChatMessageType.CMT_ExchangeWexinGuide

        val request = Request2.Builder<ChatMessageSendRequest>()
        request.body = ChatMessageSendRequest.newBuilder().also { builder ->
            builder.setChatMessage(ChatMessage.newBuilder().apply {
                setSendTime(System.currentTimeMillis() / 1000)
                setChatId(cid)
                setSenderId(from)
                setSource("TODO")
                setReceiverId(to)
                setReceiverType(ChatReceiverType.CRT_User)
                setSenderType(ChatSenderType.CST_User)
                setType(type)
                setMessageId(0L)
                setContent(ChatMessageContent.newBuilder().apply {
                    // The guide content is built with no fields set; only the
                    // CMT_ExchangeWexinGuide type and this content case set the message apart.
                    setExchangeWeixinGuide(
                        ChatCT_ExchangeWeixinGuide.newBuilder().build()
                    )
                }.build())
            }.build())
        }.build()
        request.packageType = requestPackageType(ChatMessageSendRequest::class.java).number
        val packet = request.build()

        val resp = ChatRepo.sendMessageAsync(chat.chatId, chat.user.userId, packet)

        if (resp is Result.Success) {
            if (com.google.gson.internal.g_2.b) {
                Log.d(
                    "PaymentManager",
                    "send exchange wechat id request. ${resp.value.messageId}"
                )
            }
        }

        return resp.map { Unit }
    }

    /**
     * Suspends until the callback of Call2.instance.billing fires and returns its Result<Int>,
     * which the callers here compare with the price as the resulting balance. A second callback
     * would make resume throw IllegalStateException, and a callback that never comes leaves the
     * caller suspended.
     */
    internal suspend fun runBilling(
        context: Context,
        navHost: NavigationHost,
        price: Int,
        entry: ChargeEntry = ChargeEntry.FRIENDS,
        reason: ChargeReason = entry.toChargeReason(),
        mid: Long? = null
    ): Result<Int> = coroutineScope {
        suspendCoroutine<Result<Int>> {
            Call2.instance.billing(
                context,
                navHost,
                entry,
                price,
                reason,
                mid
            ) { price ->
                it.resume(price)
            }
        }
    }

    /** [runBilling] as the gift panel calls it, naming the billed user's id [roomId] (passed as mid). */
    internal suspend fun runBilling(
        context: Context,
        navHost: NavigationHost,
        price: Int,
        entry: ChargeEntry,
        roomId: Long?
    ): Result<Int> = runBilling(context, navHost, price, entry, mid = roomId)

    /**
     * [runBilling] for a party action that names only its reason (party image, red packet): the
     * price is the one the server's permissions give for that reason, billed like the top message.
     * Without a price from the server the action is refused.
     */
    internal suspend fun runBilling(
        context: Context,
        navHost: NavigationHost,
        reason: ChargeReason
    ): Result<Int> {
        // The price is looked up by the reason's enum name: if permissions.prices maps that name
        // to 50, 50 is billed; a missing permissions object, map or key returns a failure before
        // any billing starts.
        val coins = ConfigManager.permissions?.prices?.get(reason.name)
            ?: return app.result.ResultFactoryKt.failure(pub.fury.meta.Failure("no price for $reason"))
        // Takes the first ChargeEntry whose toChargeReason() equals the reason; if none does,
        // first throws NoSuchElementException.
        val entry = ChargeEntry.values().first { it.toChargeReason() == reason }
        val billed = runBilling(context, navHost, coins, entry, reason)
        // A successful billing still fails when the amount it returns is below the price: with
        // price 50, a result of 30 gives insufficientBalance and 50 passes through.
        return if (billed is Result.Success && billed.value < coins) insufficientBalance() else billed
    }

    /**
     * Bridges the callback of Call2.instance.sendMessage the same way as runBilling; the exchange
     * senders treat an Error as refusal and stop before building their packet.
     */
    internal suspend fun runSendMessage(
        context: Context,
        navHost: NavigationHost,
        entry: ChargeEntry,
        reason: ChargeReason = entry.toChargeReason(),
        userId: Long? = null,
        source: String = ""
    ): Result<Boolean> = coroutineScope {
        suspendCoroutine<Result<Boolean>> {
            Call2.instance.sendMessage(
                context,
                navHost,
                entry,
                reason,
                userId,
                source
            ) { success ->
                it.resume(success)
            }
        }
    }

    /**
     * 群聊发送置顶消息前扣费
     */
    suspend fun billForTopMessage(context: Context, navHost: NavigationHost): Result<Unit> {
        // Falls back to 20 coins when permissions or its topMessage entry is missing.
        val coins =
            ConfigManager.permissions?.topMessage?.coins ?: 20
        val charge = LoginManager.primaryProp
        // Enough balance skips billing and passes the balance itself on. Example with price 20:
        // balance 25 succeeds at once; balance 5 opens runBilling with PARTY_MESSAGE_TOP and
        // succeeds only if that returns at least 20.
        val billed: Result<Int> = if (charge >= coins) {
            Result.Success(charge)
        } else {
            runBilling(context, navHost, coins, ChargeEntry.PARTY_MESSAGE_TOP)
        }
        if (billed is Result.Error) {
            // Generics are erased at runtime, so the Error is returned as Result<Unit> with its
            // failure untouched.
            @Suppress("UNCHECKED_CAST")
            return billed as Result<Unit>
        }
        if (billed !is Result.Success) {
            throw RuntimeException("unknown Result type $billed")
        }
        // The same threshold applies to both branches: a balance of exactly the price passes, one
        // coin less gives insufficientBalance.
        return if (billed.value >= coins) {
            Result.Success(Unit)
        } else {
            insufficientBalance()
        }
    }

    @JvmStatic
    suspend fun sendGift(
        context: Context,
        navHost: NavigationHost,
        gift: GiftSpec,
        recipientUserId: Long,
        chatId: Long,
        source: Long?,
        batch: Int,
        needMsg: (Any?) -> Unit
    ) = coroutineScope {
        // Resumes with what the send gave: a refused gift as its failure, for the panel to show.
        suspendCoroutine<Result<Unit>> {
            Call2.instance.sendGift(
                context,
                navHost,
                gift,
                recipientUserId,
                chatId,
                source,
                batch,
                needMsg
            ) { sent ->
                it.resume(sent)
            }
        }
    }

    /**
     * Sends [count] of the package gift [gift] (owned in the user's items, so nothing is charged)
     * to [userId] in the chat [chatId] (sns/send_gift_from_items), with the signed-in session id:
     * the panel's send step [app.gift.panel.SendPackageGiftCoroutine], which adds the [panel]'s
     * party (its roomId, set in a party's gift modal) as the request's party id.
     */
    @JvmStatic
    suspend fun sendPackageGift(
        chatId: Long,
        panel: cn.jalvatra.android.pay.gifts.GiftPanel,
        userId: Long,
        gift: GiftSpec,
        count: Int
    ): retrofit2.Call<pub.fury.network.http.Resp<Unit>> =
        app.gift.panel.SendPackageGiftCoroutine(
            chatId,
            panel,
            userId,
            gift,
            count
        )(app.api.ApiHelper.sidGetter() ?: throw pub.fury.blast.error.LoginStateException())

}
