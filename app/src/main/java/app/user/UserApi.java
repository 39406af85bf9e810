/*
 * Declares three form-encoded POST user endpoints (SMS code, second registration step, random
 * nickname), each returning a Retrofit Call wrapping Resp. UserApi.INSTANCE is the eager
 * UserApiImpl2 singleton. Its constructor gets a service from Api.INSTANCE.createService, and each
 * method checks its String arguments for null, then forwards to that service. No request is sent
 * until the caller executes or enqueues the returned Call.
 */
package app.user;

import retrofit2.Call;

import app.api.Api;

import kotlin.Unit;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import cn.jalvatra.android.api.user.RandomNicknameResp;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.network.http.Resp;

public interface UserApi {
    /**
     * Reading this field loads UserApiImpl2, and its static initializer creates the service once.
     */
    UserApiImpl2 INSTANCE = UserApiImpl2.INSTANCE;

    /**
     * 发送短信验证码
     *
     * @param phone 手机号
     * @param smsType 类型
     * @param countryCode 区号
     */
    @POST("user/sms_code")
    @FormUrlEncoded
    Call<Resp<Object>> sendSmsCode(
            @Field("phone") String phone,
            @Field("type") String smsType,
            @Field("country_code") int countryCode
    );

    /**
     * 完善用户信息（第二步）
     *
     * @param avatarPath 头像路径
     * @param nickname 昵称
     * @param age 年龄
     * @param sex 性别
     * @param inviteCode 邀请码
     */
    @POST("user/complete_register_step2")
    @FormUrlEncoded
    Call<Resp<Unit>> completeRegister(
            @Field("sid") String sid,
            @Field("avatar_path") String avatarPath,
            @Field("nickname") String nickname,
            @Field("age") int age,
            @Field("sex") String sex,
            @Field("invite_code") String inviteCode
    );

    /**
     * 随机生成昵称
     *
     * @param sex 性别
     * @param nickname 昵称
     */
    @POST("user/rand_nickname")
    @FormUrlEncoded
    Call<Resp<RandomNicknameResp>> randomNickname(
            @Field("sex") String sex,
            @Field("nickname") String nickname
    );


    final class UserApiImpl2 implements UserApi {
        /**
         * Built when the class is initialised, so createService runs exactly once per process for
         * this type.
         */
        public static final UserApi.UserApiImpl2 INSTANCE = new UserApi.UserApiImpl2();
        public final UserApi api;

        public UserApiImpl2() {
            Api.INSTANCE.getClass();
            // All three methods forward to this service object. The instance holds no other state.
            api = (UserApi) Api.INSTANCE.createService(UserApi.class);
        }

        @Override
        @POST("user/sms_code")
        @FormUrlEncoded
        public final Call<Resp<Object>> sendSmsCode(
                @Field("phone") String phone,
                @Field("type") String smsType,
                @Field("country_code") int countryCode
        ) {
            // A null phone or type throws NullPointerException here. countryCode is a primitive
            // int and needs no check.
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(smsType, "type");

            // Arguments are forwarded in the same order and returned as an unexecuted Call.
            return api.sendSmsCode(phone, smsType, countryCode);
        }

        @Override
        @POST("user/complete_register_step2")
        @FormUrlEncoded
        public final Call<Resp<Unit>> completeRegister(
                @Field("sid") String sid,
                @Field("avatar_path") String avatarPath,
                @Field("nickname") String nickname,
                @Field("age") int age,
                @Field("sex") String sex,
                @Field("invite_code") String inviteCode
        ) {
            // All five String fields must be non-null. age is an int and is passed as given.
            Intrinsics.checkNotNullParameter(sid, "sid");
            Intrinsics.checkNotNullParameter(avatarPath, "avatarPath");
            Intrinsics.checkNotNullParameter(nickname, "nickname");
            Intrinsics.checkNotNullParameter(sex, "sex");
            Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");

            // Argument order must match the interface signature, since the parameters are
            // positional.
            return api.completeRegister(
                    sid, avatarPath, nickname, age, sex, inviteCode
            );
        }

        @Override
        @POST("user/rand_nickname")
        @FormUrlEncoded
        public final Call<Resp<RandomNicknameResp>> randomNickname(
                @Field("sex") String sex,
                @Field("nickname") String nickname
        ) {
            // Both sex and nickname must be non-null before the request is built.
            Intrinsics.checkNotNullParameter(sex, "sex");
            Intrinsics.checkNotNullParameter(nickname, "nickname");

            // Forwards both values to the service and returns its Call as is.
            return api.randomNickname(sex, nickname);
        }
    }
}
