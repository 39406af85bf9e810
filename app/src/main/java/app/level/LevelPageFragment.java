/*
 * Shows the signed-in user's level: avatar and nickname from LoginManager, and level, score,
 * progress and the list of ways to earn experience from LevelViewModel.levelData. onCreate
 * resolves the view model and launches LoadLevelCoroutine in its scope. onViewCreated builds
 * MethodListAdapter, routes its taps to MethodActionCoroutine, and observes levelData, so each
 * LevelPageModal redraws the texts, progress bar and list. The view model is produced lazily by
 * the Function0 producers set up in the constructor and is scoped to this fragment's own store.
 * Views are looked up through findView, which delegates to a ViewCache.
 */
package app.level;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NavigationHost;
import app.ui.base.BaseWindowFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

import cn.jalvatra.android.api.user.UserInfoRich;
import cn.jalvatra.android.features.kingkong.me.level.ExperienceGetMethod;
import cn.jalvatra.android.features.kingkong.me.level.LevelPageModal;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.userdetail.ActionClickListener;

import image.ImageTransformation;
import image.ImageTransformationCrop;

import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.login.LoginManager;

import alert.popups.ObserverWrapper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import scope.task.CoroutineScopes;

import app.teenager.ProviderUtils;

import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;

/**
 * Also serves as its own ViewLookup, so every findView call passes this.
 */
public final class LevelPageFragment extends BaseWindowFragment implements ViewLookup {
    /**
     * Null until onViewCreated assigns it; the levelData observer checks for null before filling
     * it.
     */
    public MethodListAdapter adapter;
    public final int layoutId;
    public final ViewCache viewFinder;
    /**
     * Resolved on the first getValue, which onCreate performs; later reads return the same
     * instance held in the store.
     */
    public final ViewModelLazy viewModel;

    public LevelPageFragment() {
        this.viewFinder = new ViewCache();
        this.layoutId = 2131558963;

        final class OwnerProducer extends Lambda implements Function0 {
            OwnerProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The owner is the fragment itself, so the view model lives in this fragment's
                // store and not in the activity's.
                return LevelPageFragment.this;
            }
        }
        final OwnerProducer ownerProducer = new OwnerProducer();
        final class StoreOwnerProducer extends Lambda implements Function0 {
            StoreOwnerProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Casts the fragment to ViewModelStoreOwner, which the store, extras and factory
                // producers below need.
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        }
        // Lazy, so the owner is looked up once and then shared by the store, extras and factory
        // producers.
        final Lazy lazy = LazyKt.lazy(new StoreOwnerProducer());
        final class StoreProducer extends Lambda implements Function0 {
            StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Supplies the ViewModelStore of the lazily resolved owner through ProviderUtils.
                return ProviderUtils.viewModelFor(lazy, "owner.viewModelStore");
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                final ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                // Uses the owner's default creation extras when it provides a default factory,
                // otherwise CreationExtras.Empty; a null result from the owner also falls back to
                // Empty.
                final boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
                CreationExtras extras = null;
                final HasDefaultViewModelProviderFactory factoryOwner;
                if (hasDefaults) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                final ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                final HasDefaultViewModelProviderFactory factoryOwner;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                ViewModelProvider.Factory factory;
                // Falls back to this fragment's own default factory when the owner is not a
                // factory provider or returns none; the not-null check then throws if even that is
                // null.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = LevelPageFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory;
            }
        }
        // Creation is deferred until getValue; the store, extras and factory producers are only
        // consulted then.
        this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LevelViewModel.class), new StoreProducer(), new ExtrasProducer(), new FactoryProducer());
    }

    @Override
    public final <T extends View> T findView(final ViewLookup viewLookup, final int n) {
        // A null owner throws here, before the cache is consulted.
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        return this.viewFinder.findView(viewLookup, n);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    /** The page's router (getRouter), under the name the level button's action reads it by. */
    public final NavigationHost N0() {
        return getRouter();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Reading the view model here creates it before onViewCreated runs, so the load can start
        // before the layout exists.
        final LevelViewModel levelViewModel = (LevelViewModel)this.viewModel.getValue();
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared
        // rather than when the view goes away; each onCreate starts another load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(levelViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLevelCoroutine(levelViewModel, null));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((MaterialToolbar)this.findView((ViewLookup)this, 2131363357)).setNavigationOnClickListener((View.OnClickListener)new ActionClickListener(8, this));
        final MethodListAdapter adapter = new MethodListAdapter();
        final class OnMethodClick extends Lambda implements Function1 {
            OnMethodClick() {
                super(1);
            }

            @Override
            public final Object invoke(final Object o) {
                final ExperienceGetMethod experienceGetMethod = (ExperienceGetMethod) o;
                // A null method fails here, before any coroutine is launched.
                Intrinsics.checkNotNullParameter(experienceGetMethod, "$this$null");
                // Starts MethodActionCoroutine through the fragment-bound launch helper; that
                // coroutine awaits experienceGetCoroutine for the tapped method and this fragment.
                CoroutineScopes.LaunchKt.launch(LevelPageFragment.this, 0L, new MethodActionCoroutine(experienceGetMethod, LevelPageFragment.this, null), 7);
                return Unit.INSTANCE;
            }
        }
        // Set before any data arrives, so taps on bound rows reach this callback.
        adapter.onMethodClick = new OnMethodClick();
        this.adapter = adapter;
        final RecyclerView recyclerView = (RecyclerView)this.findView((ViewLookup)this, 2131362724);
        recyclerView.setAdapter(this.adapter);
        recyclerView.getContext();
        // A LinearLayoutManager given only a context lays the rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final LoginManager instance = LoginManager.INSTANCE;
        final UserInfoRich userInfo = instance.getUserInfo();
        final String s = "";
        String avatar;
        // A missing user or avatar falls back to the empty string, so Glide still gets a non-null
        // model.
        if (userInfo == null || (avatar = userInfo.getAvatar()) == null) {
            avatar = "";
        }
        // The nickname likewise falls back to empty, clearing the name view when there is no user
        // or no name.
        String nickname = s;
        if (userInfo != null) {
            final String name = userInfo.getNickname();
            nickname = s;
            if (name != null) {
                nickname = name;
            }
        }
        ((RequestBuilder)Glide.with(this).load(avatar).transform(new ImageTransformation(), new ImageTransformationCrop())).into((ImageView)this.findView((ViewLookup)this, 2131362019));
        ((TextView)this.findView((ViewLookup)this, 2131362812)).setText((CharSequence)nickname);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so a
        // recreated view registers a fresh observer and the old one is dropped.
        final LiveData levelData = ((LevelViewModel)this.viewModel.getValue()).levelData;
        final LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        final class OnLevelData extends Lambda implements Function1 {
            OnLevelData() {
                super(1);
            }

            @Override
            public final Object invoke(final Object o) {
                final LevelPageModal levelPageModal = (LevelPageModal) o;
                // A null value leaves the views as they were.
                if (levelPageModal == null) {
                    return Unit.INSTANCE;
                }
                final MethodListAdapter methodListAdapter = LevelPageFragment.this.adapter;
                if (methodListAdapter != null) {
                    // A missing guide list shows as empty; notifyDataSetChanged redraws every row
                    // because the list is replaced whole.
                    final List<ExperienceGetMethod> list = levelPageModal.getGuideList();
                    methodListAdapter.methods = list == null ? CollectionsKt.<ExperienceGetMethod>emptyList() : list;
                    methodListAdapter.notifyDataSetChanged();
                }
                ((TextView)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131362244)).setText((CharSequence)LevelPageFragment.this.getString(2131886809, new Object[] { levelPageModal.getLevel() }));
                ((TextView)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131362243)).setText((CharSequence)LevelPageFragment.this.getString(2131886808, new Object[] { levelPageModal.getScore() }));
                ((TextView)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131362245)).setText((CharSequence)LevelPageFragment.this.getString(2131886586, new Object[] { levelPageModal.getLevel() }));
                // At max level, the next-level title gets a fixed string, and the unlockTitle,
                // unlockContent and behindNextLevel views are hidden.
                if (levelPageModal.isMaxLevel()) {
                    ((TextView)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131362808)).setText((CharSequence)LevelPageFragment.this.getString(2131886146));
                    final TextView textView = (TextView)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131363400);
                    Intrinsics.checkNotNullExpressionValue(textView, "unlockTitle");
                    // 8 is View.GONE, so the hidden views take no layout space.
                    textView.setVisibility(8);
                    final TextView textView2 = (TextView)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131363397);
                    Intrinsics.checkNotNullExpressionValue(textView2, "unlockContent");
                    textView2.setVisibility(8);
                    final TextView textView3 = (TextView)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131362046);
                    Intrinsics.checkNotNullExpressionValue(textView3, "behindNextLevel");
                    textView3.setVisibility(8);
                }
                else {
                    ((TextView)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131362808)).setText((CharSequence)LevelPageFragment.this.getString(2131886586, new Object[] { levelPageModal.getNextLevel() }));
                    final TextView textView4 = (TextView)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131362046);
                    // Made visible again because an earlier max-level update may have hidden it;
                    // the same holds for the two unlock views below.
                    textView4.setVisibility(View.VISIBLE);
                    // The gap is nextLevelScore minus score: a score of 340 with nextLevelScore
                    // 500 shows 160.
                    textView4.setText((CharSequence)LevelPageFragment.this.getString(2131886456, new Object[] { levelPageModal.getNextLevelScore() - levelPageModal.getScore() }));
                    final TextView textView5 = (TextView)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131363400);
                    textView5.setVisibility(View.VISIBLE);
                    textView5.setText((CharSequence)LevelPageFragment.this.getString(2131887110, new Object[] { levelPageModal.getNextLevel() }));
                    final TextView textView6 = (TextView)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131363397);
                    textView6.setVisibility(View.VISIBLE);
                    textView6.setText((CharSequence)levelPageModal.getNextLevelDesc());
                }
                final MaterialButton materialButton = (MaterialButton)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131362157);
                // The listener is attached again on every update; the same button is passed as
                // both the debounced view and the action's button.
                if (materialButton != null) {
                    materialButton.setOnClickListener((View.OnClickListener)new LevelButtonClickListener(materialButton, materialButton, LevelPageFragment.this));
                }
                final ProgressBar progressBar = (ProgressBar)LevelPageFragment.this.findView((ViewLookup)LevelPageFragment.this, 2131362387);
                // At max level the bar is pinned full at 100 of 100. Otherwise max is
                // nextLevelScore and progress is the raw score, so 340 of 500 fills 68 percent,
                // measured from zero rather than from the start of the current level.
                if (levelPageModal.isMaxLevel()) {
                    progressBar.setMax(100);
                    progressBar.setProgress(100);
                }
                else {
                    progressBar.setMax(levelPageModal.getNextLevelScore());
                    progressBar.setProgress(levelPageModal.getScore());
                }
                return Unit.INSTANCE;
            }
        }
        final OnLevelData onLevelData = new OnLevelData();
        // Each LevelPageModal set on levelData reaches onLevelData through ObserverWrapper.
        levelData.observe(lifecycleOwner, new ObserverWrapper(26, onLevelData));
    }

    /**
     * The level page load as a launch block (loadLevelCoroutine into the view model's levelData).
     */
    public static final class LoadLevelCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final LevelViewModel viewModel;
        /**
         * Resume point: 0 before the load is called, 1 once it has been called.
         */
        public int label;

        public LoadLevelCoroutine(LevelViewModel viewModel, kotlin.coroutines.Continuation<?> completion) {
            super(2, (kotlin.coroutines.Continuation) completion);
            this.viewModel = viewModel;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            // Each start gets a new instance bound to the same view model.
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadLevelCoroutine(viewModel, completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Always runs a fresh copy from create, with Unit as the first result.
            return ((LoadLevelCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // The sentinel a suspend call returns when it has paused rather than finished.
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // label is set first, so if the load suspends, resumption enters case 1, which
                    // only rethrows a failure and then completes.
                    if (LoadLevelCoroutineKt.loadLevelCoroutine(this.viewModel, this) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    kotlin.ResultKt.throwOnFailure(result);
                    break;
                default:
                    // Reached only if resumed with a label other than 0 or 1.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * A tap on a way to earn experience, as a launch block: experienceGetCoroutine routes to the
     * method's page.
     */
    public static final class MethodActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final ExperienceGetMethod method;
        public final LevelPageFragment page;
        /**
         * Resume point, as in LoadLevelCoroutine.
         */
        public int label;

        public MethodActionCoroutine(ExperienceGetMethod method, LevelPageFragment page, kotlin.coroutines.Continuation<?> completion) {
            super(2, (kotlin.coroutines.Continuation) completion);
            this.method = method;
            this.page = page;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            // Copies the tapped method and page into a fresh instance per start.
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MethodActionCoroutine(method, page, completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((MethodActionCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // Suspends until experienceGetCoroutine finishes for this method; a failure it
                    // resumes with is rethrown in case 1.
                    if (ExperienceGetCoroutineKt.experienceGetCoroutine(this.method, this.page, this) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    kotlin.ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
