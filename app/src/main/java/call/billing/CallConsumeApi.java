/*
 * Retrofit description of the form POST to account/call_consume that bills a call, with a shared
 * proxy as the entry point. Callers use CallConsumeApi.INSTANCE, which is that proxy. The proxy
 * forwards every argument unchanged to a service built by Api.INSTANCE.createService.
 */
package call.billing;

import app.api.Api;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import pub.fury.im.call.bill.CallConsumeResp;
import pub.fury.network.http.Resp;
import retrofit2.Call;

public interface CallConsumeApi {

    CallConsumeApiProxy INSTANCE = CallConsumeApiProxy.INSTANCE;

    @FormUrlEncoded
    @POST("account/call_consume")
    Call<Resp<CallConsumeResp>> consumeCall(
        @Field("sid") String sid,
        @Field("chat_id") long chatId,
        @Field("room_id") long roomId,
        @Field("message_id") long messageId,
        @Field("call_id") int callId,
        @Field("index") int index,
        @Field("uuid") String uuid,
        @Field("time") long timestamp,
        @Field("is_video") int isVideo,
        @Field("source") String source
    );

    final class CallConsumeApiProxy implements CallConsumeApi {

        public static final CallConsumeApiProxy INSTANCE = new CallConsumeApiProxy();

        /**
         * Created once, when the proxy class is first initialized, and reused for all calls after
         * that.
         */
        public final CallConsumeApi delegate = (CallConsumeApi) Api.INSTANCE.createService(CallConsumeApi.class);

        @Override
        @FormUrlEncoded
        @POST("account/call_consume")
        public final Call<Resp<CallConsumeResp>> consumeCall(
            @Field("sid") String sid,
            @Field("chat_id") long chatId,
            @Field("room_id") long roomId,
            @Field("message_id") long messageId,
            @Field("call_id") int callId,
            @Field("index") int index,
            @Field("uuid") String uuid,
            @Field("time") long timestamp,
            @Field("is_video") int isVideo,
            @Field("source") String source
        ) {
            // Returns the Retrofit Call without running it; the caller must execute or enqueue it.
            return delegate.consumeCall(sid, chatId, roomId, messageId, callId, index, uuid, timestamp, isVideo, source);
        }
    }
}
