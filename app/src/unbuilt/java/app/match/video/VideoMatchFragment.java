package app.match.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.q0_2;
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

import app.coroutines.LazyFactory;

import launching.CoroutineLauncher;

import app.list.EpoxyListFragment;

import app.videolist.SwitchObserver;

import app.teenager.ProviderUtils;

import pub.fury.meta.Failure;

import app.packages.ui.ResultObserver;

import scopes.AppContainer;

import app.view2.ViewCache;
import app.view2.ViewLookup;

import java.util.Collection;
import java.util.List;

/**
 * Video-match history list. Both the records and the failures come from a
 * VideoMatchHistoryViewModel that belongs to this fragment.
 */
public final class VideoMatchFragment extends EpoxyListFragment implements ViewLookup {
    public final int layoutRes = 2131558619;
    public final ViewModelLazy viewModelLazy;
    public final ViewCache viewFinder = new ViewCache();

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int i) {
        bd.k_2.f(viewLookup, "owner");
        return this.viewFinder.findView(viewLookup, i);
    }

    public VideoMatchFragment() {
        // The owner producer returns this fragment, so the ViewModel lives in the fragment's own
        // store and not in the activity's.
        final ad.a_2 ownerProducer = new ad.a_2() {
            @Override
            public final Object C() {
                return VideoMatchFragment.this;
            }
        };
        // The owner is resolved lazily, only when the ViewModel is first requested.
        final pc.c_2 ownerLazy = LazyFactory.lazy(new ad.a_2() {
            @Override
            public final Object C() {
                return (ViewModelStoreOwner) ownerProducer.C();
            }
        });
        this.viewModelLazy = a3.c_2.b(this, bd.z.a(VideoMatchHistoryViewModel.class), new ad.a_2() {
            @Override
            public final Object C() {
                return ProviderUtils.viewModelFor(ownerLazy, "owner.viewModelStore");
            }
        }, new ad.a_2() {
            @Override
            public final Object C() {
                // Creation extras come from the owner when it offers defaults. Otherwise the empty
                // default extras are used.
                HasDefaultViewModelProviderFactory factoryOwner = null;
                ViewModelStoreOwner storeOwner = a3.c_2.a(ownerLazy);
                b1.a_2 extras = null;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras != null ? extras : b1.a_2.a_3.b;
            }
        }, new ad.a_2() {
            @Override
            public final Object C() {
                // Uses the owner's default factory. Falls back to this fragment's factory when the
                // owner has none or returns null.
                ViewModelStoreOwner storeOwner = a3.c_2.a(ownerLazy);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                ViewModelProvider.Factory factory;
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = VideoMatchFragment.this.getDefaultViewModelProviderFactory();
                }
                bd.k_2.e(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory;
            }
        });
    }

    /**
     * The first call creates the ViewModel, and later calls return that same instance.
     */
    public final VideoMatchHistoryViewModel getMatchViewModel() {
        return (VideoMatchHistoryViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final EpoxyController createController(Context context) {
        return new VideoMatchController();
    }

    @Override
    public final gb.c_2 createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(V());
    }

    @Override
    public final gb.b_2 createRefreshFooter() {
        return new ClassicsFooter(V());
    }

    @Override
    public final void n0(Bundle bundle) {
        super.n0(bundle);
        // Initial load: page is reset to 0 before the refresh coroutine is launched, so loading
        // starts at the first page.
        VideoMatchHistoryViewModel matchViewModel = getMatchViewModel();
        matchViewModel.page = 0;
        CoroutineLauncher.launch(AppContainer.viewModelScope(matchViewModel), null, new VideoMatchRefreshCoroutine(matchViewModel, null), 3);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        bd.k_2.f(view, "view");
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new ActionClickListener(12, this));
        // The refresh layout may be absent, and it is configured only when present.
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.F(true);
            refreshLayout.L = true;
        }
        ((TextView) findView(this, 2131362818)).setText(a0(2131886790));
        LiveData liveData = getMatchViewModel().records;
        q0_2 lifecycleOwner = c0();
        // Shows the records and toggles the empty view
        final class ListObserver extends bd.l_2 implements ad.l_2 {
            ListObserver() {
                super(1);
            }

            @Override
            public final Object m(Object obj) {
                // A null list is still handed to the controller as data, but counts as empty and
                // shows the empty view.
                Collection collection = (List) obj;
                ((VideoMatchController) getController()).setData(collection);
                boolean isEmpty = collection == null || collection.isEmpty();
                // Layout configuration runs on every update, not only the first one.
                configureRefreshLayout(SmartRefreshSetup.INSTANCE);
                if (isEmpty) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                return pc.m_2.a;
            }
        }
        ad.l_2 listObserver = new ListObserver();
        liveData.observe(lifecycleOwner, new SwitchObserver(2, listObserver));
        LiveData liveData2 = getMatchViewModel().failure;
        q0_2 lifecycleOwner2 = c0();
        final class FailureObserver extends bd.l_2 implements ad.l_2 {
            FailureObserver() {
                super(1);
            }

            @Override
            public final Object m(Object obj) {
                // Null failures are ignored. A non-null failure hides the empty view even when the
                // list has no records.
                if ((Failure) obj != null) {
                    configureRefreshLayout(SmartRefreshSetup.INSTANCE);
                    hideEmptyView();
                }
                return pc.m_2.a;
            }
        }
        ad.l_2 failureObserver = new FailureObserver();
        liveData2.observe(lifecycleOwner2, new ResultObserver(8, failureObserver));
    }

    @Override
    public final void showEmptyView() {
        // When the view is not found, showing and hiding do nothing. Visibility 0 is VISIBLE.
        View findViewById = findView(this, 2131362357);
        if (findViewById != null) {
            findViewById.setVisibility(0);
        }
    }

    @Override
    public final void hideEmptyView() {
        View findViewById = findView(this, 2131362357);
        if (findViewById != null) {
            // Visibility 8 is GONE, so the hidden empty view takes no layout space.
            findViewById.setVisibility(8);
        }
    }

    @Override
    public final void onRefreshLayoutConfigured(gb.e_2 refreshLayout) {
        bd.k_2.f(refreshLayout, "refreshLayout");
        // Loads the next page. Unlike the two refresh paths, this does not reset page first.
        VideoMatchHistoryViewModel matchViewModel = getMatchViewModel();
        matchViewModel.getClass();
        CoroutineLauncher.launch(AppContainer.viewModelScope(matchViewModel), null, new VideoMatchLoadMoreCoroutine(matchViewModel, null), 3);
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout smartRefreshLayout) {
        bd.k_2.f(smartRefreshLayout, "refreshLayout");
        // Pull-to-refresh restarts from page 0, the same as the first load.
        VideoMatchHistoryViewModel matchViewModel = getMatchViewModel();
        matchViewModel.page = 0;
        CoroutineLauncher.launch(AppContainer.viewModelScope(matchViewModel), null, new VideoMatchRefreshCoroutine(matchViewModel, null), 3);
    }
}
