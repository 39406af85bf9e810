package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.google.android.material.switchmaterial.SwitchMaterial;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.ConfigManager;
import app.login.LoginManager;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.Permissions;
import cn.jalvatra.android.config.TopMessagePermission;
import pb.base.PackageType;
import pb.chat.ChatMessage;
import pb.group.PartyMessageSendRequest;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * F4 from the room: with the top-message switch on, a text sent with the coins for it goes out marked top, and the
 * room then reloads the user's coins (user/props, SendTextWithoutCoinsCheckTask), so the balance the next charge gate
 * reads is the one left after paying.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyTopMessageCoinsTest extends ImServerTestBase {
    @Test
    public void afterAPaidTopMessageTheCoinsAreReloaded() throws Exception {
        // 40 coins before the pin, 10 left once it went out
        sendTopMessage(im, boot, "{\"result\":1,\"code\":0,\"data\":{\"props\":{\"coin\":10}}}");

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_PartyMessageSend).size() == 1));
        ChatMessage sent = PartyMessageSendRequest.parseFrom(im.of(PackageType.PT_PartyMessageSend).get(0).data).getChatMessage();
        assertEquals("look up", sent.getContent().getText().getText());
        assertTrue(sent.getContent().getText().getIsTop());
        assertTrue(FormServer.await(() -> boot.forms.get("user/props").size() == 3));
        assertTrue(FormServer.await(() -> LoginManager.INSTANCE.getPrimaryProp() == 10));
    }

    static final String FORTY_COINS = "{\"result\":1,\"code\":0,\"data\":{\"props\":{\"coin\":40}}}";

    /**
     * Signed in over im (user/props answered with 40 coins until the send is tapped, then with after; read once
     * first), a top message costing 30 coins, the room open: "look up" sent with the top-message switch on. The send's
     * access refresh and the room's reload run side by side and either may land last, so both get after.
     */
    static PartySessionPage sendTopMessage(ImServer im, FormServer boot, String after) throws Exception {
        im.connectApp(boot);
        ConfigManager.permissions = new Permissions(null, new TopMessagePermission(30), null);
        List<String> asked = new CopyOnWriteArrayList<>();
        AtomicBoolean tapped = new AtomicBoolean();
        boot.forms.put("user/props", asked);
        boot.handle("user/props", exchange -> {
            asked.add(FormServer.readForm(exchange));
            FormServer.reply(exchange, tapped.get() ? after : FORTY_COINS);
        }).install();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.refreshProps(c));
        PartySessionPage room = PartyGiftBannerTest.openRoom();

        ((SwitchMaterial) room.requireView().findViewById(R.id.mode_switcher)).setChecked(true);
        ((EditText) room.requireView().findViewById(R.id.edit_text)).setText("look up");
        tapped.set(true);
        room.requireView().findViewById(R.id.send_message).performClick();
        return room;
    }
}
