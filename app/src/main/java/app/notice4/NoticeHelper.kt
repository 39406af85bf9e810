package app.notice4

import com.blankj.utilcode.util.Utils
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import com.daimajia.androidanimations.library.YoYo
import image.AvatarTarget
import kotlinx.coroutines.suspendCancellableCoroutine
import message.describeMessage
import message.getCallInitiator
import message.getSelfUser
import message.remoteUser
import pb.chat.ChatMessage
import permission.EasyPerm
import app.platform.AndroidVersion
import app.route.ChannelInfo
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationChannelCompat

/**
 * 通知助手类
 */
@SuppressLint("StaticFieldLeak")
object NoticeHelper {
    val startTime = System.currentTimeMillis()
    val shownChatIds = mutableSetOf<Int>() // 记录已显示的通知
    /** The running banner's hide timer (MainActivity's runDelayed handle); a new banner cancels it. */
    @JvmField
    var scope: scope.task.QueryJob? = null
    @JvmField
    var animator: YoYo.YoYoString? = null

    /** The running notice slide animation under the name MainActivity uses. */
    var noticeAnim: YoYo.YoYoString?
        get() = animator
        set(value) {
            animator = value
        }

    /** The ids of the notifications shown, which MainActivity cancels all at once. */
    val noticeIds: MutableSet<Int>
        get() = shownChatIds

    /** Same check as [canPostNotifications]. */
    fun canNotify(context: Context): Boolean = canPostNotifications(context)

    /** Posts a notification built elsewhere, as [postNotification] does. */
    fun showNotification(nm: NotificationManagerCompat, tag: String?, id: Int, notification: Notification) =
        postNotification(nm, tag, id, notification)

    /**
     * 根据聊天消息创建或更新一条 Android 通知。
     *
     * @param m 聊天消息
     */
    suspend fun showNotification(m: ChatMessage) {
        // Hidden messages never produce a notification.
        if (m.isHide) {
            return
        }
        val selfUser = m.getSelfUser()
        val user = m.getCallInitiator()
        // Messages the current user initiated are not notified to that same user.
        if (selfUser == user) {
            return
        }
        val context = Utils.getApp()
        val channel = NotificationChannels.newMessageChannel

        val content = describeMessage(context, m)
        // A blank description leaves nothing to show, so stop before building anything.
        if (content.isBlank()) {
            return
        }
        val builder = NotificationCompat.Builder(
            context, (channel.value as NotificationChannelCompat).id
        )
        val sound = RingtoneManager.getDefaultUri(
            RingtoneManager.TYPE_NOTIFICATION
        )

        // 设置点击通知的操作
        val intent = ChannelInfo.mainIntent()
        intent.putExtra("message", m.toByteArray())
        // From API 31 a PendingIntent must state its mutability.
        val immutableFlag = if (AndroidVersion.sdkInt >= 31) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
        // The request code is the message id, so each message keeps its own intent and
        // FLAG_UPDATE_CURRENT refreshes extras when a code repeats.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            m.messageId.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag
        )

        // Title and text are each cut to 5120 characters.
        builder.setContentTitle(context.getString(2131886682, m.remoteUser.nickname).take(5 * 1024))
        builder.setContentText(content.take(5 * 1024))
        builder.setAutoCancel(true)
        builder.setSound(sound)
        builder.setPriority(Notification.PRIORITY_HIGH)

        builder.setSmallIcon(AppUtils.getAppIconId())
        // Suspends until AvatarTarget resumes the continuation, and the bitmap may be null.
        val avatar = suspendCancellableCoroutine<Bitmap?> { continuation ->
            val request = Glide.with(Utils.getApp())
                .load(m.remoteUser.avatarUrl)
                .thumbnail(0.2f)
                .circleCrop()
            request.into(AvatarTarget(continuation))
        }

        builder.setLargeIcon(avatar)
        // LED

        builder.setLights(Color.GREEN, 2000, 2000)
        // No delay, then a 100 ms vibration.
        builder.setVibrate(longArrayOf(0, 100))

        builder.setContentIntent(pendingIntent)

        val notification = builder.build()
        // Tag and id both come from chatId, so a newer message in the same chat replaces the older
        // notification.
        val id = m.chatId.toInt()
        val tag = m.chatId.toString()
        shownChatIds.add(id)

        val nm = NotificationManagerCompat.from(context)
        // The previous notification for this chat is cleared even when posting is not allowed.
        nm.cancel(tag, id)
        if (canPostNotifications(context)) {
            postNotification(nm, tag, id, notification)
        }
        return
    }

    /**
     * 检查 activity 是否可以发布通知。
     * @param activity 用于发布通知的activity
     * @return 如果可以发布通知，则为 `true`，否则为 `false`。
     */
    @JvmStatic
    fun canPostNotifications(activity: Context): Boolean {
        // From API 33 posting needs the runtime permission. Below that, only the app-level switch
        // matters.
        return if (AndroidVersion.sdkInt >= 33) {
            val permissions = listOf("android.permission.POST_NOTIFICATIONS")
            // Throws if EasyPerm has not been initialised.
            val checker = EasyPerm.checker ?: throw IllegalStateException("EasyPerm not init")
            checker.hasPermissions(activity, permissions)
        } else {
            NotificationManagerCompat.from(activity).areNotificationsEnabled()
        }
    }

    /**
     * Enqueue a notification to be posted. An id can be provided to allow a
     * previously provided notification to be updated or cancelled.
     *
     * @param id ID that can be used to update or cancel this notification later.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun postNotification(nm: NotificationManagerCompat, tag: String?, id: Int, notification: Notification) {
        if (notification.extras != null && notification.extras.getBoolean(
                "android.support.useSideChannel"
            )
        ) {
            // Side-channel notifications go through the queued task, so any copy in the manager is
            // removed.
            nm.notify(tag, id, notification)
        } else {
            nm.notify(tag, id, notification)
        }
    }

    /** Same as the NotificationManagerCompat form, for callers that hold a [compat.NotificationManagerWrapper]. */
    @JvmStatic
    fun postNotification(nm: compat.NotificationManagerWrapper, tag: String?, id: Int, notification: Notification) =
        postNotification(nm.compat, tag, id, notification)
}
