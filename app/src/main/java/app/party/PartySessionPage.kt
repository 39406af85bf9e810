/*
 * Runs a party chat room screen on top of the general session panel. It supplies the party as the
 * session and builds a message list fragment that shares this page's view model. Text, image and
 * voice sends all go through that view model. Paid actions (images, red packets, and top-pinned
 * texts when the mode switch is on) go through PayMgr billing first, and only a success moves on
 * to the send. Party broadcasts that reach the page through the activity's callbacks fill two flip
 * banners (top messages and gifts) and a bounded queue of entry broadcasts. While the page is
 * paused these are only stored, and onResume shows whatever is waiting. onViewCreated must run
 * before onResume and before any broadcast, because it creates the adapters and the queue they
 * use.
 */
package app.party

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.chat3.GeneralSessionPanelPage
import app.chat4.apiUserInfo
import app.config.ConfigManager
import app.flip.GiftAdapter
import app.flip.GiftMessage
import app.flip.TopMessage
import app.flip.TopMessageAdapter
import app.launcher.BroadcastListener
import app.navigation.router
import app.navigation.open
import app.navigation.openForResult
import app.party4.PartyRepo
import app.payment.ChargeReason
import app.payment.PayMgr
import app.result.Result
import location.showFailure
import location.showToast
import app.permission.AppUiUtils.getDisplayName
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfo as ApiUserInfo
import cn.jalvatra.android.features.party.RedPacketInfo
import cn.jalvatra.android.widget.flip.FlipView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pb.base.LedBroadcastMessage
import pb.chat.ChatMessage
import pb.group.PartyBroadcast
import pb.group.PartyBroadcastType
import pb.user.UserInfo
import pub.fury.im.data.party.PartyInfo
import pub.fury.im.define.IMApiFailure
import scope.task.CoroutineScopes
import scope.task.QueryJob
import com.blankj.utilcode.util.SizeUtils

class PartySessionPage : GeneralSessionPanelPage<PartyInfo>(), BroadcastListener {

    /**
     * A single instance scoped to this fragment. onMessageListAttached hands this same object to
     * the message list, so the list and the page share state.
     */
    internal val viewModel: PartySessionVM by viewModels()
    override fun getLayoutRes() = R.layout.fragment_group

    @JvmField val mentionedUsers = arrayListOf<UserInfo>()

    private var messageId = -1L

    override fun createSession(): PartyInfo {
        // The "party" argument is required. The !! throws if the page was opened without it.
        return requireArguments().getParcelable<PartyInfo>("party")!!
    }

    override fun buildQuestionMessage(quoteText: ChatMessage, questionId: Long): ChatMessage {
        // Quote-question messages are not available on this page: this call always throws.
        throw RuntimeException("NOT SUPPORTED")
    }

    override fun getSessionId(session: PartyInfo): Long {
        val partyInfo = session as PartyInfo
        return partyInfo.partyId
    }

    override fun getSessionTitle(session: PartyInfo): String {
        val partyInfo = session as PartyInfo
        return partyInfo.name.orEmpty()
    }

    override fun createMessageListFragment(session: PartyInfo): Fragment {
        // The new fragment has no arguments yet, so a fresh Bundle is created to carry party_id
        // for the list.
        return PartyMsgListPage().apply {
            arguments = (arguments ?: Bundle()).apply {
                putLong("party_id", currentPartyId())
            }
        }
    }

    override fun onMessageListAttached(messageList: Fragment) {
        (messageList as PartyMsgListPage).partySessionVM = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mentionedUsers.clear()
        // Bundle.getLong returns 0 when "message_id" is absent, so the initial -1 is replaced by 0
        // in that case. The value is later passed to loadPersonInfo.
        messageId = requireArguments().getLong("message_id")
    }

    override fun loadMessages(session: PartyInfo) {
        viewModel.messagesLiveData.observe(viewLifecycleOwner) { messages ->
        }
        viewModel.onConversationLoaded = { member ->
        }
        CoroutineScopes.launch(this) {
            // The session detail refresh runs in a coroutine started through CoroutineScopes with
            // this page.
            refreshSessionDetail()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The party's top user (loaded by TopUserInfoLoader) shows in the top avatar bar.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner, TopAvatarBinder(this)::invoke)
        // The party's info (at entry, and as the party list changes it) shows in the title bar.
        viewModel.partyInfoLiveData.observe(viewLifecycleOwner, PartyInfoHandler(this)::invoke)
        // The switch sets isPending, which onSendText reads to decide whether the next text is
        // billed as a top message.
        view.findViewById<SwitchMaterial>(R.id.mode_switcher)
            .setOnCheckedChangeListener { _, isChecked ->
                isPending = isChecked
            }
        // Typing a space right after "@name" of a mentioned user removes the mention
        view.findViewById<EditText>(R.id.edit_text).addTextChangedListener(
            DiffTextWatcher {
                // Worked example: the text is "hi @Bob" and a space is typed at index 7. The
                // prefix is "hi @Bob" and the last '@' is at 3, so name is "@Bob". If a mentioned
                // user's display name is "Bob", characters 3..7 are cut, the cursor moves to 3,
                // and Bob leaves mentionedUsers.
                if (insertedText == " ") {
                    val prefix = newTxt.toString().substring(0, diffIndex.start)
                    // A space typed at position 0 has nothing before it that could be a mention.
                    if (prefix.isEmpty()) {
                        return@DiffTextWatcher
                    }
                    // Only the last '@' before the cursor is checked, so earlier mentions are left
                    // alone.
                    val atIndex = prefix.indexOfLast { ch -> ch == '@' }
                    if (atIndex != -1) {
                        val name = prefix.substring(atIndex)
                        val mentioned = mentionedUsers.firstOrNull { u ->
                            name == "@${getDisplayName(u)}"
                        }
                        if (mentioned != null) {
                            view.findViewById<EditText>(R.id.edit_text)?.apply {
                                setText(currentText.replaceRange(atIndex, prefix.length, ""))
                                setSelection(atIndex)
                            }
                            mentionedUsers.remove(mentioned)
                        }
                    }
                }
            }
        )
        // The room's input is edit_text: its text shows and hides the send button.
        view.findViewById<EditText>(R.id.edit_text).doAfterTextChanged { onInputTextChanged(it) }

        // This button and the others below share one pattern. The click disables the button,
        // starts the work in a new MainScope coroutine, and re-enables the button 500 ms later
        // through View.postDelayed, whether or not the work has finished by then.
        view.findViewById<Button>(R.id.rank_list_button)?.apply {
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    router.openForResult(
                        "rankListContainer",
                        mapOf("partyId" to currentPartyId())
                    ) { user: ApiUserInfo? ->
                        if (user != null) {
                            CoroutineScopes.launch(this@PartySessionPage) {
                            }
                        }
                    }
                }
                postDelayed({
                    isClickable = true
                }, 500L)
            }
        }

        view.findViewById<Button>(R.id.member_list_button)?.apply {
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    // Opens the member list for this party. If a user is returned, the gift screen
                    // opens with that user and the party id.
                    router.openForResult(
                        "memberContainer",
                        mapOf("partyId" to currentPartyId())
                    ) { user: ApiUserInfo? ->
                        if (user != null) {
                            router.open(
                                "partyGift",
                                mapOf("userInfo" to user, "partyId" to currentPartyId())
                            )
                        }
                    }
                }
                postDelayed({
                    isClickable = true
                }, 500L)
            }
        }

        view.findViewById<Button>(R.id.floatGiftButton).apply {
            // Hidden when ConfigManager.isExtraFlagOne() is true, shown otherwise.
            visibility = if (ConfigManager.isExtraFlagOne()) View.GONE else View.VISIBLE
        }
        view.findViewById<Button>(R.id.floatGiftButton)?.apply {
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    router.open(
                        "partyGift",
                        mapOf("partyId" to currentPartyId())
                    )
                }
                postDelayed({
                    isClickable = true
                }, 500L)
            }
        }
        CoroutineScopes.launch(this) {
            // The cast is a no-op because currentSession already returns PartyInfo. messageId is
            // the value read in onCreate.
            viewModel.loadPersonInfo(viewLifecycleOwner, currentSession() as PartyInfo, messageId)
        }

        // Created here and kept in lateinit fields. onResume and onPartyBroadcast read these
        // adapters, so they throw if they run before this point.
        partyTopAdapter = TopMessageAdapter().apply {
            onItemClick = {
            }
        }
        view.apply {
            findViewById<FlipView>(R.id.flip_view).setAdapter(partyTopAdapter)
        }
        giftAdapter = GiftAdapter().apply {
            onItemClick = {
            }
        }
        view.apply {
            findViewById<FlipView>(R.id.vip_flip_view).apply {
                setScrollHeight(SizeUtils.dp2px(72f))
                setAdapter(giftAdapter)
            }
        }

        // The entry-broadcast buffer must exist before sendJob starts the animation loop and
        // before any Enter broadcast arrives.
        vipEnterQueue = MessageBuffer()

        // The job is kept so that onDestroy can cancel the entry animation loop.
        sendJob = CoroutineScopes.launch(this) {
            runVipEnterAnimation()
        }
        viewModel.messageRequestStatusLiveData.observe(viewLifecycleOwner) { status ->
        }
    }

    override fun initActions() {
        super.initActions()
        view?.findViewById<ImageView>(R.id.party_red_packet)?.apply {
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    // A red packet first needs a successful billing run for RED_PACKET. Only then
                    // does the sendRedPacket screen open.
                    val r = PayMgr.runBilling(
                        context,
                        router,
                        ChargeReason.RED_PACKET,
                    )
                    if (r is Result.Success) {
                        router.openForResult("sendRedPacket") { info: RedPacketInfo? ->
                            if (info != null) {
                                // A non-null RedPacketInfo means the user completed the form, and
                                // RedPacketSendTask sends it for this page.
                                CoroutineScopes.launch(this@PartySessionPage) {
                                    RedPacketSendTask(this@PartySessionPage, info).run()
                                }
                            }
                        }
                    }
                    if (r is Result.Error) {
                        showFailure(r.error, true)
                    }
                }
                postDelayed({
                    isClickable = true
                }, 500L)
            }
        }
    }

    override fun selectPhoto() {
        // Returns with nothing done if the fragment is not attached. Otherwise the base photo
        // picker opens only after PARTY_IMAGE billing succeeds.
        val context = context ?: return
        CoroutineScopes.launch(this) {
            val r = PayMgr.runBilling(context, router, ChargeReason.PARTY_IMAGE)
            if (r is Result.Success) {
                super@PartySessionPage.selectPhoto()
            }
            if (r is Result.Error) {
                showFailure(r.error, true)
            }
        }
    }

    override fun initSendMessageButton() {
        // If the layout has no send button, no click handler is installed.
        view?.findViewById<Button?>(R.id.send_message).apply {
            if (this == null) {
                return
            }
            setOnClickListener {
                isClickable = false
                MainScope().launch {
                    sendRoomText()
                }
                postDelayed({
                    isClickable = true
                }, 500L)
            }
        }
    }

    /**
     * Sends what the room's input (edit_text, where @mentions go and a refused text comes back)
     * holds, trimmed, and clears it: the panel page's sendTextMessage, for this page's input.
     */
    private fun sendRoomText() {
        // The input is cleared before the send. Both failure paths in onSendText and
        // sendTextInternal put the text back, so the user does not lose the draft.
        val input = view?.findViewById<EditText>(R.id.edit_text) ?: return
        val text = input.text.toString().trim()
        input.setText(null)
        onSendText(text)
    }

    override fun onInputTextChanged(text: Editable?) {
        // A null Editable counts as empty. Example: typing "a" gives length 1 and shows the
        // button, and deleting it hides the button again.
        val txtCount = text?.length ?: 0
        if (txtCount == 0) {
            // The visibility is changed only from the opposite state, so a button set to INVISIBLE
            // elsewhere is left as it is.
            if (view?.findViewById<Button>(R.id.send_message)?.visibility == View.VISIBLE) {
                view?.findViewById<Button>(R.id.send_message)?.visibility = View.GONE
            }
        } else {
            if (view?.findViewById<Button>(R.id.send_message)?.visibility == View.GONE) {
                view?.findViewById<Button>(R.id.send_message)?.visibility = View.VISIBLE
            }
        }
    }

    override suspend fun onImageSelected(context: Context, filePath: String) {
        // The send runs in its own coroutine, so this suspend function returns before the upload
        // finishes.
        CoroutineScopes.launch(this) {
            val r = viewModel.sendImageMessage(context, filePath)
            if (r is Result.Success) {
                onMessageSent()
            }
            if (r is Result.Error) {
                showFailure(r.error, false)
            }
        }
    }

    override fun onVoiceRecorded(context: Context, filePath: String, duration: Long) {
        CoroutineScopes.launch(this) {
            val r = viewModel.sendVoiceMessage(context, filePath, duration)
            if (r is Result.Success) {
                onMessageSent()
            }
            if (r is Result.Error) {
                showFailure(r.error, false)
            }
        }
    }

    override fun onSendText(textContent: String) {
        val context = context ?: return
        // The switch state is captured once, so toggling it during billing does not change how
        // this text is sent.
        val payForTopMessage = isPending
        if (payForTopMessage) {
            CoroutineScopes.launch(this) {
                // On billing success the text goes out as a paid top message. On error the cleared
                // input gets the text back and the failure is shown.
                val r = PayMgr.billForTopMessage(context, router)
                if (r is Result.Success) {
                    sendTextInternal(textContent, payForTopMessage)
                }
                if (r is Result.Error) {
                    view?.findViewById<EditText>(R.id.edit_text)?.setText(textContent)
                    showFailure(r.error, false)
                }
            }
        } else {
            sendTextInternal(textContent, payForTopMessage)
        }
    }

    override fun releasePage() {
        currentPartyId()
        if (com.google.gson.internal.g_2.d) {
            Log.e(PartyRepo.TAG, "todo shrink party message cache", null)
        }
    }

    override fun onEditAction() {

    }

    private fun sendTextInternal(txt: String, payForTopMessage: Boolean) {
        // The callback runs with the Result as its receiver. That is why success and error are
        // checked on this.
        viewModel.sendText(
            txt,
            payForTopMessage,
            mentionedUsers.map { it.userId },
        ) {
            if (this is Result.Success) {
                // Mentions are dropped only after a successful send, so a retried text still
                // carries them.
                mentionedUsers.clear()
                onMessageSent()
            }
            if (this is Result.Error) {
                val failure = error
                // 60041: not enough coins
                if (failure is IMApiFailure && failure.code == 60041) {
                    showToast("金币不足，请稍后再试", false)
                }
                // On any error the draft is restored with the cursor at its end. For example, a
                // 5-character text puts the cursor at 5.
                view?.findViewById<EditText>(R.id.edit_text)?.apply {
                    setText(txt)
                    setSelection(txt.length)
                }
            }
            // This check sits outside the success and error branches, so the task runs after a
            // paid send in either case.
            if (payForTopMessage) {
                CoroutineScopes.launch(this@PartySessionPage) {
                    SendTextWithoutCoinsCheckTask().run()
                }
            }
        }
    }

    /**
     * Holds the job from onViewCreated that runs the entry animation loop.
     */
    private var sendJob: QueryJob? = null
    @JvmField var isPending = false

    override fun onLedBroadcast(message: LedBroadcastMessage) {

    }

    override fun onPartyBroadcast(broadcast: PartyBroadcast?) {
        // A null broadcast is ignored.
        broadcast ?: return
        when (broadcast.broadcastType) {
            PartyBroadcastType.PartyBroadcastType_Gift -> {
                val adapter = giftAdapter
                val info = broadcast.userInfo.apiUserInfo
                adapter.push(
                    GiftMessage(
                        info.nickname.orEmpty(),
                        info.avatar.orEmpty(),
                        broadcast.giftReceiverInfo.nickname.orEmpty(),
                        broadcast.giftNum.toInt(),
                        broadcast.giftSn,
                    )
                )
                // When the page is not resumed, the gift stays queued in the adapter. onResume
                // shows it through hasMessages.
                if (!this.isResumed) {
                    return
                }
                view?.findViewById<FlipView>(R.id.vip_flip_view)?.startFlip()
                showGiftFlip()
            }

            PartyBroadcastType.PartyBroadcastType_Enter -> {
                val queue = vipEnterQueue
                // Bounded FIFO. For example, with capacity 3 holding [a, b, c], a new entry d
                // leaves [b, c, d].
                if (queue.items.size < queue.capacity) {
                    queue.items.add(broadcast)
                } else {
                    queue.items.removeFirst()
                    queue.items.add(broadcast)
                }
            }

            PartyBroadcastType.PartyBroadcastType_Top -> {
                val adp = partyTopAdapter
                val info = broadcast.userInfo.apiUserInfo
                val top = TopMessage(
                    info.nickname.orEmpty(),
                    info.avatar.orEmpty(),
                    info.vipLevel,
                    info.gender,
                    broadcast.broadcastTime,
                    broadcast.topContent.orEmpty(),
                )
                // A remainCount of -1 is replaced with the adapter's default count.
                if (top.remainCount == -1) {
                    top.remainCount = adp.defaultRemainCount
                }
                // The same drop-oldest rule as the entry queue, bounded by the adapter's maxCount.
                if (adp.messages.size < adp.maxCount) {
                    adp.messages.add(top)
                } else {
                    adp.messages.removeAt(0)
                    adp.messages.add(top)
                }
                // While the page is paused the message is only stored, and onResume decides
                // whether to show it.
                if (!this.isResumed) {
                    return
                }
                view?.findViewById<FlipView>(R.id.flip_view)?.startFlip()
                showTopFlip()
            }

            else -> {

            }
        }
    }

    override fun onPause() {
        view?.findViewById<FlipView>(R.id.flip_view)?.isAnimating = false
        view?.findViewById<FlipView>(R.id.vip_flip_view)?.isAnimating = false
        // Sets queuePause, which onResume clears again.
        vipEnterQueue.queuePause = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).addCallback(this)
        view?.findViewById<FlipView>(R.id.flip_view)?.startFlip()
        view?.findViewById<FlipView>(R.id.vip_flip_view)?.startFlip()
        with(partyTopAdapter) {
            // Only the first top message is checked. If its remainCount is 0 or less (or it is
            // null), it is dropped. For example, [0, 2] becomes [2] and is shown, while [0]
            // becomes empty and is not shown.
            val showTop = if (messages.isNotEmpty()) {
                val top = messages.firstOrNull()
                if ((top?.remainCount ?: 0) <= 0) {
                    messages.removeAt(0)
                    messages.isNotEmpty()
                } else {
                    true
                }
            } else {
                false
            }
            if (showTop) {
                showTopFlip()
            }
        }
        with(giftAdapter) {
            if (hasMessages()) {
                showGiftFlip()
            }
        }
        vipEnterQueue.queuePause = false
    }

    fun showTopFlip() {
        val flipView = view?.findViewById<FlipView>(R.id.flip_view)
        // If the banner is already visible there is nothing to animate. If there is no view, the
        // block below finds nothing and does nothing.
        val isVisible = flipView != null && flipView.visibility == View.VISIBLE
        if (isVisible) {
            return
        }
        view?.findViewById<FlipView>(R.id.flip_view)?.also {
            // A 200 ms fade-in from above. The view becomes visible when the animation starts, and
            // flipping starts when it ends.
            YoYo.with(Techniques.FadeInDown)
                .repeat(0)
                .duration(200)
                .onStart { _ ->
                    it.visibility = View.VISIBLE
                }
                .onEnd { _ ->
                    it.startFlip()
                }
                .playOn(it)
        }
    }

    fun showGiftFlip() {
        val flipView = view?.findViewById<FlipView>(R.id.vip_flip_view)
        // The same visibility guard as showTopFlip, for the gift banner.
        val isVisible = flipView != null && flipView.visibility == View.VISIBLE
        if (isVisible) {
            return
        }
        view?.findViewById<FlipView>(R.id.vip_flip_view)?.also {
            // A 200 ms fade-in from the right, with the same start and end actions as the top
            // banner.
            YoYo.with(Techniques.FadeInRight)
                .repeat(0)
                .duration(200)
                .onStart { _ ->
                    it.visibility = View.VISIBLE
                }
                .onEnd { _ ->
                    it.startFlip()
                }
                .playOn(it)
        }
    }

    override fun onDestroy() {
        view?.findViewById<FlipView>(R.id.flip_view)?.isAnimating = false
        view?.findViewById<FlipView>(R.id.vip_flip_view)?.isAnimating = false
        // Stops the entry animation loop started in onViewCreated.
        sendJob?.cancel()
        (activity as MainActivity).callbacks.remove(this)
        super.onDestroy()
    }

    fun getViewModel() = viewModel

    /** The id of the party this page shows. */
    fun currentPartyId(): Long = getSessionId(session)

    /** The app's navigator (the modal router), as the page's Java actions reach it. */
    fun getNavigator(): app.navigation.NavigationHost = app.navigation.ModalRouter.getInstance()

    /** [currentPartyId] under the getter name the page's Java handlers call. */
    fun getPartyId(): Long = currentPartyId()

    /** The formatted string resource (Fragment.getString(id, args), as the Java switch listener calls it). */
    fun b0(resId: Int, formatArgs: Array<Any?>): String = getString(resId, *formatArgs)

    /** The string resource (Fragment.getString(id), as the Java switch listener calls it). */
    fun a0(resId: Int): String = getString(resId)

    companion object {
        /** The class-init marker the page's Java callbacks read before they touch it. */
        const val ZERO_PLACEHOLDER: Int = 0
    }

    /** The party this page shows. */
    fun currentSession(): PartyInfo = session

    /** After a message went out, the list shows its newest entry. */
    private fun onMessageSent() {
        scrollToBottom()
    }

    private lateinit var partyTopAdapter: TopMessageAdapter
    private lateinit var giftAdapter: GiftAdapter
    /**
     * Created in onViewCreated. It is read by the Enter broadcast branch, by onPause and onResume,
     * and by the animation loop that sendJob runs.
     */
    internal lateinit var vipEnterQueue: MessageBuffer

    /** The party this page shows: the session it was opened with. */
    internal val partyInfo: PartyInfo
        get() = session

    /** Runs work on the main thread after a delay, e.g. closing the page a moment after a toast. */
    @JvmField
    val handler = DelayedMainHandler()

    /** The same main-thread handler, under the name the page's Java actions use. */
    @JvmField
    val uiHandler = handler
}

/** A main-thread Handler that takes the delay first and the work as a trailing lambda. */
class DelayedMainHandler : android.os.Handler(android.os.Looper.getMainLooper()) {
    /**
     * Wraps the lambda in a Runnable and delegates to Handler.postDelayed(Runnable, long), which
     * returns true when the work was placed in the main looper's queue.
     */
    fun postDelayed(delayMillis: Long, action: () -> Unit): Boolean = postDelayed(Runnable(action), delayMillis)
}
