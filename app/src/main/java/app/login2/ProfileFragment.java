/*
 * Shows a user's profile screen backed by a lazily created UserViewModel. onViewCreated wires the
 * toolbar, back and avatar buttons, then observes the view model's user info and photo list with
 * the view lifecycle owner, so each new view gets fresh observers. The user-info observer fills
 * the header views and the balance, then rebuilds the tab pager and its TabLayoutMediator on every
 * emission. The photo observer fills a photo pager, falling back to the avatar. onDestroyView
 * clears the tab pager's adapter and detaches the mediator, and all view lookups go through one
 * ViewCache.
 */
package app.login2;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPagerFixed;
import androidx.viewpager2.widget.ViewPager2;

import app.assistant.LiveDataCallbackObserver;
import app.auth.ActionClickListener;
import app.me.UserViewModel;
import app.profit.ValueObserver;
import app.ui.base.BaseWindowFragment;
import app.users.AppBarOffsetListener;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.api.user.PhotoInfo;
import cn.jalvatra.android.api.user.UserInfoRich;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import java.util.List;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;

public final class ProfileFragment extends BaseWindowFragment implements ViewLookup {
    public static final int BASE_INDEX = 0;
    /**
     * Resolved on the first getValue() from the store, extras and factory suppliers in that
     * argument order; later calls return the same cached view model.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), new ActivityStoreSupplier(this), new FragmentStoreSupplier(this), new ActivityFactorySupplier(this));
    /**
     * Replaced on every non-null user-info emission, and the tab ViewPager2 is pointed at the
     * newest one.
     */
    public UserInfoTabsAdapter pagerAdapter;
    /**
     * Kept so the next emission and onDestroyView can detach it; null before the first user info
     * and after the view is destroyed.
     */
    public com.google.android.material.tabs.TabLayoutMediator tabLayoutMediator;

    public int selectedTab = 1;

    public ProfileFragment() {
    }

    @Override
    public final int getLayoutId() {
        return 2131558964;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the adapter stops the ViewPager2 from keeping it and its pages referenced after
        // the view is gone; the null check tolerates findView returning null.
        ViewPager2 viewPager2 = (ViewPager2) findView(this, 2131362221);
        if (viewPager2 != null) {
            viewPager2.setAdapter(null);
        }
        com.google.android.material.tabs.TabLayoutMediator mediator = this.tabLayoutMediator;
        if (mediator != null) {
            mediator.detach();
        }
        // Cleared so the first user-info emission for a later view does not detach this stale
        // mediator.
        this.tabLayoutMediator = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MaterialToolbar toolbar = (MaterialToolbar) findView(this, 2131363357);
        toolbar.setNavigationOnClickListener(new ActionClickListener(11, this));

        ImageView btnBack = (ImageView) findView(this, 2131362788);
        if (btnBack != null) {
            btnBack.setOnClickListener(new ToolbarBackClickListener(btnBack, btnBack, this));
        }

        ImageView avatarClick = (ImageView) findView(this, 2131362791);
        if (avatarClick != null) {
            avatarClick.setOnClickListener(new ToolbarAvatarClickListener(avatarClick, avatarClick, this));
        }

        // Menu item clicks go to the same MyUserInfoTabsListener class that later serves as the
        // mediator's tab configuration.
        toolbar.setOnMenuItemClickListener(new MyUserInfoTabsListener(this));

        ((UserViewModel) viewModel.getValue()).getUserInfo().observe(getViewLifecycleOwner(), new ValueObserver(21, new ProfileUserObserver()));
        ((UserViewModel) viewModel.getValue()).getPhotos().observe(getViewLifecycleOwner(), new LiveDataCallbackObserver(8, new PhotoListObserver()));
    }

    /**
     * Runs on each user-info emission and ignores null; every non-null value rewrites the header
     * views and rebuilds the tabs from that value.
     */
    private final class ProfileUserObserver extends Lambda implements Function1 {
        ProfileUserObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            final UserInfoRich userInfoRich = (UserInfoRich) obj;
            if (userInfoRich != null) {
                int itemPosition = ProfileFragment.BASE_INDEX;
                final ProfileFragment profileFragment = ProfileFragment.this;
                // Loads the avatar from i() with a center crop followed by a circle crop, so the
                // image fills the view before it is masked round.
                Glide.with(profileFragment).load(userInfoRich.i()).transform(new CenterCrop(), new CircleCrop()).into((android.widget.ImageView) profileFragment.findView(profileFragment, 2131362019));

                ((android.widget.TextView) profileFragment.findView(profileFragment, 2131362812)).setText(userInfoRich.w());

                ImageView vipCrown = (ImageView) profileFragment.findView(profileFragment, 2131363481);
                // GONE rather than INVISIBLE, so a hidden badge frees its layout space.
                vipCrown.setVisibility(userInfoRich.V() ? View.VISIBLE : View.GONE);

                LinearLayout onlineState = (LinearLayout) profileFragment.findView(profileFragment, 2131362892);
                onlineState.setVisibility(userInfoRich.y() ? View.VISIBLE : View.GONE);

                ((TextView) profileFragment.findView(profileFragment, 2131363415)).setText("ID:" + userInfoRich.K());
                ((TextView) profileFragment.findView(profileFragment, 2131363418)).setText(userInfoRich.H());

                ((LinearLayout) profileFragment.findView(profileFragment, 2131363159)).setBackgroundResource(userInfoRich.U() ? 2131231183 : 2131231180);
                ((ImageView) profileFragment.findView(profileFragment, 2131363158)).setImageResource(userInfoRich.U() ? 2131231433 : 2131231618);

                // The balance text color depends on U(), which also picks the background and icon
                // resources just above.
                TextView profileBalance = (TextView) profileFragment.findView(profileFragment, 2131361932);
                int textColor;
                if (userInfoRich.U()) {
                    textColor = Color.parseColor("#59BBFF");
                } else {
                    // Resolve the theme's primary color, either as a color resource or as a raw value
                    Context context = profileBalance.getContext();
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
                    int resourceId = typedValue.resourceId;
                    // resolveAttribute ran with resolveRefs true, so resourceId is positive only
                    // when the attribute points at a color resource; a literal color leaves 0 and
                    // its value in data.
                    if (resourceId > 0) {
                        textColor = ContextCompat.getColor(context, resourceId);
                    } else {
                        textColor = typedValue.data;
                    }
                }
                profileBalance.setTextColor(textColor);
                // Zero or negative balances show "~"; for example d() of 0 gives "~" and 150 gives
                // "150".
                profileBalance.setText(userInfoRich.d() <= 0 ? "~" : String.valueOf(userInfoRich.d()));

                ((AppBarLayout) profileFragment.findView(profileFragment, 2131361962)).addOnOffsetChangedListener(new AppBarOffsetListener(profileFragment, 1));

                FragmentManager fragmentManager = profileFragment.getChildFragmentManager();
                Lifecycle lifecycle = profileFragment.getLifecycle();
                // Built from the current user info with the child fragment manager and the
                // fragment's own lifecycle rather than the view lifecycle.
                profileFragment.pagerAdapter = new UserInfoTabsAdapter(userInfoRich, fragmentManager, lifecycle);
                // ViewPager2 hosts its pages in an internal RecyclerView as its first child; the
                // instanceof check leaves overscroll untouched if that child is something else.
                View childAt = ((ViewPager2) profileFragment.findView(profileFragment, 2131362221)).getChildAt(0);
                RecyclerView rv = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
                if (rv != null) {
                    rv.setOverScrollMode(2); // OVER_SCROLL_NEVER
                }
                ((ViewPager2) profileFragment.findView(profileFragment, 2131362221)).setAdapter(profileFragment.pagerAdapter);

                // A mediator from an earlier emission is detached first, so its listeners on the
                // tabs and pager are removed before a new one is made.
                com.google.android.material.tabs.TabLayoutMediator tabLayout = profileFragment.tabLayoutMediator;
                if (tabLayout != null) {
                    tabLayout.detach();
                }

                profileFragment.tabLayoutMediator = new com.google.android.material.tabs.TabLayoutMediator((com.google.android.material.tabs.TabLayout) profileFragment.findView(profileFragment, 2131362573), (ViewPager2) profileFragment.findView(profileFragment, 2131362221), new MyUserInfoTabsListener(profileFragment));
                tabLayout = profileFragment.tabLayoutMediator;
                if (tabLayout != null) {
                    // attach() needs the pager's adapter already set, which is why setAdapter runs
                    // above; it then builds one tab per adapter item.
                    tabLayout.attach();
                }
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Runs on each photo-list emission and replaces the photo pager's adapter whenever that pager
     * is found, even for an empty list.
     */
    private final class PhotoListObserver extends Lambda implements Function1 {
        PhotoListObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            List<PhotoInfo> invoke = (List) obj;
            int itemPosition = ProfileFragment.BASE_INDEX;
            final ProfileFragment profileFragment = ProfileFragment.this;
            // The list is held in a Ref.ObjectRef so the fallback can swap it before the holder
            // itself is given to PhotoPagerAdapter.
            Ref.ObjectRef<List<PhotoInfo>> li = new Ref.ObjectRef<>();
            li.element = invoke;
            // Without photos, fall back to a single entry built from the avatar
            if (invoke == null || invoke.isEmpty()) {
                // Reads whatever user info is currently loaded; if photos arrive first it is null
                // and the fallback entry gets empty strings.
                UserInfoRich userInfoRich = ((UserViewModel) profileFragment.viewModel.getValue()).getUserInfo().getValue();
                String strI = userInfoRich != null ? userInfoRich.i() : null;
                if (strI == null) {
                    strI = "";
                }
                // The value i() that the avatar loads from fills all three string slots, so a user
                // without photos still gets one page.
                li.element = CollectionsKt.listOf(new PhotoInfo(strI, strI, strI, 24));
            }
            ViewPagerFixed viewPagerFixed = (ViewPagerFixed) profileFragment.findView(profileFragment, 2131362501);
            // Null when the layout lacks that pager, in which case neither the adapter nor the
            // indicator is set.
            if (viewPagerFixed != null) {
                viewPagerFixed.setAdapter(new PhotoPagerAdapter(li));
                ((ViewPagerIndicator) profileFragment.findView(profileFragment, 2131363466)).d(viewPagerFixed);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Declared after the other fields but still initialized during construction, before any view
     * callback can call findView.
     */
    public final ViewCache viewFinder = new ViewCache();

    @Override
    public final <T extends android.view.View> T findView(ViewLookup viewLookup, int i) {
        // The unchecked cast means a wrong expected type fails with ClassCastException at the call
        // site, not here.
        return (T) viewFinder.findView(viewLookup, i);
    }
}
