/*
 * Computes a height from a pixel value by comparing it with the room left in the page's frame
 * layout once the initial question count is subtracted. The page's constraint layout height is the
 * base of the result.
 */
package chat.session;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BottomSheetHeightCalc extends Lambda implements Function1 {
  public final ChatSessionCSPage page;

  public BottomSheetHeightCalc(ChatSessionCSPage page) {
    super(1);
    this.page = page;
  }

  @Override
  public final Object invoke(Object obj) {
    // Both findView results are used without a null check, so both views must exist. Before layout
    // their measured heights are 0.
    int intValue = ((Number) obj).intValue();
    int i = ChatSessionCSPage.ZERO;
    ChatSessionCSPage chatSessionCSPage = page;
    int initialQuestionCount = chatSessionCSPage.getInitialQuestionCount();
    FrameLayout frameLayout = (FrameLayout) chatSessionCSPage.findView(
        chatSessionCSPage, 2131362719);
    // Example: frame 1000, count 200, input 900 gives 800 < 900, so the result is half the
    // constraint height (600 / 2 = 300). Input 700 gives 700 - 200 + 600 = 1100.
    return (frameLayout.getMeasuredHeight() - initialQuestionCount < intValue
        ? (
            0
                + (((ConstraintLayout) chatSessionCSPage.findView(chatSessionCSPage, 2131362577))
                    .getMeasuredHeight() / 2))
        : intValue - initialQuestionCount
            + ((ConstraintLayout) chatSessionCSPage.findView(
                chatSessionCSPage, 2131362577)).getMeasuredHeight());
  }
}
