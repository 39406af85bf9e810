package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import cn.jalvatra.android.R;
import pb.group.PartyBroadcast;
import pb.group.PartyBroadcastType;
import pb.user.UserInfo;
import testsupport.MainClock;

/**
 * F13: VIP users entering a party room are queued and shown one after another on the room's VIP entry strip
 * (layout_vip_user_enter_party) by the loop the page starts with its view: the user's name in the entry line, five
 * seconds, then the strip goes and the next entry shows. The room is held short of resumed, as PartyGiftBannerTest holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyVipEnterTest {

    private static PartyBroadcast enter(long userId, String nickname) {
        return PartyBroadcast.newBuilder().setBroadcastType(PartyBroadcastType.PartyBroadcastType_Enter)
                .setUserInfo(UserInfo.newBuilder().setUserId(userId).setNickname(nickname).setIsVip(true)).build();
    }

    @Test
    public void vipEntriesShowOneAfterAnother() throws Exception {
        // frames only as the test moves the clock: the strip's 5 s slide would otherwise run the clock past its display
        ShadowChoreographer.setPaused(true);
        PartySessionPage room = PartyGiftBannerTest.openRoom();
        View strip = room.requireView().findViewById(R.id.layout_vip_user_enter_party);
        TextView line = strip.findViewById(R.id.nicknameTextView);

        room.onPartyBroadcast(enter(77, "Amy"));
        room.onPartyBroadcast(enter(78, "Lin"));
        assertTrue(MainClock.await(() -> strip.getVisibility() == View.VISIBLE));
        assertEquals(room.getString(R.string.vip_already_enter_party, "Amy"), line.getText().toString());

        // after Amy's five seconds her entry leaves the queue and Lin's shows; after Lin's the strip goes
        String lin = room.getString(R.string.vip_already_enter_party, "Lin");
        assertTrue(MainClock.await(() -> lin.equals(line.getText().toString())));
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertTrue(MainClock.await(() -> strip.getVisibility() == View.GONE));
    }
}
