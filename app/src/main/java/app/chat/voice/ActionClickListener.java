/*
 * Dispatches a view click to one of two handlers, chosen by an integer id fixed at construction.
 * The handler's receiver is held as a plain Object and cast when the click arrives.
 */
package app.chat.voice;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import app.profit.ProfitExchangeResultPage;
import app.ui.base.BaseWindowFragment;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        Object obj = this.target;
        // 0: name card item click; any other id: result page action
        switch (i) {
            case 0: {
                // The cast throws ClassCastException if the id and the target type do not match,
                // so id 0 must be paired with a NameCardMessageModel.
                NameCardMessageModel model = (NameCardMessageModel) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // The callback is read at click time, so a later assignment on the model takes
                // effect without a new listener. A null callback makes the click do nothing.
                Function0<Unit> onItemClick = model.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke();
                }
                return;
            }
            default: {
                BaseWindowFragment fragment = (ProfitExchangeResultPage) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.publishResult(null);
                return;
            }
        }
    }

    public ActionClickListener(int id, Object element) {
        this.actionId = id;
        this.target = element;
    }
}
