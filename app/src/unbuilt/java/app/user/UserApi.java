package app.user;

import retrofit2.Call;

import app.api.Api;

import kotlin.Unit;

import app.annotation.c_2;
import app.annotation.e_2;
import app.annotation.o_2;

import cn.jalvatra.android.api.user.RandomNicknameResp;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.network.http.Resp;

/**
 * Each method's string annotation argument names the endpoint path; callers reach the methods
 * through INSTANCE.
 */
public interface UserApi {
    /**
     * This aliases the nested class's singleton, so UserApi.INSTANCE and UserApiImpl2.INSTANCE are
     * the same object.
     */
    UserApiImpl2 INSTANCE = UserApiImpl2.INSTANCE;

    /**
     * 发送短信验证码
     *
     * @param phone 手机号
     * @param smsType 类型
     * @param countryCode 区号
     */
    @o_2("user/sms_code")
    @e_2
    Call<Resp<Object>> sendSmsCode(
            @c_2("phone") String phone,
            @c_2("type") String smsType,
            @c_2("country_code") int countryCode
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
    @o_2("user/complete_register_step2")
    @e_2
    Call<Resp<Unit>> completeRegister(
            @c_2("sid") String sid,
            @c_2("avatar_path") String avatarPath,
            @c_2("nickname") String nickname,
            @c_2("age") int age,
            @c_2("sex") String sex,
            @c_2("invite_code") String inviteCode
    );

    /**
     * 随机生成昵称
     *
     * @param sex 性别
     * @param nickname 昵称
     */
    @o_2("user/rand_nickname")
    @e_2
    Call<Resp<RandomNicknameResp>> randomNickname(
            @c_2("sex") String sex,
            @c_2("nickname") String nickname
    );


    /**
     * This implements UserApi itself and forwards every call to the service that Api.createService
     * builds, so it can stand wherever a UserApi is expected.
     */
    final class UserApiImpl2 implements UserApi {
        public static final UserApi.UserApiImpl2 INSTANCE = new UserApi.UserApiImpl2();
        public final UserApi api;

        public UserApiImpl2() {
            // Calling getClass() on Api.INSTANCE throws a NullPointerException if that field is
            // null, before any service is created.
            Api.INSTANCE.getClass();
            api = (UserApi) Api.createService(UserApi.class);
        }

        @Override
        @o_2("user/sms_code")
        @e_2
        public final Call<Resp<Object>> sendSmsCode(
                @c_2("phone") String phone,
                @c_2("type") String smsType,
                @c_2("country_code") int countryCode
        ) {
            // Both String arguments go through k_2.f with their parameter names before forwarding;
            // the int countryCode skips this.
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(smsType, "type");

            return api.sendSmsCode(phone, smsType, countryCode);
        }

        @Override
        @o_2("user/complete_register_step2")
        @e_2
        public final Call<Resp<Unit>> completeRegister(
                @c_2("sid") String sid,
                @c_2("avatar_path") String avatarPath,
                @c_2("nickname") String nickname,
                @c_2("age") int age,
                @c_2("sex") String sex,
                @c_2("invite_code") String inviteCode
        ) {
            // All five String arguments are passed to k_2.f; the int age is forwarded unchecked.
            Intrinsics.checkNotNullParameter(sid, "sid");
            Intrinsics.checkNotNullParameter(avatarPath, "avatarPath");
            Intrinsics.checkNotNullParameter(nickname, "nickname");
            Intrinsics.checkNotNullParameter(sex, "sex");
            Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");

            return api.completeRegister(
                    sid, avatarPath, nickname, age, sex, inviteCode
            );
        }

        @Override
        @o_2("user/rand_nickname")
        @e_2
        public final Call<Resp<RandomNicknameResp>> randomNickname(
                @c_2("sex") String sex,
                @c_2("nickname") String nickname
        ) {
            // Both arguments go through k_2.f, the same way as in the other two methods.
            Intrinsics.checkNotNullParameter(sex, "sex");
            Intrinsics.checkNotNullParameter(nickname, "nickname");

            return api.randomNickname(sex, nickname);
        }
    }
}
