package app.call.ui2

import android.os.Bundle
import android.view.View
import app.call.ui.CallUI
import app.chat2.ChatRepo
import app.state.AuthState
import chat.session.GiftDoubleHitController
import com.daimajia.androidanimations.library.YoYo
import messages.initiator
import messages.peerUser
import messages.self
import pb.chat.ChatMessageType
import scope.task.CoroutineScopes
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The call page of route "ttCall" (CallMessageHandler starts calls on it): the call page with the
 * gifts sent during the call played over it, one after another, and the ringing buttons' bounce.
 */
open class TTCallUI : CallUI() {

    val logTag: String = "OKIM/CALL/TT"

    /** Set once the call's background video has started playing. */
    val videoPlaying = AtomicBoolean(false)

    /** The bounce of the ringing video/voice call buttons, kept to stop it. */
    @JvmField
    var bounceAnimationVideo: YoYo.YoYoString? = null

    @JvmField
    var bounceAnimationVoice: YoYo.YoYoString? = null

    /**
     * Seconds a ringing call waits for the answer before it is hung up: 35 for the caller, 30 for
     * the callee, as CallService's answer timeout.
     */
    val lazyConnectedFlag: Lazy<Int> = lazy { if (message.initiator == message.self) 35 else 30 }

    /** Queues the gifts of the call and plays each through GiftDoubleHit. */
    val callCallbacks: GiftDoubleHitController? = GiftDoubleHitController().also { controller ->
        controller.showHideGift = { show, gift, hitted -> GiftDoubleHit(this).run(show, gift, hitted) }
    }

    /**
     * The call's message as parsed from the page's "message" argument on first use (as the call
     * page reads it); the message banner reads it to skip messages from the peer of the call.
     */
    @JvmField
    val messageArg: Lazy<pb.chat.ChatMessage> = lazy {
        pb.chat.ChatMessage.parseFrom(requireArguments().getByteArray("message"))
    }

    /** The call's message (the page's [message]), under the name the avatar click reads it by. */
    fun R0(): pb.chat.ChatMessage = message

    /** Plays the gifts the call's peer sends after the page opened, as the chat page does. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val openTime = System.currentTimeMillis()
        ChatRepo.newMessageLiveData.observe(viewLifecycleOwner) { gift ->
            if (gift != null && gift.type == ChatMessageType.CMT_Gift && gift.sendTime * 1000L >= openTime &&
                gift.peerUser.userId == message.peerUser.userId) {
                val spec = AuthState.findGiftSpec(gift.content.gift.giftId)
                if (spec != null) CoroutineScopes.launch(this, 0L) { giftSendCoroutine(spec, gift.content.gift.giftNum, gift) }
            }
        }
    }

    /** A view of the page by id, or null before the view exists. */
    fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)

    companion object {
        const val ZERO: Int = 0
    }
}
