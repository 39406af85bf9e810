package app.party;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.lifecycle.LifecycleOwnerKt;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.AppContainer;
import app.party4.PartyRepo;
import core.AppGlobals;
import pb.chat.ChatMessage;
import pub.fury.im.data.party.PartyInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * F2: back in a room whose 80 messages are still cached, the list shows the newest 50 (the room's cached last page and
 * the server's latest page); a pull-down on the list (refresh, on while older messages exist) adds the cached messages
 * before them, and the newest stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyMessagePullDownTest extends ImServerTestBase {
    @Test
    public void aPullDownShowsTheOlderCachedMessages() throws Exception {
        List<ChatMessage> stored = new CopyOnWriteArrayList<>();
        for (long id = 1; id <= 80; id++) {
            stored.add(PartyPushNoticeTest.text(id, 61, "message " + id));
        }
        im.partyMessages.put(31L, stored);
        im.connectApp(boot);
        AppGlobals.misc = AppContainer.misc;
        PartyRepo.messageCache.cacheMessages(stored, 31L);
        PartyInfo party = new PartyInfo(31L, 31L, "Room A", null, null, 3, false, null, 80L);
        PartyRepo.messageCache.entries.add(party);

        // the room's message list, as PartySessionPage makes it, and its view model entering the room
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        PartyMsgListPage list = new PartyMsgListPage();
        Bundle args = new Bundle();
        args.putLong("party_id", 31L);
        list.setArguments(args);
        PartySessionVM vm = new PartySessionVM();
        list.partySessionVM = vm;
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(list), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> vm.loadPersonInfo(list.getViewLifecycleOwner(), party, 0L, c));
        assertTrue(FormServer.await(() -> list.pageCursor.size() == 50 && PartyPushNoticeTest.shows(vm, 80)));
        assertFalse(PartyPushNoticeTest.shows(vm, 30));

        assertTrue(list.refreshLayout.autoRefresh());
        FormServer.awaitMain(() -> PartyPushNoticeTest.shows(vm, 1) && list.pageCursor.size() == 80);
        assertTrue(PartyPushNoticeTest.shows(vm, 80));
    }
}
