package app.chat3;

/**
 * Returns the input number minus the page's question count. For example, 120 with 3 questions
 * yields 117.
 */
public final class HeightDiffFunction extends bd.l_2 implements ad.l_2 {
    public final GeneralSessionPanelPage<Object> panelPage;

    public HeightDiffFunction(GeneralSessionPanelPage<Object> generalSessionPanelPage) {
        super(1);
        this.panelPage = generalSessionPanelPage;
    }

    @Override
    public final Object m(Object obj) {
        return Integer.valueOf(((Number) obj).intValue() - this.panelPage.getQuestionCount());
    }
}
