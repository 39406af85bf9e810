package app.account;

import app.annotation.Endpoint;
import app.annotation.FormEncoded;
import app.annotation.FormField;

import app.api.Api;

import app.call.ApiCall;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.api.account.ConsumeLogResp;

import kotlin.Unit;

import pub.fury.network.http.Resp;

/**
 * Form-encoded account calls. The session id goes as the "sid" form field.
 */
public interface AccountApi {
    AccountApiClient CLIENT = AccountApiClient.DEFAULT;

    @FormEncoded
    @Endpoint("account/coin_bill_list")
    ApiCall<Resp<ConsumeLogResp>> listCoinBills(@FormField("sid") String sid, @FormField("page") int page);

    @FormEncoded
    @Endpoint("account/set_free_vip")
    ApiCall<Resp<Unit>> setFreeVip(@FormField("sid") String sid);

    /**
     * Rejects a null sid, then forwards the call to the service built by Api.createService.
     */
    final class AccountApiClient implements AccountApi {
        /**
         * Shared instance, so all CLIENT calls use one delegate.
         */
        public static final AccountApiClient DEFAULT = new AccountApiClient();

        public final AccountApi delegate;

        public AccountApiClient() {
            this.delegate = (AccountApi) Api.createService(AccountApi.class);
        }

        @Override
        @FormEncoded
        @Endpoint("account/coin_bill_list")
        public final ApiCall<Resp<ConsumeLogResp>> listCoinBills(@FormField("sid") String sid, @FormField("page") int page) {
            // A null sid fails here, before any request is built.
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.delegate.listCoinBills(sid, page);
        }

        @Override
        @FormEncoded
        @Endpoint("account/set_free_vip")
        public final ApiCall<Resp<Unit>> setFreeVip(@FormField("sid") String sid) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.delegate.setFreeVip(sid);
        }
    }
}
