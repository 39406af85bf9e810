/*
 * Shows the paged history of voice matches in a pull-to-refresh list backed by a
 * LorsaFenHistoryViewModel kept in this fragment's own store. Creation and pull-to-refresh reset
 * page to 0 and launch a RefreshJob, while the load-more hook launches a LoadMoreJob, all in the
 * view model's scope. Once the view exists, two observers tied to the view lifecycle react. New
 * record lists go to the LorsaFenController and toggle the empty view, and a failure stops the
 * spinners. Both observers use the shared SmartRefreshInit to finish refresh and load-more.
 */
package lorsafen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.list.EpoxyListFragment;
import app.packages.ui.ResultObserver;
import app.permission.AppUiUtils;
import app.teenager.ProviderUtils;
import app.userdetail.MultiActionClickListener;
import app.videolist.SwitchObserver;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import cn.jalvatra.android.features.match.voice.LorsaFenController;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pub.fury.meta.Failure;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Voice match history list. Rows come from LorsaFenHistoryViewModel.matchRecords and are
 * rendered by LorsaFenController. A non-null error hides the empty view.
 */
public final class LorsaFenRecordPage extends EpoxyListFragment implements ViewLookup {
    public static final int DEFAULT_STATE;
    public final int layoutId;
    /**
     * Resolved on first getValue, so the view model is created when getViewModel is first called,
     * which is in onCreate.
     */
    public final ViewModelLazy viewModel;
    /**
     * Backs findView, which onViewCreated, hideEmptyView and showEmptyView all use for their
     * lookups.
     */
    public final ViewCache viewFinder;

    static {
        DEFAULT_STATE = 0;
    }

    public LorsaFenRecordPage() {
        this.layoutId = 2131558613;
        // The owner chain built below resolves to this fragment itself, so every getViewModel call
        // returns the view model held in this fragment's ViewModelStore.
        final class OwnerFragment extends Lambda implements Function0 {
            public final Fragment fragment;

            public OwnerFragment(Fragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @Override
            public final Object invoke() {
                return this.fragment;
            }
        }
        final class StoreOwnerProvider extends Lambda implements Function0 {
            public final Function0 ownerProvider;

            public StoreOwnerProvider(OwnerFragment ownerFragment) {
                super(0);
                this.ownerProvider = ownerFragment;
            }

            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) this.ownerProvider.invoke();
            }
        }
        // One shared Lazy, so the owner is cast once and the store, extras and factory providers
        // all see the same owner.
        Lazy ownerLazy = LazyKt.lazy(new StoreOwnerProvider(new OwnerFragment(this)));
        final class ViewModelStoreProvider extends Lambda implements Function0 {
            public final Lazy ownerLazy;

            public ViewModelStoreProvider(Lazy ownerLazy) {
                super(0);
                this.ownerLazy = ownerLazy;
            }

            @Override
            public final Object invoke() {
                return ProviderUtils.viewModelFor(this.ownerLazy, "owner.viewModelStore");
            }
        }
        Function0 viewModelStoreProvider = new ViewModelStoreProvider(ownerLazy);
        final class DefaultExtrasProvider extends Lambda implements Function0 {
            public final Lazy ownerLazy;

            public DefaultExtrasProvider(Lazy ownerLazy) {
                super(0);
                this.ownerLazy = ownerLazy;
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner ownerOf = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = ownerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerOf : null;
                CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                // An owner without default extras yields CreationExtras.Empty, so the factory
                // never receives null extras.
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }
        Function0 defaultExtrasProvider = new DefaultExtrasProvider(ownerLazy);
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            public final Lazy ownerLazy;
            public final Fragment fragment;

            public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
                super(0);
                this.fragment = fragment;
                this.ownerLazy = ownerLazy;
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner ownerOf = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = ownerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerOf : null;
                ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                // Uses the owner's default factory, and this fragment's own default factory only
                // when the owner supplies none.
                if (factory == null) {
                    factory = this.fragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory;
            }
        }
        Function0 viewModelFactoryProvider = new ViewModelFactoryProvider(this, ownerLazy);
        // ViewModelLazy calls the store, factory and extras providers only on the first getValue
        // and keeps the instance afterwards.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LorsaFenHistoryViewModel.class), viewModelStoreProvider, viewModelFactoryProvider, defaultExtrasProvider);
        this.viewFinder = new ViewCache();
    }

    public final LorsaFenHistoryViewModel getViewModel() {
        return (LorsaFenHistoryViewModel) this.viewModel.getValue();
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LorsaFenHistoryViewModel viewModel = getViewModel();
        // page is reset before RefreshJob starts, so loading begins again from page 0. The job
        // runs in viewModelScope, so it outlives the view and is cancelled when the view model is
        // cleared.
        viewModel.page = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshJob(viewModel, null));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new MultiActionClickListener(15, this));
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        // refreshLayout can be null, so paging is enabled only when it exists. Auto load-more asks
        // for the next page when the list end is reached, without a pull gesture.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setEnableAutoLoadMore(true);
        }
        ((TextView) findView(this, 2131362818)).setText(getString(2131886790));
        LiveData liveData = getViewModel().matchRecords;
        final class RecordsObserver extends Lambda implements Function1 {
            public RecordsObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                List list = (List) obj;
                LorsaFenRecordPage page = LorsaFenRecordPage.this;
                ((LorsaFenController) page.getController()).setData(list);
                // A null list counts as empty. For example, null shows the empty view, while a
                // list of 3 gives the controller 3 rows and hides it.
                boolean isEmpty = list != null ? list.isEmpty() : true;
                // Both spinners are stopped on every emission, whether it answered a refresh or a
                // load-more.
                page.withRefreshLayout(SmartRefreshInit.INSTANCE);
                if (isEmpty) {
                    page.showEmptyView();
                } else {
                    page.hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        // Tied to the view lifecycle owner, so the observer goes away with the view and a
        // recreated view does not register a second one. LiveData then delivers the latest list,
        // including one loaded in onCreate before the view existed.
        liveData.observe(getViewLifecycleOwner(), new ResultObserver(9, new RecordsObserver()));
        LiveData liveData2 = getViewModel().error;
        final class ErrorObserver extends Lambda implements Function1 {
            public ErrorObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Null emissions change nothing. A failure stops the spinners so they do not keep
                // running after a failed load.
                if (((Failure) obj) != null) {
                    LorsaFenRecordPage.this.withRefreshLayout(SmartRefreshInit.INSTANCE);
                    LorsaFenRecordPage.this.hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        liveData2.observe(getViewLifecycleOwner(), new SwitchObserver(3, new ErrorObserver()));
    }

    @Override
    public void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        LorsaFenHistoryViewModel viewModel = getViewModel();
        // Unlike the refresh paths, page is left unchanged here, so LoadMoreJob works from the
        // view model's current page.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreJob(viewModel, null));
    }

    @Override
    public void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        LorsaFenHistoryViewModel viewModel = getViewModel();
        // Same reset-then-refresh as onCreate, so a reload from the refresh layout starts again
        // from page 0.
        viewModel.page = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshJob(viewModel, null));
    }

    @Override
    public RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(getContext());
    }

    @Override
    public RefreshHeader createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(getContext());
    }

    @Override
    public EpoxyController createController(Context context) {
        return new LorsaFenController();
    }

    @Override
    public <T extends View> T findView(ViewLookup owner, int i) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Delegates every lookup to the shared ViewCache.
        return this.viewFinder.findView(owner, i);
    }

    @Override
    public void hideEmptyView() {
        LinearLayout linearLayout = (LinearLayout) findView(this, 2131362357);
        // If the lookup finds nothing, for example when no view exists, the method returns quietly
        // instead of throwing.
        if (linearLayout == null) {
            return;
        }
        // 8 is View.GONE, so the hidden empty view takes no space in the layout.
        linearLayout.setVisibility(8);
    }

    @Override
    public void showEmptyView() {
        LinearLayout linearLayout = (LinearLayout) findView(this, 2131362357);
        if (linearLayout == null) {
            return;
        }
        // 0 is View.VISIBLE.
        linearLayout.setVisibility(0);
    }
}
