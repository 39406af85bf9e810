/*
 * Runs a single chat session page: it rebuilds the Chat from the protobuf bytes in its arguments,
 * hosts the message list as a child fragment, and keeps the input bar, the floating gift button
 * and the lock overlay in step with the chat's lock info. A page-scoped view model feeds LiveData
 * (online, busy, locked, chat, lastMessage), and observers tied to the view lifecycle turn it into
 * visibility changes, gift animations and the wait-for-reply hint. Shared mutable state (lockInfo,
 * lockJob, sessionJob, waitingForReply, pageOpenTime) links the lock observer, the polling job and
 * the message observer. onViewCreated sets things up for the first chat, onRefreshRoute rebinds
 * for the current arguments, and onDestroyView cancels both jobs before the base class tears the
 * view down.
 */
package chat.session

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import cn.jalvatra.android.R
import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.widget.DoubleHitView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.button.MaterialButton
import app.ui4.ViewAnimationsKt.fadeInDefault
import app.ui4.ViewAnimationsKt.fadeOutAndHide
import app.async.CoroutineUtils
import app.background.AppScope
import app.call.CallGuard
import app.chat2.ClearUnreadCountAction
import app.chat3.BaseChatFragment
import app.chat3.ChatSessionViewModel
import app.chat3.timestamp
import app.chat4.ChatActionListener
import app.chat4.ChatMsgListPage
import app.chat4.UserInfoConvertersKt.toApiUserInfo
import app.config.ConfigManager
import app.grant.Permissions
import app.im.ImClient
import app.image.CircleBorderTransformation
import app.lifecycle.LifecycleScopes
import app.localimage.PhotoPicker
import app.login.LoginManager
import app.me.UserViewModel
import app.navigation.Closeable2
import app.navigation.ModalRouter
import app.navigation.Routers
import app.payment.UnlockFreeChatContinuation
import app.permission.AppUiUtils
import app.permission.ImageCompressor
import app.permission.requestPermission
import app.result.Outcome
import scope.task.CoroutineScopes
import app.state.AuthState
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import com.effective.android.panel.PanelSwitchHelper as PanelHelper
import panel.listener.KeyboardListener
import panel.listener.PanelListener
import pb.chat.Chat
import pb.chat.ChatLockInfo
import pb.chat.ChatLockNecessity
import pb.chat.ChatMessage
import pb.chat.ChatMessageType
import pub.fury.im.define.ChatInvalidFailure
import pub.fury.meta.Failure
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Implements ChatActionListener so the message list child can report back to it
 * (onMessageListAttached registers it), and Closeable2 so a close also dismisses its popup.
 */
class ChatSessionPage : BaseChatFragment(), Closeable2, ChatActionListener, ChatSessionCallbacks {


    /**
     * Hides the gift button whenever the input panel opens; onInputPanelHidden is the counterpart
     * that may fade it back in.
     */
    override fun onInputPanelShown() {
        super.onInputPanelShown()
        pauseGiftButton()
    }


    /**
     * If the theme attribute points to a colour resource, resourceId is positive and the colour is
     * loaded from it; otherwise the attribute holds the colour inline in data.
     */
    override fun statusBarColor(): Int {
        val context = requireContext()
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.app3_11, typedValue, true)
        val resourceId = typedValue.resourceId
        return if (resourceId > 0) {
            ContextCompat.getColor(context, resourceId)
        } else {
            typedValue.data
        }

    }


    /**
     * Resolves the same theme attribute as statusBarColor, so both system bars get the same
     * colour.
     */
    override fun navigationBarColor(): Int {
        val context = requireContext()
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.app3_11, typedValue, true)
        val resourceId = typedValue.resourceId
        return if (resourceId > 0) {
            ContextCompat.getColor(context, resourceId)
        } else {
            typedValue.data
        }
    }


    /**
     * Returned by getLayoutRes for the base fragment to inflate.
     */
    override val layoutId: Int = R.layout.fragment_chatsession

    // The page's own chat view model (the one BaseChatFragment's getViewModel holds): a chat opened over another
    // must not share its chat, messages and gifts with the chat below it.
    override val viewModel: ChatSessionViewModel by viewModels()

    /**
     * Set in onViewCreated and finished from onPause; it stays null until the view has been
     * created.
     */
    var callbacks: CallCallbacks? = null

    /**
     * Lazy, so the mapped LiveData is built once, on its first use in loadLockState. It emits null
     * only when the chat itself is null.
     */
    val lockInfoSource: LiveData<ChatLockInfo?> by lazy {
        viewModel.chat.map { chat -> chat?.lockInfo }
    }

    /**
     * The last lock info the observer applied, kept so a change from unlocked to locked can be
     * detected.
     */
    var lockInfo: ChatLockInfo? = null

    /**
     * Polling job started by applyLockState while the chat is locked; the active check there keeps
     * it to one job at a time.
     */
    var lockJob: Job? = null

    /**
     * Watch job started in onViewCreated when the chat quota applies; disableInputBar cancels it.
     */
    var sessionJob: Job? = null

    /**
     * Wall-clock milliseconds at view creation; the lastMessage observer compares message send
     * times against it.
     */
    var pageOpenTime: Long = 0

    /**
     * The session is cast to Chat, so a session of any other type throws here. Every added message
     * also hides the gift button.
     */
    override fun onMessageAdded(session: Any, chatMessage: ChatMessage) {
        super.onMessageAdded(session as Chat, chatMessage)
        pauseGiftButton()
    }

    /**
     * Writes the chat under the "chat" key, the same key requireChat reads, and adds to any
     * arguments already present instead of replacing them.
     */
    override fun newChatFragment(chat: Chat): Fragment {
        return ChatMsgListPage().also {
            val args = it.arguments ?: Bundle()
            args.putByteArray("chat", chat.toByteArray())
            it.arguments = args
        }
    }

    /**
     * Simulates a tap on the floating gift button, so a reset runs the same click listener a user
     * tap would. It does nothing when there is no view.
     */
    override fun reset() {
        view?.findViewById<Button>(R.id.floatGiftButton)?.let {
            it.performClick()
        }
    }

    var popupWindow: PopupWindow? = null

    /**
     * Routes system back through the panel switcher before the picker opens; the picked result
     * goes to SendPhotoCoroutine, launched on this page with no delay.
     */
    override fun selectPhoto() {
        panelSwitchHelper?.hookSystemBackByPanelSwitcher()
        PhotoPicker.selectPhoto(Routers.get(), context) {
            CoroutineScopes.launch(
                this@ChatSessionPage,
                0L
            ) { SendPhotoCoroutine(this@ChatSessionPage, this@selectPhoto).invoke() }
        }
    }

    /**
     * Dismisses any open popup before the base close, so the popup does not outlive the page.
     */
    override fun close() {
        popupWindow?.dismiss()
        super.close()
    }

    /**
     * Takes the nickname from the current session's user; the chat parameter is not read.
     */
    override fun getChatNickname(chat: Chat): String {
        val it = session as Chat
        val u = it.user
        return AppUiUtils.nickname(u)
    }

    /**
     * All three observers use viewLifecycleOwner, so they stop with the view. The busy badge
     * changes only when the logged-in user is female; otherwise it keeps its layout visibility.
     */
    override fun observeLoadingState() {
        viewModel.online.observe(viewLifecycleOwner) {
            val imageView = requireView().findViewById<ImageView>(R.id.onlineState)
            imageView.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.locked.observe(viewLifecycleOwner) {
            requireView().findViewById<Button>(R.id.btn_props_gift).isEnabled = !it
        }

        viewModel.busy.observe(viewLifecycleOwner) {
            if (LoginManager.isFemale()) {
                val imageView = requireView().findViewById<ImageView>(R.id.busyState)
                imageView.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Re-applies the lock when the chat is locked, so closing the panel cannot leave locked inputs
     * usable.
     */
    override fun onInputPanelHidden() {
        updateInputState()
        val chat = session as Chat
        if (chat.hasLockInfo() && chat.lockInfo.lock) {
            applyLockState(chat.lockInfo)
        }
        // This condition is the negation of the lock check above, plus no props lock. The button
        // is faded in only when gifts are enabled and it is currently hidden, and clickability is
        // restored because pauseGiftButton turned it off.
        if ((!(session as Chat).hasLockInfo() || !(session as Chat).lockInfo.lock) && !isPropsLocked()) {
            if (LoginManager.isGiftEnabled()) {
                val giftButton = requireView().findViewById<Button>(R.id.floatGiftButton)
                if (giftButton.visibility != View.VISIBLE) {
                    fadeInDefault(giftButton)
                    giftButton.isClickable = true
                }
            }
        }
    }

    /**
     * Disables the inputs first, then applies the current lock once and observes later changes.
     * applyLockState returns early unless the page is resumed, so when this runs from
     * onViewCreated the inputs stay disabled until an emission arrives while the page is resumed.
     */
    fun loadLockState() {
        restoreInputBar()
        disableInputs()
        val it = session as Chat
        val lockInfo1 = it.lockInfo
        applyLockState(lockInfo1)
        // A chat without lock info leaves the snapshot null, unlike the default instance that was
        // just applied.
        lockInfo = if ((session as Chat).hasLockInfo()) (session as Chat).lockInfo else null
        lockInfoSource.observe(viewLifecycleOwner) { info ->
            if (info != null) {
                // While props are locked, emissions are only logged, and the lockInfo snapshot is
                // not updated either.
                if (isPropsLocked()) {
                    Log.e("OKIM", "question visible not lock")

                } else {
                    applyLockState(info)
                    // Example: snapshot lock false, new info lock true with type CLN_VIP, so the
                    // VIP tip is posted after 500 ms. If the snapshot is null, the comparison is
                    // false and no tip is shown.
                    if (lockInfo?.lock == false && info.lock) {
                        if (info.type == ChatLockNecessity.CLN_VIP) {
                            postDelayed(500L, ShowVipTip(this))
                        }
                    }
                    lockInfo = info
                }

            }
        }
    }

    /**
     * Panel open and close go to fixed handlers, and keyboard open gets a handler bound to this
     * page.
     */
    override fun configurePanels(party: PanelHelper.Builder) {
        party.panelListeners.add(PanelListener().also {
            it.onOpen = PanelOpenedHandler
            it.onClose = PanelClosedHandler
        })
        party.keyboardListeners.add(KeyboardListener().also {
            it.onOpen = ConfigPanelHandler(this)
            it.onClose = KeyboardClosedHandler
        })
    }

    /**
     * Acts only when the button is visible. Clickability is cleared right away so taps during the
     * 300 ms fade do nothing; requireView throws if there is no view.
     */
    fun pauseGiftButton() {
        val giftButton = requireView().findViewById<Button>(R.id.floatGiftButton)
        if (giftButton.visibility == View.VISIBLE) {
            fadeOutAndHide(300L, giftButton)  // 使用动画隐藏按钮，持续时间300ms
            giftButton.isClickable = false
        }
    }

    /**
     * Both onViewCreated and onRefreshRoute call this, and each call sets the listeners again and
     * launches a bounce loop.
     */
    fun initGift() {
        view?.findViewById<Button>(R.id.floatGiftButton)?.let {
            it.setOnClickListener(GiftButtonClickListener(it, it, this))
        }

        // Bounce the gift button every two seconds while the page stays resumed
        CoroutineScopes.launch(this, 0L) {
            // The condition is checked only at the top of each pass. After the scope is cancelled
            // or the page leaves resumed, a pass that has already started still runs its delays.
            while (this@ChatSessionPage.isActive && isResumed) {
                delay(1000L)
                view?.findViewById<Button>(R.id.floatGiftButton)?.let {
                    YoYo.with(Techniques.Tada)
                        .duration(1000L)
                        .playOn(it)
                }
                delay(1000L)
            }
        }

        // Uses requireView, so unlike the lookups around it this throws when there is no view.
        val unlockButton = requireView().findViewById<FrameLayout>(R.id.btn_unlock)
        unlockButton.setOnClickListener(UnlockClickListener())

        view?.findViewById<DoubleHitView>(R.id.doubleHitView)?.let {
            it.setOnClickListener(ReplayLastGiftClickListener(it, it, this))
        }

    }

    /**
     * Cancels the quota watch job and hides the whole input panel; it is called from both
     * setupBackButton and onDestroyView.
     */
    fun disableInputBar() {
        sessionJob?.cancel(null)
        view?.findViewById<View>(R.id.input_panel)?.visibility = View.GONE
    }

    /**
     * The listener is given the button and this page; it does nothing if there is no view.
     */
    override fun setupSendButton() {
        view?.findViewById<MaterialButton>(R.id.send_message_btn)?.let {
            it.setOnClickListener(SendMessageClickListener(it, it, this))
        }
    }

    /**
     * Mirrors enableInputs control for control. Each lookup is null-safe, so both methods do
     * nothing without a view.
     */
    fun disableInputs() {
        view?.findViewById<LinearLayout>(R.id.camera2_select_btn)?.isEnabled = false
        view?.findViewById<ImageView>(R.id.voiceSwitch2)?.isEnabled = false
        view?.findViewById<MaterialButton>(R.id.send_message_btn)?.isEnabled = false
        view?.findViewById<EditText>(R.id.input_text_edit_text)?.isEnabled = false
        // The text is typed in the chat page's input bar (editMessage, which the send reads).
        view?.findViewById<EditText>(R.id.editMessage)?.isEnabled = false
        view?.findViewById<ImageView>(R.id.quickReply)?.isEnabled = false
    }

    fun enableInputs() {
        view?.findViewById<LinearLayout>(R.id.camera2_select_btn)?.isEnabled = true
        view?.findViewById<ImageView>(R.id.voiceSwitch2)?.isEnabled = true
        view?.findViewById<MaterialButton>(R.id.send_message_btn)?.isEnabled = true
        view?.findViewById<EditText>(R.id.input_text_edit_text)?.isEnabled = true
        // The text is typed in the chat page's input bar (editMessage, which the send reads).
        view?.findViewById<EditText>(R.id.editMessage)?.isEnabled = true
        view?.findViewById<ImageView>(R.id.quickReply)?.isEnabled = true
    }

    /**
     * Does nothing unless the page is added, resumed and has a view, so lock changes that arrive
     * while paused are only applied when a later call comes in.
     */
    fun applyLockState(lockInfo: ChatLockInfo) {
        if (!isAdded || !isResumed || view == null) {
            return
        }

        // Show input panel and handle locked state

        requireView().findViewById<LinearLayout>(R.id.camera2_select_btn).visibility = View.VISIBLE

        val masking = requireView().findViewById<FrameLayout>(R.id.masking)
        // Locked: the input bar is restored and disabled and the mask covers it. Unlocked: inputs
        // are enabled and the mask is hidden.
        val maskingVisibility = if (lockInfo.lock) {
            restoreInputBar()
            disableInputs()
            View.VISIBLE
        } else {
            enableInputs()
            View.GONE
        }
        masking.visibility = maskingVisibility

        if (lockInfo.lock) {
            // Start lock state monitoring if needed
            if (lockJob == null || !lockJob!!.isActive) {
                lockJob = this.launch(block = LockPollingBlock(this, null))
            }
        }

        // Update UI based on lock type
        when (lockInfo.type) {
            ChatLockNecessity.CLN_HIBack -> {
                view?.findViewById<TextView>(R.id.waitForReply)?.visibility = View.VISIBLE
            }

            else -> {
                if (!waitingForReply) {
                    view?.findViewById<TextView>(R.id.waitForReply)?.visibility = View.GONE
                }
            }
        }

        // The lock icon listener is replaced on every call.
        requireView().findViewById<ImageView>(R.id.send_icon).setOnClickListener(LockIconClickListener(0, this))

        // Update chat coins button text
        requireView().findViewById<MaterialButton>(R.id.chat_coins_btn).let {
            // Backend state or a female user gives unlock_now; everyone else gets
            // unlock_free_chat.
            it.text = if (AuthState.isBackend()) {
                getString(R.string.unlock_now)
            } else {
                if (LoginManager.isFemale()) {
                    getString(R.string.unlock_now)
                } else {
                    getString(R.string.unlock_free_chat)
                }
            }
        }

        // Setup unlock button
        view?.findViewById<MaterialButton>(R.id.chat_coins_btn)?.let {
            // The listener captures the lockInfo passed to this call, and each call replaces it,
            // so it always holds the most recently applied info.
            it.setOnClickListener(FreeChatUnlockClickListener(it, it, this@ChatSessionPage, lockInfo))
        }

        // Setup mask click listener
        view?.findViewById<FrameLayout>(R.id.masking)?.let {
            it.setOnClickListener(MaskClickListener(it, it))
        }
    }

    /**
     * Example: deleting the last character gives length 0, so a visible send button becomes GONE;
     * typing "a" makes a GONE button VISIBLE. A button in the INVISIBLE state is left as it is.
     */
    override fun afterInputChanged(editable: Editable?) {
        refreshSendState()
        val length = editable?.length ?: 0
        if (length == 0) {
            val sendButton = view?.findViewById<MaterialButton>(R.id.send_message_btn)
            if (sendButton != null && sendButton.visibility == View.VISIBLE) {
                view?.findViewById<MaterialButton>(R.id.send_message_btn)?.visibility = View.GONE
            }
        } else {
            val sendButton = view?.findViewById<MaterialButton>(R.id.send_message_btn)
            if (sendButton != null && sendButton.visibility == View.GONE) {
                view?.findViewById<MaterialButton>(R.id.send_message_btn)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends nothing while the chat is locked, even if a control is still enabled.
     */
    override fun onSendClicked() {
        val chat = session as Chat
        if (chat.hasLockInfo() && chat.lockInfo.lock) {
            return
        }
        selectPhotoOrSend()
    }

    /**
     * A null or empty result from compression means failure: a toast is shown and nothing is sent.
     */
    override suspend fun onImageSelected(context: Context, path: String) {
        val compressed = ImageCompressor.compress(context, path)
        if (compressed.isNullOrEmpty()) {
            val text = context.getString(R.string.compressed_image_failed)
            AppUiUtils.showToast(context, text)
            return
        }
        viewModel.sendImage(context, compressed, ImageSentCallback(this))
    }

    /**
     * Jobs and the panel helper are released before super, while the view still exists for
     * disableInputBar's lookup.
     */
    override fun onDestroyView() {
        disableInputBar()
        panelSwitchHelper = null
        lockJob?.cancel(null)
        lockJob = null
        super.onDestroyView()
    }

    /**
     * Only a ChatMsgListPage child gets this page as its listener; other fragment types are
     * ignored.
     */
    override fun onMessageListAttached(f: Fragment) {
        (f as? ChatMsgListPage)?.messageListener = this
    }

    /**
     * Cancels the watch job and hides the input panel before the base class wires the back icon.
     */
    override fun setupBackButton(backIcon: ImageView) {
        disableInputBar()
        super.setupBackButton(backIcon)

    }

    /**
     * If the base timestamp throws, the chat id from the arguments is used as the fallback value.
     */
    override fun getTimestamp(): Long =
        try {
            super.getTimestamp()
        } catch (e: Exception) {
            requireChat().chatId
        }


    /**
     * Set by onQuestionAnswered and cleared when a message not from this user arrives; it keeps
     * the wait hint visible across lock updates.
     */
    var waitingForReply = false

    /**
     * When the one-time feature flag is set, the gift modal opens for this chat's user with
     * panel_type "Session" and the sent-message continuation is skipped; otherwise
     * ContinueSendGiftCoroutine handles the message.
     */
    override fun setMessageSent(chatMessage: ChatMessage, oneTimeFeatureEnable: Boolean) {
        if (oneTimeFeatureEnable) {
            val router = Routers.get()
            val info = toApiUserInfo((session as Chat).user)
            router.navigate(
                "giftModal",
                mapOf(
                    "userInfo" to info,
                    "chat_id" to requireChat().chatId,
                    "panel_type" to "Session"
                )
            )
            return
        }

        CoroutineScopes.launch(this, 0L) { ContinueSendGiftCoroutine(chatMessage, this@ChatSessionPage).invoke(null) }
    }

    /**
     * Shows the wait-for-reply hint right away and records the flag so applyLockState does not
     * hide it.
     */
    override fun onQuestionAnswered(context: Context, question: ChatMessage, option: String) {
        super.onQuestionAnswered(context, question, option)
        waitingForReply = true
        view?.findViewById<TextView>(R.id.waitForReply)?.visibility = View.VISIBLE
    }

    override fun getLayoutRes(): Int {
        return layoutId
    }

    /**
     * The avatar is loaded from the parameter's user, while the click listener, name, VIP tag and
     * description come from the session's user.
     */
    override fun bindTitleBar(session: Chat) {
        super.bindTitleBar(session)
        val user = (this.session as Chat).user
        val info = toApiUserInfo(user)
        view?.findViewById<ImageView>(R.id.titleAvatar)?.let {
            it.setOnClickListener(ToolbarUserClickListener(it, it, this, info))
        }
        val titleAvatar = requireView().findViewById<ImageView>(R.id.titleAvatar)
        val request = Glide.with(titleAvatar).load(session.user.avatarUrl)
        // Glide draws the avatar as a circle with a 2 dp border; the colour is read with the same
        // resource-or-inline rule as the bar colours.
        val borderWidth = SizeUtils.dp2px(2f)
        // Avatar border colour comes from the theme
        val context = titleAvatar.context
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.avatarBorderColor, typedValue, true)
        val resourceId = typedValue.resourceId
        val borderColor = if (resourceId > 0) {
            ContextCompat.getColor(context, resourceId)
        } else {
            typedValue.data
        }
        request.transform(CircleBorderTransformation(borderWidth, borderColor)).into(titleAvatar)
        requireView().findViewById<TextView>(R.id.title).text = info.name
        requireView().findViewById<ImageView>(R.id.vipTag).visibility =
            if (info.isVip) View.VISIBLE else View.GONE
        val description = AppUiUtils.description(info)
        val descriptionView = requireView().findViewById<TextView>(R.id.userDesc)
        descriptionView.text = description
        // The description line is hidden when the description is empty.
        descriptionView.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
        view?.findViewById<MaterialButton>(R.id.titleMore)?.let {
            it.setOnClickListener(DebouncedPopupClickListener(it, it, this))
        }
    }

    /**
     * distinctUntilChanged means the connection handler runs only when the state actually changes,
     * not on every repeated emission.
     */
    override fun bindToolbarButtons(chat: Chat) {
        super.bindToolbarButtons(chat)
        view?.findViewById<Button>(R.id.btn_close)?.let {
            it.setOnClickListener(CloseButtonClickListener(it, it, this))
        }
        ImClient.instance.connectionState.distinctUntilChanged()
            .observe(viewLifecycleOwner, Observer(ConnectionStateHandler(this)))
        view?.findViewById<Button>(R.id.button_request_wx)?.let {
            it.setOnClickListener(ClickDebounceListener(it, it, this))
        }


        // The exchange button's visibility is decided asynchronously, and only outside backend and
        // limited-channel states; in those states it is hidden at once.
        if (!AuthState.isBackend() && !AuthState.isLimitedChannel()) {
            CoroutineScopes.launch(this, 0L) { ExchangeFabVisibilityCoroutine(this@ChatSessionPage).invoke() }
        } else {
            requireView().findViewById<Button>(R.id.wxFab).visibility = View.GONE
        }
        view?.findViewById<ImageView>(R.id.exWeChat)?.let {
            it.setOnClickListener(ImageClickListener(it, it, this))
        }
        val restricted = AuthState.isBackend()
        requireView().findViewById<ImageView>(R.id.exWeChat).visibility =
            if (!restricted && !AuthState.isLimitedChannel()) View.VISIBLE else View.GONE
        requireView().findViewById<Space>(R.id.exWeChatSpace).visibility =
            if (!restricted && !AuthState.isLimitedChannel()) View.VISIBLE else View.GONE
        // The location extra and its spacer are always hidden here, although the listener below is
        // still attached.
        requireView().findViewById<ImageView>(R.id.exLocation).visibility = View.GONE
        requireView().findViewById<Space>(R.id.exLocationSpace).visibility = View.GONE

        view?.findViewById<ImageView>(R.id.exLocation)?.let {
            it.setOnClickListener(ExLocationClickListener(it, it, this))
        }
        // Quick reply and its spacer are hidden only in backend state.
        val quickReplyVisible = !restricted
        requireView().findViewById<ImageView>(R.id.quickReply).visibility =
            if (quickReplyVisible) View.VISIBLE else View.GONE
        requireView().findViewById<Space>(R.id.quickReplySpace).visibility =
            if (quickReplyVisible) View.VISIBLE else View.GONE
        view?.findViewById<ImageView>(R.id.quickReply)?.let {
            it.setOnClickListener(QuickReplyClickListener(it, it, this))
        }

    }



    /**
     * The unread count is cleared in the app-wide scope, so the clear is not tied to this page's
     * lifetime; the session callbacks are finished in the page scope.
     */
    public override fun onPause() {
        super.onPause()
        AppScope.launch(ClearUnreadCountAction(timestamp, null))
        CoroutineScopes.launch(this, 0L) {
            callbacks?.finish()

        }
    }

    /**
     * On denial the base denial handler runs; on grant, voice recording is enabled.
     */
    override fun requestVoicePermission() {
        requestPermission(
            this,
            "以正常发送语音消息，请先同意麦克风权限，您如果拒绝开启，将无法发送语音消息。",
            "麦克风",
            requestCode = Permissions.group(5),
            onPermissionDenied = { _ ->
                onVoicePermissionDenied()
            },
            onSucc = {
                enableVoiceRecording()
            }
        )

    }

    /**
     * Rebinds the page to the chat in the current arguments: the cached session is replaced and
     * the existing "messageList" child is removed. The steps then repeat most of onViewCreated's
     * setup.
     */
    override fun onRefreshRoute() {
        cachedSession = requireChat()
        initInput(requireContext())
        viewModel.bind(viewLifecycleOwner, session as Chat)
        childFragmentManager.apply {
            commit {
                findFragmentByTag("messageList")?.let { remove(it) }
            }
        }
        bindToolbarButtons(session as Chat)
        initGift()
        updateInputState()
        // Random.nextLong excludes its upper bound, so the delay is from 800 ms up to 2999 ms.
        postDelayed(Random.nextLong(800L, 3000L), InitialDelayedAction(this))
        loadLockState()
        postDelayed(2000L, DelayedCheckAction(this))
        // Unlike the observer in onViewCreated, this one has no send-time filter, so any earlier
        // incoming message also clears the wait hint.
        viewModel.lastMessage.observe(viewLifecycleOwner) { message ->
            if (message != null && !message.isMe) {
                waitingForReply = false
                requireView().findViewById<TextView>(R.id.waitForReply).visibility = View.GONE
            }
        }
        val chat = session as Chat
        prepareSession(chat)
        bindTitleBar(chat)
        cachedSession = chat
        observeLoadingState()
        bindTitleBar(session as Chat)
        // An invalid-chat failure shows its reason and closes the page after one second; other
        // failures are ignored here.
        viewModel.collectFailures(session as Chat) { failure: Failure ->
            if (failure is ChatInvalidFailure) {
                ConfigManager.showFailureText(failure.reason, false)
                postDelayed(1000L, CloseSessionAction(this@ChatSessionPage))
            }
        }
    }

    /**
     * Initial setup order: gift controls, session callbacks, input state, delayed actions, lock
     * state, then the optional quota watch and the message observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGift()
        val sessionCallbacks = CallCallbacks()
        sessionCallbacks.loader = SessionLoadBlock(this, null)
        sessionCallbacks.onReady = SessionReadyHandler(this)
        sessionCallbacks.onDone = SessionDoneHandler(this)
        callbacks = sessionCallbacks
        updateInputState()
        postDelayed(Random.nextLong(800L, 3000L), InitialDelayedAction(this))
        loadLockState()
        postDelayed(2000L, DelayedCheckAction(this))
        // The watch job starts only with a positive chat quota, outside backend state and with
        // quota enabled; launchOnStart ties it to the page's start state.
        if (LoginManager.chatQuota() > 0) {
            if (!AuthState.isBackend() && LoginManager.isQuotaEnabled()) {
                sessionJob = LifecycleScopes.scopeOf(this).launchOnStart(SessionWatchBlock(this, null))
            }
        }
        pageOpenTime = System.currentTimeMillis()
        viewModel.lastMessage.observe(viewLifecycleOwner) { message ->
            // Only messages sent after the page was opened are handled
            if (message != null && message.sendTime * 1000L >= pageOpenTime) {
                if (!message.isMe) {
                    waitingForReply = false
                    requireView().findViewById<TextView>(R.id.waitForReply).visibility = View.GONE
                }
                // Only gift messages with a non-empty id and a known spec play an animation;
                // unknown ids are skipped silently.
                if (message.type == ChatMessageType.CMT_Gift) {
                    val giftId = message.content.gift.giftId
                    val giftNum = message.content.gift.giftNum
                    if (!giftId.isNullOrEmpty()) {
                        val spec: GiftSpec? = AuthState.findGiftSpec(giftId)
                        if (spec != null) {
                            CoroutineScopes.launch(
                                this,
                                0L
                            ) { GiftAnimationCoroutine(this@ChatSessionPage, spec, giftNum, message).invoke() }
                        }
                    }
                }
            }
        }
    }

    /**
     * The base video call runs only inside CallGuard's check, launched on this page.
     */
    override fun sendVideoCall(context: Context) {
        CoroutineScopes.launch(this, 0L) {
            CallGuard.runChecked(activity, 19) {
                super.sendVideoCall(context)
            }
        }
    }

    /**
     * Same guarded launch as the video call, with the voice call's own check code.
     */
    override fun sendVoiceCall(context: Context) {
        CoroutineScopes.launch(this, 0L) {
            CallGuard.runChecked(activity, 18) {
                super.sendVoiceCall(context)
            }
        }
    }

    /**
     * Parses the arguments again on each call, so the session reflects whatever chat bytes are
     * currently stored.
     */
    override fun createSession(): Any = requireChat()

    /**
     * requireArguments throws when the fragment has no arguments.
     */
    fun requireChat(): Chat = Chat.parseFrom(requireArguments().getByteArray("chat"))

    object Opener {
        // Stores the chat bytes under "chat", the key requireChat parses.
        fun open(router: ModalRouter, chat: Chat) {
            router.navigate("session", mapOf("chat" to chat.toByteArray()))
        }
    }

    companion object {
        const val ZERO = 0


        /**
         * Waits for the free-chat unlock flow for the session's user. A failure is shown through
         * ConfigManager; on success AfterUnlockBlock runs for the page. The awaited result is cast
         * to Outcome.
         */
        suspend fun resolveLockInfo(
            self: ChatSessionPage,
            it: Context,
            it1: ChatLockInfo
        ) {
            val router = Routers.get()
            val userId = (self.session as Chat).user.userId
            val result = CoroutineUtils.awaitResult(
                UnlockFreeChatContinuation(userId, it, null, it1, router)
            ) as Outcome
            if (result is Outcome.Failed) {
                ConfigManager.showFailure(result.failure, false)
            }
            result.onSuccess(AfterUnlockBlock(self, null))
        }
    }
}
