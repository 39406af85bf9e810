/*
 * Shows PackageItem entries in a three-column Epoxy grid with an empty view, and with
 * pull-to-refresh and load-more switched off. onCreate resolves the view model through a lazy
 * built from this package's provider classes and launches RealRefreshCoroutine on its
 * viewModelScope. onViewCreated then observes packagesData and failureData. The packages observer
 * feeds the list to PackageController, which builds one PackageItemEpoxyModel per item, and
 * toggles the empty view; the failure observer hides that view. The create overrides supply the
 * controller, grid layout manager, spacing decoration, header and footer.
 */
package cn.jalvatra.android.features.kingkong.me.packages;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.EpoxyListFragment;
import app.media.GridSpacingDecoration;
import app.packages.ui.PackageItemEpoxyModel;
import app.packages.ui.RefreshLayoutConfigurer;
import app.packages.ui.ResultObserver;
import app.permission.AppUiUtils;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import app.userdetail.MultiActionClickListener;

import cn.jalvatra.android.features.kingkong.me.PackageItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pub.fury.meta.Failure;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.blankj.utilcode.util.SizeUtils;

public final class PackagePage extends EpoxyListFragment implements ViewLookup {
    public static final int DEFAULT_INDEX = 0;
    /** The class-init marker under the name the page's observers read. */
    public static final int DEFAULT_POSITION = DEFAULT_INDEX;

    public final int layoutId;

    public final ViewCache viewFinder = new ViewCache();

    public final ViewModelLazy viewModel;

    public static final class PackageController extends TypedEpoxyController {
        @Override
        public void buildModels(Object obj) {
            buildModels((List) obj);
        }

        public void buildModels(List<PackageItem> list) {
            // A null list builds no models, leaving the grid empty.
            if (list != null) {
                Iterator<PackageItem> it = list.iterator();
                int index = 0;
                while (it.hasNext()) {
                    PackageItem packageItem = it.next();
                    int nextIndex = index + 1;
                    // index turns negative only after wrapping past Integer.MAX_VALUE items, and
                    // then this throws instead of using a negative position.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // One model per item in list order: two items give models at positions 0 and
                    // 1, each carrying that item's icon url, title and count.
                    PackageItemEpoxyModel packageItemEpoxyModel = new PackageItemEpoxyModel();
                    packageItemEpoxyModel.l(index);
                    packageItemEpoxyModel.setIconUrl(packageItem.getIconUrl());
                    packageItemEpoxyModel.setTitleStr(packageItem.getTitle());
                    packageItemEpoxyModel.setCount(packageItem.getCount());
                    add(packageItemEpoxyModel);
                    index = nextIndex;
                }
            }
        }
    }

    public static final class PackageViewModel extends ViewModel {

        /**
         * Both LiveData start with no value; the coroutine launched in onCreate is given this view
         * model.
         */
        public final MutableLiveData<List<PackageItem>> packagesData = new MutableLiveData<>();

        public final MutableLiveData<Failure> failureData = new MutableLiveData<>();
    }

    public PackagePage() {
        this.layoutId = 2131558966;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy lazy = LazyKt.lazy(new ViewModelStoreOwnerProvider(fragmentProvider));
        // All four providers share one lazy owner, this fragment, so store, extras and factory
        // come from the same ViewModelStoreOwner. The view model itself is created on the first
        // getValue.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PackageViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(lazy), new ViewModelFactoryProvider(this, lazy));
    }

    @Override
    public <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Delegates to viewFinder, passing the owner through; the result is cast unchecked to the
        // caller's view type.
        return (T) this.viewFinder.findView(owner, id);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void hideEmptyView() {
        // The lookup can yield null, for example when the view is not there, and the visibility
        // change is then skipped.
        LinearLayout linearLayout = (LinearLayout) findView(this, 2131362357);
        if (linearLayout != null) {
            linearLayout.setVisibility(8);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Launching on viewModelScope ties the coroutine to the view model's lifetime rather than
        // to the fragment's view.
        PackageViewModel packageViewModel = (PackageViewModel) this.viewModel.getValue();
        packageViewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(packageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RealRefreshCoroutine(packageViewModel, null));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both observers below are registered with the view lifecycle owner, so LiveData drops
        // them when the view is destroyed and a recreated view registers new ones.
        super.onViewCreated(view, bundle);
        // Shows the package list and toggles the empty view
        final class PackagesObserver extends Lambda implements Function1 {
            PackagesObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A null value reaches setData as null, which builds no models, and it counts as
                // empty below.
                Collection collection = (List) o;
                PackagePage page = PackagePage.this;
                ((PackageController) page.getController()).setData(collection);
                boolean isEmpty = collection == null || collection.isEmpty();
                page.withRefreshLayout(RefreshLayoutConfigurer.INSTANCE);
                // Example: an empty list shows the empty view, while a list with one item hides
                // it.
                if (isEmpty) {
                    page.showEmptyView();
                } else {
                    page.hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        ((PackageViewModel) this.viewModel.getValue()).packagesData.observe(c0(), new ResultObserver(0, new PackagesObserver()));
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new MultiActionClickListener(9, this));
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            // All three switches are off, so gestures neither refresh nor page the list; content
            // changes only through packagesData.
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.setEnableAutoLoadMore(false);
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) recyclerView;
            // The cast assumes the recycler view is an EpoxyRecyclerView; padding is 8 dp on the
            // left, top and right and 0 at the bottom.
            epoxyRecyclerView.setPadding(SizeUtils.dp2px(8.0f), SizeUtils.dp2px(8.0f), SizeUtils.dp2px(8.0f), 0);
            epoxyRecyclerView.setItemSpacingDp(8);
        }
        final class FailureObserver extends Lambda implements Function1 {
            FailureObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Failure failure = (Failure) o;
                int defaultIndex = PackagePage.DEFAULT_INDEX;
                PackagePage page = PackagePage.this;
                // On a failure the refresh layout goes through the same RefreshLayoutConfigurer
                // step as the packages observer, and the empty view is hidden.
                page.withRefreshLayout(RefreshLayoutConfigurer.INSTANCE);
                page.hideEmptyView();
                return Unit.INSTANCE;
            }
        }
        ((PackageViewModel) this.viewModel.getValue()).failureData.observe(c0(), new ResultObserver(1, new FailureObserver()));
    }

    @Override
    public RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(V());
    }

    @Override
    public EpoxyController createController(Context context) {
        return new PackageController();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new GridSpacingDecoration(3, true, 0, 20);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        V();
        // Orientation 1 is RecyclerView.VERTICAL, not reversed. V() runs first, so an unattached
        // fragment throws from requireContext instead of passing a null context.
        return new GridLayoutManager(getContext(), 3, 1, false);
    }

    @Override
    public RefreshHeader createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(V());
    }

    @Override
    public void showEmptyView() {
        LinearLayout linearLayout = (LinearLayout) findView(this, 2131362357);
        if (linearLayout != null) {
            linearLayout.setVisibility(0);
        }
    }

    /** The page's context (Fragment.requireContext), as the refresh header/footer and grid take it. */
    public final Context V() {
        return requireContext();
    }

    /** The view's lifecycle owner (Fragment.getViewLifecycleOwner). */
    public final androidx.lifecycle.LifecycleOwner c0() {
        return getViewLifecycleOwner();
    }
}
