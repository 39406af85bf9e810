/*
 * Declares three form-encoded Retrofit POST calls: one queries an order, one creates an order, and
 * one sends a gift. Each returns an unexecuted Call of the server's Resp wrapper. ShopApiClient,
 * reachable as ShopApi.instance, is an eager singleton that creates the service once through
 * Api.createService. It forwards every call after Kotlin null checks on its reference arguments,
 * and the caller chooses execute or enqueue.
 */
package app.shop;

import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import cn.jalvatra.android.api.payment.OrderInfo;
import cn.jalvatra.android.api.payment.QueryInfo;

import app.api.Api;

import pub.fury.network.http.Resp;

public interface ShopApi {
    /**
     * Interface fields are static and final, so reading this initializes ShopApiClient and its
     * service.
     */
    public final static ShopApiClient instance = ShopApiClient.INSTANCE;

    @FormUrlEncoded
    @POST("shop/order_query")
    Call<Resp<QueryInfo>> queryOrder(
        @Field("sid") String sid,
        @Field("order_sn") String orderSn);

    /**
     * The numeric fields are sent as their decimal text in the same form body as the strings.
     */
    @FormUrlEncoded
    @POST("shop/make_order")
    Call<Resp<OrderInfo>> makeOrder(
        @Field("sid") String sid,
        @Field("product_sn") String productSn,
        @Field("payment_method") String type,
        @Field("scene") String reason,
        @Field("relative_uid") long relativeUid,
        @Field("product_num") int productNum);

    @FormUrlEncoded
    @POST("sns/send_gift")
    Call<Resp<Object>> sendGift(
        @Field("sid") String sid,
        @Field("user_id") int userId,
        @Field("gift_id") String giftId,
        @Field("gift_count") int giftCount,
        @Field("chat_id") long chatId,
        @Field("party_id") Long partyId);

    final class ShopApiClient implements ShopApi {
        public static final ShopApiClient INSTANCE = new ShopApiClient();

        public final ShopApi api;

        public ShopApiClient() {
            // The service is built once here and reused by every forwarding method.
            api = (ShopApi) Api.INSTANCE.createService(ShopApi.class);
        }
        
        @Override
        @FormUrlEncoded
        @POST("shop/order_query")
        public final Call<Resp<QueryInfo>> queryOrder(@Field("sid") final String sid, @Field("order_sn") final String orderSn) {
            // A null sid or orderSn throws before any request is built.
            Intrinsics.checkNotNullParameter(sid, "sid");
            Intrinsics.checkNotNullParameter(orderSn, "orderSn");
            return api.queryOrder(sid, orderSn);
        }

        @Override
        @FormUrlEncoded
        @POST("shop/make_order")
        public final Call<Resp<OrderInfo>> makeOrder(@Field("sid") final String sid, @Field("product_sn") final String productSn, @Field("payment_method") final String type, @Field("scene") final String reason, @Field("relative_uid") final long relativeUid, @Field("product_num") final int productNum) {
            // Only the four strings are checked; the long and int fields cannot be null.
            Intrinsics.checkNotNullParameter(sid, "sid");
            Intrinsics.checkNotNullParameter(productSn, "productSn");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(reason, "reason");
            return api.makeOrder(sid, productSn, type, reason, relativeUid, productNum);
        }

        @Override
        @FormUrlEncoded
        @POST("sns/send_gift")
        public final Call<Resp<Object>> sendGift(@Field("sid") final String sid, @Field("user_id") final int userId, @Field("gift_id") final String giftId, @Field("gift_count") final int giftCount, @Field("chat_id") final long chatId, @Field("party_id") final Long partyId) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            // partyId is left unchecked since null is allowed for it.
            Intrinsics.checkNotNullParameter(giftId, "giftId");
            return api.sendGift(sid, userId, giftId, giftCount, chatId, partyId);
        }
    }
}
