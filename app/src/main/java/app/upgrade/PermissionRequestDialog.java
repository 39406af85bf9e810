/*
 * Non-cancelable dialog that asks for permissions and then publishes a result. A click on its
 * authorize button goes through ThrottledClickListener and PermissionRequestAction, which set
 * pendingPermissionCheck and start the request. When the dialog next resumes with that flag set,
 * it publishes a null result 100 ms later. View lookups go through a ViewCache, and the theme and
 * layout come from fixed resource ids that the getters hand to the base class.
 */
package app.upgrade;

import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

/**
 * [PermissionRequestDialog] - 权限申请弹窗
 */
public final class PermissionRequestDialog extends BaseRouterDialog implements ViewLookup {

    // 已发起权限申请，回到页面时发布结果
    public boolean pendingPermissionCheck;
    // 视图查找缓存
    public final ViewCache viewFinder;
    // 主题ID 布局ID
    public final int themeResId;
    public final int layoutResId;

    public PermissionRequestDialog() {
        super();
        this.viewFinder = new ViewCache();
        themeResId = 2131951650;
        layoutResId = 2131558492;
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return viewFinder.findView(owner, 2131362897);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag stays false until the button is clicked, so resumes before the request, such as
        // the first one after showing, publish nothing.
        if (pendingPermissionCheck) {
            final class PublishResultAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    int defaultFlag = BaseRouterDialog.defaultFlag;
                    PermissionRequestDialog.this.publishResult(null);
                    return Unit.INSTANCE;
                }

                public PublishResultAction() {
                    super(0);
                }
            }
            // runDelayed defers publishing by 100 ms instead of publishing inside onResume itself.
            runDelayed(100L, new PublishResultAction());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle saved) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, saved);
        // 设置弹窗不可取消
        final Dialog q0 = getDialog();
        if (q0 != null) {
            // With both settings off, neither the back key nor a tap outside dismisses the dialog.
            q0.setCancelable(false);
            q0.setCanceledOnTouchOutside(false);
        }
        // 授权按钮
        final MaterialButton authBtn = (MaterialButton) findView(this, 2131362897);
        if (authBtn != null) {
            // The same button is passed as both the clicked view and the target view: the listener
            // disables the first, and the action casts the second.
            authBtn.setOnClickListener(
                    new ThrottledClickListener(authBtn, authBtn, this)
            );
        }
    }

    @Override
    public final int getThemeResId() {
        return themeResId;
    }

    @Override
    public final int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public final Object getResultPayload() {
        // The payload is Boolean.FALSE, whatever the user granted.
        return Boolean.FALSE;
    }

    @Override
    public final void clearHistory() {
    }
}
