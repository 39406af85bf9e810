/*
 * Sets up a list screen. When the view is created it finds an empty view, a RecyclerView and a
 * SmartRefreshLayout in the inflated layout, gives the refresh layout a header, a footer and two
 * listeners, and then builds the adapter, layout manager and item decoration through factory
 * methods that subclasses can override. Any of the three views may be missing from the layout, and
 * each method here checks for null and does nothing in that case. finishLoading is the shared
 * end-of-load step: it puts the refresh layout back into a loadable state and toggles the empty
 * view.
 */
package app.list;

import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.input.MultiActionListener;
import app.notice2.MultiCallback;
import app.ui.base.BaseWindowFragment;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import kotlin.Unit;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.SizeUtils;

public abstract class BaseListFragment<Adapter extends RecyclerView.Adapter<?>>
extends BaseWindowFragment {
    /**
     * Assigned in onViewCreated from createAdapter, and null before that.
     */
    public Adapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View emptyView;

    /**
     * Ends the running refresh and shows or hides the empty view.
     */
    public static void finishLoading(EpoxyListFragment fragment, boolean isEmpty) {
        SmartRefreshLayout refreshLayout = fragment.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Clearing no-more-data and re-enabling load-more lets a list that ran out of pages
            // start paging again after it reloads.
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableAutoLoadMore(true);
        }
        if (isEmpty) {
            fragment.showEmptyView();
        } else {
            fragment.hideEmptyView();
        }
    }

    /** Same as finishLoading: ends the running refresh and shows or hides the empty view. */
    public static void applyRefreshState(EpoxyListFragment fragment, boolean isEmpty) {
        finishLoading(fragment, isEmpty);
    }

    /** The refresh layout found in the view (null when the layout has none). */
    public final SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The block runs only when the layout had a RecyclerView; a missing one skips the block
     * without raising an error.
     */
    public final void withRecyclerView(Function1<? super RecyclerView, Unit> function1) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        function1.invoke(recyclerView);
    }

    public final void withRefreshLayout(Function1<? super SmartRefreshLayout, Unit> function1) {
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout == null) {
            return;
        }
        function1.invoke(refreshLayout);
    }

    public abstract EpoxyControllerAdapter createAdapter();

    public RecyclerView.ItemDecoration createItemDecoration() {
        // With one column and no edge spacing, every item except the first gets a top gap of half
        // a dp converted to px, and the side offsets come out as 0 (for example, spacing 2 gives
        // right = 2 - 1*2/1 = 0).
        return new GridSpacingItemDecoration(SizeUtils.dp2px(0.5f), 1, false);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.requireContext());
        // 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        return linearLayoutManager;
    }

    public RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(this.requireContext());
    }

    public RefreshHeader createRefreshHeader() {
        return new MaterialHeader(this.requireContext());
    }

    @Override
    public int getLayoutId() {
        return 2131558557;
    }

    public void hideEmptyView() {
        View view = this.emptyView;
        if (view != null) {
            // 8 is View.GONE, so the hidden view also gives up its space.
            view.setVisibility(8);
        }
    }

    public abstract void onRefreshLayoutConfigured(RefreshLayout var1);

    public abstract void onSmartRefreshLayoutReady(SmartRefreshLayout var1);

    /**
     * The pull-to-refresh gesture: reloads the list (onSmartRefreshLayoutReady); loading more
     * goes to onRefreshLayoutConfigured.
     */
    public void onPullRefresh(SmartRefreshLayout refreshLayout) {
        onSmartRefreshLayoutReady(refreshLayout);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each lookup returns null when the layout lacks that ID, and all later uses check for it.
        this.emptyView = view.findViewById(2131362357);
        this.recyclerView = (RecyclerView)view.findViewById(2131363021);
        SmartRefreshLayout layout = (SmartRefreshLayout)view.findViewById(2131363196);
        this.refreshLayout = layout;
        if (layout != null) {
            RefreshHeader header = this.createRefreshHeader();
            // A null header or footer from the factory methods means none is set.
            if (header != null) {
                layout.setRefreshHeader(header);
            }
            RefreshFooter footer = this.createRefreshFooter();
            if (footer != null) {
                layout.setRefreshFooter(footer);
            }
            layout.setOnLoadMoreListener(new MultiCallback(14, this));
            layout.setOnRefreshListener(new MultiActionListener(13, this));
        }
        // This runs after the refresh setup and before the RecyclerView is wired.
        // EpoxyListFragment's createAdapter reads its controller, which that class assigns before
        // calling this method; without that order, getController would throw.
        this.adapter = (Adapter)this.createAdapter();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
            recyclerView.setLayoutManager(this.createLayoutManager());
            RecyclerView.ItemDecoration itemDecoration = this.createItemDecoration();
            // A null decoration from createItemDecoration means none is added.
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
    }

    public void showEmptyView() {
        View view = this.emptyView;
        if (view != null) {
            // 0 is View.VISIBLE.
            view.setVisibility(0);
        }
    }
}
