package notice

import androidx.core.app.NotificationChannelCompat
import app.notice4.NotificationChannels

/** The IM notification channels, each built and registered on first use. */
object IMChannels {
    /** The channel of new-message notifications. */
    fun message(): NotificationChannelCompat = NotificationChannels.newMessageChannel.value as NotificationChannelCompat
}
