/*
 * Confirmation-style dialog that shows the other user's avatar beside the signed-in user's avatar.
 * It also sets a text formatted with the other user's name. Both values come from the fragment
 * arguments under keys listed in LorsaFenSuccessResult.create for the "lorsaFenSuccess" route.
 * They are read lazily, when setCustomContent first needs them, so the arguments must be attached
 * before the content is set up.
 */
package lorsafen;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.ConfirmDialog;
import app.login.LoginManager;
import app.navigation.ModalRoute;

import cn.jalvatra.android.api.user.UserInfoRich;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LorsaFenSuccessDialog extends ConfirmDialog {
    public static final int DEFAULT_STATE;
    /**
     * Each Lazy reads its argument at most once. A missing key yields null, while a dialog with no
     * arguments at all makes requireArguments throw IllegalStateException.
     */
    public final Lazy anotherAvatarUrlProvider;
    public final Lazy anotherUserNameProvider;

    static {
        DEFAULT_STATE = 0;
    }

    public LorsaFenSuccessDialog() {
        final class AvatarUrlInitializer extends Lambda implements Function0 {
            public AvatarUrlInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LorsaFenSuccessDialog.this.requireArguments().getString("another_user_avatar_url");
            }
        }
        // Read from D0() under "another_user_avatar_url". The key must stay equal to the one
        // registered in LorsaFenSuccessResult.
        anotherAvatarUrlProvider = LazyKt.lazy(new AvatarUrlInitializer());
        final class UserNameInitializer extends Lambda implements Function0 {
            public UserNameInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LorsaFenSuccessDialog.this.requireArguments().getString("another_user_name");
            }
        }
        anotherUserNameProvider = LazyKt.lazy(new UserNameInitializer());
    }

    @Override
    public void setCustomContent(Context context, View view) {
        ((RequestBuilder) Glide.with(this).load((String) this.anotherAvatarUrlProvider.getValue()).circleCrop())
                .into((ImageView) findView(this, 2131361957));

        LoginManager.INSTANCE.getClass();
        UserInfoRich userInfo = LoginManager.getUserInfo();
        // When getUserInfo returns null, avatarUrl stays null, and that null is what Glide is
        // asked to load for the own-avatar image.
        String avatarUrl = userInfo != null ? userInfo.getAvatarUrl() : null;
        ((RequestBuilder) Glide.with(this).load(avatarUrl).circleCrop()).into((ImageView) findView(this, 2131362781));
        ((TextView) findView(this, 2131363509)).setText(getString(2131886611, (String) this.anotherUserNameProvider.getValue()));
    }

    @Override
    public Integer getContentViewIdOverride() {
        // Replaces the ConfirmDialog content layout with this dialog's own layout, whose views
        // setCustomContent fills.
        return 2131558857;
    }

    /**
     * Builds the route of this dialog together with the types of its arguments.
     */
    public static final class LorsaFenSuccessResult {
        /**
         * Registers the "lorsaFenSuccess" route with its argument types. LinkedHashMap keeps
         * them in insertion order: the ConfirmDialog arguments first, then the two keys this
         * dialog reads.
         */
        public static Pair create() {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("title", String.class);
            linkedHashMap.put("content", String.class);
            linkedHashMap.put("cancelable", Boolean.class);
            linkedHashMap.put("confirm_result", Object.class);
            linkedHashMap.put("cancel_result", Object.class);
            linkedHashMap.put("positive_result", Object.class);
            linkedHashMap.put("negative_result", Object.class);
            linkedHashMap.put("positive_button_text", String.class);
            linkedHashMap.put("negative_button_text", String.class);
            linkedHashMap.put("confirm_button_text", String.class);
            linkedHashMap.put("another_user_avatar_url", String.class);
            linkedHashMap.put("another_user_name", String.class);

            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LorsaFenSuccessDialog.class);
            // The returned pair maps the route name "lorsaFenSuccess" to a ModalRoute for this
            // dialog class, together with the argument types above.
            ModalRoute modalRoute = new ModalRoute(LorsaFenSuccessDialog.class, true, false, null, false, linkedHashMap);
            return new Pair<>("lorsaFenSuccess", modalRoute);
        }
    }
}
