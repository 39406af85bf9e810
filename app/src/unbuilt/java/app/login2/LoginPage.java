/*
 * Subclass of RegisterPage that supplies its own layout id, insets handling, agreement text color
 * and click handlers. bindClickListeners looks up each control and gives its listener both the
 * view and this page, so taps flow back into page methods; for example, MaleSelectListener ends in
 * updateSexSelection(1). updateSexSelection stores the choice in sex and swaps the two sex icons.
 * showMessageOnce shows a toast with the "message" string from the bundle in g_4 on its first
 * call, then sets messageShown so later calls do nothing.
 */
package app.login2;

import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.login.RegisterPage;
import app.permission.AppUiUtils;
import app.ui4.LayoutInsetsExtensionsKt;
import cn.jalvatra.android.R;
import location.AppUtilsKt;

public final class LoginPage extends RegisterPage {
    public static final int DEFAULT_STATE = 0;

    public final int layoutRes = 2131558960;

    @Override
    public final int getLayoutResId() {
        return this.layoutRes;
    }

    @Override
    public final void applyWindowInsets() {
        // The root ConstraintLayout gets ZeroTopPaddingListener, so whenever that listener runs,
        // the root's top padding is reset to 0 while the other three sides keep their values.
        ConstraintLayout root = (ConstraintLayout) findView(LoginPage.this, 2131363068);
        LayoutInsetsExtensionsKt.applyPaddingListener(root, ZeroTopPaddingListener.INSTANCE);
    }

    @Override
    public final void setupAgreement(View view) {
        ((TextView) findView(LoginPage.this, 2131361937)).setTextColor(AppUiUtils.parseColorOrDefault("#999999", "#FFFD326E"));
        // The color is set before super.setupAgreement runs, so anything the parent does to this
        // text view afterwards takes precedence.
        super.setupAgreement(view);
    }

    @Override
    public final void bindClickListeners() {
        LinearLayout maleSelect = (LinearLayout) findView(LoginPage.this, 2131363166);
        // Each lookup is null-checked, so a layout without that id simply gets no listener.
        if (maleSelect != null) {
            maleSelect.setOnClickListener(new MaleSelectListener(maleSelect, maleSelect, this));
        }
        LinearLayout femaleSelect = (LinearLayout) findView(LoginPage.this, 2131363169);
        if (femaleSelect != null) {
            femaleSelect.setOnClickListener(new LinearLayoutClickListener(femaleSelect, femaleSelect, this));
        }
        MaterialButton agreeButton = (MaterialButton) findView(LoginPage.this, 2131362740);
        if (agreeButton != null) {
            agreeButton.setOnClickListener(new MaterialButtonClickListener(agreeButton, agreeButton, this));
        }
        MaterialButton wechatLogin = (MaterialButton) findView(LoginPage.this, 2131363534);
        // 0 is View.VISIBLE and 8 is View.GONE, so the button takes no space when
        // isWeChatAvailable() returns false.
        wechatLogin.setVisibility(isWeChatAvailable() ? 0 : 8);
        MaterialButton wechatLoginBtn = (MaterialButton) findView(LoginPage.this, 2131363534);
        if (wechatLoginBtn != null) {
            wechatLoginBtn.setOnClickListener(new MaterialButtonLoginClickListener(wechatLoginBtn, wechatLoginBtn, this));
        }
        MaterialButton registerBtn = (MaterialButton) findView(LoginPage.this, 2131362741);
        if (registerBtn != null) {
            registerBtn.setOnClickListener(new MaterialButtonSubmitClickListener(registerBtn, registerBtn, this));
        }
    }

    @Override
    public final void updateSexSelection(int sex) {
        // The field is stored before the icons change, so it holds the new value even if a lookup
        // below throws.
        this.sex = sex;
        // Only 1 shows the first icon as selected; any other value, 0 included, selects the
        // second. For example, sex 1 gives man selected and woman unselected, while sex 2 or 0
        // gives man unselected and woman selected.
        if (sex == 1) {
            ((ImageView) findView(LoginPage.this, 2131363167)).setImageResource(R.drawable.image_sex_man_selected);
            ((ImageView) findView(LoginPage.this, 2131363170)).setImageResource(R.drawable.image_sex_woman_unselected);
        } else {
            ((ImageView) findView(LoginPage.this, 2131363167)).setImageResource(R.drawable.image_sex_man_unselected);
            ((ImageView) findView(LoginPage.this, 2131363170)).setImageResource(R.drawable.image_sex_woman_selected);
        }
    }

    @Override
    public final void showMessageOnce() {
        if (!this.messageShown) {
            // The flag is set before the bundle is read, so even a failed read cannot make a later
            // call toast again.
            this.messageShown = true;
            BaseBundle bundle = this.g_4;
            String message = bundle != null ? bundle.getString("message") : null;
            // A missing bundle or a missing key both become an empty string, so the toast call is
            // made exactly once either way.
            String text = message != null ? message : "";
            AppUtilsKt.showToast(text, true);
        }
    }
}
