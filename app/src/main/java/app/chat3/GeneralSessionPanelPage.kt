/*
 * Base fragment for a chat page built around a generic session object, wiring a message list, a
 * text input bar and switchable bottom panels (emoji, voice recorder, question options). The
 * session is created in onCreate and must exist before onViewCreated and onResume read it.
 * onViewCreated then sets the recording path, adds or reuses the message list child fragment and
 * wires every input control. onStart builds a new panel switcher each time, and onResume reloads
 * messages. Subclasses supply the session, its messages, the list fragment and question messages,
 * and receive the results through open hooks such as onSendText, onVoiceRecorded, onImageSelected
 * and onTyping.
 */
package app.chat3


import cn.jalvatra.android.R
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.result.Result
import app.chat.sender.MessageListView
import app.config.misc
import app.file.deleteVideoFile
import audio.WavWriter
import app.imgs.GallerySelectResult
import app.imgs.PickImageHandler
import app.chat3.ChatInputReplacer
import scope.task.CoroutineScopes
import app.navigation.ModalRouter
import app.permission.PermissionGroups
import app.record.WavRecorders
import app.task.TaskLauncher
import app.ui.base.BaseWindowFragment
import app.util.PermissionHelper
import app.util.requestPermissionsWithDialog
import location.AppUtilsKt.showResToast
import location.AppUtilsKt.showToast
import app.view2.ViewCache
import app.view2.ViewLookup
import app.voice.VoicePlayer
import com.effective.android.panel.PanelSwitchHelper
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pb.chat.ChatMessage
import pub.fury.im.widget.EmojiPanelView
import pub.fury.im.widget.QuestionPanel
import pub.fury.im.widget.VoiceRecorderView

/**
 * Base chat page: a message list fragment with an input bar and switchable panels
 * (emoji, voice recorder, question options).
 */
abstract class GeneralSessionPanelPage<Session : Any> : BaseWindowFragment(),
    ViewLookup by ViewCache() {

    /**
     * Set once per onCreate from createSession; onViewCreated, onResume, the typing throttle and
     * the recording path all read it, so reading it before onCreate throws.
     */
    lateinit var session: Session

    /** Looks a view of this page up through its view cache. */
    fun <T : View> findView(id: Int): T = findViewCached(this, id)

    /** The cached lookup of the delegated [ViewLookup] (this page is its owner). */
    private fun <T : View> findViewCached(owner: ViewLookup, id: Int): T = findView(owner, id)

    /**
     * The writer of the current voice recording; null until the voice panel first starts one, then
     * finished by the cancel or done callback.
     */
    private var recorder: WavWriter? = null
    /**
     * Wall-clock milliseconds taken just before recording starts; the done callback subtracts it
     * to get the recording length.
     */
    private var recordStartTime: Long = 0L
    /**
     * Built in onViewCreated before any voice callback can run; the start callback records into
     * it, cancel deletes it and done hands it to onVoiceRecorded.
     */
    lateinit var audioFilePath: String

    @JvmField var pendingJob: Job? = null

    /** The built panel switcher, as the Java click handlers read it (null until the panels are set up). */
    @JvmField
    var panelHelper: PanelSwitchHelper? = null

    /**
     * Built in onStart; null until then, so hidePanel, panel switching and back handling do
     * nothing while it is null.
     */
    @JvmField
    protected var panelSwitchHelper: PanelSwitchHelper? = null

    /**
     * Called once per onCreate; its result becomes session.
     */
    abstract fun createSession(): Session

    /**
     * Called on every onResume, so messages reload each time the page returns to the foreground.
     */
    protected abstract fun loadMessages(session: Session)
    /**
     * Supplies the id passed to buildQuestionMessage and, by default, the timestamp segment of the
     * recording path.
     */
    protected abstract fun getSessionId(session: Session): Long
    abstract fun getSessionTitle(session: Session): String
    /**
     * Called only when the child fragment manager holds no fragment tagged "messageList", so a
     * restored list fragment is reused instead.
     */
    protected abstract fun createMessageListFragment(session: Session): Fragment
    protected abstract fun buildQuestionMessage(
        question: ChatMessage,
        sessionId: Long,
    ): ChatMessage

    /**
     * Called inside initMessageList before the transaction commits, so the fragment may not be
     * attached yet.
     */
    protected open fun onMessageListAttached(messageListFragment: Fragment) {
    }

    /**
     * Resolved on first read and then kept, null included; null when the page is not added or the
     * fragment in messagesPanel is not a MessageListView.
     */
    private val childPage by lazy {
        if (!isAdded) null
        else childFragmentManager.findFragmentById(R.id.messagesPanel) as? MessageListView
    }

    /**
     * The base window reads the layout from here, so subclasses change it by overriding
     * getLayoutRes.
     */
    override val layoutId: Int get() = getLayoutRes()

    /** The page layout; session pages with their own layout return it here. */
    open fun getLayoutRes(): Int = R.layout.fragment_chat_with_sender_panels

    open fun getDefaultBackgroundColor() = Color.BLACK

    /**
     * The job behind the typing throttle in onEditAction; a new report starts only once this job
     * is no longer active.
     */
    private var lastTextEditAction: Job? = null

    open fun getHintColor(): Int = Color.parseColor("#666666")

    /**
     * While the question panel is visible nothing happens; otherwise the keyboard or open panel is
     * closed.
     */
    fun onNavigateBack() {
        if (isQuestionPanelShown()) return
        hidePanel()
    }

    fun hidePanel() {
        panelSwitchHelper?.resetState()
    }

    /** The toolbar back button's first step: the keyboard or open panel closes before the page does. */
    fun handleBack() = hidePanel()

    /** Runs [action] on the main thread after [delayMillis] unless the page is gone (postDelayed). */
    fun postDelayedAction(delayMillis: Long, action: () -> Unit) = postDelayed(delayMillis, action)

    /** Sends what the input holds (the keyboard's send action). */
    fun sendInputMessage() = sendTextMessage()

    /**
     * The session is created here, before any view exists, because every later lifecycle step
     * reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session = createSession()
    }

    /** The host context, under the short name the Java click handlers call (requireContext). */
    fun V(): Context = requireContext()

    /** This page's navigation host (getRouter), under the short name the photo pickers call. */
    fun N0(): app.navigation.NavigationHost = getRouter()

    /**
     * The recording path is set first because the voice callbacks wired inside initMessageList
     * read it; the back button and message list follow, then session observation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context
        initAudioFilePath(context)
        val backButton = findView<ImageView>(R.id.back)
        setupBackButton(backButton)
        initMessageList(session)
        observeSession(session)
    }

    /** Watches the session's state (loading and the like) while the view exists. */
    open fun observeSession(session: Session) {
    }

    /** Sets the recording path up for the session (what onViewCreated does first). */
    fun initInput(context: Context) = initAudioFilePath(context)

    /**
     * Final so the panel switcher is always rebuilt on each start; panelHelper and the question
     * callbacks are refreshed with it.
     */
    final override fun onStart() {
        super.onStart()
        initPanelSwitch()
    }

    /**
     * Voice playback stops whenever the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        VoicePlayer.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The page's view is gone: the chat panel is closed.
        onPanelClosed()
    }

    /** The chat panel closed (its view is destroyed): pages drop what they held for it. */
    open fun onPanelClosed() {
    }

    /**
     * Reloads the session's messages on every resume, including the first one.
     */
    override fun onResume() {
        super.onResume()
        loadMessages(session)
    }

    /**
     * If the switcher consumes the back press (it closes the keyboard or a panel), the page stays
     * open; otherwise releasePage runs and the page finishes. With no switcher built, the
     * comparison is false and the page finishes.
     */
    override fun clearHistory() {
        // the panel switcher only consumes back when the question panel is hidden
        if (!isQuestionPanelShown() && panelSwitchHelper?.hookSystemBackByPanelSwitcher() == true)
            return
        releasePage()
        finish(null)
    }

    open fun releasePage() {
    }

    /**
     * The text is trimmed and the field cleared before onSendText runs, so "  hi " arrives as "hi"
     * and whitespace-only input arrives as an empty string.
     */
    fun sendTextMessage() {
        if (findView<EditText>(R.id.editMessage) == null) return
        val inputText = findView<EditText>(R.id.editMessage).text.toString().trim()
        findView<EditText>(R.id.editMessage).setText(null)

        onSendText(inputText)
    }

    open fun onSendText(textContent: String) {}

    /**
     * Wires the voice, photo, location, gallery and camera actions; each button getter may return
     * null, and then that control is simply left unwired.
     */
    open fun initActions() {
        getVoiceButton()?.setOnClickListener { requestVoicePermission() }

        val voicePanel = findView<VoiceRecorderView>(R.id.voicePanel)
        // Playback stops first; the start time is taken before recording begins, and the writer is
        // stored so cancel or done can finish it.
        voicePanel.onActionStart = {
            VoicePlayer.release()
            println("on voice panel action start")
            val wavWriter = WavRecorders.create(audioFilePath)
            recordStartTime = System.currentTimeMillis()
            wavWriter.startRecording()
            recorder = wavWriter
        }
        // The partial recording is deleted in the finally block, whether or not finishing the
        // writer threw.
        voicePanel.onActionCancel = {
            println("on voice panel action cancel")
            try {
                recorder?.finishRecording()
            } catch (e: IOException) {
                if (com.google.gson.internal.g_2.d)
                    Log.e("VOICE", "recorder stop exception ${e.localizedMessage}", e)
            } finally {
                deleteVideoFile(audioFilePath)
            }
        }
        // Finishes the writer, then measures the length in whole seconds by integer division: 950
        // ms gives 0, so the start_speaking toast shows; 1999 ms gives 1 and the file goes to
        // onVoiceRecorded.
        voicePanel.onActionDone = { panel ->
            if (com.google.gson.internal.g_2.b)
                Log.d("VOICE", "on voice panel action done")
            try {
                recorder?.finishRecording()
                val durationSeconds = (System.currentTimeMillis() - recordStartTime) / 1000
                if (durationSeconds < 1) {
                    showResToast(R.string.start_speaking)
                } else {
                    onVoiceRecorded(panel.context, audioFilePath, durationSeconds)
                }
            } catch (e: IOException) {
                if (com.google.gson.internal.g_2.d)
                    Log.e("VOICE", "recorder stop exception ${e.localizedMessage}", e)
            } catch (e: IllegalStateException) {
                if (com.google.gson.internal.g_2.d)
                    Log.e("VOICE", "recorder stop exception ${e.localizedMessage}", e)
            }
        }

        getPhotoButton()?.setOnClickListener { selectPhoto() }

        // each action button is disabled for 500 ms after a click
        getLocationButton()?.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                // MainScope runs on the main thread and is not tied to the page's lifecycle.
                MainScope().launch {
                    val request = PermissionHelper.Request.Builder().apply {
                        target(this@GeneralSessionPanelPage)
                        permissions = PermissionGroups.of(4)
                    }.build()
                    val message = getString(R.string.permission_req_send_location_message)
                    val goSettings = getString(R.string.permission_go_settings)
                    // Shows a dialog with the location message and a settings button, then reports
                    // the result through the callback below.
                    requestPermissionsWithDialog(
                        request, "", message, goSettings, 2,
                        callback = object : PermissionHelper.Callback {
                            override fun onDenied(permissions: List<String>, permanently: Boolean) {
                                // The page's location callback: the tip to allow location.
                                locationCallback().onResult(permissions, false)
                            }

                            override fun onGranted(permissions: List<String>) {
                                // The page's location callback: locates, then sends the position.
                                locationCallback().onRationale(permissions)
                            }
                        }
                    )
                }
                // Re-enables the button 500 ms later; clicks in between are ignored because the
                // button is not clickable.
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }

        getGalleryButton()?.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                MainScope().launch {
                    onGalleryClick(button.context)
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }

        getCameraButton()?.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                MainScope().launch {
                    onCameraClick(button.context)
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }
    }

    /**
     * Each button getter can be overridden to return null; every caller uses a safe call, so a
     * null button is skipped.
     */
    protected open fun getCameraButton(): View? {
        return findView<ImageView>(R.id.camera)
    }

    protected open fun onCameraClick(context: Context) {
    }

    protected open fun getPhotoButton(): ImageView? {
        return findView<ImageView>(R.id.greetingImage)
    }

    protected open fun getVoiceButton(): View? {
        return findView<ImageView>(R.id.voiceBtn)
    }

    protected open fun getSendButton(): View? {
        return findView<ImageView>(R.id.sendBtn)
    }

    protected open fun getLocationButton(): View? {
        return findView<ImageView>(R.id.location)
    }

    protected open fun getGalleryButton(): View? {
        return findView<ImageView>(R.id.gallery)
    }

    protected open fun getPlusButton(): ImageView? {
        return findView<ImageView>(R.id.plus)
    }

    protected open fun getMenuButton(): View? {
        return findView<TextView>(R.id.more)
    }

    open fun getTitleTextView(): TextView? {
        return findView<TextView>(com.mobile.auth.R.id.title)
    }

    protected open fun onGalleryClick(context: Context) {
    }

    protected open fun onLocationSelected(context: Context, latitude: Double, longitude: Double) {
    }

    protected open fun onVoiceRecorded(context: Context, voiceFile: String, durationSeconds: Long) {
    }

    /**
     * Builds the switcher: both panel change listeners fire on each change, one scrolling the list
     * and one forwarding to onInputPanelShown or onInputPanelHidden. configurePanels adds subclass
     * settings before build, and question callbacks are wired after it.
     */
    private fun initPanelSwitch() {
        val panelSwitchBuilder = PanelSwitchHelper.Builder(this)
            .addKeyboardStateListener {
                onKeyboardChange { _, _ -> }
            }
            .addEditTextFocusChangeListener {
                onFocusChange { _, _ -> }
            }
            .addViewClickListener {
                onClickBefore { }
            }
            .addPanelChangeListener {
                // Opening the keyboard or a panel scrolls the list to its bottom so the latest
                // message stays visible.
                onKeyboard { scrollToBottom() }
                onNone { }
                onPanel { scrollToBottom() }
                onPanelSizeChange { _, _, _, _, _, _ -> }
            }
            .addPanelHeightMeasurer {
                // Gives the panel opened by ivVoice a default height of 0; the next measurer does
                // the same for questionTrigger.
                getTargetPanelDefaultHeight { 0 }
                getPanelTriggerId { R.id.ivVoice }
            }
            .addPanelHeightMeasurer {
                getTargetPanelDefaultHeight { 0 }
                getPanelTriggerId { R.id.questionTrigger }
            }
            .addPanelChangeListener {
                // The input area opens (keyboard or a panel) and closes again.
                onKeyboard { onInputPanelShown() }
                onPanel { onInputPanelShown() }
                onNone { onInputPanelHidden() }
            }
            .contentScrollOutsideEnable(true)
            .logTrack(false)

        configurePanels(panelSwitchBuilder)

        // Both fields hold the same instance, one for this class and subclasses and one for the
        // Java click handlers.
        panelSwitchHelper = panelSwitchBuilder.build()
        panelHelper = panelSwitchHelper
        initQuestionPanelCallbacks()
    }

    /** The keyboard or one of the panels has opened. */
    open fun onInputPanelShown() {
    }

    /** Neither the keyboard nor a panel is open any more. */
    open fun onInputPanelHidden() {
    }

    /**
     * The page's route was opened again over it (new "chat" arguments): the page rebuilds itself
     * from them.
     */
    open fun onRefreshRoute() {
    }

    /** Shows the voice permission toast (the microphone permission was refused). */
    fun onVoicePermissionDenied() = showPermissionToast()

    /** Opens the voice panel once the microphone permission is granted. */
    fun enableVoiceRecording() = onMicrophonePermissionGrant()

    /** The location button's permission callback (LocationPermissionCallback) for this page. */
    @Suppress("UNCHECKED_CAST")
    private fun locationCallback() = LocationPermissionCallback(this as GeneralSessionPanelPage<Any>)

    /**
     * The message list scrolls by the switcher's default distance only while it has rows; with
     * zero rows the distance is 0, so an empty list does not move when a panel opens.
     */
    open fun configurePanels(panelSwitchBuilder: PanelSwitchHelper.Builder) {
        panelSwitchBuilder.addContentScrollMeasurer {
            getScrollDistance { defaultDistance -> if (questionsCount > 0) defaultDistance else 0 }
            getScrollViewId { R.id.messagesPanel }
        }
    }

    /**
     * Forwards option picks from the question panel to onQuestionOptionSelected; runs on every
     * onStart and replaces the previous handler.
     */
    open fun initQuestionPanelCallbacks() {
        findView<QuestionPanel>(R.id.questionPanel)?.onOptionSelected = { context, question, option ->
            onQuestionOptionSelected(context, question, option)
        }
    }

    /**
     * The send button sends the current input text, with the same 500 ms click guard as the action
     * buttons.
     */
    open fun initSendMessageButton() {
        getSendButton()?.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                MainScope().launch {
                    sendTextMessage()
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }
    }

    /**
     * Shows the session title and wires the menu button to onMenuClick, with the 500 ms click
     * guard.
     */
    open fun initToolbar(session: Session) {
        getTitleTextView()?.text = getSessionTitle(session)
        getMenuButton()?.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                MainScope().launch {
                    onMenuClick(session)
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }
    }

    open suspend fun onMenuClick(session: Session) {
    }

    /**
     * Adds the list fragment if it is not added and shows it if it is hidden, then commits and
     * executes at once, so the child is in place before the input controls below are wired.
     */
    open fun initMessageList(session: Session) {
        childFragmentManager.apply {
            val transaction = beginTransaction()
            val fragment = findFragmentByTag("messageList") ?: createMessageListFragment(session)
            if (!fragment.isAdded) {
                transaction.add(R.id.messagesPanel, fragment, "messageList")
            }
            if (!fragment.isVisible) {
                transaction.show(fragment)
            }
            onMessageListAttached(fragment)
            transaction.commitAllowingStateLoss()
            executePendingTransactions()
        }

        // Every text change toggles the plus and send buttons and may report typing.
        findView<EditText>(R.id.editMessage).doAfterTextChanged { onInputTextChanged(it) }
        initSendMessageButton()
        // Returns true for every editor action, so any keyboard action key sends the text.
        findView<EditText>(R.id.editMessage).setOnEditorActionListener { _, _, _ ->
            onEditorSendAction()
            true
        }
        // Inserts the emoji at the cursor; with no selection, selectionStart is -1 and is raised
        // to 0, so the emoji goes at the start.
        findView<EmojiPanelView>(R.id.emojiPanel).onEmojiClick = { emoji ->
            val editText = findView<EditText>(R.id.editMessage)
            editText.text.insert(editText.selectionStart.coerceAtLeast(0), emoji)
        }
        // A synthetic DEL key-down lets the EditText delete as a backspace would.
        findView<EmojiPanelView>(R.id.emojiPanel).onDeleteClick = {
            findView<EditText>(R.id.editMessage)
                .dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
        initActions()
    }

    /**
     * Empty input (a null editable counts as empty) shows plus and hides send; any text hides plus
     * and shows send. The visibility checks keep the views from being set when already in that
     * state.
     */
    open fun onInputTextChanged(editable: Editable?) {
        onEditAction()
        if ((editable?.length ?: 0) == 0) {
            if (getPlusButton()?.visibility == View.GONE) {
                getPlusButton()?.visibility = View.VISIBLE
            }
            if (getSendButton()?.visibility == View.VISIBLE) {
                getSendButton()?.visibility = View.GONE
            }
        } else {
            if (getPlusButton()?.visibility == View.VISIBLE) {
                getPlusButton()?.visibility = View.GONE
            }
            if (getSendButton()?.visibility == View.GONE) {
                getSendButton()?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Throttles typing reports: while the last job is still active (running onTyping or its 3 s
     * delay), the edit is ignored.
     */
    open fun onEditAction() {
        val job = lastTextEditAction
        if (job != null && job.isActive && !job.isCancelled && !job.isCompleted) {
            return
        }
        // report typing at most once every 3 seconds
        lastTextEditAction = launch {
            onTyping(session)
            delay(3000L)
        }
    }

    open suspend fun onTyping(session: Session) {
    }

    open fun onEditorSendAction() {
        sendTextMessage()
    }

    /**
     * The path is externalCacheDir/audio/userId/timestamp/temp.wav, with a null user id written as
     * 0. For example, cache dir /c, user 7 and session 42 give /c/audio/7/42/temp.wav.
     */
    fun initAudioFilePath(context: Context) {
        val timestamp = getTimestamp()
        val userId = misc.user.info().id ?: 0L
        audioFilePath = context.externalCacheDir.toString() + "/audio/" + userId + "/" + timestamp + "/temp.wav"
    }

    /**
     * Defaults to the session id, so one session always records to the same path.
     */
    open fun getTimestamp(): Long = getSessionId(session)

    fun showPermissionToast() {
        showResToast(R.string.allow_audio_perms)
    }

    /**
     * Opens the external "gallerySelector" route through the modal router. A success runs
     * onImageSelected in a main-scoped task bound to this page; an error shows its message as a
     * toast. Without a context, nothing opens.
     */
    open fun selectPhoto() {
        val router = ModalRouter.getInstance()
        val context = context
        val onResult: (Result<GallerySelectResult>) -> Unit = {
            if (it is Result.Success) {
                val result = it.value
                TaskLauncher.launchMainScopedLazy(this) {
                    onImageSelected(requireContext(), result.path)
                }
            }

            if (it is Result.Error) {
                showToast(it.error, false)
            }
        }
        if (context != null) {
            router.navigateToExternal("gallerySelector", null, PickImageHandler(context, onResult))
        }
    }

    /**
     * By default hands the picked image path to sendMessage.
     */
    open suspend fun onImageSelected(context: Context, imagePath: String) {
        sendMessage(context, imagePath)
    }

    /** Sends the file at [audioPath] (a picked image) into the session. */
    open suspend fun sendMessage(context: Context, audioPath: String) {
    }

    /**
     * Shows the permission dialog; denial shows the audio permission toast, and a grant opens the
     * voice panel.
     */
    open fun requestVoicePermission() {
        val request = PermissionHelper.Request.Builder().apply {
            target(this@GeneralSessionPanelPage)
            permissions = PermissionGroups.of(5)
        }.build()
        val message = getString(R.string.permission_req_send_voice_message)
        val goSettings = getString(R.string.permission_go_settings)
        requestPermissionsWithDialog(
            request, "", message, goSettings, 2,
            callback = object : PermissionHelper.Callback {
                override fun onDenied(permissions: List<String>, permanently: Boolean) {
                    showPermissionToast()
                }

                override fun onGranted(permissions: List<String>) {
                    onMicrophonePermissionGrant()
                }
            }
        )
    }

    /**
     * Does nothing if the layout has no voice panel; otherwise switches to the panel that the
     * ivVoice trigger opens.
     */
    fun onMicrophonePermissionGrant() {
        if (findView<VoiceRecorderView>(R.id.voicePanel) == null) {
            return
        }
        CoroutineScopes.launch(this) {
            panelSwitchHelper?.toPanelState(R.id.ivVoice)
        }
    }

    /**
     * Fills up to three choice views from the built message's options by index and hides each view
     * whose option is missing or empty. For example, options ["A", "B"] show choice1 "A" and
     * choice2 "B" and hide choice3; options after the third are not shown.
     */
    open fun showQuestion(session: Session, question: ChatMessage) {
        val panel = findView<QuestionPanel>(R.id.questionPanel)
        if (panel != null) {
            val message = buildQuestionMessage(question, getSessionId(session))
            panel.visibility = View.VISIBLE
            val optionsList = message.content.question.optionsList
            listOf<TextView>(
                panel.findViewById(R.id.choice1),
                panel.findViewById(R.id.choice2),
                panel.findViewById(R.id.choice3),
            ).forEachIndexed { index, view ->
                val option = optionsList.getOrNull(index)
                if (!option.isNullOrEmpty()) {
                    view.text = option
                    view.visibility = View.VISIBLE
                    view.setOnClickListener {
                        view.isClickable = false
                        MainScope().launch {
                            // Passes the built message, not the original question, to the panel's
                            // handler, which initQuestionPanelCallbacks points at
                            // onQuestionOptionSelected.
                            panel.onOptionSelected?.invoke(view.context, message, option)
                        }
                        view.postDelayed({ view.isClickable = true }, 500L)
                    }
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    open fun onQuestionOptionSelected(context: Context, question: ChatMessage, option: String) {
    }

    /**
     * The back button goes through clearHistory, so it first closes an open keyboard or panel
     * before finishing the page.
     */
    open fun setupBackButton(view: ImageView) {
        view.setOnClickListener {
            view.isClickable = false
            MainScope().launch {
                clearHistory()
            }
            view.postDelayed({ view.isClickable = true }, 500L)
        }
    }

    open fun onSessionUpdated(session: Session) {
    }

    /**
     * Closes any panel or keyboard, then makes the input bar visible again.
     */
    fun restoreInputBar() {
        hidePanel()
        findView<LinearLayout>(R.id.inputBar)?.visibility = View.VISIBLE
    }

    open fun onWindowDismissed() {
        restoreInputBar()
    }

    /**
     * Does nothing when the list page was not found.
     */
    fun scrollToBottom() {
        childPage?.scrollToBottom()
    }

    /**
     * isShown is true only when the panel and all its ancestors are visible and attached.
     */
    protected fun isQuestionPanelShown() = findView<QuestionPanel>(R.id.questionPanel)?.isShown == true

    /**
     * Switches to the panel that the questionTrigger id opens, from a coroutine as for the voice
     * panel.
     */
    protected open fun showQuestionPanel() {
        CoroutineScopes.launch(this) {
            panelSwitchHelper?.toPanelState(R.id.questionTrigger)
        }
    }

    companion object {
        /** The toast shown when the microphone permission is refused. */
        fun showPermissionToast() = showResToast(R.string.allow_audio_perms)

        /** Just 0: the Java click handlers of the session pages read it as a default. */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The empty room (px) below the last message row: when a panel opens, the content scrolls by
     * the panel's height less this room (the Java scroll calculators read it). 0 while the message
     * list page is not found.
     */
    val minHeight: Int get() = childPage?.bottomSpace ?: 0

    /** The same room below the last row, under the name the Java panel-height calculators read. */
    val initialQuestionCount: Int get() = minHeight

    /** The same room below the last row, under the name HeightDiffFunction reads. */
    val questionCount: Int get() = minHeight

    /**
     * The row count of the message list, 0 without a list page; configurePanels uses it to decide
     * whether the content scrolls.
     */
    val questionsCount: Int get() = childPage?.itemCount ?: 0
}
