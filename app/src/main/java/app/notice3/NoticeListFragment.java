/*
 * Screen that lists notices, with pull-to-refresh and loading of more items. The NoticeViewModel
 * is created lazily from this fragment's own store. onCreate and onSmartRefreshLayoutReady reset
 * page to zero and launch LoadNoticesAction with true; onRefreshLayoutConfigured launches it with
 * false and leaves page as it is. Results come back through the notices and failure LiveData
 * observed in onViewCreated: the handlers feed the Epoxy controller, stop both refresh indicators
 * and show or hide the empty view. Taps on row links reach SpanClickedHandler, which launches
 * OpenNoticeLinkAction.
 */
package app.notice3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;

import app.list.EpoxyListFragment;
import app.permission.AppUiUtils;
import app.profit.ValueObserver;
import app.userdetail.ActionClickListener;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import cn.jalvatra.android.features.session.notice.NoticeListController;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import im.client.ClientManager;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import scope.task.CoroutineScopes;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import androidx.lifecycle.ViewModelKt;

public class NoticeListFragment extends EpoxyListFragment<NoticeListController> implements ViewLookup {
    public static final int defaultIndex = 0;
    public final int layoutRes;
    public final ViewModelLazy viewModel;
    /**
     * Caches views looked up by id; every findView call in this class goes through it.
     */
    public final ViewCache lifecycleDelegate;

    public NoticeListFragment() {
        layoutRes = 2131558573;
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // one lazy store owner shared by all three view model providers
        Lazy storeOwner = LazyKt.lazy(new StoreOwnerProvider(ownerProvider));
        // Nothing is created until getViewModel first runs. The store, the factory and the extras
        // all come from the one lazy owner, this fragment, so the view model lives in the
        // fragment's own store.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NoticeViewModel.class), new ViewModelStoreProvider(storeOwner), new ViewModelFactoryProvider(this, storeOwner), new CreationExtrasProvider(storeOwner));
        lifecycleDelegate = new ViewCache();
    }

    final class NoticesChangedHandler extends Lambda implements Function1 {
        NoticesChangedHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object items) {
            Collection collection = (List) items;
            NoticeListFragment fragment = NoticeListFragment.this;
            // A null list is handed to the controller as is and counts as empty for the empty
            // view.
            fragment.getController().setData(collection);
            boolean isEmpty;
            if (collection != null && !collection.isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
            // Stops both the refresh and the load-more animation, whichever of them started this
            // load.
            fragment.withRefreshLayout(RefreshConfigurator.INSTANCE);
            if (isEmpty) {
                fragment.showEmptyView();
            } else {
                fragment.hideEmptyView();
            }
            return Unit.INSTANCE;
        }
    }

    final class FailureHandler extends Lambda implements Function1 {
        FailureHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object err) {
            // Null values are ignored; otherwise the indicators stop and the empty view is hidden,
            // so rows already shown stay visible.
            if (err != null) {
                int index = NoticeListFragment.defaultIndex;
                NoticeListFragment fragment = NoticeListFragment.this;
                fragment.withRefreshLayout(RefreshConfigurator.INSTANCE);
                fragment.hideEmptyView();
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onRefreshLayoutConfigured(final RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        final NoticeViewModel viewModel = getViewModel();
        // Passes false and does not reset page, so the load starts from the view model's current
        // page.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNoticesAction(viewModel, false, null));
    }

    @Override
    public final void onSmartRefreshLayoutReady(final SmartRefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        final NoticeViewModel viewModel = getViewModel();
        // page is set before the coroutine is launched, so LoadNoticesAction runs with page zero.
        viewModel.page = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNoticesAction(viewModel, true, null));
    }

    @Override
    public void showEmptyView() {
        LinearLayout v;
        // Visibility 0 is View.VISIBLE, and hideEmptyView uses 8, View.GONE; when the lookup finds
        // no view, nothing happens.
        v = findView(this, 2131362357);
        if ((LinearLayout) v != null) {
            ((LinearLayout) v).setVisibility(0);
        }
    }

    @Override
    public void hideEmptyView() {
        LinearLayout bl;
        bl = (LinearLayout) findView(this, 2131362357);
        if ((LinearLayout) bl != null) {
            ((LinearLayout) bl).setVisibility(8);
        }
    }

    @Override
    public NoticeListController createController(Context context) {
        NoticeListController controller = new NoticeListController();
        // onDestroyView clears this handler, so the controller stops calling into the fragment
        // once its view is gone.
        controller.setOnSpanClicked(new SpanClickedHandler());
        return controller;
    }

    public final class SpanClickedHandler extends Lambda implements Function1 {
        public SpanClickedHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object info) {
            // The controller passes the tapped link as a String; it is handed to
            // OpenNoticeLinkAction, which is launched in this fragment's coroutine scope.
            String link = (String) info;
            Intrinsics.checkNotNullParameter(link, "$this$null");
            final NoticeListFragment fragment = NoticeListFragment.this;
            CoroutineScopes.LaunchKt.launch(fragment, 0L, new OpenNoticeLinkAction(link, fragment, null), 7);
            return Unit.INSTANCE;
        }
    }

    public final NoticeViewModel getViewModel() {
        return (NoticeViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final NoticeViewModel viewModel = getViewModel();
        // The first load starts before any view exists; LiveData keeps the latest value and
        // delivers it once onViewCreated starts observing.
        viewModel.page = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNoticesAction(viewModel, true, null));
    }

    @Override
    public final void onDestroyView() {
        // The callback is cleared before the base class tears down the view.
        getController().setOnSpanClicked(null);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MaterialToolbar toolbar;
        toolbar = findView(this, 2131363357);
        toolbar.setNavigationOnClickListener(new ActionClickListener(28, this));
        // Both observers are tied to the view lifecycle, so they stop at onDestroyView and a new
        // view adds fresh ones without duplicates.
        getViewModel().notices.observe(getViewLifecycleOwner(), new ValueObserver(28, new NoticesChangedHandler()));
        getViewModel().failure.observe(getViewLifecycleOwner(), new ValueObserver(5, new FailureHandler()));
        // The refresh layout is a base-class field and can be null; auto load-more lets scrolling
        // to the end start a load without a pull.
        final SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setEnableLoadMore(true);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(getContext());
    }

    @Override
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(getContext());
    }

    @Override
    public final void clearHistory() {
        AtomicInteger sequence = ClientManager.Companion.getSequence();
        ClientManager.getInstance().triggerHeartbeat();
        publishResult(null);
    }

    @Override
    public int getLayoutId() {
        return layoutRes;
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return lifecycleDelegate.findView(owner, id);
    }
}
