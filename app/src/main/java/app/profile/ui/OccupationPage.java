/*
 * Fragment with two vertical lists: occupation types on the left and the sub occupations of the
 * chosen type on the right. onCreate starts LoadOccupationsAction in the view model's scope.
 * onViewCreated builds both adapters and observes the view model's occupation list, and
 * OccupationDataObserver fills both lists from it. Tapping a type runs LeftSelectionHandler
 * through the left adapter's onItemSelected, which refills the right list. Both adapter fields
 * must be set before the observer or handler runs.
 */
package app.profile.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.api.profile.OccupationSubModel;
import cn.jalvatra.android.api.profile.OccupationTypeModel;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import app.notice2.MultiCallback;
import app.packages.ui.ResultObserver;
import app.teenager.ProviderUtils;
import app.ui.base.BaseWindowFragment;
import app.userdetail.ActionClickListener;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;

public final class OccupationPage extends BaseWindowFragment implements ViewLookup {

    public static final int DEFAULT_FLAG = 0;
    /** The class-init marker under the name the toolbar callback reads. */
    public static final int DEFAULT_STATE = DEFAULT_FLAG;
    public final int layoutId = 2131558603;
    /**
     * Resolved lazily on first getValue, so the same OccupationViewModel instance is shared by
     * onCreate and onViewCreated.
     */
    public final ViewModelLazy viewModel;
    /**
     * Assigned in onViewCreated and null before that.
     */
    public OccupationTypeAdapter leftAdapter;
    public OccupationAdapter rightAdapter;
    /**
     * findView delegates to this object for every view lookup.
     */
    public final ViewCache viewFinder = new ViewCache();

    public OccupationPage() {
        Function0<Fragment> fragmentSupplier = new Function0<Fragment>() {
            public final Fragment invoke() {
                return OccupationPage.this;
            }
        };
        // The store owner is this fragment, resolved lazily through the supplier.
        final Lazy ownerLazy = LazyKt.lazy(() -> (ViewModelStoreOwner) fragmentSupplier.invoke());
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OccupationViewModel.class),
                () -> ProviderUtils.viewModelFor(ownerLazy, "owner.viewModelStore"),
                () -> {
                    // Creation extras come from the owner when it offers defaults, else
                    // CreationExtras.Empty.
                    ViewModelStoreOwner owner = androidx.fragment.app.FragmentViewModelLazyKt.a(ownerLazy);
                    HasDefaultViewModelProviderFactory factoryHolder = owner instanceof HasDefaultViewModelProviderFactory
                            ? (HasDefaultViewModelProviderFactory)owner : null;
                    CreationExtras extras = factoryHolder != null ? factoryHolder.getDefaultViewModelCreationExtras() : null;
                    return extras != null ? extras : CreationExtras.Empty.INSTANCE;
                },
                () -> {
                    // The factory comes from the owner's defaults, falling back to this fragment's
                    // own default factory.
                    ViewModelStoreOwner owner = androidx.fragment.app.FragmentViewModelLazyKt.a(ownerLazy);
                    HasDefaultViewModelProviderFactory factoryHolder = owner instanceof HasDefaultViewModelProviderFactory
                            ? (HasDefaultViewModelProviderFactory)owner : null;
                    ViewModelProvider.Factory factory = factoryHolder != null ? factoryHolder.getDefaultViewModelProviderFactory() : null;
                    if (factory == null) {
                        factory = getDefaultViewModelProviderFactory();
                    }
                    Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                    return factory;
                });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OccupationViewModel viewModel = (OccupationViewModel) this.viewModel.getValue();
        // Starting the load in onCreate rather than onViewCreated means it runs once per fragment
        // instance, not again each time the view is recreated. viewModelScope cancels it when the
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadOccupationsAction(viewModel, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new ActionClickListener(17, this));
        ((MaterialToolbar) findView(this, 2131363357)).setOnMenuItemClickListener(new MultiCallback(3, this));

        // The left adapter and its selection handler are wired before the observer is registered,
        // because OccupationDataObserver writes to leftAdapter.
        OccupationTypeAdapter leftAdapter = new OccupationTypeAdapter();
        leftAdapter.onItemSelected = new LeftSelectionHandler();
        this.leftAdapter = leftAdapter;

        RecyclerView leftRecycler = (RecyclerView) findView(this, 2131363021);
        leftRecycler.setAdapter(this.leftAdapter);
        Context context = leftRecycler.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL. The false means the list is not reversed.
        leftRecycler.setLayoutManager(new LinearLayoutManager(context, 1, false));

        // Must be set before any selection or data callback, since both refill rightAdapter.
        rightAdapter = new OccupationAdapter();
        RecyclerView rightRecycler = (RecyclerView) findView(this, 2131363022);
        rightRecycler.setAdapter(rightAdapter);
        Context rightContext = rightRecycler.getContext();
        rightRecycler.setLayoutManager(new LinearLayoutManager(rightContext, 1, false));

        LiveData occupations = ((OccupationViewModel) viewModel.getValue())._occupations;
        // distinctUntilChanged skips a value equal to the previous one, so an identical list does
        // not reset the selection.
        LiveData distinct = Transformations.distinctUntilChanged(occupations);
        LifecycleOwner owner = getViewLifecycleOwner();
        // Tied to the view lifecycle, so updates stop once the view is destroyed. The Kotlin
        // observer is wrapped in ResultObserver.
        distinct.observe(owner, new ResultObserver(20, new OccupationDataObserver()));
    }

    @Override
    public final <T extends View> T findView(ViewLookup receiver, int id) {
        Intrinsics.checkNotNullParameter(receiver, "owner");
        // Lookups are passed to the shared ViewCache along with the receiver.
        return viewFinder.findView(receiver, id);
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    // Shows the sub occupations of the chosen type, or the type itself when it has none
    private final class LeftSelectionHandler extends Lambda implements Function1 {
        LeftSelectionHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            OccupationTypeModel model = (OccupationTypeModel) obj;
            // For example, a type with null or empty sub models shows one unselected entry with
            // the type's own name, while a type with three sub models shows those three.
            List<OccupationSubModel> subModels = model.getSubModels();
            List list = subModels == null || subModels.isEmpty()
                    ? CollectionsKt.listOf(new OccupationSubModel(model.getName(), false)) : model.getSubModels();
            // Replaces the whole right list, so any earlier sub selection there is dropped.
            rightAdapter.setItems(list);
            return Unit.INSTANCE;
        }
    }

    // Selects the marked type, or the first one, and fills both lists
    private final class OccupationDataObserver extends Lambda implements Function1 {
        OccupationDataObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            List list = (List) obj;
            OccupationTypeModel model = null;
            // The scan stops at the first type flagged as selected, in list order.
            for (Object item : list) {
                if (((OccupationTypeModel) item).selected) {
                    model = (OccupationTypeModel) item;
                    break;
                }
            }
            if (model == null) {
                // With no flagged type, the first one is used. An empty list leaves model null,
                // and neither list is touched.
                model = (OccupationTypeModel) CollectionsKt.getOrNull(list, 0);
            }
            if (model != null) {
                // Marks the chosen type so the left list highlights it on bind.
                model.selected = true;
                if (!list.isEmpty()) {
                    // The left list's items are replaced only here.
                    leftAdapter.items = list;
                    leftAdapter.notifyDataSetChanged();
                }
                List<OccupationSubModel> subModels = model.getSubModels();
                // Uses the same rule as LeftSelectionHandler, so the first screen matches what a
                // tap on that type would show.
                rightAdapter.setItems(subModels == null || subModels.isEmpty()
                        ? CollectionsKt.listOf(new OccupationSubModel(model.getName(), false)) : subModels);
            }
            return Unit.INSTANCE;
        }
    }
}
