/*
 * Shows a paged list of video match records through an Epoxy controller, with pull-to-refresh and
 * load-more. A view model, fetched lazily from the fragment's own store, holds a page counter and
 * two LiveData streams. A refresh resets the counter to 0 and launches a refresh coroutine in the
 * view model scope, while load-more launches a load coroutine without resetting it. Records and
 * failures are observed on the view lifecycle, and each arrival ends the refresh and load-more
 * animations and decides whether the empty view shows. The first refresh starts in onCreate,
 * before any view exists.
 */
package app.match.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.userdetail.ActionClickListener;

import cn.jalvatra.android.features.match.video.VideoMatchController;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.permission.AppUiUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import app.list.EpoxyListFragment;

import app.videolist.SwitchObserver;

import app.teenager.ProviderUtils;

import pub.fury.meta.Failure;

import app.packages.ui.ResultObserver;

import androidx.lifecycle.ViewModelKt;

import app.view2.ViewCache;
import app.view2.ViewLookup;

import java.util.Collection;
import java.util.List;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VideoMatchFragment extends EpoxyListFragment implements ViewLookup {
    /** The page's class-init marker that the result observer reads. */
    public static final int DEFAULT_STATE = 0;

    /**
     * Layout resource handed to the base fragment through getLayoutId.
     */
    public final int layoutRes = 2131558619;
    /**
     * Built once in the constructor; the view model itself is created on the first
     * getMatchViewModel call, not at construction.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Backs findView; every view lookup in this fragment goes through it.
     */
    public final ViewCache viewFinder = new ViewCache();

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int i) {
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        return this.viewFinder.findView(viewLookup, i);
    }

    /**
     * The owner producer returns this fragment and ownerLazy resolves it once, so the store,
     * extras and factory lambdas below all read the same owner.
     */
    public VideoMatchFragment() {
        final Function0 ownerProducer = new Function0() {
            @Override
            public final Object invoke() {
                return VideoMatchFragment.this;
            }
        };
        final Lazy ownerLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        this.viewModelLazy = createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoMatchHistoryViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                // Obtains the view model store through ProviderUtils.viewModelFor, using the
                // lazily resolved owner.
                return ProviderUtils.viewModelFor(ownerLazy, "owner.viewModelStore");
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                // Extras come from the owner's default creation extras when it implements
                // HasDefaultViewModelProviderFactory and returns some; otherwise
                // CreationExtras.Empty is used, so the result is never null.
                HasDefaultViewModelProviderFactory factoryOwner = null;
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ownerLazy.getValue();
                CreationExtras extras = null;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras != null ? extras : CreationExtras.Empty.INSTANCE;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                ViewModelProvider.Factory factory;
                // Falls back to this fragment's own default factory when the owner does not supply
                // one; the null check after it throws if even that is null.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = VideoMatchFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory;
            }
        });
    }

    /**
     * The first call creates or fetches the view model, and later calls return the same instance.
     */
    public final VideoMatchHistoryViewModel getMatchViewModel() {
        return (VideoMatchHistoryViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final EpoxyController createController(Context context) {
        // Returns a fresh controller on each call. The records observer casts getController() back
        // to VideoMatchController, so the two types must match.
        return new VideoMatchController();
    }

    @Override
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(getContext());
    }

    @Override
    public final RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(getContext());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Base setup runs first; then page is reset to 0 and the first refresh is launched. Data
        // may therefore arrive before onViewCreated registers the observers, and LiveData hands
        // them the latest value once they do.
        super.onCreate(bundle);
        VideoMatchHistoryViewModel matchViewModel = getMatchViewModel();
        matchViewModel.page = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(matchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoMatchRefreshCoroutine(matchViewModel, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new ActionClickListener(12, this));
        // refreshLayout is a base-class field and may still be null here; in that case the
        // load-more settings are left as the base class set them.
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableAutoLoadMore(true);
        }
        ((TextView) findView(this, 2131362818)).setText(getString(2131886790));
        // Both observers are tied to the view lifecycle, so they stop with the view and are
        // registered again on each onViewCreated.
        LiveData liveData = getMatchViewModel().records;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Shows the records and toggles the empty view
        final class ListObserver extends Lambda implements Function1 {
            ListObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // The value may be null; it goes to the controller as it is and counts as empty
                // below. Example: null or an empty list ends both animations and shows the empty
                // view, while a list of three records ends them and hides it.
                Collection collection = (List) obj;
                ((VideoMatchController) getController()).setData(collection);
                boolean isEmpty = collection == null || collection.isEmpty();
                // Animations are ended on every emission, including empty ones, so a refresh or
                // load-more that returns nothing still stops spinning.
                configureRefreshLayout(SmartRefreshSetup.INSTANCE);
                if (isEmpty) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        Function1 listObserver = new ListObserver();
        liveData.observe(lifecycleOwner, new SwitchObserver(2, listObserver));
        LiveData liveData2 = getMatchViewModel().failure;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        final class FailureObserver extends Lambda implements Function1 {
            FailureObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // A null failure is ignored. A non-null one ends the animations and hides the
                // empty view without touching the controller's data, so records already shown stay
                // visible.
                if ((Failure) obj != null) {
                    configureRefreshLayout(SmartRefreshSetup.INSTANCE);
                    hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        Function1 failureObserver = new FailureObserver();
        liveData2.observe(lifecycleOwner2, new ResultObserver(8, failureObserver));
    }

    @Override
    public final void showEmptyView() {
        // Visibility 0 is View.VISIBLE; if the view is missing, nothing happens.
        View findViewById = findView(this, 2131362357);
        if (findViewById != null) {
            findViewById.setVisibility(0);
        }
    }

    @Override
    public final void hideEmptyView() {
        // Visibility 8 is View.GONE, which also releases the view's layout space.
        View findViewById = findView(this, 2131362357);
        if (findViewById != null) {
            findViewById.setVisibility(8);
        }
    }

    @Override
    public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Load-more path: page is left as it is here. The refresh paths in onCreate and
        // onSmartRefreshLayoutReady set it to 0 before they launch.
        VideoMatchHistoryViewModel matchViewModel = getMatchViewModel();
        matchViewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(matchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoMatchLoadMoreCoroutine(matchViewModel, null));
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout smartRefreshLayout) {
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "refreshLayout");
        VideoMatchHistoryViewModel matchViewModel = getMatchViewModel();
        // The reset comes before the launch, so the refresh coroutine cannot start while the old
        // page value is still set.
        matchViewModel.page = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(matchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoMatchRefreshCoroutine(matchViewModel, null));
    }

    /** Runs [block] on the page's refresh layout when it has one (BaseListFragment.withRefreshLayout). */
    private void configureRefreshLayout(Function1<? super SmartRefreshLayout, Unit> block) {
        withRefreshLayout(block);
    }

    /** The view model lazy of fragment 1.5's createViewModelLazy(fragment, class, store, extras, factory). */
    private static ViewModelLazy createViewModelLazy(androidx.fragment.app.Fragment fragment, kotlin.reflect.KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        // The helper takes extras before factory, but ViewModelLazy's constructor expects the
        // factory third and the extras fourth, hence the swapped order; the fragment argument is
        // not used.
        return new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
