/*
 * Interface through which web-page code drives its host's toolbar and back navigation and reaches
 * the host's Context; TitleHandler, for one, calls setTitle on it.
 */
package app.webpage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RouterView {
    void goBack();

    void hideToolbar();

    void setButtonVisible(int i, boolean z);

    void setElevation(int i);

    void setOnNavBackListener(Function0<Unit> function0);

    void setRightButton(String str, Integer num, OpenDeepLinkAction openDeepLinkAction);

    void setRightButtonAction(String str, Integer num, Function0<Unit> function0);

    void setTitle(Integer num, String str);

    Context getCtx();
}
