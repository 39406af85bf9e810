/*
 * Declares two form-encoded POST endpoints that send a session id, plus a page number for the coin
 * bill list. AccountApiClient builds the real service once through Api.INSTANCE.createService and
 * forwards each call to it after a null check on sid. CLIENT and instance both point to the single
 * DEFAULT object.
 */
package app.account;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.api.Api;

import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.api.account.ConsumeLogResp;

import kotlin.Unit;

import pub.fury.network.http.Resp;

public interface AccountApi {
    AccountApiClient CLIENT = AccountApiClient.DEFAULT;
    /** CLIENT under the name the coin-bill pager reads. */
    AccountApiClient instance = AccountApiClient.DEFAULT;

    /**
     * Returns a Retrofit Call that has not run yet; the request is sent only when the caller
     * executes or enqueues it.
     */
    @FormUrlEncoded
    @POST("account/coin_bill_list")
    Call<Resp<ConsumeLogResp>> listCoinBills(@Field("sid") String sid, @Field("page") int page);

    @FormUrlEncoded
    @POST("account/set_free_vip")
    Call<Resp<Unit>> setFreeVip(@Field("sid") String sid);

    final class AccountApiClient implements AccountApi {
        public static final AccountApiClient DEFAULT = new AccountApiClient();

        /**
         * The service built in the constructor; each method below null-checks sid and then
         * forwards to it.
         */
        public final AccountApi delegate;

        public AccountApiClient() {
            this.delegate = (AccountApi) Api.INSTANCE.createService(AccountApi.class);
        }

        @Override
        @FormUrlEncoded
        @POST("account/coin_bill_list")
        public final Call<Resp<ConsumeLogResp>> listCoinBills(@Field("sid") String sid, @Field("page") int page) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.delegate.listCoinBills(sid, page);
        }

        @Override
        @FormUrlEncoded
        @POST("account/set_free_vip")
        public final Call<Resp<Unit>> setFreeVip(@Field("sid") String sid) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.delegate.setFreeVip(sid);
        }
    }
}
