package app.launcher;

import android.view.View;

import cn.jalvatra.android.widget.CustomMenuItem;

public final class ChatMenuLambda extends bd.l_2 implements ad.p_2 {
    public final HomePage launcher;

    @Override
    public final Object z(Object obj, Object obj2) {
        CustomMenuItem customMenuItem = (CustomMenuItem) obj;
        View view = (View) obj2;
        bd.k_2.f(customMenuItem, "customMenuItem");
        bd.k_2.f(view, "view");
        String str = customMenuItem.id;
        // chatSelected is written on every tap, TRUE in one branch and FALSE in the other, so it
        // never keeps a stale value.
        if (bd.k_2.a(str, "chat")) {
            ((HomeViewModel) launcher.homeViewModel.getValue()).chatSelected.j(Boolean.TRUE);
        } else {
            ((HomeViewModel) launcher.homeViewModel.getValue()).chatSelected.j(Boolean.FALSE);
        }
        HomePage homePage = launcher;
        if (!bd.k_2.a(homePage.currentTab, str)) {
            homePage.currentTab = str;
        }
        // Tab selection and content display run on every tap, even when currentTab already held
        // this id.
        homePage.getTabViewModel().selectTab(str);
        homePage.showHomeContent(str);
        return pc.m_2.a;
    }

    public ChatMenuLambda(HomePage homePage) {
        super(2);
        this.launcher = homePage;
    }
}
