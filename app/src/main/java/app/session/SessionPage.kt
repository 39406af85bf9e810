/*
 * A chat screen that rebuilds its Chat from the "chat" byte array in its arguments and layers
 * input controls, photo sending and voice permission on BaseChatFragment. Typing switches between
 * the send and attach buttons, and each send tap launches a text send while the button is blocked
 * for 500 ms. Picked or captured images go through CompressUtil first, then
 * getViewModel().sendImage; an empty compression result shows a toast instead. onRefreshRoute
 * re-reads the argument, rebinds the view model, resets the message list and toolbar, and watches
 * failures. A ChatInvalidFailure shows its message and then, after 1000 ms, publishes a null
 * result.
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
import androidx.fragment.app.FragmentManager
import app.auth.ActionClickListener
import app.chat3.BaseChatFragment
import app.dialog.LoadingDialog
import scope.task.CoroutineScopes
import app.navigation.Closeable2
import app.navigation.ModalRouter
import app.panel.PanelBuilder
import app.panelitem.PanelConfig
import app.permission.AppUiUtils
import app.permission.CompressUtil
import app.permission.PhotoCapture
import app.result.Result
import app.ui2.PermissionMapper
import chat.session.DurationProvider
import chat.session.OnClickDispatcher
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.AppUtilsKt
import pb.chat.Chat
import pub.fury.im.define.ChatInvalidFailure

class SessionPage : BaseChatFragment(), DurationProvider,
    Closeable2 {
    companion object {
        const val ZERO = 0
    }

    /**
     * The PhotoCapture is built on first read of value, which happens in onCreate, so launchCamera
     * runs on every onCreate call.
     */
    @JvmField val presenterLazy = lazy {
        createPhotograph2()
    }

    private fun createPhotograph2(): PhotoCapture {
        return PhotoCapture(this, CameraDeniedToastHandler.instance)
    }

    /**
     * The layout resource id that getLayoutRes returns to the base fragment.
     */
    private val layoutRes5: Int = 2131558972

    /**
     * Resolves R.attr.app3_11 with references followed: a color resource gives resourceId > 0 and
     * is loaded through ContextCompat, while a literal color gives resourceId 0 with the ARGB
     * value in data. requireContext throws if the fragment is not attached.
     */
    override fun getDefaultBackgroundColor(): Int {

        val context = requireContext()
        val typedValue = TypedValue()
        // 获取当前主题中该属性的真实颜色值
        context.theme.resolveAttribute(R.attr.app3_11, typedValue, true)
        // 判断是 @color 引用还是直接颜色值
        return if (typedValue.resourceId > 0) {
            ContextCompat.getColor(context, typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    /**
     * Reads the same attribute as getDefaultBackgroundColor, so both return the same color.
     */
    override fun getHintColor(): Int {
        val context = requireContext()
        val typedValue = TypedValue()
        // 获取当前主题中该属性的真实颜色值
        context.theme.resolveAttribute(R.attr.app3_11, typedValue, true)
        // 判断是 @color 引用还是直接颜色值
        return if (typedValue.resourceId > 0) {
            ContextCompat.getColor(context, typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments bundle.
     */
    override fun createSession(): Any {
        return Chat.parseFrom(
            requireArguments().getByteArray("chat")
        )
    }

    /**
     * These lookups return null until the view exists and again once it is destroyed.
     */
    override fun getAttachButton(): ImageView? = view?.findViewById<ImageView>(2131362900)

    override fun getCameraButton(): View? = null

    override fun getEmojiButton(): View? = view?.findViewById<LinearLayout>(2131363151)

    override fun getGalleryButton(): View? = null

    override fun getLayoutRes(): Int = layoutRes5

    override fun getLocationButton(): View? = null

    override fun getPhotoButton(): ImageView? = view?.findViewById<ImageView>(2131363154)

    override fun getSendButton(): View? = view?.findViewById<MaterialButton>(2131363150)

    override fun getTitleTextView(): TextView? = view?.findViewById<TextView>(2131362812)

    override fun getToolbarActionView(): View? = null

    /**
     * Reuses the new fragment's existing arguments bundle if there is one, and stores the
     * serialized chat under the same "chat" key that createSession and onRefreshRoute parse.
     */
    override fun newChatFragment(chat: Chat): Fragment {
        return app.session.SelfProfileNavigator().apply {
            arguments = (arguments ?: Bundle()).apply {
                putByteArray("chat", chat.toByteArray())
            }
        }
    }

    override fun initActions() {
        super.initActions()
        val userInfo = view?.findViewById<LinearLayout>(2131363287)
        // If the layout has no such view, no click listener is attached.
        if (userInfo == null) {
            return
        }
        userInfo.setOnClickListener(OnClickDispatcher(21, this))
    }

    override fun initSendMessageButton() {
        val send = getSendButton()
        if (send == null) {
            return
        }
        // Simple debounce: the button turns unclickable at once and is re-enabled 500 ms later,
        // whether or not the send has finished. Taps at 0 ms and 300 ms give one send, and a tap
        // at 600 ms gives a second.
        send.setOnClickListener {
            send.setClickable(false)
            MainScope().launch {
                sendTextMessage()
            }
            send.postDelayed({
                send.setClickable(true)
            }, 500L)
        }
    }

    override fun initToolbar(session: Any) {
        val chat = session as Chat
        super.initToolbar(chat)
        // Without a title view the toolbar is still set up, but no text color is applied.
        val view = getTitleTextView() ?: return
        view.setTextColor(getDefaultBackgroundColor())
    }

    override fun initMessageList(session: Any) {
        super.initMessageList(session as Chat)
        val emoji = getEmojiButton() ?: return
        emoji.setOnClickListener(ActionClickListener(16, this))
    }

    override fun observeLoadingState() {

    }

    override fun onInputTextChanged(editable: Editable?) {
        onEditAction()
        // A null editable counts as length 0, the same as empty text.
        val max = if (editable != null) editable.length else 0
        val send = getSendButton()
        val attach = getAttachButton()
        // Empty input shows attach and hides send, and non-empty input does the reverse. Each view
        // changes only from the opposite state, so a button that is INVISIBLE is left as it is.
        if (max == 0) {
            if (send != null) {
                if (send.getVisibility() == View.VISIBLE) {
                    send.setVisibility(View.GONE)
                }
            }
            if (attach != null) {
                if (attach.getVisibility() == View.GONE) {
                    attach.setVisibility(View.VISIBLE)
                }
            }
        } else {
            if (send != null) {
                if (send.getVisibility() == View.GONE) {
                    send.setVisibility(View.VISIBLE)
                }
            }
            if (attach != null) {
                if (attach.getVisibility() == View.VISIBLE) {
                    attach.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Suspend step reached from argSessionCoroutine. If compression returns null or an empty path,
     * a toast is shown and nothing is sent. On success the upload's callback calls releasePage.
     */
    override suspend fun onImageSelected(context: Context, path: String) {
        val compressedPath = CompressUtil.compressImage(context, path)
        if (compressedPath.isNullOrEmpty()) {
            AppUiUtils.showToast(context, context.getString(2131886359))
            return
        }
        getViewModel().sendImage(
            context, compressedPath, UploadDoneCallback(this)
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        presenterLazy.value.launchCamera()
    }

    /**
     * Asks for PermissionMapper.permissionsFor(5) and shows a rationale about the microphone being
     * needed for voice messages. A denial calls showPermissionToast and a grant calls
     * onMicrophonePermissionGrant.
     */
    override fun requestVoicePermission() {
        AppUiUtils.requestPermissionsSimple(
            this,
            "以正常发送语音消息，请先同意麦克风权限，您如果拒绝开启，将无法发送语音消息。",
            "麦克风",
            PermissionMapper.permissionsFor(5),
            { this@SessionPage.showPermissionToast() },
            { this@SessionPage.onMicrophonePermissionGrant() })
    }

    override fun configurePanels(builder: PanelBuilder) {
        builder.panels.add(
            PanelConfig().apply {
                this.offsetCalculator = ScrollOffsetCalculator(this@SessionPage)
                this.layoutIdProvider = FrameLayoutIdProvider.instance
            }
        )
    }

    /**
     * Only Result.Success is handled, and every other result is ignored. Its value is cast to
     * String, so any other payload throws ClassCastException inside invoke.
     */
    class TakePhotoCallback(val page: SessionPage) : Function1<Result<*>, Unit> {

        override fun invoke(result: Result<*>) {
            if (result is Result.Success<*>) {
                val imagePath = result.value as String
                CoroutineScopes.launch(
                    this.page,
                    0L
                ) {
                    // 1. 延迟 200 毫秒
                    delay(200L)

                    // 2. 获取 Context 并做空安全判断
                    val context = page.context ?: return@launch

                    // 3. 打印日志
                    val tag = AppUiUtils.getFragmentSimpleName(page)
                    if (com.google.gson.internal.g_2.b) {
                        val message = "on select image path -> $imagePath"
                        if (message != null) {
                            Log.d(tag, message.toString())
                        }
                    }
                    // The loading dialog covers compression, so both the failure branch and the
                    // success branch dismiss it before a toast or a send.
                    LoadingDialog.show(ModalRouter.getInstance())
                    val compressedPath = CompressUtil.compressImage(context, imagePath)
                    if (compressedPath.isNullOrEmpty()) {
                        LoadingDialog.dismiss(ModalRouter.getInstance())
                        AppUiUtils.showToastFromResource(context, 2131886359)
                        return@launch
                    }
                    LoadingDialog.dismiss(ModalRouter.getInstance())
                    // A successful send shows a toast through the single shared
                    // SendSuccessCallback instance.
                    page.getViewModel().sendImage(
                        context, compressedPath, SendSuccessCallback
                    )
                }
            }
        }
    }

    override fun onRefreshRoute() {
        // The session is set before bind and initMessageList, because both cast this.session to
        // Chat.
        val parcel2 = Chat.parseFrom(requireArguments().getByteArray("chat"))
        this.session = parcel2
        initAudioFilePath(requireContext())
        this.getViewModel().bind(
            this.getViewLifecycleOwner(),
            this.session as Chat
        )

        // 移除已有的消息列表
        val manager: FragmentManager = childFragmentManager
        // Removes any child fragment tagged "messageList". commit() only schedules the
        // transaction, so the removal is applied asynchronously.
        val transaction = manager.beginTransaction()
        val messageList = manager.findFragmentByTag("messageList")
        if (messageList != null) {
            transaction.remove(messageList)
        }
        transaction.commit()

        this.initMessageList(session as Chat)

        showInputBar()

        val session = this.session as Chat
        this.observeSession(session)
        this.initToolbar(session)
        this.session = session

        super.initToolbar(session as Chat)
        val titleTextView: TextView? = this.getTitleTextView()
        titleTextView?.setTextColor(this.getDefaultBackgroundColor())


        // Only ChatInvalidFailure gets a response; any other error is ignored.
        this.getViewModel().observeFailures(this.session as Chat) { error ->
            val chatError = error as? ChatInvalidFailure
            if (chatError != null) {
                AppUtilsKt.showToast(chatError.message, false)

                // 延迟 1000 毫秒后回传空结果
                val reloadCallback = ReloadCallback(this)
                // After a 1000 ms delay, ReloadCallback calls publishResult(null).
                this.handler.postDelayed(1000L, reloadCallback)
            }
        }
    }

    private class ReloadCallback(val page: SessionPage) : Function0<Unit> {

        override fun invoke() {
            page.publishResult(null)
        }
    }

    /**
     * Passed to sendImage from onImageSelected, and calls releasePage on the page it holds.
     */
    private class UploadDoneCallback(val page: SessionPage) : Function0<Unit> {
        override fun invoke() {
            page.releasePage()
        }
    }

    /**
     * A stateless singleton, so every TakePhotoCallback send shares it; it shows a toast saying
     * the send succeeded.
     */
    private object SendSuccessCallback : Function0<Unit> {

        override fun invoke() {
            AppUtilsKt.showToast("发送成功", false)
        }
    }
}
