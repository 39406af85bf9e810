package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.party4.PartyRepo;
import im.client.ClientManager;
import app.net.NetworkListener;
import pb.base.PackageType;
import pb.group.PartyEnterRequest;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * F2: an open party room tells the IM server it is in the room (PT_PartyEnter) once the client is authorized, and
 * again when the connection comes back and the client is authorized anew (PartyRepo.onPing →
 * PartyJoinObserver), so the new connection is in the room too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyRoomReconnectEnterTest extends ImServerTestBase {
    @Test
    public void afterAReconnectTheRoomIsEnteredAgain() throws Exception {
        // IMModule registers the party repository for the client's pushes.
        NetworkListener.Broadcaster.addListener(PartyRepo.INSTANCE);
        im.connectApp(boot);
        PartyGiftBannerTest.openRoom();
        assertTrue(FormServer.await(() -> im.of(PackageType.PT_PartyEnter).size() == 1));

        im.drop();

        ClientManager client = ClientManager.getInstance();
        assertTrue(FormServer.await(() -> im.of(PackageType.PT_Auth).size() == 2 && client.isLoggedIn()));
        assertTrue(FormServer.await(() -> im.of(PackageType.PT_PartyEnter).size() == 2));
        assertEquals(31, PartyEnterRequest.parseFrom(im.of(PackageType.PT_PartyEnter).get(1).data).getPartyId());
    }
}
