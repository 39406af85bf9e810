/*
 * Applies a (messages, flag, text) Triple to the fragment. It sets the refresh state from whether
 * the list is empty, stores the three values on the fragment and pushes them to the
 * MessageController. Then it decides whether to end loading.
 */
package app.chat.sender;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import app.list.BaseListFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;
import kotlin.Unit;
import pub.fury.im.scaffold.message.epoxy.MessageController;
import kotlin.jvm.internal.Ref;

public final class MessageListUpdater extends Lambda implements Function1 {
    public final MessageListFragment this$0;

    public MessageListUpdater(MessageListFragment messageListFragment) {
        super(1);
        this.this$0 = messageListFragment;
    }

    public final Object invoke(Object obj) {
        Triple triple = (Triple) obj;
        MessageListFragment messageListFragment = this.this$0;
        boolean z = true;
        // z ends true only for an empty list, and is passed to applyRefreshState.
        if (!((List) triple.getFirst()).isEmpty()) {
            z = false;
        }
        BaseListFragment.applyRefreshState(messageListFragment, z);

        // The fragment's existing ArrayList is refilled in place rather than replaced by a new
        // list.
        ArrayList arrayList = messageListFragment.cachedMessages;
        arrayList.clear();
        arrayList.addAll((Collection) triple.getFirst());
        messageListFragment.flag = (Boolean) triple.getSecond();
        messageListFragment.pendingText = (String) triple.getThird();
        ((MessageController) this.this$0.getController()).setData(this.this$0.cachedMessages, this.this$0.flag, this.this$0.pendingText);

        // A pending autoScroll is consumed once: it is cleared before finishLoading, so the next
        // update takes the visibility path.
        if (this.this$0.autoScroll) {
            messageListFragment = this.this$0;
            messageListFragment.autoScroll = false;
            messageListFragment.finishLoading();
        } else {
            // VisibleItemsChecker reports through booleanRef; with no recyclerView the ref stays
            // false and loading is not finished.
            Ref.BooleanRef booleanRef = new Ref.BooleanRef();
            VisibleItemsChecker visibleItemsChecker = new VisibleItemsChecker(this.this$0, booleanRef);
            RecyclerView recyclerView = this.this$0.recyclerView;
            if (recyclerView != null) {
                visibleItemsChecker.invoke(recyclerView);
            }

            if (booleanRef.element) {
                this.this$0.finishLoading();
            }
        }
        return Unit.INSTANCE;
    }
}
