package call.billing;

import app.api.Api;
import app.annotation.c_2;
import app.annotation.e_2;
import app.annotation.o_2;
import pub.fury.im.call.bill.CallConsumeResp;
import pub.fury.network.http.Resp;
import retrofit2.Call;

/**
 * Every parameter is sent under the field name in its annotation. The proxy below must list the
 * same names in the same order.
 */
public interface CallConsumeApi {

    /**
     * Shared proxy, so the service built by Api.createService is created once and reused.
     */
    CallConsumeApiProxy INSTANCE = CallConsumeApiProxy.INSTANCE;

    @e_2
    @o_2("account/call_consume")
    Call<Resp<CallConsumeResp>> consumeCall(
        @c_2("sid") String sid,
        @c_2("chat_id") long chatId,
        @c_2("room_id") long roomId,
        @c_2("message_id") long messageId,
        @c_2("call_id") int callId,
        @c_2("index") int index,
        @c_2("uuid") String uuid,
        @c_2("time") long timestamp,
        @c_2("is_video") int isVideo,
        @c_2("source") String source
    );

    /**
     * Thin forwarder. It keeps the interface annotations and passes every call to delegate
     * unchanged.
     */
    final class CallConsumeApiProxy implements CallConsumeApi {

        public static final CallConsumeApiProxy INSTANCE = new CallConsumeApiProxy();

        public final CallConsumeApi delegate = (CallConsumeApi) Api.createService(CallConsumeApi.class);

        @Override
        @e_2
        @o_2("account/call_consume")
        public final Call<Resp<CallConsumeResp>> consumeCall(
            @c_2("sid") String sid,
            @c_2("chat_id") long chatId,
            @c_2("room_id") long roomId,
            @c_2("message_id") long messageId,
            @c_2("call_id") int callId,
            @c_2("index") int index,
            @c_2("uuid") String uuid,
            @c_2("time") long timestamp,
            @c_2("is_video") int isVideo,
            @c_2("source") String source
        ) {
            // The three longs chatId, roomId and messageId sit side by side. Swapping any two
            // still compiles but sends wrong values.
            return delegate.consumeCall(sid, chatId, roomId, messageId, callId, index, uuid, timestamp, isVideo, source);
        }
    }
}
