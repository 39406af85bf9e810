/*
 * Converts between raw socket packets and typed protobuf messages. decodeResponse parses the outer
 * Response wrapper, passes its data bytes through u_2.dd, and then uses the wrapper's PackageType
 * to choose the message class that the result is parsed into. It returns a Response2 holding that
 * body together with the code, msg, requestId and type number. requestPackageType works in the
 * other direction: it maps a request message class to the PackageType that request builders such
 * as buildDeviceStatusRequest store as a number, and typeName and toPackageType turn an Envelope's
 * number back into the enum. A new packet type has to be added to both tables by hand: a switch
 * case for its response, and an equality branch for its request class if it is ever sent.
 */
package app.message;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.Utils;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import h.a.r.d.e.n.u_2;
import app.holder.ListenerHolder;
import app.net.Envelope;
import app.net.Response2;

import pb.base.DeviceStatusRequest;
import pb.base.DeviceStatusResponse;
import pb.base.ForceToastWindowPushResponse;
import pb.base.HeartBeatRequest;
import pb.base.HeartBeatResponse;
import pb.base.LedBroadcastMessage;
import pb.base.PackageType;
import pb.base.PopWindowPushResponse;
import pb.base.Response;
import pb.base.TestRequest;
import pb.base.TestResponse;
import pb.chat.ChatDetailRequest;
import pb.chat.ChatDetailResponse;
import pb.chat.ChatEnterRequest;
import pb.chat.ChatEnterResponse;
import pb.chat.ChatListRequest;
import pb.chat.ChatListResponse;
import pb.chat.ChatMessageBoxAckRequest;
import pb.chat.ChatMessageBoxAckResponse;
import pb.chat.ChatMessageBoxListRequest;
import pb.chat.ChatMessageBoxListResponse;
import pb.chat.ChatMessageListRequest;
import pb.chat.ChatMessageListResponse;
import pb.chat.ChatMessageSendRequest;
import pb.chat.ChatMessageSendResponse;
import pb.chat.ChatPushEnterResponse;
import pb.chat.ChatPushNewMessageResponse;
import pb.chat.ChatPushNewSessionResponse;
import pb.chat.ChatPushTypingResponse;
import pb.chat.ChatRemoveRequest;
import pb.chat.ChatRemoveResponse;
import pb.chat.ChatTypingRequest;
import pb.chat.ChatTypingResponse;
import pb.group.PartyBroadcast;
import pb.group.PartyDetailRequest;
import pb.group.PartyDetailResponse;
import pb.group.PartyEnterRequest;
import pb.group.PartyEnterResponse;
import pb.group.PartyLeaveRequest;
import pb.group.PartyLeaveResponse;
import pb.group.PartyMessageListRequest;
import pb.group.PartyMessageListResponse;
import pb.group.PartyMessageSendRequest;
import pb.group.PartyMessageSendResponse;
import pb.group.PartyPushNewMessageResponse;
import pb.group.PartyPushNoticeResponse;
import pb.notice.NoticePushResponse;
import pb.other.AdvertisingNoticeResponse;
import pb.user.UserAuthRequest;
import pb.user.UserAuthResponse;
import pb.user.UserInfoRequest;
import pb.user.UserInfoResponse;
import pb.user.UserIsOnlineRequest;
import pb.user.UserIsOnlineResponse;
import pb.user.UserStatusRequest;
import pb.user.UserStatusResponse;

public final class PacketCodecKt {
    /**
     * Any failure propagates to the caller as the original Throwable through rethrow. This covers
     * a malformed wrapper, a payload that does not parse as the selected class, or an error from
     * u_2.dd. Checked protobuf parse exceptions therefore reach callers even though this signature
     * declares none.
     */
    public static final Response2<MessageLite> decodeResponse(byte[] rawBytes) {
        try {
            GeneratedMessageLite body;
            Intrinsics.checkNotNullParameter(rawBytes, "rawBytes");
            // Only the outer wrapper is parsed here; the typed body is parsed later from the
            // processed data bytes.
            Response rawResponse = Response.parseFrom(rawBytes);
            Intrinsics.checkNotNullExpressionValue(rawResponse, "rawResponse");
            ByteString data = rawResponse.getData();
            Application application = Utils.getApp();
            int size = data.size();
            // Copies the data field into a plain array. An empty field gives the shared empty
            // array, and copyTo is skipped, because there is nothing to copy.
            byte[] bytes = size == 0 ? Internal.EMPTY_BYTE_ARRAY : new byte[size];
            if (size != 0) {
                data.copyTo(bytes, 0);
            }
            // The application context and the copied bytes go to u_2.dd, and the array it returns,
            // not the raw data field, is what the body is parsed from.
            byte[] payload = u_2.dd(application, bytes);
            PackageType type = rawResponse.getType();
            int number = type.getNumber();
            String msg = rawResponse.getMsg();
            long code = rawResponse.getCode();
            long requestId = rawResponse.getRequestId();
            // Wraps the processed payload once so the chosen parseFrom below reads from a single
            // ByteString.
            ByteString input = ByteString.copyFrom(payload, 0, payload.length);
            // The wrapper's type alone selects the body class; for example, a PT_ChatMessageSend
            // packet is parsed as ChatMessageSendResponse. Push types such as
            // PT_ChatPushNewMessage, PT_PartyBroadcast and PT_NoticePush are decoded here as well,
            // although requestPackageType has no request class for them.
            switch (type) {
                case PT_Unknown:
                // PT_Unknown and every constant without its own case leave body null, so the
                // returned Response2 can carry a null body.
                default:
                    body = null;
                    break;
                case PT_Auth:
                    body = UserAuthResponse.parseFrom(input);
                    break;
                case PT_HeartBeat:
                    body = HeartBeatResponse.parseFrom(input);
                    break;
                case PT_UserStatus:
                    body = UserStatusResponse.parseFrom(input);
                    break;
                case PT_ChatList:
                    body = ChatListResponse.parseFrom(input);
                    break;
                case PT_ChatEnter:
                    body = ChatEnterResponse.parseFrom(input);
                    break;
                case PT_ChatPushEnter:
                    body = ChatPushEnterResponse.parseFrom(input);
                    break;
                case PT_ChatMessageSend:
                    body = ChatMessageSendResponse.parseFrom(input);
                    break;
                case PT_PopWindowPushMessage:
                    body = PopWindowPushResponse.parseFrom(input);
                    break;
                case PT_ChatBoxMessageList:
                    body = ChatMessageBoxListResponse.parseFrom(input);
                    break;
                case PT_ChatBoxAck:
                    body = ChatMessageBoxAckResponse.parseFrom(input);
                    break;
                case PT_ChatRemove:
                    body = ChatRemoveResponse.parseFrom(input);
                    break;
                case PT_DeviceStatus:
                    body = DeviceStatusResponse.parseFrom(input);
                    break;
                case PT_UserInfo:
                    body = UserInfoResponse.parseFrom(input);
                    break;
                case PT_ChatDetail:
                    body = ChatDetailResponse.parseFrom(input);
                    break;
                case PT_ChatMessageList:
                    body = ChatMessageListResponse.parseFrom(input);
                    break;
                case PT_Test:
                    body = TestResponse.parseFrom(input);
                    break;
                case PT_PartyBroadcast:
                    body = PartyBroadcast.parseFrom(input);
                    break;
                case PT_AdvertisingNotice:
                    body = AdvertisingNoticeResponse.parseFrom(input);
                    break;
                case PT_PartyEnter:
                    body = PartyEnterResponse.parseFrom(input);
                    break;
                case PT_PartyMessageSend:
                    body = PartyMessageSendResponse.parseFrom(input);
                    break;
                case PT_PartyPushNewMessage:
                    body = PartyPushNewMessageResponse.parseFrom(input);
                    break;
                case PT_PartyLeave:
                    body = PartyLeaveResponse.parseFrom(input);
                    break;
                case PT_PartyPushNotice:
                    body = PartyPushNoticeResponse.parseFrom(input);
                    break;
                case PT_PartyDetail:
                    body = PartyDetailResponse.parseFrom(input);
                    break;
                case PT_PartyMessageList:
                    body = PartyMessageListResponse.parseFrom(input);
                    break;
                case PT_IndexLedBroadcast:
                    body = LedBroadcastMessage.parseFrom(input);
                    break;
                case PT_ChatTyping:
                    body = ChatTypingResponse.parseFrom(input);
                    break;
                case PT_ChatPushNewMessage:
                    body = ChatPushNewMessageResponse.parseFrom(input);
                    break;
                case PT_ForceToastWindowPushMessage:
                    body = ForceToastWindowPushResponse.parseFrom(input);
                    break;
                case PT_UserIsOnline:
                    body = UserIsOnlineResponse.parseFrom(input);
                    break;
                case PT_ChatPushNewSession:
                    body = ChatPushNewSessionResponse.parseFrom(input);
                    break;
                case PT_ChatPushTyping:
                    body = ChatPushTypingResponse.parseFrom(input);
                    break;
                case PT_NoticePush:
                    body = NoticePushResponse.parseFrom(input);
                    break;
            }
            // Placed after the body is parsed, so a payload parse failure is raised before this
            // check runs.
            Intrinsics.checkNotNullExpressionValue(msg, "msg");
            // Response2 receives the raw type number rather than the enum, alongside the possibly
            // null body.
            return new Response2<>(code, msg, requestId, body, number);
        } catch (Throwable thrown) {
            // rethrow always throws the original Throwable itself. Writing throw here only tells
            // Java that this path ends, so no return value is needed.
            throw rethrow(thrown);
        }
    }

    /**
     * A linear chain of exact class equality checks. Subclasses and response classes fall through
     * to PT_Unknown. Example: DeviceStatusRequest.class reaches the thirteenth branch and returns
     * PT_DeviceStatus. Branch order does not matter because each class matches at most one branch.
     */
    public static final <T extends MessageLite> PackageType requestPackageType(Class<T> classOfT) {
        PackageType type;
        if (Intrinsics.areEqual(classOfT, UserAuthRequest.class)) {
            type = PackageType.PT_Auth;
        } else if (Intrinsics.areEqual(classOfT, ChatMessageSendRequest.class)) {
            type = PackageType.PT_ChatMessageSend;
        } else if (Intrinsics.areEqual(classOfT, ChatListRequest.class)) {
            type = PackageType.PT_ChatList;
        } else if (Intrinsics.areEqual(classOfT, ChatMessageListRequest.class)) {
            type = PackageType.PT_ChatMessageList;
        } else if (Intrinsics.areEqual(classOfT, ChatTypingRequest.class)) {
            type = PackageType.PT_ChatTyping;
        } else if (Intrinsics.areEqual(classOfT, UserIsOnlineRequest.class)) {
            type = PackageType.PT_UserIsOnline;
        } else if (Intrinsics.areEqual(classOfT, HeartBeatRequest.class)) {
            type = PackageType.PT_HeartBeat;
        } else if (Intrinsics.areEqual(classOfT, ChatDetailRequest.class)) {
            type = PackageType.PT_ChatDetail;
        } else if (Intrinsics.areEqual(classOfT, ChatEnterRequest.class)) {
            type = PackageType.PT_ChatEnter;
        } else if (Intrinsics.areEqual(classOfT, ChatRemoveRequest.class)) {
            type = PackageType.PT_ChatRemove;
        } else if (Intrinsics.areEqual(classOfT, ChatMessageBoxListRequest.class)) {
            type = PackageType.PT_ChatBoxMessageList;
        } else if (Intrinsics.areEqual(classOfT, ChatMessageBoxAckRequest.class)) {
            type = PackageType.PT_ChatBoxAck;
        } else if (Intrinsics.areEqual(classOfT, DeviceStatusRequest.class)) {
            type = PackageType.PT_DeviceStatus;
        } else if (Intrinsics.areEqual(classOfT, UserInfoRequest.class)) {
            type = PackageType.PT_UserInfo;
        } else if (Intrinsics.areEqual(classOfT, UserStatusRequest.class)) {
            type = PackageType.PT_UserStatus;
        } else if (Intrinsics.areEqual(classOfT, TestRequest.class)) {
            type = PackageType.PT_Test;
        } else if (Intrinsics.areEqual(classOfT, PartyMessageSendRequest.class)) {
            type = PackageType.PT_PartyMessageSend;
        } else if (Intrinsics.areEqual(classOfT, PartyMessageListRequest.class)) {
            type = PackageType.PT_PartyMessageList;
        } else if (Intrinsics.areEqual(classOfT, PartyEnterRequest.class)) {
            type = PackageType.PT_PartyEnter;
        } else if (Intrinsics.areEqual(classOfT, PartyLeaveRequest.class)) {
            type = PackageType.PT_PartyLeave;
        } else if (Intrinsics.areEqual(classOfT, PartyDetailRequest.class)) {
            type = PackageType.PT_PartyDetail;
        } else {
            // Unmapped classes do not throw. They return PT_Unknown after the report below, so a
            // caller such as buildDeviceStatusRequest would still build a request carrying
            // PT_Unknown's number.
            String message = "Unknown request type: ".concat(classOfT.getSimpleName());
            type = PackageType.PT_Unknown;
            Intrinsics.checkNotNullParameter(message, "<this>");
            ListenerHolder.Listener provider = ListenerHolder.provider;
            // provider is a static field that must be assigned before any unmapped class is looked
            // up. If it is still null, throwUninitializedPropertyAccessException throws, and the
            // throw null after it is never reached.
            if (provider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("provider");
                throw null;
            }
            // report() is called with no arguments; the concatenated message is not passed to it.
            provider.report();
        }
        return type;
    }

    /**
     * Equivalent to the enum constant's name, for example PT_HeartBeat for an Envelope whose type
     * is the heartbeat number, and it inherits toPackageType's failure on unknown numbers.
     */
    public static final String typeName(Envelope envelope) {
        Intrinsics.checkNotNullParameter(envelope, "<this>");
        return toPackageType(envelope).name();
    }

    public static final PackageType toPackageType(Envelope envelope) {
        Intrinsics.checkNotNullParameter(envelope, "<this>");
        // forNumber returns null for a number with no matching constant, and the check below then
        // throws. An Envelope with an unrecognised type therefore fails here instead of yielding
        // null.
        PackageType type = PackageType.forNumber(envelope.type);
        Intrinsics.checkNotNullExpressionValue(type, "forNumber(type)");
        return type;
    }

    // Rethrows checked parse exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
