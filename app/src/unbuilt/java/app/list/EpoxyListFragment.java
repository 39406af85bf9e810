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
