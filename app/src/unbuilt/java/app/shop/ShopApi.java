package app.shop;

import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;

import app.annotation.c_2;
import app.annotation.e_2;
import app.annotation.o_2;

import cn.jalvatra.android.api.payment.OrderInfo;
import cn.jalvatra.android.api.payment.QueryInfo;

import app.api.Api;

import pub.fury.network.http.Resp;

/**
 * Each method posts to the path in its annotation, and each field goes under the name in its
 * parameter annotation, which can differ from the Java name: type is sent as payment_method and
 * reason as scene.
 */
public interface ShopApi {
    /**
     * Shared client; callers go through this instead of building their own service.
     */
    public final static ShopApiClient Instance = ShopApiClient.INSTANCE;

    @e_2
    @o_2("shop/order_query")
    Call<Resp<QueryInfo>> queryOrder(
        @c_2("sid") String sid,
        @c_2("order_sn") String orderSn);

    @e_2
    @o_2("shop/make_order")
    Call<Resp<OrderInfo>> makeOrder(
        @c_2("sid") String sid,
        @c_2("product_sn") String productSn,
        @c_2("payment_method") String type,
        @c_2("scene") String reason,
        @c_2("relative_uid") long relativeUid,
        @c_2("product_num") int productNum);

    /**
     * partyId is a boxed Long so it may be null, unlike the primitive chatId, userId and
     * giftCount.
     */
    @e_2
    @o_2("sns/send_gift")
    Call<Resp<Object>> sendGift(
        @c_2("sid") String sid,
        @c_2("user_id") int userId,
        @c_2("gift_id") String giftId,
        @c_2("gift_count") int giftCount,
        @c_2("chat_id") long chatId,
        @c_2("party_id") Long partyId);

    /**
     * Forwards every call unchanged to a service built by Api.INSTANCE.createService; the
     * annotations are repeated so each signature matches the interface.
     */
    final class ShopApiClient implements ShopApi {
        public static final ShopApiClient INSTANCE = new ShopApiClient();

        public final ShopApi api;

        public ShopApiClient() {
            // Built once per client instance, so callers using Instance share one service.
            api = (ShopApi) Api.INSTANCE.createService(ShopApi.class);
        }
        
        @Override
        @e_2
        @o_2("shop/order_query")
        public final Call<Resp<QueryInfo>> queryOrder(@c_2("sid") final String sid, @c_2("order_sn") final String orderSn) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            Intrinsics.checkNotNullParameter(orderSn, "orderSn");
            return api.queryOrder(sid, orderSn);
        }

        @Override
        @e_2
        @o_2("shop/make_order")
        public final Call<Resp<OrderInfo>> makeOrder(@c_2("sid") final String sid, @c_2("product_sn") final String productSn, @c_2("payment_method") final String type, @c_2("scene") final String reason, @c_2("relative_uid") final long relativeUid, @c_2("product_num") final int productNum) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            Intrinsics.checkNotNullParameter(productSn, "productSn");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(reason, "reason");
            return api.makeOrder(sid, productSn, type, reason, relativeUid, productNum);
        }

        @Override
        @e_2
        @o_2("sns/send_gift")
        public final Call<Resp<Object>> sendGift(@c_2("sid") final String sid, @c_2("user_id") final int userId, @c_2("gift_id") final String giftId, @c_2("gift_count") final int giftCount, @c_2("chat_id") final long chatId, @c_2("party_id") final Long partyId) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            Intrinsics.checkNotNullParameter(giftId, "giftId");
            return api.sendGift(sid, userId, giftId, giftCount, chatId, partyId);
        }
    }
}
