/*
 * Shows a party's rich list: the first three users fill podium views at the top and the rest go to
 * an Epoxy recycler list. The party id comes lazily from the fragment arguments, and
 * TopUsersViewModel is obtained through a ViewModelLazy tied to this fragment's own store.
 * onViewCreated starts loading in the view model's scope, builds the RichController and observes
 * topUsers with the view lifecycle; each non-null list redraws the podium and replaces the list
 * data. Podium avatar clicks and row clicks reported by the controller both end in
 * showUserInfoIfNotSelf, which hands the user to a parent RankListContainerDialog.
 */
package app.party3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.config.ConfigManager;
import app.login.LoginManager;
import app.packages.ui.ResultObserver;
import app.permission.AppUiUtils;
import app.teenager.ProviderUtils;
import app.ui.base.BaseRouterBottomSheet;
import app.ui.base.BaseWindowFragment;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.party.TopUserInfo;
import cn.jalvatra.android.features.party.rank.RichController;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;

public final class RichListFragment extends BaseWindowFragment implements ViewLookup {
    public static final int ZERO;
    /** ZERO under the name the rank-list result observer reads. */
    public static final int defaultIndex = 0;
    /**
     * Created anew in each onViewCreated and stripped of its click handler in onDestroyView; the
     * guarded reads throw an uninitialized-property error if onViewCreated has never run.
     */
    public RichController richController;
    public final int layoutId;
    /**
     * Read from the "partyId" long argument on first use; requireArguments throws if the fragment
     * has no arguments, and a missing key yields 0 under Bundle.getLong.
     */
    public final Lazy partyId;
    /**
     * Resolves TopUsersViewModel from this fragment's own view-model store on first getValue, so
     * the same instance outlives view recreation while the fragment lives.
     */
    public final ViewModelLazy viewModel;
    /**
     * Cache behind findView; every view lookup in this fragment goes through it with this fragment
     * as owner.
     */
    public final ViewCache viewDelegate;

    static {
        ZERO = 0;
    }

    public RichListFragment() {
        layoutId = 2131558593;
        final class PartyIdInitializer extends Lambda implements Function0 {
            public PartyIdInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Runs only on the first partyId read, which onViewCreated triggers, so arguments
                // must be set by then.
                return RichListFragment.this.requireArguments().getLong("partyId");
            }
        }
        final class FragmentProducer extends Lambda implements Function0 {
            public final Fragment fragment;

            public FragmentProducer(Fragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @Override
            public final Object invoke() {
                return fragment;
            }
        }
        final class OwnerProducer extends Lambda implements Function0 {
            public final Function0 ownerProducer;

            public OwnerProducer(FragmentProducer ownerProducer) {
                super(0);
                this.ownerProducer = ownerProducer;
            }

            @Override
            public final Object invoke() {
                // The produced fragment is the store owner; the owner lazy caches this result, so
                // it runs at most once.
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        }
        final class StoreProducer extends Lambda implements Function0 {
            public final Lazy owner;

            public StoreProducer(Lazy owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                return ProviderUtils.viewModelFor(owner, "owner.viewModelStore");
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            public final Lazy owner;

            public ExtrasProducer(Lazy owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(owner);
                boolean hasDefaults = storeOwner instanceof HasDefaultViewModelProviderFactory;
                CreationExtras creationExtras = null;
                HasDefaultViewModelProviderFactory factoryOwner;
                if (hasDefaults) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                // Owners without a default factory, or that return null extras, get
                // CreationExtras.Empty, so view-model creation never receives null extras.
                if (factoryOwner != null) {
                    creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
            }
        }
        final class FactoryProducer extends Lambda implements Function0 {
            public final Fragment fragment;
            public final Lazy owner;

            public FactoryProducer(Fragment fragment, Lazy owner) {
                super(0);
                this.fragment = fragment;
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(owner);
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                ViewModelProvider.Factory factory;
                // Prefers the owner's default factory; if the owner offers none or it is null,
                // this fragment's own default factory is used, and the not-null check then guards
                // that result.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory;
            }
        }
        // One owner lazy, resolving to this fragment, is shared by the store, extras and factory
        // producers so all three see the same owner; nothing is resolved until
        // viewModel.getValue().
        PartyIdInitializer partyIdInitializer = new PartyIdInitializer();
        partyId = LazyKt.lazy(partyIdInitializer);
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        Lazy owner = LazyKt.lazy(new OwnerProducer(fragmentProducer));
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TopUsersViewModel.class),
                new StoreProducer(owner), new ExtrasProducer(owner), new FactoryProducer(this, owner));
        viewDelegate = new ViewCache();
    }

    /** Opens the user's info from the parent dialog when the user's gender differs from the logged-in one. */
    public static final void showUserInfoIfNotSelf(RichListFragment fragment, UserInfo userInfo) {
        // Throws NullPointerException on a null fragment before any other work.
        fragment.getClass();
        int gender = userInfo.getGender();
        LoginManager.instance.getClass();
        // Only gender is compared, so any user whose gender equals LoginManager.getGender() is
        // ignored, not just the logged-in user.
        if (gender != LoginManager.getGender()) {
            Fragment parent = fragment.v;
            BaseRouterBottomSheet host;
            // When v is null (before onAttach) or the parent is another type, the click is dropped
            // without effect.
            if (parent instanceof RankListContainerDialog) {
                host = (RankListContainerDialog) parent;
            } else {
                host = null;
            }
            if (host != null) {
                ConfigManager.INSTANCE.getClass();
                // Results are published only while ConfigManager.isExtraFlagOne() is false; with
                // the flag set, clicks do nothing.
                if (!ConfigManager.isExtraFlagOne()) {
                    host.publishResult(userInfo);
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // Clears the recycler's adapter so the destroyed view no longer points at the controller's
        // adapter; the recycler may be absent, hence the null check.
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) findView(this, 2131362047);
        if (epoxyRecyclerView != null) {
            epoxyRecyclerView.setAdapter(null);
        }
        // If onViewCreated never ran, this throws here and super.onDestroyView is not reached.
        RichController richController = this.richController;
        if (richController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("richListController");
            throw null;
        }
        // Clearing the handler, which captures this fragment, cuts the controller's path back into
        // it.
        richController.setOnItemClick(null);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewModelLazy viewModel = this.viewModel;
        // The first getValue creates or fetches the view model, and the first partyId read pulls
        // the argument.
        TopUsersViewModel topUsersViewModel = (TopUsersViewModel) viewModel.getValue();
        long partyIdValue = ((Number) partyId.getValue()).longValue();
        topUsersViewModel.getClass();
        // Loading starts again on each view creation, in the view model's scope, so it is not
        // cancelled when this view is destroyed; results arrive through topUsers.
        BuildersKt.launch(ViewModelKt.getViewModelScope(topUsersViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTopUsersCoroutine(partyIdValue, topUsersViewModel, null));
        // A fresh controller per view; its item clicks route to showUserInfoIfNotSelf with the
        // clicked item's UserInfo.
        RichController controller = new RichController();
        final class ItemClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                TopUserInfo topUserInfo = (TopUserInfo) o;
                Intrinsics.checkNotNullParameter(topUserInfo, "$this$null");
                RichListFragment.showUserInfoIfNotSelf(RichListFragment.this, topUserInfo.getUserInfo());
                return Unit.INSTANCE;
            }

            public ItemClickHandler() {
                super(1);
            }
        }
        controller.setOnItemClick(new ItemClickHandler());
        this.richController = controller;
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) findView(this, 2131362047);
        epoxyRecyclerView.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; unlike onDestroyView, this
        // lookup assumes the recycler exists.
        epoxyRecyclerView.setLayoutManager(new LinearLayoutManager(epoxyRecyclerView.getContext(), 1, false));
        RichController richController2 = this.richController;
        if (richController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("richListController");
            throw null;
        }
        epoxyRecyclerView.setController(richController2);
        LiveData liveData = ((TopUsersViewModel) viewModel.getValue()).topUsers;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class TopUsersObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                List list = (List) o;
                // A null list leaves the podium and the list as they were.
                if (list != null) {
                    // The podium takes at most three users; with fewer, only the first views are
                    // filled and the rest keep whatever they showed before.
                    List threeUsers = CollectionsKt.take(list, 3);
                    int zero = RichListFragment.ZERO;
                    RichListFragment richListFragment = RichListFragment.this;
                    richListFragment.getClass();
                    Iterable podiumUsers = CollectionsKt.take(threeUsers, 3);
                    // Podium views in rank order: index 0 is first place, 1 second, 2 third. The
                    // user at each index is drawn into the view at the same index.
                    List podiumViews = CollectionsKt.listOf(new View[]{richListFragment.findView(richListFragment, 2131362406),
                            richListFragment.findView(richListFragment, 2131363126), richListFragment.findView(richListFragment, 2131363317)});
                    int index = 0;
                    for (Object next : podiumUsers) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TopUserInfo topUserInfo = (TopUserInfo) next;
                        View view = (View) podiumViews.get(index);
                        // Each part is found by id inside this podium view and checked, so a
                        // podium layout lacking one of them throws with a message naming the
                        // lookup.
                        View findViewById = view.findViewById(2131362019);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.avatar)");
                        ImageView imageView = (ImageView) findViewById;
                        View findViewById2 = view.findViewById(2131362817);
                        Intrinsics.checkNotNullExpressionValue(findViewById2, "v.findViewById(R.id.nicknameTextView)");
                        TextView textView = (TextView) findViewById2;
                        View findViewById3 = view.findViewById(2131361935);
                        Intrinsics.checkNotNullExpressionValue(findViewById3, "v.findViewById(R.id.ageTextView)");
                        TextView textView2 = (TextView) findViewById3;
                        View findViewById4 = view.findViewById(2131363165);
                        Intrinsics.checkNotNullExpressionValue(findViewById4, "v.findViewById(R.id.sexIconImage)");
                        ImageView imageView2 = (ImageView) findViewById4;
                        View sexAndAgeContainer = view.findViewById(2131363162);
                        Intrinsics.checkNotNullExpressionValue(sexAndAgeContainer, "v.findViewById(R.id.sexAndAgeContainer)");
                        View findViewById6 = view.findViewById(2131363430);
                        Intrinsics.checkNotNullExpressionValue(findViewById6, "v.findViewById(R.id.valueTextView)");
                        TextView textView3 = (TextView) findViewById6;
                        View findViewById7 = view.findViewById(2131363429);
                        Intrinsics.checkNotNullExpressionValue(findViewById7, "v.findViewById(R.id.valueTextIcon)");
                        ImageView imageView3 = (ImageView) findViewById7;
                        View findViewById8 = view.findViewById(2131362241);
                        Intrinsics.checkNotNullExpressionValue(findViewById8, "v.findViewById(R.id.crownImageView)");
                        ImageView imageView4 = (ImageView) findViewById8;
                        View findViewById9 = view.findViewById(2131362270);
                        Intrinsics.checkNotNullExpressionValue(findViewById9, "v.findViewById(R.id.decorateImageView)");
                        View imageView5 = (ImageView) findViewById9;
                        UserInfo userInfo = topUserInfo.getUserInfo();
                        // An avatar click goes through RichUserClickListener, which disables the
                        // avatar for 500 ms; the image is loaded with Glide and cropped to a
                        // circle.
                        imageView.setOnClickListener(new RichUserClickListener(imageView, imageView, richListFragment, userInfo));
                        ((RequestBuilder) Glide.with(richListFragment).load(userInfo.getAvatar()).circleCrop()).into(imageView);
                        String nickname = userInfo.getNickname();
                        // A null nickname shows as empty text.
                        if (nickname == null) {
                            nickname = "";
                        }
                        textView.setText(nickname);
                        textView2.setText(String.valueOf(userInfo.getAge()));
                        int decorateVisibility = 8;
                        // Age 0 hides the age text (8 is View.GONE, 0 is View.VISIBLE).
                        textView2.setVisibility(userInfo.getAge() != 0 ? 0 : 8);
                        Lazy colorPalette = AppUiUtils.colorPalette;
                        // Gender 1 picks one icon and background pair, and any other value picks
                        // the other; RichUserModel.bind uses the same ids for isMan true and
                        // false.
                        imageView2.setImageResource(userInfo.getGender() == 1 ? 2131231432 : 2131231617);
                        sexAndAgeContainer.setBackgroundResource(userInfo.getGender() == 1 ? 2131231164 : 2131231165);
                        textView3.setText(String.valueOf(topUserInfo.getValue()));
                        imageView3.setImageResource(cn.jalvatra.android.R.drawable.ic_diamond_big);
                        // First place gets its own avatar background; second and third share
                        // another.
                        imageView.setBackgroundResource(index == 0 ? 2131231157 : 2131231156);
                        // Indexes 0, 1 and 2 map to the first, second and third crown; any other
                        // index yields 0, which the check below skips, so the crown view keeps its
                        // current image.
                        int crownResource = index != 0 ? index != 1 ? index != 2 ? 0 : cn.jalvatra.android.R.drawable.image_crown_third
                                : cn.jalvatra.android.R.drawable.image_crown_second : cn.jalvatra.android.R.drawable.image_crown_first;
                        if (crownResource > 0) {
                            imageView4.setImageResource(crownResource);
                        }
                        // The decoration is shown only for first place and set to GONE for the
                        // others on every update.
                        if (index == 0) {
                            decorateVisibility = 0;
                        }
                        imageView5.setVisibility(decorateVisibility);
                        index = nextIndex;
                    }
                    // Users past the podium go to the list; for example, 10 users give otherCount
                    // 7. With three or fewer, the list is emptied, so it keeps none of its earlier
                    // rows.
                    int otherCount = list.size() - 3;
                    // When the controller is missing, clearing is skipped silently, whereas the
                    // non-empty branch below throws an uninitialized-property error.
                    if (otherCount <= 0 && richListFragment.richController != null) {
                        richListFragment.richController.setData(CollectionsKt.emptyList());
                    }
                    if (otherCount > 0) {
                        TypedEpoxyController richController = richListFragment.richController;
                        if (richController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("richListController");
                            throw null;
                        }
                        // takeLast keeps list order, so the recycler starts with the fourth user
                        // of the list and the podium's three are not repeated there.
                        richController.setData(CollectionsKt.takeLast(list, otherCount));
                    }
                }
                return Unit.INSTANCE;
            }

            public TopUsersObserver() {
                super(1);
            }
        }
        TopUsersObserver topUsersObserver = new TopUsersObserver();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed; the
        // next view registers a new observer, which LiveData hands the latest list.
        liveData.observe(viewLifecycleOwner, new ResultObserver(17, topUsersObserver));
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this.viewDelegate.findView(owner, id);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    /**
     * The fragment this page sits in (Fragment.mParentFragment once R8 named it v), taken when the
     * page is attached; a click hands its result to it.
     */
    public Fragment v;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.v = getParentFragment();
    }
}
