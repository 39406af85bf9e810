/*
 * Specializes the inherited notice list screen. It supplies its layout and toggles an empty-state
 * wrapper. It also builds a notification controller whose span clicks each launch a coroutine tied
 * to this fragment, carrying the clicked span's id.
 */
package app.notification.page;

import android.content.Context;
import android.widget.LinearLayout;
import cn.jalvatra.android.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import cn.jalvatra.android.features.session.notice.NoticeListController;
import cn.jalvatra.android.theme.session.notice.NotificationController;

import kotlin.jvm.internal.Intrinsics;

import app.notice3.NoticeListFragment;

import scope.task.CoroutineScopes;
import kotlin.Unit;

public final class NoticeFragment extends NoticeListFragment {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public final int layoutId;

    public NoticeFragment() {
        // The layout id is fixed at construction and only read back by getLayoutId.
        this.layoutId = 2131558965;
    }

    @Override
    public final void hideEmptyView() {
        // findView may return null when the wrapper is absent from the current layout, in which
        // case nothing changes; 8 is View.GONE, which also removes the wrapper from layout.
        LinearLayout linearLayout = (LinearLayout) this.findView(this, R.id.empty_view_wrapper);
        if (linearLayout != null) {
            linearLayout.setVisibility(8);
        }
    }

    @Override
    public final void showEmptyView() {
        // 0 is View.VISIBLE, behind the same null guard as hideEmptyView.
        LinearLayout linearLayout = (LinearLayout) this.findView(this, R.id.empty_view_wrapper);
        if (linearLayout != null) {
            linearLayout.setVisibility(0);
        }
    }

    @Override
    public final NoticeListController createController(Context context) {
        NoticeListController controller = new NotificationController();
        // Adapts a one-argument Kotlin function so the controller can call it with the clicked
        // span's id.
        final class SpanClickHandler extends Lambda implements Function1 {
            SpanClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object spanId) {
                String id = (String) spanId;
                // Throws if the controller passes a null id, before any coroutine starts.
                Intrinsics.checkNotNullParameter(id, "$this$null");
                // The coroutine receives the id and this fragment, so work done on a click runs in
                // the fragment's own scope.
                CoroutineScopes.LaunchKt.launch(
                        NoticeFragment.this,
                        0L,
                        new NotificationPageCoroutine(id, NoticeFragment.this, null),
                        7
                );
                return Unit.INSTANCE;
            }
        }
        controller.setOnSpanClicked(new SpanClickHandler());
        return controller;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }
}
