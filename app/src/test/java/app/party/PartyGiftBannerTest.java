package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.flip.FlipView;
import pb.group.PartyBroadcast;
import pb.group.PartyBroadcastType;
import pb.user.UserInfo;
import pub.fury.im.data.party.PartyInfo;
import testsupport.MainClock;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * F13: a gift broadcast in a party room joins the room's gift banner (GiftAdapter on the vip_flip_view, as
 * PartySessionPage sets it up) and the banner shows it: the sender, "to" the receiver, the count. The room page is
 * held short of resumed (its onResume needs MainActivity): the broadcast comes in as MainActivity hands it over and the
 * banner is started as onResume starts it. F4: a top message broadcast shows the same way in the top banner.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyGiftBannerTest {

    /** The room page for party 31 in a themed RouterHost, held short of resumed (its onResume needs MainActivity). */
    static PartySessionPage openRoom() {
        return openRoom(ThemedRouterHost.start());
    }

    /** Room 31 as {@link #openRoom()}, on host. */
    static PartySessionPage openRoom(RouterHost host) {
        PartySessionPage room = new PartySessionPage();
        Bundle args = new Bundle();
        args.putParcelable("party", new PartyInfo(31L, 31L, "Room A", null, null, 3, false, null, 0L));
        room.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, room)
                .setMaxLifecycle(room, Lifecycle.State.STARTED).commitNow();
        return room;
    }

    @Test
    public void aGiftBroadcastShowsInTheRoomsBanner() throws Exception {
        PartySessionPage room = openRoom();

        room.onPartyBroadcast(PartyBroadcast.newBuilder().setBroadcastType(PartyBroadcastType.PartyBroadcastType_Gift)
                .setUserInfo(UserInfo.newBuilder().setUserId(77).setNickname("Amy"))
                .setGiftReceiverInfo(UserInfo.newBuilder().setUserId(78).setNickname("Lin"))
                .setGiftNum(3).setGiftSn("rose").build());
        // as the room's onResume starts its banners once MainActivity has it
        FlipView banner = room.requireView().findViewById(R.id.vip_flip_view);
        banner.startFlip();
        assertTrue(MainClock.await(() -> banner.getChildCount() > 0));
        View shown = banner.getCurrentShowChildView();
        assertEquals("Amy", ((TextView) shown.findViewById(R.id.nickname_text_view)).getText().toString());
        assertEquals("送给 Lin", ((TextView) shown.findViewById(R.id.find_view_by_id3_3)).getText().toString());
        assertEquals("x3", ((TextView) shown.findViewById(R.id.find_view_by_id5_2)).getText().toString());
    }

    /** F4: a paid top message broadcast joins the top banner (TopMessageAdapter on flip_view): its sender and text. */
    @Test
    public void aTopMessageBroadcastShowsInTheRoomsTopBanner() throws Exception {
        PartySessionPage room = openRoom();

        room.onPartyBroadcast(PartyBroadcast.newBuilder().setBroadcastType(PartyBroadcastType.PartyBroadcastType_Top)
                .setUserInfo(UserInfo.newBuilder().setUserId(77).setNickname("Amy"))
                .setBroadcastTime(System.currentTimeMillis() / 1000).setTopContent("今晚一起唱歌").build());
        // as the room's onResume starts its banners once MainActivity has it
        FlipView banner = room.requireView().findViewById(R.id.flip_view);
        banner.startFlip();
        assertTrue(MainClock.await(() -> banner.getChildCount() > 0));
        View shown = banner.getCurrentShowChildView();
        assertEquals("Amy", ((TextView) shown.findViewById(R.id.nickname_text_view)).getText().toString());
        assertEquals("今晚一起唱歌", ((TextView) shown.findViewById(R.id.content)).getText().toString());
    }
}
