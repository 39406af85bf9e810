/*
 * Continuation state for the suspending SplashPage.grantPermissionFirst. It keeps the values that
 * must survive suspension (page, context, router), the last result, and a label telling where to
 * resume. On resumption, invokeSuspend stores the result, marks the label, and re-enters
 * grantPermissionFirst with this object, so the function continues from the saved point.
 */
package app.upgrade;

import android.content.Context;

import app.ui.base.BaseRouterActivity;

import sc.Continuation;

import uc.ContinuationImpl;
import uc.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.splash.SplashPage", f = "SplashPage.kt", l = {66, 67, 71, 73, 74, 80, 82,
        83, 96, 97}, m = "grantPermissionFirst")
public final class GrantPermissionFirstContinuation extends ContinuationImpl {

    public SplashPage spilledPage;
    public Context spilledContext;
    public BaseRouterActivity spilledRouter;
    public Object result;
    public int label;
    public final SplashPage page;

    public GrantPermissionFirstContinuation(SplashPage page, Continuation<? super GrantPermissionFirstContinuation> completion) {
        super((Continuation) completion);
        this.page = page;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // 标记为恢复调用
        this.label |= Integer.MIN_VALUE;
        return SplashPage.grantPermissionFirst(page, null, this);
    }
}
