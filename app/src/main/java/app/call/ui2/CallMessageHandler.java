/*
 * Decides whether an incoming chat message is taken as a call event. New calls (status Normal, or
 * a reversed call already Received while the local user is female) start CallService when
 * CallState allows; otherwise they are taken only if they match the active call's pending message.
 * Any other status is an update: if it matches the active call's pending message, it is handed to
 * the running RtcFGService or queued in CallService.pendingMessages when that service is not yet
 * set. The boolean result says whether this handler took the message.
 */
package app.call.ui2;

import android.util.Log;

import app.ui.base.BaseRouterActivity;

import app.call.filter.MessageFilter;

import app.message.ChatMessageUtilsKt;

import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;

import pub.fury.im.call.service.RtcFGService;

import app.call.CallService;
import app.call.CallState;
import kotlin.jvm.internal.Intrinsics;

public final class CallMessageHandler implements MessageFilter {
    public static final CallMessageHandler INSTANCE = new CallMessageHandler();

    @Override
    public final boolean accept(BaseRouterActivity baseRouterActivity, ChatMessage msg) {
        Intrinsics.checkNotNullParameter(baseRouterActivity, "context");
        ChatCallStatus callStatus = ChatMessageUtilsKt.getCallStatus(msg);
        // A reversed call that reached Received for a female self user is handled like a fresh
        // call.
        boolean z = ChatMessageUtilsKt.isReverseCall(msg) && callStatus == ChatCallStatus.CallStatus_Received && ChatMessageUtilsKt.isFemale(ChatMessageUtilsKt.getSelfUser(msg));
        if (z && com.google.gson.internal.g_2.d) {
            String logText = "reversed call received. " + msg.getMessageId() + " " + ChatMessageUtilsKt.getCallStatus(msg).name();
            Log.e("OKIM/CALL", String.valueOf(logText), null);
        }
        if (callStatus == ChatCallStatus.CallStatus_Normal || z) {
            boolean isFu = kotlin.text.StringsKt.equals("huawei", "beauty", false);
            if (com.google.gson.internal.g_2.b) {
                String logText2 = "handler new video? -> " + ChatMessageUtilsKt.isVideoCall(msg) + " isFu -> " + isFu;
                if (logText2 != null) {
                    Log.d("TTCALL", logText2.toString());
                }
            }
            // When the state allows a new call, startCall's result becomes the answer.
            if (CallState.INSTANCE.canAcceptCall()) {
                return isFu ? CallService.startCall(msg, "ttCallUIFu") : CallService.startCall(msg, "ttCall");
            }
            // With a call in progress, a new-call message is taken only when it carries the
            // pending call's message id.
            if (!CallService.isActive()) {
                return false;
            }
            ChatMessage chatMessage = CallService.pendingMessage;
            boolean z2 = chatMessage != null && chatMessage.getMessageId() == msg.getMessageId();
            if (com.google.gson.internal.g_2.a) {
                String logText3 = "handle new call with on going call id ".concat(z2 ? "MATCH" : "NOT MATCH");
                Log.v("OKIM/CALL", logText3.toString());
            }
            return z2;
        }
        // Updates matter only while a call is in progress: if the state could accept a call or no
        // service is active, there is nothing to update.
        if (CallState.INSTANCE.canAcceptCall() || !CallService.isActive()) {
            return false;
        }
        ChatMessage chatMessage2 = CallService.pendingMessage;
        // Updates carrying another message id are declined.
        if (!(chatMessage2 != null && chatMessage2.getMessageId() == msg.getMessageId())) {
            return false;
        }
        if (com.google.gson.internal.g_2.b) {
            String logText4 = "rtcService -> " + CallService.rtcService + " handle update";
            if (logText4 != null) {
                Log.d("OKIM/CALL", logText4.toString());
            }
        }
        RtcFGService rtcFGService = CallService.rtcService;
        if (rtcFGService != null) {
            // pendingMessage is replaced before forwarding, so later id checks compare against the
            // newest copy.
            CallService.pendingMessage = msg;
            rtcFGService.updateMessage(msg);
            return true;
        }
        // With no service yet, the update is queued at the tail to keep arrival order, and still
        // reported as taken.
        CallService.pendingMessages.addLast(msg);
        return true;
    }
}
