/*
 * Window fragment where a typed password is checked against the one stored under
 * "teenager_mode_pwd" in LoginStore. onViewCreated gives the close view a debouncing
 * RelieveClickListener. It also sets a finish callback on the password field that shows or hides
 * the error text and launches PwdInputCoroutine on a match. onDestroyView removes that callback
 * before the base class tears down the view.
 */
package app.teenager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseWindowFragment;

import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.PwdInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.route.LoginStore;

import scope.task.CoroutineScopes;

import app.view2.ViewCache;
import app.view2.ViewLookup;

public final class TeenagerModeRelievePage extends BaseWindowFragment implements ViewLookup {

    public static final int ZERO = 0;
    public final int layoutRes = 2131558977;

    public final ViewCache viewFinder = new ViewCache();

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        return viewFinder.findView(owner, id);
    }

    @Override
    public final int getLayoutId() {
        return layoutRes;
    }

    @Override
    public final void onDestroyView() {
        // Runs before super.onDestroyView, so the lookup still sees the current view. Clearing the
        // callback releases the lambda that captures this page.
        PwdInputEditText pwdInput = (PwdInputEditText) findView(this, R.id.teenagerPwdInput);
        if (pwdInput != null) {
            pwdInput.setOnInputFinish(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView closeView = (ImageView) findView(this, R.id.closeView);
        // The null check lets the page work with a layout that has no close view.
        if (closeView != null) {
            closeView.setOnClickListener(new RelieveClickListener(closeView, closeView, this));
        }

        PwdInputEditText pwdInput = (PwdInputEditText) findView(this, R.id.teenagerPwdInput);
        pwdInput.setOnInputFinish(((Function1<String, Unit>) input -> {
            // An unset password reads as "", and the next line also maps null to "", so the
            // comparison never has a null stored value.
            String savedPwd = LoginStore.getLoginStore().getString("teenager_mode_pwd", "");
            if (savedPwd == null) savedPwd = "";
            TextView errorText = findView(this, R.id.errorText);
            // Example: with "1234" stored, input "1234" makes the error GONE and launches
            // PwdInputCoroutine; input "1235" makes it VISIBLE and launches nothing.
            errorText.setVisibility(
                    Intrinsics.areEqual(input, savedPwd) ? View.GONE : View.VISIBLE);
            if (Intrinsics.areEqual(input, savedPwd)) {
                // Started through CoroutineScopes with this page and 0L, the same way the
                // intercept page starts CopyCsNumberCoroutine.
                CoroutineScopes.launch(this, 0L, new PwdInputCoroutine(this, null));
            }
            return Unit.INSTANCE;
        }));
    }
}
