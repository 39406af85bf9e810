package app.call.ui2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import app.AppContainer;
import app.route.ImConfigProvider;
import im.config.ImMiscConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import main.MiscFlagProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pb.chat.ChatCT_Call;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;

/**
 * The hang-off countdown counts from the call message's send time: a message sent 40 s ago is past
 * the ring limit (30 or 35 s) even when the countdown's start time is only 5 s ago, so it hides at once.
 */
@RunWith(RobolectricTestRunner.class)
public class CallHangOffCountdownTest {

    @Test
    public void aMessageSentPastTheLimitHidesTheCountdown() throws Exception {
        AppContainer.misc = new ImMiscConfig(MiscFlagProvider.INSTANCE, false, new ImConfigProvider());
        long now = System.currentTimeMillis() / 1000;
        TTCallUI ui = new TTCallUI();
        ui.message = ChatMessage.newBuilder()
                .setSendTime(now - 40)
                .setContent(ChatMessageContent.newBuilder().setCall(ChatCT_Call.newBuilder().setRoomId("room-7")))
                .build();
        View hangOff = new View(RuntimeEnvironment.getApplication());
        CallHangOffCountdown countdown = new CallHangOffCountdown(ui, now - 5, hangOff, null);

        Object done = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                TimeoutKt.withTimeoutOrNull(3000L, (inner, c2) -> countdown.run(inner, c2), c));

        assertEquals(kotlin.Unit.INSTANCE, done);
        assertEquals(View.GONE, hangOff.getVisibility());
    }
}
