package app.list;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.Unit;

/**
 * Base for list screens whose adapter comes from an Epoxy controller made anew on each
 * onViewCreated.
 */
public abstract class EpoxyListFragment<T extends EpoxyController>
extends BaseListFragment<RecyclerView.Adapter<?>> {
    public T controller;
    public final int layoutId = 2131558558;

    /**
     * Does nothing without a recycler view; the cast requires the list in the layout to be an
     * EpoxyRecyclerView.
     */
    public final void configureRecyclerView(Function1<? super EpoxyRecyclerView, Unit> function1) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        function1.invoke((EpoxyRecyclerView)recyclerView);
        Unit unit = Unit.INSTANCE;
    }

    /** Ends the running refresh and shows or hides the empty view (BaseListFragment.finishLoading). */
    public final void applyRefreshState(boolean isEmpty) {
        finishLoading(this, isEmpty);
    }

    /**
     * Puts the list's loading state back to where a fresh list starts: a running refresh ends,
     * "no more data" is cleared and loading more is enabled again (as finishLoading does). With
     * isEmpty given, the empty view is shown or hidden to match; null leaves it as it is.
     */
    public void resetState(Boolean isEmpty) {
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableAutoLoadMore(true);
        }
        if (isEmpty != null) {
            if (isEmpty) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    /**
     * The list is reset (subclasses first reset what they hold, then call resetState).
     */
    public void onReset() {
        resetState(null);
    }

    /**
     * Called once per onViewCreated with that view's context.
     */
    public abstract T createController(Context var1);

    @Override
    public final EpoxyControllerAdapter createAdapter() {
        return this.getController().getAdapter();
    }

    /**
     * Fails if read before onViewCreated assigns the controller.
     */
    public final T getController() {
        T controller = this.controller;
        if (controller != null) {
            return controller;
        }
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter((Object)refreshLayout, "refreshLayout");
    }

    @Override
    public void onSmartRefreshLayoutReady(SmartRefreshLayout smartRefreshLayout) {
        Intrinsics.checkNotNullParameter((Object)smartRefreshLayout, "refreshLayout");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Object object = view.getContext();
        Intrinsics.checkNotNullExpressionValue(object, "view.context");
        // The controller must exist before super.onViewCreated, which calls createAdapter and so
        // getController; reversed order fails.
        this.controller = this.createController((Context)object);
        super.onViewCreated(view, bundle);
    }
}
