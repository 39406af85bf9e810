/*
 * Turns an incoming pixel value into a height for ChatSessionPage. It compares the value with the
 * frame layout's measured height minus the initial question count, and builds the result from the
 * constraint layout's measured height.
 */
package chat.session;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PanelHeightCalc extends Lambda implements Function1 {
  public final ChatSessionPage page;

  public PanelHeightCalc(ChatSessionPage page) {
    super(1);
    this.page = page;
  }

  @Override
  public final Object invoke(Object obj) {
    int intValue = ((Number) obj).intValue();
    int i = ChatSessionPage.ZERO;
    ChatSessionPage chatSessionPage2 = page;
    // Both looked-up views are dereferenced directly, so they must exist in the page. Before
    // layout their measured heights read 0.
    int initialQuestionCount = chatSessionPage2.getInitialQuestionCount();
    FrameLayout frameLayout = (FrameLayout) chatSessionPage2.findView(
        chatSessionPage2, 2131362719);
    // Example: frame 900, count 100, input 850 gives 800 < 850, so the result is 500 / 2 = 250
    // with integer division. Input 600 gives 600 - 100 + 500 = 1000.
    return (frameLayout.getMeasuredHeight() - initialQuestionCount < intValue
        ? (
            0
                + (((ConstraintLayout) chatSessionPage2.findView(chatSessionPage2, 2131362577))
                    .getMeasuredHeight() / 2))
        : intValue - initialQuestionCount
            + ((ConstraintLayout) chatSessionPage2.findView(
                chatSessionPage2, 2131362577)).getMeasuredHeight());
  }
}
