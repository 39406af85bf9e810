/*
 * Chat session screen built on BaseChatFragment. It supplies the layout, colors taken from the
 * theme, and the concrete views the base class asks for through its getters: send, attach, emoji,
 * gallery and photo buttons. It returns null for the camera, location and toolbar-action slots.
 * Text input swaps the send and attach buttons, and click handlers ignore repeated taps by
 * disabling the view for 500 ms. The Chat travels as serialized bytes under the "chat" argument
 * key, which newChatFragment writes and createSession and onRefreshRoute read. TakePhotoCallback
 * brings a photo result back into the page and compresses the image before the view model sends
 * it.
 */
package app.session


import cn.jalvatra.android.R
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.auth.ActionClickListener
import app.chat3.BaseChatFragment
import app.dialog.LoadingDialog
import app.dialog.showMoreSheet
import app.navigation.Closeable2
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.permission.CompressUtil
import app.permission.PhotoCapture
import app.result.Result
import app.ui2.PermissionMapper
import chat.session.DurationProvider
import chat.session.OnClickDispatcher
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.effective.android.panel.PanelSwitchHelper as PanelHelper
import pb.chat.Chat
import pub.fury.im.define.ChatInvalidFailure
import scope.task.CoroutineScopes
import scroll.ScrollMeasure
import location.AppUtilsKt.showToast
import kotlinx.coroutines.delay

class SessionPage2 : BaseChatFragment(), DurationProvider, Closeable2 {

    companion object {
        const val baseCode: Int = 0
    }

    /**
     * Created lazily on first access. onCreate touches it, so it exists from fragment creation
     * onward, bound to this page and a shared denied-toast handler.
     */
    internal val controller: PhotoCapture by lazy {
        PhotoCapture(this, CameraDeniedToastHandlerAlt.instance)
    }

    private val layoutRes: Int = 2131558971

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Non-VIP users get the app3_11 theme attribute and VIP users get the theme's colorPrimary.
     * Both branches resolve a color resource if there is one, and otherwise use the raw attribute
     * data.
     */
    override fun getDefaultBackgroundColor(): Int {
        return if (!this.session.user.isVip) {
            val context = requireContext()
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.app3_11, typedValue, true)
            val resourceId = typedValue.resourceId
            // The attribute may point to a color resource or hold the color itself
            if (resourceId > 0) {
                ContextCompat.getColor(context, resourceId)
            } else {
                typedValue.data
            }
        } else {
            val context = requireContext()
            val typedValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
            val resourceId = typedValue.resourceId
            if (resourceId > 0) {
                ContextCompat.getColor(context, resourceId)
            } else {
                typedValue.data
            }
        }
    }

    /**
     * Reads the same attribute as the non-VIP background, so the hint color and the non-VIP
     * background always match.
     */
    override fun getHintColor(): Int {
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
     * Existing arguments are kept and only the "chat" key is set, holding the Chat as protobuf
     * bytes that createSession and onRefreshRoute later parse.
     */
    override fun newChatFragment(chat: Chat): Fragment {
        val fragment: Fragment = ChatPage()
        val bundle = fragment.arguments ?: Bundle()
        bundle.putByteArray("chat", chat.toByteArray())
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Both observers are tied to the view lifecycle and look the view up on every emission, so a
     * value can only be applied while the view exists.
     */
    override fun observeLoadingState() {
        viewModel().vipState.observe(viewLifecycleOwner) { isVip ->
            val vipStateView: ImageView = requireView().findViewById(R.id.vipState)
            vipStateView.setVisibility(if (isVip) View.VISIBLE else View.GONE)
        }
        viewModel().friendState.observe(viewLifecycleOwner) { isFriend ->
            val isFriendView: TextView = requireView().findViewById(R.id.isFriend)
            isFriendView.setVisibility(if (isFriend) View.VISIBLE else View.GONE)
        }
    }

    /**
     * The title is tinted with getDefaultBackgroundColor, so its color follows the VIP rule. A
     * click launches showMoreSheet with the session user's nickname and id on a new MainScope.
     */
    override fun initToolbar(session: Chat) {
        super.initToolbar(session)
        val textView = getTitleTextView()
        textView?.setTextColor(getDefaultBackgroundColor())
        val toolbarTitle = view?.findViewById<MaterialButton>(R.id.toolbarTitle)
        toolbarTitle?.let {
            toolbarTitle.setOnClickListener {
                val view = toolbarTitle
                view.setClickable(false)
                val coroutineScope = MainScope()
                coroutineScope.launch {
                    showMoreSheet(
                        ModalRouter.getInstance(),
                        session.user.nickname,
                        session.user.userId
                    )
                }
                // Re-enable after a short delay to ignore repeated taps
                toolbarTitle.postDelayed({ view.setClickable(true) }, 500)
            }
        }
    }

    override fun initActions() {
        super.initActions()
        // If the layout has no tool_download view, no dispatcher is attached.
        val emojiLayout = view?.findViewById<LinearLayout>(R.id.tool_download)
        emojiLayout?.let {
            emojiLayout.setOnClickListener(OnClickDispatcher(20, this))
        }
    }

    /**
     * initSendMessageButton casts this view to MaterialButton, so the confirmButton id must stay a
     * MaterialButton in the layout.
     */
    override fun getSendButton(): View? {
        val toolbarTitle = view?.findViewById<MaterialButton>(R.id.confirmButton)
        return toolbarTitle
    }

    override fun initSendMessageButton() {
        getSendButton()?.let {
            val view = it as MaterialButton
            // sendTextMessage runs on a new MainScope and the click returns at once. The button
            // becomes clickable again after 500 ms whether or not sending has finished.
            view.setOnClickListener {
                view.setClickable(false)
                val coroutineScope = MainScope()
                coroutineScope.launch {
                    sendTextMessage()
                }
                // Re-enable after a short delay to ignore repeated taps
                view.postDelayed({ view.setClickable(true) }, 500)
            }
        }
    }

    override fun getEmojiButton(): View? {
        val emojiLayout = view?.findViewById<LinearLayout>(R.id.toolbarSubtitle)
        return emojiLayout
    }

    /**
     * After the base list setup, the emoji button (the toolbarSubtitle view) gets an
     * ActionClickListener. onRefreshRoute repeats this same wiring.
     */
    override fun initMessageList(session: Chat) {
        super.initMessageList(session)
        val emojiLayout = getEmojiButton()
        emojiLayout?.setOnClickListener(ActionClickListener(15, this))
    }

    override fun getCameraButton(): View? {
        return null
    }

    override fun getPhotoButton(): ImageView? {
        val toolbarTitle = view?.findViewById<ImageView>(R.id.toolbarActionButton)
        return toolbarTitle
    }

    override fun getToolbarActionView(): View? {
        return null
    }

    override fun getTitleTextView(): TextView? {
        val toolbarTitle = view?.findViewById<TextView>(R.id.toolbarTitle2Text)
        return toolbarTitle
    }

    /**
     * Send and attach stay mutually exclusive. Null or empty text (length 0, for example after
     * deleting the last character) hides send and shows attach. Typing one character (length 1)
     * reverses this. Visibility only changes when it differs from the current state.
     */
    override fun onInputTextChanged(editable: Editable?) {
        onEditAction()
        val length = editable?.length ?: 0
        if (length == 0) {
            val sendButton = getSendButton()
            if (sendButton != null && sendButton.visibility == View.VISIBLE) {
                getSendButton()?.setVisibility(View.GONE)
            }
            val attachButton = getAttachButton()
            if (attachButton != null && attachButton.visibility == View.GONE) {
                getAttachButton()?.setVisibility(View.VISIBLE)
            }
        } else {
            val sendButton = getSendButton()
            if (sendButton != null && sendButton.visibility == View.GONE) {
                getSendButton()?.setVisibility(View.VISIBLE)
            }
            val attachButton = getAttachButton()
            if (attachButton != null && attachButton.visibility == View.VISIBLE) {
                getAttachButton()?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Compression runs before sending. A null or empty result path counts as failure, shows a
     * toast and sends nothing. On success, onImageSent is passed as the completion callback to
     * sendImage.
     */
    override suspend fun onImageSelected(context: Context, filePath: String) {
        val compressedImagePath = CompressUtil.compressImage(context, filePath)
        if (compressedImagePath == null || compressedImagePath.length == 0) {
            AppUiUtils.showToast(context, context.getString(R.string.compressed_image_failed))
            return
        }
        viewModel().sendImage(context, compressedImagePath) { onImageSent() }
    }

    /**
     * The attach button is the confirm_btn view, which is separate from the confirmButton send
     * button.
     */
    override fun getAttachButton(): ImageView? {
        return view?.findViewById(R.id.confirm_btn)
    }

    override fun getGalleryButton(): View? {
        return view?.findViewById<LinearLayout>(R.id.toolbarSubtitle2)
    }

    override fun getLocationButton(): View? {
        return null
    }

    /**
     * Appends one scroll measure to the builder's existing list rather than replacing it. The
     * distance comes from ScrollOffsetCalculatorAlt bound to this page, and the scroll view id
     * from FrameLayoutIdProviderAlt.
     */
    override fun configurePanels(config: PanelHelper.Builder) {
        val append = config.scrollMeasures
        val measure = ScrollMeasure()
        measure.scrollDistance = ScrollOffsetCalculatorAlt(this)
        measure.scrollViewId = FrameLayoutIdProviderAlt.instance
        append.add(measure)
    }

    /**
     * Rebuilds the page for the Chat in the arguments. It parses the "chat" bytes into session,
     * prepares the audio file path and binds the view model. It then handles the "messageList"
     * fragment and reinitializes the message list, input bar, toolbar and observers.
     * requireArguments throws if the fragment has no arguments.
     */
    override fun onRefreshRoute() {
        val bytes = requireArguments().getByteArray("chat")
        this.session = Chat.parseFrom(bytes)
        initAudioFilePath(requireContext())
        viewModel().bind(viewLifecycleOwner, this.session)
        val fragmentManager = U()
        val beginTransaction = fragmentManager.beginTransaction()
        val findFragmentByTag = fragmentManager.findFragmentByTag("messageList")

        // The tagged fragment is only handed to the transaction when it exists.
        if (findFragmentByTag != null) {
            beginTransaction.e(findFragmentByTag)
        }

        beginTransaction.l()

        super.initMessageList(session)
        val emojiLayout = getEmojiButton()
        emojiLayout?.setOnClickListener(ActionClickListener(15, this))
        showInputBar()
        onSessionSelected(this.session)
        this.session.let {
            initToolbar(it)
            this.session = it
        }
        observeLoadingState()
        initToolbar(session)
        // Only ChatInvalidFailure is acted on: its message is shown as a toast, and
        // publishResult(null) runs 1000 ms later. Other failures are ignored here.
        viewModel().observeFailures(session) {
            if (it is ChatInvalidFailure) {
                showToast(it.message, false)
                handler.runDelayed(1000L) {
                    publishResult(null)
                }
            }
        }
    }

    /**
     * Reads the same "chat" key that newChatFragment writes.
     */
    override fun createSession(): Chat {
        return Chat.parseFrom(requireArguments().getByteArray("chat"))
    }

    /**
     * Starting the camera here also forces the lazy controller to be created during onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.launchCamera()
    }

    /**
     * Asks for the permissions PermissionMapper returns for 5, passing a rationale text and a
     * label. The first callback shows the permission toast whatever Boolean it receives, and the
     * second calls onMicrophonePermissionGrant.
     */
    override fun requestVoicePermission() {
        AppUiUtils.requestPermissionsSimple(
            this,
            "以正常发送语音消息，请先同意麦克风权限，您如果拒绝开启，将无法发送语音消息。",
            "麦克风",
            PermissionMapper.permissionsFor(5),
            { _: Boolean ->
                showPermissionToast()
            },
            {
                onMicrophonePermissionGrant()
            })
    }


    /**
     * Only Result.Success is handled, and only while the page still has a context. Other results
     * and detached pages are dropped silently.
     */
    class TakePhotoCallback(val page: SessionPage2) :
        Function1<Result<String>, Unit> {

        override fun invoke(p1: Result<String>) {
            if (p1 is Result.Success) {
                val path = p1.data

                val fragment = page
                val context = fragment.context
                if (context != null) {
                    // Waits 200 ms, then shows a loading dialog around compression. The dialog is
                    // dismissed on both the failure and the success path before any toast or send.
                    CoroutineScopes.launch(fragment) {
                        delay(200L)
                        val tag = AppUiUtils.getFragmentSimpleName(fragment)

                        if (com.google.gson.internal.g_2.b) {
                            val message: Any? = "on select image path -> $path"
                            if (message != null) {
                                Log.d(tag, message.toString())
                            }
                        }

                        val instance = ModalRouter.getInstance()
                        LoadingDialog.Companion.show(instance, null)

                        val path2 = CompressUtil.compressImage(context, path)
                        if (path2 == null || path2.length == 0) {
                            LoadingDialog.Companion.dismiss(ModalRouter.getInstance())
                            AppUiUtils.showToastFromResource(context, R.string.compressed_image_failed)
                            return@launch
                        }
                        val instance1 = ModalRouter.getInstance()
                        LoadingDialog.Companion.dismiss(instance1)
                        // The success toast comes from the callback passed to sendImage, not from
                        // the line right after the call.
                        fragment.viewModel().sendImage(context, path2) {
                            showToast("发送成功", false)
                        }
                    }
                }
            }
        }
    }
}
