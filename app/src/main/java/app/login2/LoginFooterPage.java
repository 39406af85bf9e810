/*
 * Reuses MobileLoginPage, overriding only getLayoutId to return one fixed layout resource id.
 */
package app.login2;

import app.login.MobileLoginPage;

public final class LoginFooterPage extends MobileLoginPage {
    public final int layoutRes4 = 2131558962;

    @Override
    public final int getLayoutId() {
        return this.layoutRes4;
    }
}
