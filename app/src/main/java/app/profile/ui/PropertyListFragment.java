/*
 * Fragment that shows a checkable list of string options taken from its arguments, under a toolbar
 * whose title also comes from the arguments. onViewCreated turns the options into PropertyItem
 * entries in a view-model LiveData. An Epoxy controller renders that list, and tapping an item
 * republishes the list with that item's checked state flipped, which the LiveData observer feeds
 * back to the controller. The view model is resolved lazily through this fragment's own
 * ViewModelStore by the producer lambdas at the bottom, so it outlives view recreation. The
 * controller field is assigned in onViewCreated, before the observer that reads it is registered.
 */
package app.profile.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.input.MultiActionListener;
import app.me.PropertyItem;
import app.ui.base.BaseWindowFragment;
import app.userdetail.MultiActionClickListener;
import app.videolist.SwitchObserver;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import app.viewmodel.ViewModelStores;

import cn.jalvatra.android.R;
import cn.jalvatra.android.features.profile.PropertyListController;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;

public class PropertyListFragment extends BaseWindowFragment implements ViewLookup {

    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Toolbar title read lazily from the "title" argument, or empty when that key is missing.
     */
    public final Lazy title;
    /**
     * Lazily read "data" argument. It may be null, and onViewCreated treats null as an empty list.
     */
    public final Lazy dataList;
    /**
     * View model scoped to this fragment and created on its first getValue.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set in onViewCreated. The item observer throws Kotlin's uninitialized-property exception if
     * it is still unset.
     */
    public PropertyListController controller;
    /**
     * Answers the findView lookups made on this fragment.
     */
    public final ViewCache viewFinder;

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        return this.viewFinder.findView(owner, id);
    }


    /**
     * Set in the constructor and returned by getLayoutId.
     */
    public final int layoutId;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onDestroyView() {
        // Clearing the adapter unhooks the list from the controller before the view is torn down.
        // The lookup can return null, so it is checked first.
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) findView(this, R.id.user_items_list);
        if (epoxyRecyclerView != null) {
            epoxyRecyclerView.setAdapter(null);
        }
        PropertyListFragment.super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        PropertyListFragment.super.onViewCreated(view, bundle);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new MultiActionClickListener(21, this));
        ((MaterialToolbar) findView(this, 2131363357)).setTitle((String) this.title.getValue());
        ((MaterialToolbar) findView(this, 2131363357)).setOnMenuItemClickListener(new MultiActionListener(5, this));

        // A new controller is built each time the view is created, so a recreated view starts from
        // the LiveData rather than from old controller state.
        PropertyListController propertyListController = new PropertyListController();
        // Toggles one item: finds it by name in the current list, replaces it with a PropertyItem
        // of the opposite checked state, and publishes an immutable copy, which reaches the
        // controller through the observer below.
        final class ItemCheckedListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                PropertyItem item = (PropertyItem) obj;
                int initialIndex = PropertyListFragment.INITIAL_INDEX;
                ItemListViewModel itemListViewModel = (ItemListViewModel) PropertyListFragment.this.viewModel.getValue();
                // The new state comes from the tapped item, not from the stored list. For example,
                // tapping an unchecked "A" stores PropertyItem("A", true).
                boolean checked = !item.checked;
                String name = item.name;
                MutableLiveData items = itemListViewModel.items;
                // A LiveData that holds no list yet is treated as empty.
                List list = (List) items.getValue();
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                // Position of the item with this name, or -1 if absent
                Iterator iterator = list.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    // Matching is by name only, so when names repeat, the first match is the one
                    // replaced.
                    if (Intrinsics.areEqual(((PropertyItem) iterator.next()).name, name)) {
                        break;
                    }
                    index++;
                }
                // The edit is made on a mutable copy and a fresh immutable list is set, so
                // LiveData always receives a new object rather than a mutated one.
                ArrayList mutableList = (ArrayList) CollectionsKt.toMutableList(list);
                mutableList.set(index, new PropertyItem(name, checked));
                items.setValue(CollectionsKt.toList(mutableList));
                return Unit.INSTANCE;
            }

            ItemCheckedListener() {
                super(1);
            }
        }
        // The listener reaches the view model through the fragment each time it fires, so it works
        // against the current list.
        propertyListController.setOnItemChecked(new ItemCheckedListener());
        this.controller = propertyListController;

        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) findView(this, R.id.user_items_list);
        PropertyListController propertyListController2 = this.controller;
        // The field was assigned just above, so this branch is always taken and the throw at the
        // end is not reached.
        if (propertyListController2 != null) {
            epoxyRecyclerView.setController(propertyListController2);
            ItemListViewModel itemListViewModel = (ItemListViewModel) this.viewModel.getValue();
            ArrayList arrayList = (ArrayList) this.dataList.getValue();
            // A missing "data" argument gives an empty list, so the page shows no rows rather than
            // failing.
            Iterable list = arrayList != null ? CollectionsKt.toList(arrayList) : CollectionsKt.emptyList();
            MutableLiveData mutableLiveData = itemListViewModel.items;
            // Presized to the option count. 10 is only collectionSizeOrDefault's fallback when the
            // size cannot be read.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            // Each option becomes an unchecked item in argument order. For example, ["A","B"]
            // gives A and B, both unchecked.
            for (String propertyItem : (Iterable<String>) list) {
                arrayList2.add(new PropertyItem(propertyItem, false));
            }
            // Every item starts unchecked, and this runs each time the view is created. A
            // recreated view takes back the checked states already held in the view model.
            if (mutableLiveData.getValue() != null) arrayList2 = new ArrayList((List) mutableLiveData.getValue());
            mutableLiveData.setValue(arrayList2);
            // Because the view's lifecycle owner is used, updates stop when the view is destroyed,
            // and a newly created view receives the current list as soon as it observes.
            LiveData observeOn = ((ItemListViewModel) this.viewModel.getValue()).items;
            // Forwards each published list to the controller, which redraws the rows.
            final class DataObserver extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    PropertyListController propertyListController = PropertyListFragment.this.controller;
                    if (propertyListController != null) {
                        propertyListController.setData((List) obj);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }

                DataObserver() {
                    super(1);
                }
            }
            DataObserver dataObserver = new DataObserver();
            observeOn.observe(getViewLifecycleOwner(), new SwitchObserver(9, dataObserver));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }

    public PropertyListFragment() {
        this.layoutId = 2131558539;
        // The title and data providers call requireArguments, so a fragment created without
        // arguments throws, but only when those values are first read.
        final class TitleProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return PropertyListFragment.this.requireArguments().getString("title", "");
            }

            TitleProvider() {
                super(0);
            }
        }
        this.title = LazyKt.lazy(new TitleProvider());
        final class DataListProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return PropertyListFragment.this.requireArguments().getStringArrayList("data");
            }

            DataListProvider() {
                super(0);
            }
        }
        this.dataList = LazyKt.lazy(new DataListProvider());
        // Builds the fragment view-model chain. The owner is this fragment itself, wrapped in one
        // Lazy that the store, extras and factory producers share.
        ownerFragment fragmentProducer = new ownerFragment(this);
        Lazy lazy = LazyKt.lazy(new owner(fragmentProducer));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ItemListViewModel.class), new StoreProducer(lazy), new ExtrasProducer(lazy), new FactoryProducer(this, lazy));
        this.viewFinder = new ViewCache();
    }

    /**
     * Returns the fragment it was given. This is the first link in the owner chain.
     */
    public static final class ownerFragment extends Lambda implements Function0 {
        public final Fragment fragment;

        public ownerFragment(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Returns the producer's result as a ViewModelStoreOwner, which a Fragment is.
     */
    public static final class owner extends Lambda implements Function0 {
        public final Function0 producer;

        public owner(ownerFragment fragmentProducer) {
            super(0);
            this.producer = fragmentProducer;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) producer.invoke();
        }
    }

    /**
     * Supplies the owner's ViewModelStore, read through the shared Lazy.
     */
    public static final class StoreProducer extends Lambda implements Function0 {
        public final Lazy lazy;

        @Override
        public final Object invoke() {
            return ViewModelStores.storeOf(lazy, "owner.viewModelStore");
        }

        public StoreProducer(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }
    }

    /**
     * Returns the owner's default creation extras when it provides them, and CreationExtras.Empty
     * otherwise.
     */
    public static final class ExtrasProducer extends Lambda implements Function0 {
        public final Lazy lazy;

        @Override
        public final Object invoke() {
            ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(lazy);
            boolean hasDefaults = storeOwner instanceof HasDefaultViewModelProviderFactory;
            CreationExtras extras = null;
            HasDefaultViewModelProviderFactory defaultsOwner;
            if (hasDefaults) {
                defaultsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                defaultsOwner = null;
            }
            if (defaultsOwner != null) {
                extras = defaultsOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }

        public ExtrasProducer(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }
    }

    /**
     * Uses the owner's default factory, or the fragment's own default when the owner offers none.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy lazy;

        @Override
        public final Object invoke() {
            ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(lazy);
            HasDefaultViewModelProviderFactory defaultsOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                defaultsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                defaultsOwner = null;
            }
            ViewModelProvider.Factory factory;
            // The fallback also applies when the owner returns a null factory.
            if (defaultsOwner == null || (factory = defaultsOwner.getDefaultViewModelProviderFactory()) == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            return factory;
        }

        public FactoryProducer(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.lazy = lazy;
        }
    }

    /** The toolbar's save: closes the page with the picked values as its result. */
    public final void saveSelected(ArrayList<String> selected) {
        publishResult(selected);
    }
}
