/*
 * Hosts a two-tab pager of user lists under a collapsing app bar, with an optional announcement
 * card and a button that opens the "lorsaFen" route. onViewCreated shows the card only when
 * ConfigManager.announcements has a first item, and routes taps on it to the "web" route with that
 * item's url. It then registers an AppBarOffsetListener of kind 0, which keeps
 * previousToolbarState current, and builds a UsersPagerAdapter plus a TabLayoutMediator linking
 * the tabs to the pager. onDestroyView detaches the mediator and drops the adapter so neither
 * outlives the view. Both click listeners disable their view, launch a main-scope coroutine that
 * navigates through ModalRouter, and re-enable the view after 500 ms.
 */
package app.users;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function2;

import app.config.ConfigManager;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui.base.BaseWindowFragment;
import app.userdetail.ParamMaps;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.config.AnnouncementItem;
import cn.jalvatra.android.config.Announcements;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;

public final class UsersPage extends BaseWindowFragment implements ViewLookup {
    public static final int STABLE = 0;
    /** Class-init marker the merged callbacks (app.notice2.MultiCallback) read before they touch the page. */
    public static final int DEFAULT_STATE = 0;
    /**
     * Returned by getLayoutId.
     */
    public final int layoutId = 2131558984;
    /**
     * Created in onViewCreated and set to null in onDestroyView, so it is null whenever no view
     * exists.
     */
    public UsersPagerAdapter pagerAdapter;
    /**
     * Starts at 1 (expanded) and is updated only by the AppBarOffsetListener registered with kind
     * 0, which writes 1, 2 or 3.
     */
    public int previousToolbarState = 1;
    /**
     * Detached before replacement and on view destruction, so at most one mediator drives the
     * tabs.
     */
    public TabLayoutMediator tabMediator;

    public final ViewCache viewFinder = new ViewCache();

    /**
     * The item is captured when the listener is built, so a tap opens the url of the first
     * announcement as it was at onViewCreated, even if the config changes later.
     */
    public static final class AnnouncementClickListener implements View.OnClickListener {
        public final View view;
        public final View button;
        public final UsersPage page;
        public final AnnouncementItem item;

        /**
         * Navigates to "web" with a one-entry map from "url" to the captured item's url; there is
         * no suspension point, so it runs in one step.
         */
        @DebugMetadata(c = "cn.jalvatra.android.theme.kingkong.local.UsersPage$onViewCreated$$inlined$OnClick$default$1$1", f = "UsersPage.kt", l = {}, m = "invokeSuspend")
        public static final class OpenAnnouncement extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View button;
            public final UsersPage page;
            public final AnnouncementItem item;

            public OpenAnnouncement(View button, Continuation continuation, UsersPage page, AnnouncementItem item) {
                super(2, continuation);
                this.button = button;
                this.page = page;
                this.item = item;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new OpenAnnouncement(this.button, completion, this.page, this.item);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((OpenAnnouncement) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                NavigationHost.RequestClientCompanion.navigate(ModalRouter.getInstance(), "web", ParamMaps.mapOfPair("url", this.item.getUrl()), null, 12);
                return Unit.INSTANCE;
            }
        }

        public static final class RestoreClickable implements Runnable {
            public final View view;

            public RestoreClickable(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                this.view.setClickable(true);
            }
        }

        public AnnouncementClickListener(MaterialCardView view, MaterialCardView materialCardView, UsersPage usersPage, AnnouncementItem announcementItem) {
            this.view = view;
            this.button = materialCardView;
            this.page = usersPage;
            this.item = announcementItem;
        }

        @Override
        public final void onClick(View v) {
            // Ignore further clicks until the delayed runnable re-enables the view
            this.view.setClickable(false);
            // A new MainScope per tap; the navigation is dispatched on the main thread after
            // onClick returns.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenAnnouncement(this.button, null, this.page, this.item));
            // Taps during the next 500 ms are ignored, so a quick double tap opens one page.
            this.view.postDelayed(new RestoreClickable(this.view), 500L);
        }
    }

    /**
     * Debounced tap on the voice-match button. It opens the "lorsaFen" route with no parameters.
     */
    public static final class LorsaFenClickListener implements View.OnClickListener {
        /**
         * view is the one toggled clickable and button the one handed to OpenLorsaFen;
         * onViewCreated passes the same Button for both.
         */
        public final View view;
        public final View button;
        public final UsersPage page;

        @DebugMetadata(c = "cn.jalvatra.android.theme.kingkong.local.UsersPage$onViewCreated$$inlined$OnClick$default$2$1", f = "UsersPage.kt", l = {}, m = "invokeSuspend")
        public static final class OpenLorsaFen extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View button;
            public final UsersPage page;

            public OpenLorsaFen(View button, Continuation continuation, UsersPage page) {
                super(2, continuation);
                this.button = button;
                this.page = page;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new OpenLorsaFen(this.button, completion, this.page);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((OpenLorsaFen) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Opens the route with no parameter map.
                NavigationHost.RequestClientCompanion.navigate(ModalRouter.getInstance(), "lorsaFen", null, null, 14);
                return Unit.INSTANCE;
            }
        }

        public static final class RestoreClickable implements Runnable {
            public final View view;

            public RestoreClickable(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                this.view.setClickable(true);
            }
        }

        public LorsaFenClickListener(Button view, Button button, UsersPage usersPage) {
            this.view = view;
            this.button = button;
            this.page = usersPage;
        }

        @Override
        public final void onClick(View v) {
            // Ignore further clicks until the delayed runnable re-enables the view
            this.view.setClickable(false);
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenLorsaFen(this.button, null, this.page));
            this.view.postDelayed(new RestoreClickable(this.view), 500L);
        }
    }

    /** The page's view model (scoped to this fragment), which the toolbar menu switches on and off. */
    public final UsersViewModel getViewModel() {
        // A new provider is made per call, but get returns the instance held in this fragment's
        // ViewModelStore, so repeated calls share one view model.
        return new ViewModelProvider(this).get(UsersViewModel.class);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onDestroyView() {
        // Teardown runs before super.onDestroyView, while the fragment still holds its view.
        TabLayoutMediator mediator = this.tabMediator;
        if (mediator != null) {
            mediator.detach();
        }
        this.tabMediator = null;
        // Clearing the pager's adapter stops the pager from keeping the adapter, and the fragment
        // manager it holds, referenced after this point.
        ViewPager2 pager = (ViewPager2) findView(this, 2131362914);
        if (pager != null) {
            pager.setAdapter(null);
        }
        this.pagerAdapter = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A null config, a null item list or an empty list all lead to the card being hidden.
        Announcements announcements = ConfigManager.announcements;
        List<AnnouncementItem> list;
        AnnouncementItem item;
        if (announcements != null && (list = announcements.getItems()) != null) {
            // Only the first announcement is shown; any others are ignored.
            item = CollectionsKt.firstOrNull(list);
        } else {
            item = null;
        }
        if (item != null) {
            MaterialCardView announcement = (MaterialCardView) findView(this, 2131361954);
            // The card must exist here or this throws, while the click binding below tolerates a
            // missing card.
            Intrinsics.checkNotNullExpressionValue(announcement, "announcement");
            // 0 is VISIBLE; the else branch uses 8, GONE.
            announcement.setVisibility(0);
            MaterialCardView card = (MaterialCardView) findView(this, 2131361954);
            if (card != null) {
                card.setOnClickListener(new AnnouncementClickListener(card, card, this, item));
            }
        } else {
            MaterialCardView announcement2 = (MaterialCardView) findView(this, 2131361954);
            Intrinsics.checkNotNullExpressionValue(announcement2, "announcement");
            announcement2.setVisibility(8);
        }
        ((AppBarLayout) findView(this, 2131361962)).addOnOffsetChangedListener(new AppBarOffsetListener(this, 0));
        // The child fragment manager and this fragment's lifecycle make the tab fragments children
        // of this page; the lifecycle is cast to LifecycleRegistry for the adapter's constructor.
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        LifecycleRegistry lifecycle = (LifecycleRegistry) getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // A new adapter is made on each view creation and dropped in onDestroyView.
        this.pagerAdapter = new UsersPagerAdapter(childFragmentManager, lifecycle);
        ((ViewPager2) findView(this, 2131362914)).setAdapter(this.pagerAdapter);
        // Detaching any earlier mediator keeps two mediators from driving the same tabs.
        TabLayoutMediator mediator = this.tabMediator;
        if (mediator != null) {
            mediator.detach();
        }
        // ActionClickListener(8, this) is the tab configuration strategy the mediator calls for
        // each tab.
        this.tabMediator = new TabLayoutMediator((TabLayout) findView(this, 2131363421), (ViewPager2) findView(this, 2131362914), new ActionClickListener(8, this));
        // Must follow setAdapter, since TabLayoutMediator.attach fails when the pager has no
        // adapter.
        this.tabMediator.attach();
        Button button = (Button) findView(this, 2131362668);
        if (button != null) {
            // Attached only when the button exists.
            button.setOnClickListener(new LorsaFenClickListener(button, button, this));
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int viewId) {
        // owner must be non-null; the lookup itself is delegated to viewFinder.
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this.viewFinder.findView(owner, viewId);
    }
}
