package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.login.LoginManager;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * F4 from the room, refused: the IM server refuses the paid top message for want of coins (60041); the room says
 * "金币不足，请稍后再试", puts the text back in its input and still reloads the user's coins (user/props), so the next
 * charge gate reads the server's balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyTopMessageRefusedTest extends ImServerTestBase {
    @Test
    public void aTopMessageRefusedForCoinsSaysSoAndReloadsTheCoins() throws Exception {
        im.refuse(PackageType.PT_PartyMessageSend, 60041, "coins short");
        // 40 coins as far as the app knows, 5 as the server knows
        PartySessionPage room = PartyTopMessageCoinsTest.sendTopMessage(im, boot,
                "{\"result\":1,\"code\":0,\"data\":{\"props\":{\"coin\":5}}}");

        assertTrue(FormServer.await(() -> "金币不足，请稍后再试".equals(FormServer.toast())));
        // the refused text is back in the room's input, where the user typed it
        assertEquals("look up", ((EditText) room.requireView().findViewById(R.id.edit_text)).getText().toString());
        assertEquals(1, im.of(PackageType.PT_PartyMessageSend).size());
        assertTrue(FormServer.await(() -> boot.forms.get("user/props").size() == 3));
        assertTrue(FormServer.await(() -> LoginManager.INSTANCE.getPrimaryProp() == 5));
    }
}
