/*
 * Converts user records between the API model and the protobuf model in both directions.
 * toPbUserInfo copies identity, profile flags and comment, plus the two real-call prices when a
 * setting exists. toApiUserInfo rebuilds an API user from protobuf fields and fills the rest of
 * its positional constructor with fixed zero, false or null values. A round trip keeps only the
 * fields that both methods copy.
 */
package app.chat4;

import cn.jalvatra.android.api.user.UserSetting;

import kotlin.jvm.internal.Intrinsics;

import pb.user.UserInfo;
import pb.user.UserSettings;

public final class UserInfoConvertersKt {
    public static final UserInfo toPbUserInfo(cn.jalvatra.android.api.user.UserInfo $this$toPbUserInfo) {
        Intrinsics.checkNotNullParameter($this$toPbUserInfo, "<this>");
        UserInfo.Builder builder = UserInfo.newBuilder();
        builder.setUserId($this$toPbUserInfo.getUserId());
        String nickname = $this$toPbUserInfo.getNickname();
        // Protobuf string setters reject null. Null nickname, avatar URL and comment therefore
        // become empty strings.
        if (nickname == null) {
            nickname = "";
        }
        builder.setNickname(nickname);
        String avatarUrl = $this$toPbUserInfo.getAvatarUrl();
        if (avatarUrl == null) {
            avatarUrl = "";
        }
        builder.setAvatarUrl(avatarUrl);
        builder.setSex($this$toPbUserInfo.getSex());
        builder.setIsFriend($this$toPbUserInfo.isFriend());
        builder.setIsVip($this$toPbUserInfo.isVip());
        String comment = $this$toPbUserInfo.getComment();
        builder.setComment(comment != null ? comment : "");
        UserSetting setting = $this$toPbUserInfo.getSetting();
        // Without a setting, the builder's settings stay unset.
        if (setting != null) {
            UserSettings.Builder pbSettings = UserSettings.newBuilder();
            pbSettings.setRealVideoPrice(setting.getRealVideoPrice());
            pbSettings.setRealVoicePrice(setting.getRealVoicePrice());
            UserSettings settings = pbSettings.build();
            // Only the two prices are carried into the protobuf settings.
            Intrinsics.checkNotNullExpressionValue(settings, "newBuilder().apply {\n   \u2026rice.toLong()\n  }.build()");
            builder.setSettings(settings);
        }
        UserInfo build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "newBuilder().apply {\n   \u2026.toPB()\n    }\n  }.build()");
        return build;
    }

    public static final cn.jalvatra.android.api.user.UserInfo toApiUserInfo(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "<this>");
        long userId = userInfo.getUserId();
        String nickname = userInfo.getNickname();
        String avatarUrl = userInfo.getAvatarUrl();
        // Sex and, below, both prices are cast to int. The cast keeps only the low 32 bits, so a
        // value outside the int range changes, while a price of 50, for example, stays 50.
        int sex = (int) userInfo.getSex();
        boolean online = userInfo.getOnline();
        boolean isFriend = userInfo.getIsFriend();
        boolean isVip = userInfo.getIsVip();
        String comment = userInfo.getComment();
        // Protobuf getters return a default instance instead of null. If no settings were set,
        // both prices read as 0.
        UserSettings settings = userInfo.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "userInfo.settings");
        long settingUserId = userInfo.getUserId();
        // The setting's own user id repeats the user's id. The remaining setting arguments are
        // fixed 0 and false values.
        UserSetting userSetting = new UserSetting(settingUserId, 0, 0, (int) settings.getRealVideoPrice(), (int) settings.getRealVoicePrice(), false, false);
        String str = comment;
        // Only id, nickname, avatar, sex, online, friend and VIP flags, setting and comment come
        // from the protobuf user. Every other constructor argument is a constant.
        return new cn.jalvatra.android.api.user.UserInfo(userId, nickname, avatarUrl, sex, 0, false, isVip, isFriend, false, false, 0, null, null, online, null, userSetting, str);
    }
}
