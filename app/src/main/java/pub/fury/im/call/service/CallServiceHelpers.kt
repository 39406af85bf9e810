package pub.fury.im.call.service

import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.message.ChatMessageUtilsKt
import com.blankj.utilcode.util.Utils
import pb.chat.ChatMessage
import pb.user.UserInfo

/**
 * The call service's helpers: its connection state from two sources, the called user of a call
 * message, and the ring while a call waits to connect.
 */
object CallServiceHelpers {

    private var ringtone: Ringtone? = null

    /** A LiveData of [combine] over both sources' latest values, once each has one. */
    @JvmStatic
    fun <A, B, T> combineLatest(first: LiveData<A>, second: LiveData<B>, combine: (A, B) -> T): LiveData<T> {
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
    fun startRinging() {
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

    /** Stops the ring started by [startRinging]. */
    @JvmStatic
    @Synchronized
    fun stopRinging() {
        ringtone?.stop()
        ringtone = null
    }

    /** The user who was called: whichever side did not start the call. */
    @JvmStatic
    fun calledUser(message: ChatMessage): UserInfo {
        val initiator = ChatMessageUtilsKt.getCallInitiator(message)
        val self = ChatMessageUtilsKt.getSelfUser(message)
        return if (initiator == self) ChatMessageUtilsKt.getPeerUser(message) else self
    }
}
