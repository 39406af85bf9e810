/*
 * Shows a chat session whose Chat is rebuilt from serialized bytes in the fragment arguments. It
 * customizes how the base chat fragment sends text, compressed images and voice. The Chat is
 * parsed lazily, so the "chat" bytes must be in the arguments before createSession is first
 * called. The send button shows only while the input has text. Several inherited views are hidden
 * once the view exists.
 */
package chat.session


import cn.jalvatra.android.R
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.chat3.BaseChatFragment
import app.chat3.GeneralSessionPanelPage
import app.localimage.PhotoPicker
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.permission.CompressUtil
import app.ui2.PermissionMapper
import com.effective.android.panel.PanelSwitchHelper
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pb.chat.Chat
import scope.task.CoroutineScopes

class ChatSessionCSPage : BaseChatFragment(), TimestampProvider {

    companion object {
        const val DEFAULT_FLAG = 0
        /** Just 0, as the Java panel calculators read it. */
        const val ZERO = 0
    }

    /**
     * Parsed once, on first access, from the bytes under "chat"; requireArguments throws if no
     * arguments are set.
     */
    private val chatLazy = lazy {
        val data = requireArguments().getByteArray("chat")
        Chat.parseFrom(data)
    }
    private val layoutRes2 = 2131558531

    override fun getDefaultBackgroundColor(): Int {
        val context = requireContext()
        val typedValue = TypedValue()
        // The theme attribute may hold either a color resource or a literal color
        context.theme.resolveAttribute(R.attr.app3_11, typedValue, true)
        val color = if (typedValue.resourceId > 0) {
            ContextCompat.getColor(context, typedValue.resourceId)
        } else {
            typedValue.data
        }
        return color
    }

    /**
     * Resolves the same attribute as getDefaultBackgroundColor, so the hint and the background get
     * the same color.
     */
    override fun getHintColor(): Int {
        val context = requireContext()
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.app3_11, typedValue, true)
        val color = if (typedValue.resourceId > 0) {
            ContextCompat.getColor(context, typedValue.resourceId)
        } else {
            typedValue.data
        }
        return color
    }

    /**
     * Writes the Chat under the same "chat" key that chatLazy reads, reusing the arguments Bundle
     * if one already exists.
     */
    override fun newChatFragment(chat: Chat): Fragment {
        val fragment = DelayedAction()
        val bundle = fragment.getArguments() ?: Bundle()
        bundle.putByteArray("chat", chat.toByteArray())
        fragment.setArguments(bundle)
        return fragment
    }

    override fun initSendMessageButton() {
        val view = getView()?.findViewById<MaterialButton>(2131363150)
        if (view == null) {
            return
        }
        // The button stays disabled for 500 ms after a click to avoid double sends
        view.setOnClickListener {
            view.setClickable(false)
            // Each click creates a new MainScope, which is not tied to this fragment's lifecycle;
            // the re-enable below runs on its own timer, not when the send finishes.
            MainScope().launch {
                sendTextMessage()
            }
            view.postDelayed({ view.setClickable(true) }, 500L)
        }
    }

    /**
     * Empty or null input hides the button (GONE, 8) and any text shows it (VISIBLE, 0); each
     * branch changes it only when the button exists and is in the opposite state.
     */
    override fun onInputTextChanged(stat: Editable?) {
        onEditAction()
        val length = stat?.length ?: 0
        if (length == 0) {
            val button = getView()?.findViewById<MaterialButton>(2131363150)
            if (button == null || button.getVisibility() != 0) {
                return
            }
            val verification = getView()?.findViewById<MaterialButton>(2131363150)
            verification?.setVisibility(8)
        } else {
            val view = getView()?.findViewById<MaterialButton>(2131363150)
            if (view == null || view.getVisibility() != 8) {
                return
            }
            val verification = getView()?.findViewById<MaterialButton>(2131363150)
            verification?.setVisibility(0)
        }
    }

    /**
     * A null or empty compressed path shows a toast and sends nothing; otherwise the compressed
     * file is sent with releasePage as the callback.
     */
    override suspend fun onImageSelected(c: Context, imagePath: String) {
        val outputImagePath = CompressUtil.compressImage(c, imagePath)
        if (outputImagePath == null || outputImagePath.isEmpty()) {
            val string = c.getString(2131886359)
            AppUiUtils.showToast(c, string, false, null, 0, 0, 30)
            return
        }
        getViewModel().sendImage(c, outputImagePath, {
            releasePage()
        })
    }

    /**
     * Hooks system back into the panel switcher before opening the picker, then runs
     * onImageSelected for the chosen photo in a task bound to this fragment, with no delay.
     */
    override fun onSendPhotoClick() {
        panelSwitchHelper?.hookSystemBackByPanelSwitcher()
        PhotoPicker.selectPhoto(
            ModalRouter.getInstance(),
            requireContext()
        ) {
            CoroutineScopes.launchTask(
                this@ChatSessionCSPage,
                0L,
                {
                    onImageSelected(this@selectPhoto.context, this@selectPhoto.path)
                }, 7
            )
        }
    }

    override fun requestVoicePermission() {
        AppUiUtils.requestPermissionsSimple(
            this,
            "以正常发送语音消息，请先同意麦克风权限，您如果拒绝开启，将无法发送语音消息。",
            "麦克风",
            PermissionMapper.permissionsFor(5),
            {
                GeneralSessionPanelPage.showPermissionToast()
            }
        ) {
            onMicrophonePermissionGrant()
        }
    }

    /**
     * BottomSheetHeightCalc supplies the scroll distance and FrameLayoutIdProvider supplies the id
     * of the view to scroll.
     */
    override fun configurePanels(parent: PanelSwitchHelper.Builder) {
        parent.addContentScrollMeasurer {
            getScrollDistance(BottomSheetHeightCalc(this@ChatSessionCSPage) as (Int) -> Int)
            getScrollViewId { FrameLayoutIdProvider.INSTANCE.invoke() as Int }
        }
    }

    /**
     * Each lookup uses !!, so a layout without one of these ids throws; INVISIBLE keeps the view's
     * space, but GONE removes it.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        requireView().findViewById<Button>(2131362786)!!.visibility = View.INVISIBLE
        getGalleryButton()?.visibility = View.INVISIBLE
        val text = requireView().findViewById<TextView>(2131363232)!!
        text.visibility = View.GONE
        val avatar = requireView().findViewById<ImageView>(2131363338)!!
        avatar.visibility = View.GONE
        val button = requireView().findViewById<MaterialButton>(2131362750)!!
        button.visibility = View.GONE
    }

    override fun getLayoutRes(): Int {
        return layoutRes2
    }

    override fun createSession(): Chat {
        return chatLazy.value
    }

}
