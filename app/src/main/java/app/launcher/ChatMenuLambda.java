/*
 * Handles a menu-item selection on HomePage. It sets HomeViewModel.chatSelected to whether the
 * item id equals "chat", records the id as HomePage.currentTab, then selects that tab in the tab
 * view model and shows its home content.
 */
package app.launcher;

import android.view.View;

import cn.jalvatra.android.widget.CustomMenuItem;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ChatMenuLambda extends Lambda implements Function2 {
    public final HomePage launcher;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomMenuItem customMenuItem = (CustomMenuItem) obj;
        View view = (View) obj2;
        Intrinsics.checkNotNullParameter(customMenuItem, "customMenuItem");
        Intrinsics.checkNotNullParameter(view, "view");
        // The id can be null. areEqual treats null safely, so a null id sets chatSelected to false
        // and is passed on as the tab.
        String str = customMenuItem.id;
        if (Intrinsics.areEqual(str, "chat")) {
            ((HomeViewModel) launcher.homeViewModel.getValue()).chatSelected.setValue(Boolean.TRUE);
        } else {
            ((HomeViewModel) launcher.homeViewModel.getValue()).chatSelected.setValue(Boolean.FALSE);
        }
        HomePage homePage = launcher;
        // Writes only on change, though either way currentTab ends up equal to str.
        if (!Intrinsics.areEqual(homePage.currentTab, str)) {
            homePage.currentTab = str;
        }
        // The tab view model is updated before showHomeContent runs for the same id.
        homePage.getTabViewModel().selectTab(str);
        homePage.showHomeContent(str);
        return Unit.INSTANCE;
    }

    public ChatMenuLambda(HomePage homePage) {
        super(2);
        this.launcher = homePage;
    }
}
