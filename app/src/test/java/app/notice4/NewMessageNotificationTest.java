/*
 * Checks that an incoming text message from another user becomes a system notification. It sets
 * the IM config and the signed-in user id, and grants the notification permission. It then builds
 * a protobuf chat message and runs NoticeHelper.showNotification on the main dispatcher. From the
 * shadow NotificationManager it checks the one posted notification: title, text, channel and tap
 * intent. It also checks that the chat id is recorded as shown.
 */
package app.notice4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppContainer;
import app.route.ImConfigProvider;
import app.route.LoginStore;
import im.config.ImMiscConfig;
import main.MiscFlagProvider;
import pb.chat.ChatCT_Text;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.MainClock;

/**
 * M3: a new chat message from someone else becomes a system notification for its chat: the sender in the title,
 * the text as content, and a tap opens MainActivity with the message.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMessageNotificationTest {

    @Test
    public void aMessageFromSomeoneElseIsNotifiedUnderItsChat() throws Exception {
        // The IM settings MainActivity sets at start-up (after its signing check, which a test build fails).
        AppContainer.misc = new ImMiscConfig(MiscFlagProvider.INSTANCE, true, new ImConfigProvider());
        // The receiver below has this user id and the sender has id 7, so the message counts as
        // coming from someone else.
        LoginStore.getLoginStore().putLong("uid", 42L);
        Context app = RuntimeEnvironment.getApplication();
        // Granting POST_NOTIFICATIONS keeps posting from being refused on Android versions that
        // require that permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Chat 11, message 5, a text message from user 7 to user 42 with the text that must become
        // the notification body.
        ChatMessage message = ChatMessage.newBuilder().setChatId(11).setMessageId(5).setType(ChatMessageType.CMT_Text)
                .setUser(UserInfo.newBuilder().setUserId(7).setNickname("Lan"))
                .setReceiver(UserInfo.newBuilder().setUserId(42).setNickname("Me"))
                .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText("hello there")))
                .build();

        // launch returns at once; the notification is posted only after the main looper runs,
        // which the await below drives.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, c) -> NoticeHelper.INSTANCE.showNotification(message, c));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(MainClock.await(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification, so the message was not posted twice.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        // The title is the app's string resource formatted with the sender's nickname.
        assertEquals(app.getString(2131886682, "Lan"), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hello there", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // newMessageChannel holds its channel lazily; getValue yields the
        // NotificationChannelCompat whose id the notification must use.
        assertEquals(((androidx.core.app.NotificationChannelCompat) NotificationChannels.newMessageChannel.getValue()).getId(),
                notification.getChannelId());
        // The shadow of the PendingIntent gives back the Intent it wraps, without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("cn.jalvatra.android.MainActivity", tap.getComponent().getClassName());
        // The tap intent carries the whole message as its protobuf bytes under "message", so
        // MainActivity can rebuild it.
        assertArrayEquals(message.toByteArray(), tap.getByteArrayExtra("message"));
        // Chat 11 is recorded among the chats that have a shown notification.
        assertTrue(NoticeHelper.INSTANCE.getShownChatIds().contains(11));
    }
}
