package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.call.filter.CallMessageFilter;
import app.call.ui2.CallMessageHandler;
import app.call.ui2.TTCallUI;
import app.login.LoginManager;
import app.pay.coins.CoinsModal;
import app.payment.ChargeEntry;
import app.payment.ChargeTipFragment;
import app.chat2.ChatRepo;
import app.route.ActivityEventObserver;
import app.route.CallBillingHandler;
import cn.jalvatra.android.R;
import im.agora.AgoraEngine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatCT_Call;
import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageSendRequest;
import pb.chat.ChatMessageType;
import pb.chat.ChatPushNewMessageResponse;
import pb.user.UserInfo;
import pb.user.UserSettings;
import pub.fury.im.call.CallManager;
import pub.fury.im.call.service.RtcFGService;
import rtc.RtcModule;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.MainClock;
import testsupport.RouterHost;
import zenvarix.NewMessageObserver;

/**
 * (Needs App.) The app signed in as user 42 on an {@link ImServer}, with the call handling wired into a
 * {@link RouterHost} as MainActivity wires it (behind its signing check): the call message handlers, the
 * call-message observer, the push listener, the RTC engine factory and the host of the call pages. Android
 * binds {@link RtcFGService} for CallService; here its binder comes from a service Robolectric created.
 */
final class CallHost {
    final RouterHost host;
    final RtcFGService service;

    CallHost(ImServer im, FormServer boot, String... permissions) throws Exception {
        im.connectApp(boot);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions);
        host = Robolectric.buildActivity(RouterHost.class).setup().get();
        CallService.INSTANCE.setNavHost(host);
        RtcFGService.engineFactory = RtcModule.Companion.getInstance().engineFactory();
        CallState.handlers.add(CallMessageFilter.INSTANCE);
        CallState.handlers.add(CallMessageHandler.INSTANCE);
        CallManager.INSTANCE.init(host, new ActivityEventObserver(host, 1));
        ChatRepo.onSingleMessageListener = new NewMessageObserver(host);
        service = Robolectric.buildService(RtcFGService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RtcFGService.class),
                service.onBind(new Intent(app, RtcFGService.class)));
    }

    /** Chat 9 of user 42 with user 77 (a man: video calls 30 coins a minute, voice calls 20). */
    static Chat linChat() {
        return Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin").setSex(1)
                        .setSettings(UserSettings.newBuilder().setRealVideoPrice(30).setRealVoicePrice(20))).build();
    }

    /**
     * MainActivity's call billing (set with the rest of its call wiring, behind its signing check) over the chat list
     * its resume loads (IMModule.onResume), which holds the chat with user 77; the signed-in user 42, a woman, has
     * 5 coins and no free minutes (profile/titan/info on boot).
     */
    void billWithFiveCoins(FormServer boot) throws Exception {
        ChatRepo.INSTANCE.syncOnResume();
        assertTrue(MainClock.await(() -> ChatRepo.INSTANCE.findChat(77) != null));
        CallState.listener = new CallBillingHandler(host);
        boot.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                + "\"user_info\":{\"user_id\":42,\"gender\":2},\"props\":{\"coin\":5,\"call_duration\":0}}}").install();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.getLoginInfo(c));
    }

    /** A call invite of user 77 (a man) to user 42 (a woman), message 501 of chat 9, room 9501. */
    static ChatMessage invite(boolean video) {
        return ChatMessage.newBuilder().setChatId(9).setMessageId(501).setType(ChatMessageType.CMT_Call)
                .setSenderId(77).setReceiverId(42).setSendTime(System.currentTimeMillis() / 1000)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin").setSex(1))
                .setReceiver(UserInfo.newBuilder().setUserId(42).setNickname("Me").setSex(2))
                .setContent(ChatMessageContent.newBuilder().setCall(ChatCT_Call.newBuilder()
                        .setStatus(ChatCallStatus.CallStatus_Normal).setIsVideo(video).setRoomId("9501")
                        .setSenderUserSig("sig").setReceiverUserSig("sig")))
                .build();
    }

    static void push(ImServer im, ChatMessage message) throws Exception {
        im.push(PackageType.PT_ChatPushNewMessage, ChatPushNewMessageResponse.newBuilder().setChatMessage(message).build());
    }

    /** The n-th chat message the server received (waits for it). */
    static ChatMessage sent(ImServer im, int n) throws Exception {
        assertTrue(MainClock.await(() -> im.of(PackageType.PT_ChatMessageSend).size() > n));
        return ChatMessageSendRequest.parseFrom(im.of(PackageType.PT_ChatMessageSend).get(n).data).getChatMessage();
    }

    /**
     * A connected video call: user 77's invite rings, the call is answered (Received goes to the server, the
     * charge is granted), the engine joins room 9501 and the peer joins it; the connected controls show.
     */
    TTCallUI connectVideoCall(ImServer im, FormServer boot) throws Exception {
        boot.install().answer("account/call_consume",
                "{\"code\":0,\"result\":1,\"data\":{\"call_id\":9,\"coin\":0,\"coin_amount\":5000}}");
        push(im, invite(true));
        TTCallUI page = await(TTCallUI.class);
        View root = page.getView();
        assertTrue(MainClock.await(() -> root.findViewById(R.id.iv_invited_accept).hasOnClickListeners()));
        root.findViewById(R.id.iv_invited_accept).performClick();
        assertEquals(ChatCallStatus.CallStatus_Received, sent(im, 0).getContent().getCallResponse().getStatus());
        assertTrue(MainClock.await(() -> service.localInRoom.get()));
        // The peer joins the room: the engine reports it.
        ((AgoraEngine) service.engine).handler.onUserJoined(77, 0);
        View controls = root.findViewById(R.id.video_connected_layout);
        assertTrue(MainClock.await(() -> service.getConnected() && controls.getVisibility() == View.VISIBLE));
        return page;
    }

    /**
     * The video call's cost confirm confirmed with too few coins (no free minutes): the coins sheet opens for the
     * price; closed unpaid, no call message goes to the IM server and no call screen opens.
     */
    void confirmShortOfCoins(ImServer im, ChargeTipFragment tip, int price) throws Exception {
        tip.requireView().findViewById(R.id.charge_tip_fragment_text_view).performClick();
        CoinsModal sheet = await(CoinsModal.class);
        assertEquals(price, sheet.requireArguments().get("coins"));
        assertEquals(ChargeEntry.VIDEO.name(), sheet.requireArguments().get("style"));
        assertEquals(ChargeEntry.VIDEO.toChargeReason().name(), sheet.requireArguments().get("reason"));
        sheet.requireView().findViewById(R.id.iv_close).performClick();
        assertTrue(MainClock.await(() -> host.find(CoinsModal.class) == null));
        FormServer.idleFor(300);
        assertEquals(0, im.of(PackageType.PT_ChatMessageSend).size());
        assertNull(host.find(TTCallUI.class));
    }

    <T> T await(Class<T> page) throws Exception {
        assertTrue(MainClock.await(() -> host.find(page) != null && ((androidx.fragment.app.Fragment) host.find(page)).getView() != null));
        return host.find(page);
    }
}
