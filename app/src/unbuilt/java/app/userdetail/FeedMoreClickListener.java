/*
 * Click handler for a feed item's more action in a user timeline. On click it disables the clicked
 * view, starts ClickTask through CoroutineLauncher.async on the scope from
 * CoroutineUtils.mainDispatcher, and posts RestoreClickable to re-enable the view after 500 ms.
 * ClickTask dismisses the fragment's closeActionPop if one is set. It then launches MoreActionTask
 * for the feed item on the fragment through CoroutineScopes.
 */
package app.userdetail;

import android.view.View;
import android.widget.PopupWindow;

import app.coroutines.CoroutineScope;
import cn.jalvatra.android.features.kingkong.feed.FeedsModel;
import continuation.Continuation;
import pc.Unit;
import functions.Function2;
import kotlinx.coroutines.internal.ContextScope;
import launcher.CoroutineLauncher;
import scope.task.CoroutineScopes;
import suspend.DebugMetadata;
import suspend.SuspendLambda;
import utils.CoroutineUtils;

public final class FeedMoreClickListener
implements View.OnClickListener {
    /**
     * Feed item handed through ClickTask to MoreActionTask.
     */
    public final FeedsModel feed;
    public final View targetView;
    /**
     * Fragment whose popup is dismissed and on which MoreActionTask is launched.
     */
    public final UserTimelineFragment presenter;
    /**
     * View disabled during the debounce window after each click.
     */
    public final View clickedView;

    public FeedMoreClickListener(View view, View view2, UserTimelineFragment userTimelineFragment, FeedsModel feedsModel) {
        this.clickedView = view;
        this.targetView = view2;
        this.presenter = userTimelineFragment;
        this.feed = feedsModel;
    }

    @Override
    public final void onClick(View view) {
        View clicked = this.clickedView;
        clicked.setClickable(false);
        ContextScope scope = CoroutineUtils.mainDispatcher();
        FeedsModel feedsModel = this.feed;
        View view3 = this.targetView;
        UserTimelineFragment userTimelineFragment = this.presenter;
        CoroutineLauncher.async(scope, null, new ClickTask(view3, userTimelineFragment, feedsModel, null), 3);
        // the view becomes clickable again after a short delay to ignore double taps
        clicked.postDelayed(new RestoreClickable(clicked), 500L);
    }

    @DebugMetadata(c = "cn.jalvatra.android.features.detail.UserTimelinePage$moreAction$1$1$invoke$$inlined$OnClick$default$1$1", f = "UserTimelinePage.kt", l = {}, m = "invokeSuspend")
    public static final class ClickTask
    extends SuspendLambda
    implements Function2 {
        public final View $afterClickable;
        public final FeedsModel $item;
        public final UserTimelineFragment $presenter;

        @Override
        public final Object invokeSuspend(Object object) {
            CoroutineUtils.throwOnFailure(object);
            UserTimelineFragment userTimelineFragment = this.$presenter;
            // closeActionPop may be null when no popup exists, so the dismiss is guarded.
            PopupWindow popupWindow = userTimelineFragment.closeActionPop;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // The popup is dismissed before MoreActionTask starts, and the task receives both the
            // fragment and the feed item.
            CoroutineScopes.Companion.launch(userTimelineFragment, 0L, new MoreActionTask(userTimelineFragment, this.$item, null), 7);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object object, Object object2) {
            // invoke builds a fresh copy through create and runs it with Unit.
            return ((ClickTask)(Object)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
        }

        public ClickTask(View view, UserTimelineFragment userTimelineFragment, FeedsModel feedsModel, Continuation continuation) {
            super(2, continuation);
            this.$afterClickable = view;
            this.$presenter = userTimelineFragment;
            this.$item = feedsModel;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            // create copies the fragment, the item and the view into a new task bound to the given
            // continuation.
            UserTimelineFragment userTimelineFragment = this.$presenter;
            FeedsModel feedsModel = this.$item;
            return (Continuation<Unit>)(Continuation)new ClickTask(this.$afterClickable, userTimelineFragment, feedsModel, continuation);
        }
    }

    /**
     * Runnable posted to the clicked view that makes it clickable again.
     */
    public static final class RestoreClickable
    implements Runnable {
        public final View $this_this$1;

        public RestoreClickable(View view) {
            this.$this_this$1 = view;
        }

        @Override
        public final void run() {
            this.$this_this$1.setClickable(true);
        }
    }
}
