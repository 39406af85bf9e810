/*
 * Declares six form-encoded POST calls for playground endpoints; each sends only the sid field and
 * returns a Call whose Resp body type depends on the endpoint. Client implements the same
 * interface by forwarding every method to a service that Api.INSTANCE.createService builds once
 * per Client, and Companion and instance both expose the one shared Client.
 */
package app.playground.api;

import retrofit2.Call;

import app.api.Api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import cn.jalvatra.android.api.playground.CheckInDayInfoResp;
import cn.jalvatra.android.api.playground.CheckInDetailResp;
import cn.jalvatra.android.api.playground.DashboardResp;

import pub.fury.network.http.Resp;

/**
 * 游乐场接口
 * */
public interface PlaygroundApi {
    /**
     * Reading this field initializes Client, which builds its delegate service at that moment
     * rather than on the first request.
     */
    Client Companion = Client.INSTANCE;

    /** The same shared client, under the name the check-in and phone-recharge tasks use. */
    Client instance = Client.INSTANCE;

    /**
     * 获取看板数据
     */
    @FormUrlEncoded
    @POST("playground/dashboard")
    Call<Resp<DashboardResp>> fetchDashboard(@Field("sid") String sid);

    /**
     * 签到话费
     */
    @FormUrlEncoded
    @POST("playground/phone_recharge/sign")
    Call<Resp<Object>> signPhoneRecharge(
            @Field("sid") String sid
    );

    /**
     * 获取话费
     */
    @FormUrlEncoded
    @POST("playground/phone_recharge/fetch")
    Call<Resp<Object>> fetchPhoneRecharge(
            @Field("sid") String sid
    );

    /**
     * 获取打卡日信息
     */
    @FormUrlEncoded
    @POST("playground/clock_in/check")
    Call<Resp<CheckInDayInfoResp>> fetchCheckInDay(
            @Field("sid") String sid
    );

    /**
     * 获取新手礼包
     */
    @FormUrlEncoded
    @POST("playground/newbie_gift/fetch")
    Call<Resp<Object>> fetchNewbieGift(
            @Field("sid") String sid
    );

    /**
     * 获取打卡详情
     */
    @FormUrlEncoded
    @POST("playground/clock_in/detail")
    Call<Resp<CheckInDetailResp>> fetchCheckInDetail(
            @Field("sid") String sid
    );

    /**
     * 将调用转发给创建的服务实例
     */
    public static final class Client implements PlaygroundApi {
        public Client() {
        }

        /**
         * Use this shared instance: every new Client calls createService again to build its own
         * delegate.
         */
        public static final Client INSTANCE = new Client();

        private final PlaygroundApi delegate = Api.INSTANCE.createService(PlaygroundApi.class);

        /**
         * Returns the Call without running it; the caller must execute or enqueue it, and a
         * Retrofit Call can run only once.
         */
        public final Call<Resp<DashboardResp>> fetchDashboard(String sid) {
            return delegate.fetchDashboard(sid);
        }

        /**
         * This call, fetchPhoneRecharge and fetchNewbieGift type their body as Object, so callers
         * get no typed fields from the response.
         */
        public final Call<Resp<Object>> signPhoneRecharge(String sid) {
            return delegate.signPhoneRecharge(sid);
        }

        public final Call<Resp<Object>> fetchPhoneRecharge(String sid) {
            return delegate.fetchPhoneRecharge(sid);
        }

        public final Call<Resp<CheckInDayInfoResp>> fetchCheckInDay(String sid) {
            return delegate.fetchCheckInDay(sid);
        }

        public final Call<Resp<Object>> fetchNewbieGift(String sid) {
            return delegate.fetchNewbieGift(sid);
        }

        public final Call<Resp<CheckInDetailResp>> fetchCheckInDetail(String sid) {
            return delegate.fetchCheckInDetail(sid);
        }
    }
}
