package app.login2;

@uc.e_2(c = "cn.jalvatra.android.theme.login.LoginPage$initView$3$1", f = "LoginPage.kt", l = {}, m = "invokeSuspend")
public final class LoginPageTask1 extends uc.i_2 implements ad.l_2 {
    public final LoginPage this$0;

    public LoginPageTask1(LoginPage loginPage, sc.d_2<? super LoginPageTask1> continuation) {
        super(1, (sc.d_2) continuation);
        this.this$0 = loginPage;
    }

    @Override
    public final Object m(Object obj) {
        sc.d_2 continuation = (sc.d_2) obj;
        // Each call builds a new instance bound to the given continuation and runs it at once.
        return new LoginPageTask1(this.this$0, continuation).n(pc.m_2.a);
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        // Its only effect is this call on the page.
        this.this$0.trackMobileLogin();
        return pc.m_2.a;
    }
}
