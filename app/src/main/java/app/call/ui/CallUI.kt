/*
 * Runs the in-call screen for one voice or video call, described by a ChatMessage passed as bytes
 * in the fragment arguments. onCreate parses that message and builds the permission list.
 * onViewCreated then picks the voice or video view tree and asks for those permissions. attach
 * delivers the first CallState, and each later onCallStateChanged replaces it; every state is
 * rendered on a zero-delay post, first by renderState, which picks the action buttons by status
 * and role, and then by updateVideoViews, which starts the timer once on connect and rebinds video
 * surfaces when the big and small views swap. Button handlers send user actions to CallService,
 * whose new states come back through onCallStateChanged.
 */
package app.call.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.base.BaseWindowFragment
import call.CallState
import call.CallStatus
import media.CameraSource
import media.AudioRoute
import media.VideoContainer
import call.VideoOutput
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.card.MaterialCardView
import com.kanyun.kace.AndroidExtensionsBase
import coroutines.CoroutineUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import messages.*
import app.navigation.MatchMode
import navigation.modalRouter
import pb.chat.ChatMessage
import pb.user.UserInfo
import platform.AppInfoUtils
import pub.fury.im.R
import pub.fury.im.widget.VideoMutedView
import rtc.CallEngine
import scope.task.QueryJob
import scope.QueryState
import app.call.CallService
import utils.PermissionHelper
import location.PermissionRequestKt.requestWithRationale
import location.twoDigits
import views.applyPaddingListener
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.MainScope

/**
 * Acts as a VideoContainer so the engine can ask which views hold local and remote video. It is
 * also an AndroidExtensionsBase, so view lookups go through the cached finder in extensionsImpl.
 * The final members fix the container mapping, lifecycle entry and state delivery; the open layout
 * and action methods may be overridden.
 */
open class CallUI : BaseWindowFragment(), VideoContainer, AndroidExtensionsBase {

    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * Assigned from outside this class. Every use is null-guarded, so with no engine the screen
     * still renders, but no video is bound or stopped.
     */
    @JvmField
    var engine: CallEngine? = null

    /**
     * Assigned from messageArg in onCreate. Almost every other method reads it, so none of them
     * may run before onCreate.
     */
    lateinit var message: ChatMessage

    /**
     * Set only by attach and onCallStateChanged. The container and overlay getters check
     * isInitialized and use the Face mapping until the first attach.
     */
    lateinit var state: CallState

    /**
     * Holds the videoOutput of the previous state, which updateVideoViews compares with the
     * current one to detect a swap. attach sets it to the first state's own value, so the first
     * render never counts as a swap.
     */
    lateinit var lastVideoOutput: VideoOutput

    /**
     * Parsed on first use from the "message" byte array. requireArguments throws if the fragment
     * was created without arguments.
     */
    private val messageArg by lazy {
        ChatMessage.parseFrom(requireArguments().getByteArray("message"))
    }

    /**
     * Filled once in onCreate and passed to the permission request in onViewCreated.
     */
    private val permissions = arrayListOf<String>()

    private val extensionsImpl = com.kanyun.kace.AndroidExtensionsImpl()

    override val layoutId get() = R.layout.chat_call_fragment

    /**
     * Returns the small localVideo card when the output is Face and the full-screen remoteVideo
     * frame otherwise. getRemoteContainer returns the opposite view, so the two never name the
     * same view. Example: with any output other than Face, local video goes into remoteVideo and
     * the peer into localVideo.
     */
    final override fun getLocalContainer(): ViewGroup? {
        if (!this::state.isInitialized) return F<MaterialCardView>(this, R.id.localVideo)
        return if (state.media.videoOutput == VideoOutput.Face) {
            F<MaterialCardView>(this, R.id.localVideo)
        } else {
            F<FrameLayout>(this, R.id.remoteVideo)
        }
    }

    /**
     * Mirror of getLocalContainer. Before attach it returns the full-screen remoteVideo frame.
     */
    final override fun getRemoteContainer(): ViewGroup? {
        if (!this::state.isInitialized) return F<FrameLayout>(this, R.id.remoteVideo)
        return if (state.media.videoOutput == VideoOutput.Face) {
            F<FrameLayout>(this, R.id.remoteVideo)
        } else {
            F<MaterialCardView>(this, R.id.localVideo)
        }
    }

    /**
     * Follows the same swap as the containers, so the peer's camera-off overlay sits on whichever
     * view currently shows the peer.
     */
    fun getRemoteVideoMuted(): VideoMutedView? {
        if (!this::state.isInitialized) return F<VideoMutedView>(this, R.id.remoteVideoMute)
        return if (state.media.videoOutput == VideoOutput.Face) {
            F<VideoMutedView>(this, R.id.remoteVideoMute)
        } else {
            F<VideoMutedView>(this, R.id.localVideoMute)
        }
    }

    /**
     * Mirror of getRemoteVideoMuted, giving the overlay over the view that shows the own camera.
     */
    fun getLocalVideoMuted(): VideoMutedView? {
        if (!this::state.isInitialized) return F<VideoMutedView>(this, R.id.localVideoMute)
        return if (state.media.videoOutput == VideoOutput.Face) {
            F<VideoMutedView>(this, R.id.localVideoMute)
        } else {
            F<VideoMutedView>(this, R.id.remoteVideoMute)
        }
    }

    /**
     * Declared final so a subclass cannot skip loading message, which onViewCreated and everything
     * after it depend on.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = messageArg
        // From Android Q on, only the microphone is requested. Older versions also request
        // external storage read and write.
        permissions.addAll(
            if (AppInfoUtils.androidSDKVersion >= Build.VERSION_CODES.Q) {
                listOf(Manifest.permission.RECORD_AUDIO)
            } else {
                listOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        )
        // The camera is requested only for video calls, so a voice call never prompts for it.
        if (message.isVideoCall) {
            permissions.add(Manifest.permission.CAMERA)
        }
        if (com.google.gson.internal.g_2.c) Log.i("OKIM/CALL", "on call ui create")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A video call shows the video tree and makes the local mute overlay INVISIBLE, so it
        // still takes layout space. A voice call removes all video views with GONE. Because of the
        // !! calls, a layout that lacks any of these ids crashes here.
        if (message.isVideoCall) {
            F<LinearLayout>(this, R.id.videoUI)!!.visibility = View.VISIBLE
            F<LinearLayout>(this, R.id.voiceUI)!!.visibility = View.GONE
            F<VideoMutedView>(this, R.id.localVideoMute)!!.visibility = View.INVISIBLE
            F<ConstraintLayout>(this, R.id.videoUIContainer)!!.visibility = View.VISIBLE
        } else {
            F<LinearLayout>(this, R.id.videoUI)!!.visibility = View.GONE
            F<LinearLayout>(this, R.id.voiceUI)!!.visibility = View.VISIBLE
            F<VideoMutedView>(this, R.id.localVideoMute)!!.visibility = View.GONE
            F<ConstraintLayout>(this, R.id.videoUIContainer)!!.visibility = View.GONE
        }
        val callRoot = F<ConstraintLayout>(this, R.id.callRoot)!!
        // Insets are applied as padding on the root through InsetsPaddingAction, which reads views
        // back through findCachedView.
        callRoot.applyPaddingListener(InsetsPaddingAction(this))
        F<ImageView>(this, R.id.btn_top_menu_back)?.let { backView ->
            backView.setOnClickListener(BasicClickListener(backView, backView))
        }
        // Caller info is bound from the message alone, before any CallState arrives. This lets the
        // screen show the peer and the inviting or invited label at once.
        updateCallerInfoIfNeeded()

        // A positive callFee shows the fee text; zero or a negative value hides it.
        // handleConnected hides it again once the call connects.
        if (message.callFee > 0L) {
            showCallTimer()
        } else {
            hideCallTimer()
        }
        // The request uses this fragment as owner and the permission list built in onCreate.
        // CallPermissionHandler handles the result, and the rationale dialog is titled with
        // getCallTitle.
        val requestBuilder = PermissionHelper.Request.Builder()
        requestBuilder.owner(this)
        requestBuilder.permissions = permissions
        requestBuilder.showRationale = true
        val request = requestBuilder.build()
        val rationale = getString(R.string.permission_req_rational_call)
        val goSettings = getString(R.string.permission_go_settings)
        requestWithRationale(request, getCallTitle(), rationale, goSettings, 2, 2, 2, false, CallPermissionHandler(this))
    }

    /**
     * Returns an empty title by default. A subclass can override it to title the permission
     * rationale.
     */
    open fun getCallTitle(): String {
        return ""
    }

    /**
     * Stores the first state and renders it on a zero-delay post, so rendering runs after this
     * call returns. For a video call where the own user isFemale, the local preview is shown and
     * bound to the engine before the call connects. All other users get video bound only on
     * connect, in updateVideoViews.
     */
    override fun attach(state: CallState) {
        this.state = state
        lastVideoOutput = state.media.videoOutput
        postDelayed(0L) {
            renderState(state)
            if (message.self.isFemale && message.isVideoCall) {
                getLocalContainer()?.visibility = View.VISIBLE
                getLocalVideoMuted()?.visibility = View.GONE
                if (com.google.gson.internal.g_2.c) Log.i("OKIM/CALL", "preview local video on call ui attach")
                engine?.setVideoContainer(this@CallUI, state.isEnableVideo)
            }
        }
    }

    /**
     * Reads the old state's videoOutput before replacing it, so attach must already have set
     * state; calling this first would throw on the uninitialized lateinit. Rendering is posted
     * rather than run inline.
     */
    final override fun onCallStateChanged(state: CallState) {
        lastVideoOutput = this.state.media.videoOutput
        this.state = state

        postDelayed(0L) {
            renderState(state)
        }
    }

    /**
     * Returns early when the view is not attached, so a render posted after the view is gone does
     * nothing. The when chooses what to do for each status, and updateVideoViews then runs for
     * every status, including DISCONNECT and TIMEOUT.
     */
    fun renderState(state: CallState) {
        if (!isViewAttached) return
        when (state.callStatus.mode) {
            // In ACCEPTED, a reverse call always gets the invited actions. Otherwise the initiator
            // gets the inviter actions and the other side gets the invited ones. Example: in a
            // plain video call the initiator sees hang-up and a camera toggle, while the peer sees
            // accept, camera and reject.
            CallStatus.ACCEPTED -> {
                if (message.isVideoCall) {
                    setupInviterLayout()
                    if (message.isReverseCall) {
                        setupInvitedNormalActions4Video()
                    } else {
                        if (message.initiator == message.self) {
                            setupInviterNormalActions4Video()
                        } else {
                            setupInvitedNormalActions4Video()
                        }
                    }
                } else {
                    setupInvitedLayout()
                    if (message.isReverseCall) {
                        setupInvitedNormalActions4Voice()
                    } else {
                        if (message.initiator == message.self) {
                            // On the calling side of a plain voice call, only the hang-up button
                            // of the invited layout is shown and wired, through
                            // VoiceClickListener.
                            F<View>(this, R.id.original_voice_invited_layout)?.visibility = View.VISIBLE
                            F<View>(this, R.id.original_voice_invited_layout)
                                ?.findViewById<View>(R.id.btn_invited_hangup)
                                ?.let { hangUpView ->
                                    hangUpView.setOnClickListener(VoiceClickListener(hangUpView, hangUpView))
                                }
                        } else {
                            setupInvitedNormalActions4Voice()
                        }
                    }
                }
                // For an auto-entered call that is not the user's own, the "loading" route is
                // popped if loadingShown is true. Otherwise the route is pushed as non-cancelable,
                // its start time is kept for handleConnected, and SetupCallUiAction runs on a
                // later post.
                if (message.isAutoEnter && !message.isMe) {
                    val router = modalRouter()
                    if (loadingShown) {
                        router.popTo(path = "loading", mode = MatchMode.Inclusive)
                    } else {
                        loadingStartTime = System.currentTimeMillis()
                        router.pushRoute("loading", mapOf("msg" to getString(R.string.title_video_calling), "cancelable" to false))
                        postDelayed(0L) { SetupCallUiAction(this).invoke() }
                    }
                }
            }
            CallStatus.DIALING -> {
                handleDialing()
            }
            CallStatus.CONNECT -> {
                handleConnected()
            }
            CallStatus.DISCONNECT -> {
                if (com.google.gson.internal.g_2.a) Log.v("OKIM/CALL", "state update to disconnect")
            }
            CallStatus.TIMEOUT -> {
                if (com.google.gson.internal.g_2.a) Log.v("OKIM/CALL", "state update to timeout")
            }
        }

        updateVideoViews(state)
    }

    /**
     * Time the loading route was pushed. handleConnected measures the wait from this value.
     */
    var loadingStartTime = 0L
    /**
     * Guards the one-time connect work in updateVideoViews. This class never resets it, so a later
     * connected state does not restart the timer or rebind video.
     */
    var connectedHandled = false
    /**
     * Read by renderState to choose between popping and pushing the loading route. Nothing in this
     * class sets it.
     */
    @JvmField
    var loadingShown = false

    /**
     * On the first connected state, starts the timer from state.callStatus.mark and, for video,
     * binds the containers and the peer's mute state. Every call after that rewires the video
     * clicks, syncs the mute overlays and handles a swap of the big and small views.
     */
    open fun updateVideoViews(state: CallState) {
        if (!connectedHandled && state.isCallStatusConnected()) {
            connectedHandled = true
            // mark is used as a wall-clock millisecond time, since startTimer shows the current
            // time minus mark.
            startTimer(state.callStatus.mark)
            if (message.isVideoCall) {
                engine?.let { engine ->
                    engine.setVideoContainer(this@CallUI, state.isEnableVideo)
                    // The third argument is true when video is disabled, which marks the peer's
                    // view as muted.
                    engine.setRemoteVideoMuted(message.peerUser.userId.toString(), this@CallUI, !state.isEnableVideo)
                }
            }
        }

        if (message.isVideoCall) {
            F<MaterialCardView>(this, R.id.localVideo)?.let { cardView ->
                cardView.setOnClickListener(VideoContainerClickListener(cardView, cardView, this))
            }
            // Tapping the big view toggles the connected controls between VISIBLE and GONE.
            F<FrameLayout>(this, R.id.remoteVideoLayout)?.setOnClickListener {
                F<View>(this, R.id.video_connected_layout)?.let { controls ->
                    controls.visibility = if (controls.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
            // Fixed labels for the peer's and the own camera-off overlays.
            getRemoteVideoMuted()?.findViewById<TextView>(R.id.tv_muted_name)?.text = "对方摄像头关闭"
            getLocalVideoMuted()?.findViewById<TextView>(R.id.tv_muted_name)?.text = "摄像头关闭"
            // Each overlay and its container are set opposite to each other: when video is muted,
            // the overlay shows and the container goes INVISIBLE but keeps its size. These lines
            // read this.state, the newest state, rather than the state parameter, which may be
            // older by the time the posted render runs.
            getLocalVideoMuted()?.isVisible = this.state.localMute.video
            getRemoteVideoMuted()?.isVisible = this.state.remoteMute.video
            getLocalContainer()?.isInvisible = this.state.localMute.video
            getRemoteContainer()?.isInvisible = this.state.remoteMute.video

            // On a swap, both containers are emptied first because the getters now return the
            // other views. The engine then rebinds local video if the call is connected or the own
            // user isFemale, matching the early preview in attach. The peer's mute state is
            // reapplied only once the call is connected.
            if (lastVideoOutput != this.state.media.videoOutput) {
                if (com.google.gson.internal.g_2.c) Log.i(
                    "OKIM/CALL",
                    "handle video output switch. ${lastVideoOutput.name} -> ${this.state.media.videoOutput.name}"
                )
                getLocalContainer()?.removeAllViews()
                getRemoteContainer()?.removeAllViews()
                engine?.let { engine ->
                    if (this.state.isCallStatusConnected() || message.self.isFemale) {
                        engine.setVideoContainer(this@CallUI, this.state.isEnableVideo)
                    }
                    if (this.state.isCallStatusConnected()) {
                        engine.setRemoteVideoMuted(message.peerUser.userId.toString(), this@CallUI, !this.state.isEnableVideo)
                    }
                }
            }
        } else {
            // A voice call keeps both video containers hidden.
            getLocalContainer()?.visibility = View.GONE
            getRemoteContainer()?.visibility = View.GONE
        }
    }

    /**
     * For video calls only, posts the teardown: stop the engine, remove the peer's video view if
     * the remote container has children, then empty both containers. A voice call does nothing
     * here.
     */
    override fun detach() {
        if (message.isVideoCall) {
            postDelayed(0L) {
                engine?.let { engine ->
                    engine.stop()
                    if ((getRemoteContainer()?.childCount ?: 0) > 0) {
                        engine.removeVideoView(message.peerUser.userId.toString())
                    }
                }
                getRemoteContainer()?.removeAllViews()
                getLocalContainer()?.removeAllViews()
            }
        }
    }

    /**
     * A video call fills rl_call_user_info with the peer and a status line. A voice call hides
     * voicePartner and fills the large voiceRemoteBig block instead. The label is call_inviting
     * when the own userId equals the initiator's, and call_invited otherwise; this compares
     * userIds, while renderState compares whole UserInfo values.
     */
    open fun updateCallerInfoIfNeeded() {
        if (message.isVideoCall) {
            F<ConstraintLayout>(this, R.id.rl_call_user_info)?.apply {
                bindUserAvatar(this@apply, message.peerUser)
                findViewById<View>(R.id.tv_time)?.visibility = View.GONE
                findViewById<TextView>(R.id.tv_call_status)?.apply {
                    visibility = View.VISIBLE
                    text =
                        getString(if (message.initiator.userId == message.self.userId) R.string.call_inviting else R.string.call_invited)
                }
                findViewById<TextView>(R.id.active_user_top_timer_view)
            }
        } else {
            F<LinearLayout>(this, R.id.voicePartner)?.visibility = View.GONE
            F<View>(this, R.id.voiceRemoteBig)?.apply {
                visibility = View.VISIBLE
                bindUserAvatar(this, message.peerUser)
                findViewById<TextView>(R.id.tv_call_out_desc)?.apply {
                    visibility = View.VISIBLE
                    text =
                        getString(if (message.initiator.userId == message.self.userId) R.string.call_inviting else R.string.call_invited)
                }
            }
        }
    }

    /**
     * Runs for every accepted video call, including on the invited side, which then shows its own
     * action layout as well. It shows the invite layout, hides the invited and connected layouts,
     * and wires iv_cancel_call to cancel the call with no click throttle.
     */
    open fun setupInviterLayout() {
        F<LinearLayout>(this, R.id.video_call_invite_layout)?.apply {
            visibility = View.VISIBLE
        }

        F<LinearLayout>(this, R.id.call_invited_layout)?.apply {
            visibility = View.GONE
        }

        F<View>(this, R.id.iv_cancel_call)?.apply {
            setOnClickListener { CallService.cancelCall() }
        }

        F<View>(this, R.id.video_connected_layout)?.apply {
            visibility = View.GONE
        }
    }

    /**
     * Runs for every accepted voice call. It hides the video invite layout, the cancel button and
     * the voice connected layout, leaving the invited layout in place until connect.
     */
    open fun setupInvitedLayout() {
        F<LinearLayout>(this, R.id.video_call_invite_layout)?.apply {
            visibility = View.GONE
        }

        F<LinearLayout>(this, R.id.call_invited_layout)?.apply {
            visibility = View.VISIBLE
        }

        F<View>(this, R.id.iv_cancel_call)?.apply {
            visibility = View.GONE
        }
        F<View>(this, R.id.original_voice_connected_layout)?.apply {
            visibility = View.GONE
        }
    }

    /**
     * Inviter side of a video call: hang-up cancels the call and the mute button toggles local
     * video. The button's selected state is read from state only here, so it changes only when
     * this method runs again.
     */
    open fun setupInviterNormalActions4Video() {
        F<View>(this, R.id.video_video_inviting_layout)?.apply {
            visibility = View.VISIBLE
            // Every handler in this class follows one pattern: make the view unclickable, launch
            // the service call on a new MainScope, then restore clickability after 500 ms. Taps
            // that arrive within that window are dropped.
            findViewById<View>(R.id.btn_invited_hangup)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    v.isClickable = false
                    MainScope().launch {
                        CallService.cancelCall()
                    }
                    v.postDelayed({ v.isClickable = true }, 500)
                }
            })
            findViewById<View>(R.id.invited_mute_btn)?.apply {
                isSelected = state.localMute.video
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        v.isClickable = false
                        MainScope().launch {
                            // The new value is the inverse of state at click time, so each click
                            // flips the current mute value, not the one seen when the listener was
                            // set.
                            CallService.muteVideo(!state.localMute.video)
                        }
                        v.postDelayed({ v.isClickable = true }, 500)
                    }
                })
            }
        }
    }

    /**
     * Invited side of a video call: accept, camera toggle and reject.
     */
    open fun setupInvitedNormalActions4Video() {
        F<View>(this, R.id.video_invited_layout)?.apply {
            visibility = View.VISIBLE
            findViewById<View>(R.id.iv_invited_accept)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    v.isClickable = false
                    MainScope().launch {
                        CallService.accept()
                    }
                    v.postDelayed({ v.isClickable = true }, 500)
                }
            })
            findViewById<View>(R.id.active_user_camera_controller)?.apply {
                isSelected = state.localMute.video
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        v.isClickable = false
                        MainScope().launch {
                            CallService.muteVideo(!state.localMute.video)
                        }
                        v.postDelayed({ v.isClickable = true }, 500)
                    }
                })
            }
            // Setup re-enables reject each time this method runs. A click disables it, shows
            // call_cancel in the status line and then calls reject. The 500 ms post restores only
            // clickability, so the button stays disabled until this method runs again.
            findViewById<View>(R.id.iv_invited_hang_up)?.apply {
                isClickable = true
                isEnabled = true
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        v.isClickable = false
                        MainScope().launch {
                            isClickable = false
                            isEnabled = false
                            F<ConstraintLayout>(this@CallUI, R.id.rl_call_user_info)
                                ?.findViewById<TextView>(R.id.tv_call_status)?.apply {
                                    text = getString(R.string.call_cancel)
                                }
                            CallService.reject()
                        }
                        v.postDelayed({ v.isClickable = true }, 500)
                    }
                })
            }
        }
    }

    /**
     * Invited side of a voice call: accept and refuse. Refuse follows the same disable-then-reject
     * steps as the video reject, but writes call_cancel into voiceRemoteBig.
     */
    open fun setupInvitedNormalActions4Voice() {
        F<View>(this, R.id.original_voice_inviting_layout)?.apply {
            visibility = View.VISIBLE
            findViewById<View>(R.id.iv_accept)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    v.isClickable = false
                    MainScope().launch {
                        CallService.accept()
                    }
                    v.postDelayed({ v.isClickable = true }, 500)
                }
            })
            findViewById<View>(R.id.iv_refuse)?.apply {
                isClickable = true
                isEnabled = true
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        v.isClickable = false
                        MainScope().launch {
                            isClickable = false
                            isEnabled = false
                            F<View>(this@CallUI, R.id.voiceRemoteBig)
                                ?.findViewById<TextView>(R.id.tv_call_out_desc)?.apply {
                                    text = getString(R.string.call_cancel)
                                }
                            CallService.reject()
                        }
                        v.postDelayed({ v.isClickable = true }, 500)
                    }
                })
            }
        }
    }

    /**
     * Shows the fee description, not elapsed time, in the video or voice tree, formatted with
     * message.callFee.
     */
    fun showCallTimer() {
        val voiceStatusHolder =
            if (message.isVideoCall) {
                F<LinearLayout>(this, R.id.videoUI)
            } else {
                F<LinearLayout>(this, R.id.voiceUI)
            }
        voiceStatusHolder?.apply {
            findViewById<TextView>(R.id.tv_fee_desc)?.apply {
                visibility = View.VISIBLE
                text = getString(R.string.call_voice_fee_desc, message.callFee)
            }
        }
    }

    /**
     * Hides the same fee text that showCallTimer shows.
     */
    fun hideCallTimer() {
        val voiceStatusHolder =
            if (message.isVideoCall) {
                F<LinearLayout>(this, R.id.videoUI)
            } else {
                F<LinearLayout>(this, R.id.voiceUI)
            }
        voiceStatusHolder?.apply {
            findViewById<TextView>(R.id.tv_fee_desc)?.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Keeps the running ticker so startTimer can cancel it before starting another; at most one
     * ticker runs at a time.
     */
    var timerJob: kotlinx.coroutines.Job? = null
    open fun startTimer(mark: Long) {
        if (!message.isVideoCall) {
            F<TextView>(this, R.id.original_voice_time)?.visibility = View.VISIBLE
        } else {
            F<TextView>(this, R.id.active_user_top_timer_view)?.visibility = View.VISIBLE
            F<TextView>(this, R.id.tv_call_status)?.visibility = View.GONE
        }
        timerJob?.cancel()
        // The added, ready, attached and RUNNING checks run before the first wait and again after
        // each tick. When any check fails, the loop breaks, so the ticker ends once the fragment
        // or its view goes away.
        timerJob = launch {
            if (CoroutineUtils.isAddedSafely(this@CallUI) && isFragmentReady && isViewAttached && scopeState == QueryState.RUNNING) {
                delay(1000)
                while (true) {
                    // Example: a mark 65,000 ms in the past gives 0 hours, 1 minute and 5 seconds,
                    // each passed through twoDigits. Hours come from toComponents as a Long and
                    // are converted to Int first.
                    val elapsed = (System.currentTimeMillis() - mark).milliseconds
                    val timeTxt = elapsed.toComponents { hours, minutes, seconds, _ ->
                        "${hours.toInt().twoDigits()}:${minutes.twoDigits()}:${seconds.twoDigits()}"
                    }
                    if (!message.isVideoCall) {
                        F<TextView>(this@CallUI, R.id.original_voice_time)?.text = timeTxt
                    } else {
                        F<TextView>(this@CallUI, R.id.active_user_top_timer_view)?.text = timeTxt
                    }
                    if (CoroutineUtils.isAddedSafely(this@CallUI) && isFragmentReady && isViewAttached && scopeState == QueryState.RUNNING) {
                        delay(1000)
                    } else {
                        break
                    }
                }
            } else {
                return@launch
            }
        }
    }

    /**
     * Does nothing here; it is a hook for subclasses on the DIALING status.
     */
    open fun handleDialing() {

    }

    /**
     * Swaps in the connected buttons, shows the partner views, hides the fee text and pops the
     * loading route. For an auto-entered call from the peer whose loading route is still up, a
     * second pop is scheduled for one second after loadingStartTime. Example: a 300 ms wait
     * schedules that pop 700 ms later.
     */
    open fun handleConnected() {
        handleConnectedActions()
        if (message.isVideoCall) {
            showVoiceConnectedPartner(message)
        } else {
            showVoiceRemotePartner(message)
        }
        hideCallTimer()
        if (!message.isMe && message.isAutoEnter && modalRouter().containsRoute("loading")) {
            val waitTime = System.currentTimeMillis() - loadingStartTime
            if (waitTime < 1000L) {
                ContextLauncher.postDelayed(1000L - waitTime) {
                    modalRouter().popTo(path = "loading", mode = MatchMode.Inclusive)
                }
            }
        }
        modalRouter().popTo(path = "loading", mode = MatchMode.Inclusive)
    }

    /**
     * Expects user_avatar and user_nick_name inside holder and loads the avatar URL cropped to a
     * circle. If either id is missing, findViewById returns null and this method fails.
     */
    open fun bindUserAvatar(holder: View, user: UserInfo) {
        val avatarView = holder.findViewById<ImageView>(R.id.user_avatar)
        val nameView = holder.findViewById<TextView>(R.id.user_nick_name)
        (Glide.with(avatarView).load(user.avatarUrl).circleCrop() as RequestBuilder<*>).into(avatarView)
        nameView.text = user.nickname
    }

    /**
     * Called for video calls: shows voicePartner, hides voiceRemoteBig and rebinds the peer into
     * rl_call_user_info. The !! lookups require both layouts to exist.
     */
    open fun showVoiceConnectedPartner(message: ChatMessage) {
        val partnerLayout = F<LinearLayout>(this, R.id.voicePartner)!!
        partnerLayout.visibility = View.VISIBLE
        val remoteBigLayout = F<View>(this, R.id.voiceRemoteBig)!!
        remoteBigLayout.visibility = View.GONE
        val remoteUser = F<ConstraintLayout>(this, R.id.rl_call_user_info)
        remoteUser?.apply {
            bindUserAvatar(this@apply, message.peerUser)
        }
    }

    /**
     * Called for voice calls: shows voicePartner with the own user in active_user_layout and the
     * peer in invited_user_layout.
     */
    open fun showVoiceRemotePartner(message: ChatMessage) {
        F<LinearLayout>(this, R.id.voicePartner)?.apply {
            visibility = View.VISIBLE
        }
        F<View>(this, R.id.voiceRemoteBig)?.apply {
            visibility = View.GONE
        }
        F<View>(this, R.id.active_user_layout)?.apply {
            bindUserAvatar(this@apply, message.self)
        }
        F<View>(this, R.id.invited_user_layout)?.apply {
            bindUserAvatar(this@apply, message.peerUser)
        }
    }

    /**
     * Hides the invite layouts and wires the connected controls for the call's kind. The camera
     * and mic icons reflect state at the time this method runs and change only when it runs again.
     */
    open fun handleConnectedActions() {
        if (message.isVideoCall) {
            F<View>(this, R.id.video_invited_layout)?.apply {
                visibility = View.GONE
            }
            F<View>(this, R.id.video_video_inviting_layout)?.apply {
                visibility = View.GONE
            }
            F<View>(this, R.id.video_connected_layout)?.apply {
                visibility = View.VISIBLE
                findViewById<ImageView>(R.id.active_user_camera_controller)?.apply {
                    setImageResource(if (state.localMute.video) R.drawable.ok3_ic_voice_camera_mute_press else R.drawable.ok3_ic_voice_camera)
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            v.isClickable = false
                            MainScope().launch {
                                CallService.muteVideo(!state.localMute.video)
                            }
                            v.postDelayed({ v.isClickable = true }, 500)
                        }
                    })
                }
                findViewById<View>(R.id.active_user_hang_up_btn)?.apply {
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            v.isClickable = false
                            MainScope().launch {
                                CallService.cancelCall()
                            }
                            v.postDelayed({ v.isClickable = true }, 500)
                        }
                    })
                }
                findViewById<ImageView>(R.id.active_user_mute_btn)?.apply {
                    setImageResource(if (state.localMute.voice) R.drawable.ok3_ic_voice_unmute_press else R.drawable.ok3_ic_voice_mute)
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            v.isClickable = false
                            MainScope().launch {
                                CallService.muteVoice(!state.localMute.voice)
                            }
                            v.postDelayed({ v.isClickable = true }, 500)
                        }
                    })
                }
                findViewById<View>(R.id.active_user_minimize_btn)?.apply {
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            v.isClickable = false
                            MainScope().launch {
                                CallService.minimize()
                            }
                            v.postDelayed({ v.isClickable = true }, 500)
                        }
                    })
                }
                // Flips between Front and Back from the current state and applies the new camera
                // to the service's RTC engine. It then stores a copied state carrying the new
                // camera, starting from a default state when none exists, and passes it to the
                // service's callView, which may be this fragment. If no active service or engine
                // is found, nothing changes.
                findViewById<View>(R.id.iv_switch_camera)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        v.isClickable = false
                        MainScope().launch {
                            val videoCamera = if (state.media.videoCamera == CameraSource.Front) CameraSource.Back else CameraSource.Front
                            if (CallService.isActive()) {
                                CallService.activeService?.let { service ->
                                    if (com.google.gson.internal.g_2.c) {
                                        Log.i("OKIM/CALL", "on user click switch to camera ${videoCamera.name}")
                                    }
                                    service.rtcEngine?.let { rtcEngine ->
                                        rtcEngine.setCameraFacing(videoCamera)
                                        val currentState = service.rtcState ?: service.createDefaultRtcState()
                                        val newState = currentState.copy(media = currentState.media.copy(videoCamera = videoCamera))
                                        service.rtcState = newState
                                        service.callView?.onCallStateChanged(newState)
                                    }
                                }
                            }
                        }
                        v.postDelayed({ v.isClickable = true }, 500)
                    }
                })
            }
        } else {
            F<View>(this, R.id.original_voice_inviting_layout)?.apply {
                visibility = View.GONE
            }
            F<View>(this, R.id.original_voice_invited_layout)?.apply {
                visibility = View.GONE
            }
            F<View>(this, R.id.original_voice_connected_layout)?.apply {
                visibility = View.VISIBLE
                findViewById<View>(R.id.isv_mute_voice)?.apply {
                    isSelected = state.localMute.voice
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            v.isClickable = false
                            MainScope().launch {
                                CallService.muteVoice(!state.localMute.voice)
                            }
                            v.postDelayed({ v.isClickable = true }, 500)
                        }
                    })
                }
                findViewById<View>(R.id.iv_hangup)?.apply {
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            v.isClickable = false
                            MainScope().launch {
                                CallService.cancelCall()
                            }
                            v.postDelayed({ v.isClickable = true }, 500)
                        }
                    })
                }
                // Selected means the route is Speaker. A click sends Earpiece to Speaker and every
                // other route to Earpiece; example: from Speaker it goes to Earpiece. The new
                // route is then stored in the service state and passed to callView in the same way
                // as the camera switch.
                findViewById<View>(R.id.iv_speaker_mute)?.apply {
                    isSelected = state.media.audioRoute == AudioRoute.Speaker
                    isEnabled = true
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            v.isClickable = false
                            MainScope().launch {
                                // stays disabled until the next state update re-enables it
                                v.isEnabled = false
                                val audioRoute = if (state.media.audioRoute == AudioRoute.Earpiece) AudioRoute.Speaker else AudioRoute.Earpiece
                                if (CallService.isActive()) {
                                    CallService.activeService?.let { service ->
                                        if (com.google.gson.internal.g_2.c) {
                                            Log.i("OKIM/CALL", "on user click switch to voice ${audioRoute.name}")
                                        }
                                        service.rtcEngine?.let { rtcEngine ->
                                            rtcEngine.setAudioRoute(audioRoute)
                                            val currentState = service.rtcState ?: service.createDefaultRtcState()
                                            val newState = currentState.copy(media = currentState.media.copy(audioRoute = audioRoute))
                                            service.rtcState = newState
                                            service.callView?.onCallStateChanged(newState)
                                        }
                                    }
                                }
                            }
                            v.postDelayed({ v.isClickable = true }, 500)
                        }
                    })
                }
            }
        }
    }

    /**
     * Short lookup used throughout this class. It returns the cached view or null, so callers use
     * ?. unless they use !! to require the view.
     */
    fun <T : View> F(owner: AndroidExtensionsBase, id: Int): T? {
        return extensionsImpl.findViewByIdCached<T>(owner, id)
    }

    /**
     * Satisfies AndroidExtensionsBase by passing straight through to extensionsImpl, the same
     * cache that F uses.
     */
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T =
        extensionsImpl.findViewByIdCached(owner, id)

    /** The same cached lookup under the name the Java click handlers call. */
    fun <T : View> findView(owner: AndroidExtensionsBase, id: Int): T? = F(owner, id)

    /** The same cached lookup under the name the Java insets handler ([InsetsPaddingAction]) calls. */
    fun <T : View> findCachedView(owner: AndroidExtensionsBase, id: Int): T? = F(owner, id)

    /** The call's kind as a [calltype.CallTypes] code: video or voice, from the call message. */
    val callType: Int
        get() = if (message.isVideoCall) calltype.CallTypes.VIDEO else calltype.CallTypes.VOICE

    /**
     * Empty and final, so this screen clears nothing and subclasses cannot add clearing here.
     */
    final override fun clearHistory() {

    }

}
