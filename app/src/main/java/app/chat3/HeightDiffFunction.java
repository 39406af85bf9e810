/*
 * Maps an incoming number to that number minus the page's question count and returns it as an
 * Integer; for example, 10 with getQuestionCount() returning 3 yields 7.
 */
package app.chat3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class HeightDiffFunction extends Lambda implements Function1 {
    public final GeneralSessionPanelPage<Object> panelPage;

    public HeightDiffFunction(GeneralSessionPanelPage<Object> generalSessionPanelPage) {
        super(1);
        this.panelPage = generalSessionPanelPage;
    }

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(((Number) obj).intValue() - this.panelPage.getQuestionCount());
    }
}
