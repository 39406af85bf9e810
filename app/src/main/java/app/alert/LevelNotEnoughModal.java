/*
 * Modal dialog telling the user that a feature needs a higher level. It reads the required level
 * and an int feature code from its arguments, then shows the logged-in user's avatar, a title and
 * the level text. The feature name comes from AuthUtilsKt.getFuncName. The level text concatenates
 * the number with a fixed text, so a level of 5 gives text starting with "5". The close icon
 * dismisses without a result, and the confirm button publishes true.
 */
package app.alert;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.auth.AuthUtilsKt;

import app.ui.base.BaseRouterDialog;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfoRich;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import app.login.LoginManager;

import kotlin.Lazy;

import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.LazyKt;

public class LevelNotEnoughModal extends BaseRouterDialog implements ViewLookup {

    public final int themeResId = R.style.AppModalTheme;
    public final int layoutResId = R.layout.alert_level_not_enough_modal;

    @Override
    public int getThemeResId() {
        return themeResId;
    }

    @Override
    public int getLayoutResId() {
        return layoutResId;
    }

    public final Lazy unlockLevel = LazyKt.lazy(() -> {
        // Gives 0 when there are no arguments, and Bundle.getInt also gives 0 for a missing key,
        // so the two cases look the same.
        return (getArguments() != null) ? getArguments().getInt("unlock_level") : 0;
    });

    public final Lazy unlockFuncName = LazyKt.lazy(() -> {
        // The feature is passed as an int code, which defaults to 0 in the same two cases.
        return (getArguments() != null) ? getArguments().getInt("unlock_func_name") : 0;
    });

    public final ViewCache viewCache = new ViewCache();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView closeIconView = (ImageView) findView(this, R.id.close_icon);
        if (closeIconView != null) closeIconView.setOnClickListener(new LevelIconClickListener(closeIconView, closeIconView, this));

        UserInfoRich userInfo = LoginManager.getUserInfo();

        // avatar is null when LoginManager returns no user info; circleCrop crops the loaded image
        // to a circle.
        String avatar = userInfo != null ? userInfo.getAvatar() : null;
        Glide.with(this).load(avatar).circleCrop().into(((ImageView)findView(this, R.id.avatar_view)));

        ((TextView)findView(this, R.id.modal_title)).setText(getString(R.string.alert_level_not_enough_tip));
        ((TextView)findView(this, R.id.modal_desc_text)).setText(((Number) unlockLevel.getValue()).intValue() + "级解锁以下权限");
        TextView unlockFuncNameView = ((TextView)findView(this, R.id.modal_unlock_func_name));
        getContext();
        // The int code from the arguments is turned into display text by getFuncName.
        unlockFuncNameView.setText(AuthUtilsKt.getFuncName(((Number) unlockFuncName.getValue()).intValue()));
        ((MaterialButton)findView(this, R.id.modal_confirm_btn)).setText(getString(R.string.alert_level_confirm_btn_txt));
        MaterialButton confirmBtnView = ((MaterialButton)findView(this, R.id.modal_confirm_btn));
        if (confirmBtnView != null) confirmBtnView.setOnClickListener(new LevelConfirmClickListener(confirmBtnView, confirmBtnView, this));
    }

    @Override
    public <T extends View> T findView(ViewLookup owner, int vId) {
        // Looks views up by the requested id through this dialog's ViewCache.
        return viewCache.findView(owner, vId);
    }

    public static final int NONE = 0;

}
