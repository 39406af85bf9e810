package m0.a0

import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.message.ChatMessageUtilsKt
import com.blankj.utilcode.util.Utils
import location.AppUtilsKt
import pb.chat.ChatMessage
import pb.user.UserInfo
import pub.fury.meta.Failure

/**
 * The small helpers the call service calls under their short names: the parties of a call message,
 * its price, toasts, and the ring while a call waits to connect.
 */
object b {

    private var ringtone: Ringtone? = null

    /** A LiveData of [combine] over both sources' latest values, once each has one. */
    @JvmStatic
    fun <A, B, T> R(first: LiveData<A>, second: LiveData<B>, combine: (A, B) -> T): LiveData<T> {
        val result = MediatorLiveData<T>()
        val update = {
            val firstValue = first.value
            val secondValue = second.value
            if (firstValue != null && secondValue != null) result.value = combine(firstValue, secondValue)
        }
        result.addSource(first) { update() }
        result.addSource(second) { update() }
        return result
    }

    /** Starts ringing (the default ringtone) until the call connects or ends. */
    @JvmStatic
    @Synchronized
    fun C1() {
        if (ringtone?.isPlaying == true) return
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) ?: return
        ringtone = RingtoneManager.getRingtone(Utils.getApp(), uri)?.apply {
            audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) isLooping = true
            play()
        }
    }

    /** Stops the ring started by [C1]. */
    @JvmStatic
    @Synchronized
    fun I1() {
        ringtone?.stop()
        ringtone = null
    }

    /** The coins a minute the call costs (the peer's price). */
    @JvmStatic
    fun j0(message: ChatMessage): Long = ChatMessageUtilsKt.getCallPrice(message)

    /** The user who started the call. */
    @JvmStatic
    fun q0(message: ChatMessage): UserInfo = ChatMessageUtilsKt.getCallInitiator(message)

    /** The logged-in user's side of the call. */
    @JvmStatic
    fun x0(message: ChatMessage): UserInfo = ChatMessageUtilsKt.getSelfUser(message)

    /** The user who was called: whichever side did not start the call. */
    @JvmStatic
    fun v0(message: ChatMessage): UserInfo {
        val initiator = q0(message)
        val self = x0(message)
        return if (initiator == self) ChatMessageUtilsKt.getPeerUser(message) else self
    }

    @JvmStatic
    fun p0(user: UserInfo): Boolean = ChatMessageUtilsKt.isFemale(user)

    /** True when the callee enters the room without answering. */
    @JvmStatic
    fun P0(message: ChatMessage): Boolean = ChatMessageUtilsKt.isAutoEnter(message)

    /** Toasts a string resource. */
    @JvmStatic
    fun V1(resId: Int, retry: Boolean, mask: Int) = AppUtilsKt.showResToast(resId)

    /** Toasts a text; [retry] keeps it up longer. */
    @JvmStatic
    fun W1(text: String?, retry: Boolean, mask: Int) = AppUtilsKt.showToast(text, retry)

    /** Toasts a failure's message (not for cancellations and the like). */
    @JvmStatic
    fun X1(failure: Failure?, retry: Boolean, mask: Int) = AppUtilsKt.showFailure(failure, retry)
}
