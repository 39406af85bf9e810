/*
 * Dialog that, once its view exists, stamps the current time under open_notice in the logged-in
 * user's MmkvStore. It picks its picture and title text by LoginManager.isFemale and wires its
 * close image and confirm button. The image publishes null and the button publishes Boolean.TRUE,
 * each through a listener that disables the view for 500 ms.
 */
package app.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalvatra.android.R;

import com.google.android.material.button.MaterialButton;

import app.ui.base.BaseRouterDialog;
import app.login.LoginManager;
import app.storage.MmkvStore;
import app.view2.ViewCache;
import app.view2.ViewLookup;

public final class OpenNoticeDialog extends BaseRouterDialog implements ViewLookup {
    public final int layoutRes = 2131951650;
    public final int titleRes = 2131558487;
    public final ViewCache viewFinder = new ViewCache();

    public int getLayoutRes() {
        return this.layoutRes;
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    /**
     * The two fields hold their values under each other's names: layoutRes is the dialog's style
     * (ChatTabDialogTheme) and titleRes its layout (open_notice_dialog). ScopedDialog reads them
     * here.
     */
    @Override
    public int getThemeResId() {
        return getLayoutRes();
    }

    @Override
    public int getLayoutResId() {
        return getTitleRes();
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int i) {
        // Delegates to viewFinder with the given owner; onViewCreated always passes this dialog.
        return this.viewFinder.findView(owner, i);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LoginManager.INSTANCE.getClass();
        Long userId = LoginManager.INSTANCE.getUserId();
        // With no logged-in user, no timestamp is written, but the rest of the setup still runs.
        if (userId != null) {
            // Remember when the dialog was last shown for this user
            MmkvStore.INSTANCE.getInstance(userId.longValue()).putLong("open_notice", System.currentTimeMillis());
        }
        // The picture and title views are cast and used without a null check, unlike the close and
        // button views below, so the layout must contain both.
        if (LoginManager.INSTANCE.isFemale()) {
            ((ImageView) findView(this, R.id.open_notice_iv)).setImageResource(R.drawable.image_open_notice_man);
            ((TextView) findView(this, com.mobile.auth.R.id.title)).setText(getString(2131886836));
        } else {
            ((ImageView) findView(this, R.id.open_notice_iv)).setImageResource(R.drawable.image_open_notice_woman);
            ((TextView) findView(this, com.mobile.auth.R.id.title)).setText(getString(2131886835));
        }
        ImageView imageView2 = (ImageView) findView(this, R.id.iv_close_dialog);
        if (imageView2 != null) {
            // The same view is passed twice: one reference is disabled and re-enabled, the other
            // goes to the coroutine action.
            imageView2.setOnClickListener(new ImageClickListener(imageView2, imageView2, this));
        }
        MaterialButton materialButton = (MaterialButton) findView(this, R.id.btn_open_notice);
        if (materialButton != null) {
            materialButton.setOnClickListener(new ButtonClickListener(materialButton, materialButton, this));
        }
    }
}
