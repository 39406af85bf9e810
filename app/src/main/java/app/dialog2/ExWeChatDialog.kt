/*
 * Shows a dialog where the user types an ID to exchange with the user of a chat, passed in as
 * serialized Chat bytes. The chat, an isConfirm flag and a message id are read lazily from the
 * fragment arguments. The isConfirm flag chooses between PayMgr.exchangeWX and
 * PayMgr.exchangeWXConfirm. The commit button logs an analytics event, checks the trimmed input,
 * calls PayMgr and, on success, publishes true as the dialog result. The companion pushes the
 * "exWeChat" route with the arguments this dialog reads.
 */
package app.dialog2


import cn.jalvatra.android.R
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase
import analytics.Analytics
import app.navigation.NavigationHost
import app.navigation.ModalRouter.instance as appRouter
import app.payment.PayMgr
import app.result.Result
import app.ui.base.BaseRouterDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.AppUtilsKt.showFailure
import location.AppUtilsKt.showToast
import com.kanyun.kace.AndroidExtensionsImpl
import pb.chat.Chat

class ExWeChatDialog: BaseRouterDialog(), AndroidExtensionsBase by AndroidExtensionsImpl() {

    /**
     * Parsed once, on first access to chat, from the bytes the companion stores under "chat".
     */
    private val chatLazy = lazy {
        Chat.parseFrom(requireArguments().getByteArray("chat"))
    }
    private val isConfirmLazy = lazy {
        requireArguments().getBoolean("isConfirm")
    }
    /**
     * Uses arguments? instead of requireArguments, so it is null only when there is no bundle; the
     * confirm path guards it with checkNotNull.
     */
    private val messageIdLazy = lazy {
        arguments?.getLong("messageId")
    }

    val chat by chatLazy

    override val themeResId: Int = R.style.AppTheme

    override val layoutResId: Int
        get() = R.layout.dialog_exwechat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        findViewByIdCached<ImageView>(this, R.id.close)?.let { close ->
            close.setOnClickListener {
                // Ignore further taps until the delay below has passed
                close.isClickable = false
                // clearHistory suspends, so it runs in a new main-thread coroutine and the click
                // handler returns at once.
                MainScope().launch {
                    clearHistory()
                }
                close.postDelayed({
                    close.isClickable = true
                }, 500)
            }
        }

        Glide.with(this).load(chat.user.avatarUrl).circleCrop().into(findViewByIdCached<ImageView>(this, R.id.avatar_image))

        findViewByIdCached<MaterialButton>(this, R.id.commit)?.let { commit ->
            commit.setOnClickListener {
                // Disabled for 500 ms as a debounce; a timer re-enables it, not the end of the
                // exchange call.
                commit.isClickable = false
                MainScope().launch {
                    val content = findViewByIdCached<EditText>(this@ExWeChatDialog, R.id.content).text.toString().trim()
                    // The event is sent in its own coroutine before the empty check, so blank
                    // submissions are also recorded.
                    this@ExWeChatDialog.launch {
                        Analytics.realtimeEventLazyUID("wx_exchange") {
                            put("submit_content", content)
                            put("is_confirm", isConfirmLazy.value)
                            put("from_chat_id", chat.chatId)
                        }
                    }
                    if(content.isEmpty()) {
                        showToast("微信号不能为空!", false)
                        return@launch
                    }
                    val isConfirm = isConfirmLazy.value
                    // With isConfirm false a new exchange request is sent; with true the exchange
                    // tied to messageId is confirmed.
                    val result = if(!isConfirm ) {
                        PayMgr.exchangeWX(commit.context, appRouter, chat, content)
                    }
                    else {
                        PayMgr.exchangeWXConfirm(
                            commit.context,
                            appRouter,
                            chat,
                            checkNotNull(messageIdLazy.value),
                            content
                        )
                    }
                    // Success publishes true to the caller awaiting pushAsync; an error shows a
                    // failure message and publishes nothing.
                    when (result) {
                        is Result.Error -> showFailure(result.error, false)
                        is Result.Success -> publishResult(true)
                    }
                }
                commit.postDelayed({
                    commit.isClickable = true
                }, 500)
            }
        }
    }

    companion object {

        /**
         * Always pushes in request mode with isConfirm false and no messageId; the chat is stored
         * as bytes, which the dialog parses back.
         */
        suspend fun NavigationHost.sendExWeChat(chat: Chat) =
            pushAsync<Any?>("exWeChat") {
                put("isConfirm", false)
                put("chat", chat.toByteArray())
            }

        /** The same request with the host passed as an argument (Kotlin callers that hold a host). */
        @JvmName("sendExWeChatVia")
        suspend fun sendExWeChat(navHost: NavigationHost, chat: Chat) = navHost.sendExWeChat(chat)
    }
}
