package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.ConfigManager;
import app.login.LoginManager;
import app.pay.coins.CoinsModal;
import app.payment.PayMgr;
import app.result.Result;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.Permissions;
import cn.jalvatra.android.config.TopMessagePermission;
import pb.base.PackageType;
import pb.chat.ChatMessage;
import pb.group.PartyMessageSendRequest;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * F4: pinning a message to the room's top costs the server's top-message price. Short of it, the charge gate opens the
 * coin sheet for that price, and a sheet closed without buying refuses the pin (nothing is sent); with the coins the
 * gate passes and the text goes out to the room marked as a top message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class TopMessageChargeTest extends ImServerTestBase {
    @Test
    public void aTopMessageNeedsItsPrice() throws Exception {
        im.connectApp(boot);
        ConfigManager.permissions = new Permissions(null, new TopMessagePermission(30), null);
        boot.answer("user/props", "{\"result\":1,\"code\":0,\"data\":{\"props\":{\"coin\":5}}}",
                "{\"result\":1,\"code\":0,\"data\":{\"props\":{\"coin\":40}}}").install();
        refreshProps();
        RouterHost host = ThemedRouterHost.start();
        // the sheet closes onto the page below it (the room in the app; here the loading overlay)
        host.router().pushRoute("loading", null, null, null);

        List<Object> refused = bill(host);
        assertTrue(FormServer.await(() -> host.find(CoinsModal.class) != null && host.find(CoinsModal.class).getView() != null));
        CoinsModal sheet = host.find(CoinsModal.class);
        assertEquals(30, sheet.requireArguments().get("coins"));
        assertEquals("PARTY_MESSAGE_TOP", sheet.requireArguments().get("style"));
        sheet.requireView().findViewById(R.id.iv_close).performClick();
        assertTrue(FormServer.await(() -> !refused.isEmpty()));
        assertTrue(refused.get(0) instanceof Result.Error);

        // Enough coins: the gate passes at once and the room gets the text as a top message.
        refreshProps();
        List<Object> passed = bill(host);
        assertTrue(FormServer.await(() -> !passed.isEmpty()));
        assertTrue(passed.get(0) instanceof Result.Success);
        assertEquals(0, im.of(PackageType.PT_PartyMessageSend).size());
        PartySessionVM vm = new PartySessionVM();
        vm.partyId = 31;
        vm.sendText("look up", true, Collections.emptyList(), null);
        assertTrue(FormServer.await(() -> im.of(PackageType.PT_PartyMessageSend).size() == 1));
        ChatMessage sent = PartyMessageSendRequest.parseFrom(im.of(PackageType.PT_PartyMessageSend).get(0).data).getChatMessage();
        assertEquals("look up", sent.getContent().getText().getText());
        assertTrue(sent.getContent().getText().getIsTop());
    }

    /** Runs the top-message charge gate as the room's send does; its result lands in the list. */
    private static List<Object> bill(RouterHost host) {
        List<Object> result = new CopyOnWriteArrayList<>();
        Object now = PayMgr.INSTANCE.billForTopMessage(host, host.router(), new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object outcome) {
                result.add(outcome);
            }
        });
        if (now != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result.add(now);
        }
        return result;
    }

    /** The user's coins as the app loads them (user/props). */
    private static void refreshProps() throws InterruptedException {
        Object props = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.refreshProps(c));
        assertTrue(String.valueOf(props), props instanceof Result.Success);
    }
}
