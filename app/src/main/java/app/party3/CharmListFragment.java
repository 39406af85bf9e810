/*
 * Shows a party's charm ranking. The top three users fill three fixed podium views, and the
 * remaining users go to an Epoxy list driven by CharmController. When the view is created, the
 * fragment starts LoadCharmUsersCoroutine for the party id taken from its arguments, builds the
 * controller and observes the ViewModel's topUsers LiveData. Each emission rebinds the podium and
 * replaces the list data. Taps on podium avatars and on list rows both end in onUserClicked, which
 * may publish the user to the parent bottom sheet. Reading charmController before onViewCreated
 * has set it throws UninitializedPropertyAccessException.
 */
package app.party3;

import android.content.Context;
import androidx.fragment.app.FragmentViewModelLazyKt;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.ConfigManager;
import app.login.LoginManager;
import app.packages.ui.ResultObserver;
import app.permission.AppUiUtils;
import app.ui.base.BaseRouterBottomSheet;
import app.ui.base.BaseWindowFragment;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.party.TopUserInfo;
import cn.jalvatra.android.features.party.rank.CharmController;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import androidx.lifecycle.ViewModelKt;

public final class CharmListFragment extends BaseWindowFragment implements ViewLookup {
    public static final int INITIAL_INDEX;
    /** INITIAL_INDEX under the name the rank-list result observer reads. */
    public static final int initialIndex = 0;
    public final int layoutId = 2131558524;
    /**
     * Set in onViewCreated and read by the topUsers observer and by onDestroyView. Each of those
     * throws if it finds the field still null.
     */
    public CharmController charmController;

    /**
     * Resolved on first getValue. The owner chain is FragmentHolder then StoreOwnerProvider, which
     * makes this fragment the ViewModel store owner, so the ViewModel lives as long as the
     * fragment.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Read once in onViewCreated. It must not be read before arguments are set, because
     * requireArguments throws when there are none.
     */
    public final Lazy partyIdLazy;
    public final ViewCache viewFinder;

    static {
        INITIAL_INDEX = 0;
    }

    public CharmListFragment() {
        super();
        // Reads the party id from the fragment arguments on first use
        final class PartyIdProvider extends Lambda implements Function0 {
            public PartyIdProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Bundle.getLong returns 0 when the "partyId" key is absent, so a missing id gives
                // a load for party 0 rather than an error.
                return CharmListFragment.this.requireArguments().getLong("partyId");
            }
        }
        PartyIdProvider partyIdProvider = new PartyIdProvider();
        this.partyIdLazy = LazyKt.lazy(partyIdProvider);
        FragmentHolder fragmentHolder = new FragmentHolder(this);
        Lazy ownerLazy = LazyKt.lazy(new StoreOwnerProvider(fragmentHolder));
        // The three providers share ownerLazy, so the store, the creation extras and the factory
        // all come from the same owner, which is resolved once.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CharmListViewModel.class), new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(ownerLazy), new FactoryProvider(this, ownerLazy));
        // Created once per fragment instance. Every findView call goes through it.
        this.viewFinder = new ViewCache();
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    // Users of the viewer's own gender are ignored
    public static final void onUserClicked(CharmListFragment this$0, UserInfo userInfo) {
        // This is the single click path. Podium avatars reach it through AvatarClickCoroutine, and
        // list rows reach it through the controller callback set in onViewCreated. It compares the
        // clicked user's gender with the logged-in viewer's gender from LoginManager.
        int gender = userInfo.getGender();
        LoginManager.instance.getClass();
        if (gender == LoginManager.getGender()) {
            return;
        }

        // v is the parent fragment captured in onAttach. The user is published only when that
        // parent is a BaseRouterBottomSheet and ConfigManager.isExtraFlagOne() returns false. In
        // every other case the click has no effect.
        Fragment parent = this$0.v;
        BaseRouterBottomSheet dialog = parent instanceof BaseRouterBottomSheet ? (BaseRouterBottomSheet) parent : null;
        if (dialog != null) {
            ConfigManager.INSTANCE.getClass();
            if (!ConfigManager.isExtraFlagOne()) {
                dialog.publishResult(userInfo);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        if (this.charmController != null) {
            this.charmController.setOnItemClick(null);
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) findView(this, R.id.epoxyRv);
            if (epoxyRecyclerView != null) {
                epoxyRecyclerView.setAdapter(null);
            }
        } else {
            // Reached only when onViewCreated never set the controller. It throws before
            // super.onDestroyView() can run.
            Intrinsics.throwUninitializedPropertyAccessException("charmListController");
            throw null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ViewModelLazy fragmentViewModelLazy = this.viewModel$delegate;
        CharmListViewModel viewModel = (CharmListViewModel) fragmentViewModelLazy.getValue();
        long partyId = ((Number) partyIdLazy.getValue()).longValue();
        viewModel.getClass();
        // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared and
        // not when the view is destroyed. Its results arrive through topUsers, which is observed
        // below.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCharmUsersCoroutine(partyId, viewModel, null));

        CharmController controller = new CharmController();
        // The controller passes each row item as a TopUserInfo, and the callback forwards the user
        // inside it to onUserClicked.
        controller.setOnItemClick(item -> {
            TopUserInfo info = (TopUserInfo) item;
            Intrinsics.checkNotNullParameter(info, "$this$null");
            onUserClicked(this, info.getUserInfo());
            return Unit.INSTANCE;
        });
        this.charmController = controller;

        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) findView(this, R.id.epoxyRv);
        epoxyRecyclerView.getContext();
        // The orientation value 1 is LinearLayoutManager.VERTICAL and the layout is not reversed,
        // so rows stack top to bottom in list order.
        epoxyRecyclerView.setLayoutManager(new LinearLayoutManager(epoxyRecyclerView.getContext(), 1, false));
        if (this.charmController != null) {
            epoxyRecyclerView.setController(this.charmController);
            LiveData liveData = ((CharmListViewModel) fragmentViewModelLazy.getValue()).topUsers;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            // Observing with the view lifecycle owner stops updates once the view is destroyed. A
            // null list is ignored, leaving the podium and list untouched.
            liveData.observe(viewLifecycleOwner, new ResultObserver(16, (Function1) value -> {
                List topUsers = (List) value;
                if (topUsers != null) {
                    // The first three users go to the podium, the rest to the list
                    List threeTopUsers = CollectionsKt.take(topUsers, 3);
                    int initialIndex = INITIAL_INDEX;
                    Iterable podiumUsers = CollectionsKt.take(threeTopUsers, 3);
                    // The slot order here defines rank order: index 0 is userOne, index 1 is
                    // userSecond, index 2 is userThird.
                    List podiumViews = CollectionsKt.listOf(new View[]{
                        findView(this, R.id.userOne),
                        findView(this, R.id.userSecond),
                        findView(this, R.id.userThird)
                    });
                    int index = 0;
                    for (Object item : podiumUsers) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TopUserInfo user = (TopUserInfo) item;
                        View podiumView = (View) podiumViews.get(index);
                        // Each podium view must contain all of these child ids. A missing one
                        // makes checkNotNullExpressionValue throw a NullPointerException.
                        View avatarFound = podiumView.findViewById(R.id.avatar);
                        Intrinsics.checkNotNullExpressionValue(avatarFound, "v.findViewById(R.id.avatar)");
                        ImageView avatarImage = (ImageView) avatarFound;
                        View nicknameFound = podiumView.findViewById(R.id.nicknameTextView);
                        Intrinsics.checkNotNullExpressionValue(nicknameFound, "v.findViewById(R.id.nicknameTextView)");
                        TextView nicknameText = (TextView) nicknameFound;
                        View ageFound = podiumView.findViewById(R.id.ageTextView);
                        Intrinsics.checkNotNullExpressionValue(ageFound, "v.findViewById(R.id.ageTextView)");
                        TextView ageText = (TextView) ageFound;
                        View sexIconFound = podiumView.findViewById(R.id.sexIconImage);
                        Intrinsics.checkNotNullExpressionValue(sexIconFound, "v.findViewById(R.id.sexIconImage)");
                        ImageView sexIcon = (ImageView) sexIconFound;
                        View sexAndAgeContainer = podiumView.findViewById(R.id.sexAndAgeContainer);
                        Intrinsics.checkNotNullExpressionValue(sexAndAgeContainer, "v.findViewById(R.id.sexAndAgeContainer)");
                        View valueFound = podiumView.findViewById(R.id.valueTextView);
                        Intrinsics.checkNotNullExpressionValue(valueFound, "v.findViewById(R.id.valueTextView)");
                        TextView valueText = (TextView) valueFound;
                        View valueIconFound = podiumView.findViewById(R.id.valueTextIcon);
                        Intrinsics.checkNotNullExpressionValue(valueIconFound, "v.findViewById(R.id.valueTextIcon)");
                        ImageView valueIcon = (ImageView) valueIconFound;
                        View crownFound = podiumView.findViewById(R.id.crownImageView);
                        Intrinsics.checkNotNullExpressionValue(crownFound, "v.findViewById(R.id.crownImageView)");
                        ImageView crownImage = (ImageView) crownFound;
                        View decorateFound = podiumView.findViewById(R.id.decorateImageView);
                        Intrinsics.checkNotNullExpressionValue(decorateFound, "v.findViewById(R.id.decorateImageView)");
                        View decorateImage = (ImageView) decorateFound;

                        UserInfo party = user.getUserInfo();

                        // A new listener replaces the previous one on each emission, so a tap
                        // always reports the user currently shown in that slot.
                        avatarImage.setOnClickListener(new AvatarClickListener(avatarImage, avatarImage, this, party));

                        ((RequestBuilder) Glide.with(this).load(party.getAvatar()).circleCrop()).into(avatarImage);

                        String name = party.getNickname();
                        if (name == null) name = "";
                        nicknameText.setText(name);

                        ageText.setText(String.valueOf(party.getAge()));
                        // An age of 0 hides the age text, but its text is still set to "0" first.
                        boolean hasAge = party.getAge() != 0;
                        ageText.setVisibility(hasAge ? 0 : 8);

                        Lazy colorPalette = AppUiUtils.colorPalette;

                        // Gender 1 selects one icon and background pair. Every other value,
                        // including 0, selects the other pair.
                        boolean isMale = party.getGender() == 1;
                        sexIcon.setImageResource(isMale ? 2131231432 : 2131231617);
                        sexAndAgeContainer.setBackgroundResource(isMale ? 2131231164 : 2131231165);

                        valueText.setText(String.valueOf(user.getValue()));
                        valueIcon.setImageResource(2131231309);

                        // Only first place gets its own avatar background resource. Second and
                        // third share the other one.
                        if (index == 0) {
                            avatarImage.setBackgroundResource(2131231157);
                        } else {
                            avatarImage.setBackgroundResource(2131231156);
                        }

                        int crownResource;

                        // Maps index 0, 1 and 2 to the first, second and third crown. Any other
                        // index gives 0, and the loop never reaches such an index.
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    crownResource = 0;
                                } else {
                                    crownResource = R.drawable.image_crown_third;
                                }
                            } else {
                                crownResource = R.drawable.image_crown_second;
                            }
                        } else {
                            crownResource = R.drawable.image_crown_first;
                        }

                        // With crownResource 0 the crown image is left as it was rather than being
                        // cleared.
                        if (crownResource > 0) {
                            crownImage.setImageResource(crownResource);
                        }
                        // 0 and 8 are View.VISIBLE and View.GONE, so the decoration shows only on
                        // the first-place slot.
                        int decorateVisibility = 8;
                        if (index == 0) {
                            decorateVisibility = 0;
                        }
                        decorateImage.setVisibility(decorateVisibility);

                        index = nextIndex;
                    }

                    // Example: 5 users give rest = 2. With three or fewer users rest is at most 0,
                    // and the list is emptied so no rows of an earlier ranking stay.
                    int rest = topUsers.size() - 3;

                    if (rest <= 0 && this.charmController != null) {
                        this.charmController.setData(CollectionsKt.emptyList());
                    }
                    if (rest > 0) {
                        TypedEpoxyController listController = this.charmController;
                        if (listController != null) {
                            // takeLast with rest = size − 3 returns exactly the items after the
                            // first three. For 5 users that is the items at positions 3 and 4.
                            List userList = CollectionsKt.takeLast(topUsers, rest);
                            listController.setData(userList);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("charmListController");
                            throw null;
                        }
                    }
                }
                return Unit.INSTANCE;
            }));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("charmListController");
            throw null;
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Checks that owner is non-null, then delegates to viewFinder.
        return this.viewFinder.findView(owner, id);
    }

    /**
     * The fragment this page sits in (Fragment.mParentFragment once R8 named it v), taken when the
     * page is attached; a click hands its result to it.
     */
    public Fragment v;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getParentFragment returns null when the fragment sits directly in an activity.
        // onUserClicked then fails its instanceof check and publishes nothing.
        this.v = getParentFragment();
    }
}
