package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.call.ui2.TTCallUI;
import cn.jalvatra.android.R;
import im.agora.AgoraEngine;
import io.agora.rtc.RtcEngine;
import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;

/**
 * E5: once a call connects, billing charges it (account/call_consume, the first charge 5 s in). When the server
 * refuses the charge for lack of coins (60041), the call ends as arrears: the user is told, the Arrears status
 * goes to the IM server and the engine leaves the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class CallBillingRefusedTest extends ImServerTestBase {
    /** The text of the latest toast (utilcode's ToastUtils shows it in a view of its own). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = toast.getView();
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        android.widget.TextView text = view == null ? null : view.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void aRefusedChargeEndsTheCallAsArrears() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS);
        boot.install().answer("account/call_consume", "{\"code\":60041,\"result\":0,\"msg\":\"coins not enough\"}");
        CallHost.push(im, CallHost.invite(true));
        TTCallUI page = call.await(TTCallUI.class);
        View root = page.getView();
        // A video call pads the remote video's container below the status bar
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 48, 0, 0)).build();
        ViewCompat.dispatchApplyWindowInsets(root.findViewById(R.id.callRoot), insets);
        assertEquals(48, root.findViewById(R.id.container).getPaddingTop());
        assertTrue(MainClock.await(() -> root.findViewById(R.id.iv_invited_accept).hasOnClickListeners()));
        root.findViewById(R.id.iv_invited_accept).performClick();
        assertEquals(ChatCallStatus.CallStatus_Received, CallHost.sent(im, 0).getContent().getCallResponse().getStatus());
        assertTrue(MainClock.await(() -> call.service.localInRoom.get()));
        AgoraEngine agora = (AgoraEngine) call.service.engine;
        RtcEngine engine = agora.rtcEngine;
        agora.handler.onUserJoined(77, 0);
        assertTrue(MainClock.await(() -> call.service.getConnected()));

        assertTrue(MainClock.await(() -> boot.lastForm("account/call_consume") != null));
        Map<String, String> charge = boot.form("account/call_consume");
        assertEquals("sid-7", charge.get("sid"));
        assertEquals("501", charge.get("message_id"));
        assertEquals("1", charge.get("index"));
        // The charge names the call's chat and room, and that it is a video call.
        assertEquals("9", charge.get("chat_id"));
        assertEquals("9501", charge.get("room_id"));
        assertEquals("1", charge.get("is_video"));

        ChatMessage ended = CallHost.sent(im, 1);
        assertEquals(ChatCallStatus.CallStatus_Arrears, ended.getContent().getCallResponse().getStatus());
        assertEquals(501, ended.getContent().getCallResponse().getCallMessageId());
        String arrears = RuntimeEnvironment.getApplication().getString(R.string.call_billing_arrears);
        assertTrue(MainClock.await(() -> arrears.equals(toast())));
        assertTrue(MainClock.await(() -> call.service.isExiting() && agora.rtcEngine == null));
        Field channel = RtcEngine.class.getDeclaredField("channel");
        channel.setAccessible(true);
        assertNull(channel.get(engine));
        // No further charge after the call ended.
        assertEquals(1, boot.forms.get("account/call_consume").size());
    }
}
