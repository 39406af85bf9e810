/*
 * Drives a profile page: a header filled from the user view model's userInfo, a photo pager and
 * album list fed by its photos, verification rows, and a two-tab content pager. Two view models
 * are created lazily: the user view model through the activity-side suppliers, and the album view
 * model through one lazily resolved owner shared by three owner-side suppliers. onViewCreated
 * wires the toolbar and click listeners and observes userInfo and photos with the view's lifecycle
 * owner; each emission rebinds views found through the cached lookup. onPause and onResume handle
 * the voice player, the message button's bounce animation and the collapsed app bar, and
 * onDestroyView detaches the pagers before the view goes away.
 */
package app.profile.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerFixed;
import androidx.viewpager2.widget.ViewPager2;

import app.input.MultiActionListener;
import app.login.LoginManager;
import app.me.UserViewModel;
import app.packages.ui.ResultObserver;
import app.ui.base.BaseWindowFragment;
import app.userdetail.AlbumViewModel;
import app.userdetail.AppBarOffsetListener;
import app.userdetail.MultiActionClickListener;
import app.videolist.SwitchObserver;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import app.voice.VoicePlayer;

import cn.jalvatra.android.api.user.PhotoInfo;
import cn.jalvatra.android.api.user.UserInfoRich;
import cn.jalvatra.android.features.detail.album.UserAlbumController;
import cn.jalvatra.android.features.kingkong.me.AuthItemInfo;
import cn.jalvatra.android.features.kingkong.me.AuthStatusInfo;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.flyco.tablayout.SlidingTabLayout2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Implements ViewLookup by delegating to viewFinder, so every view used in the handlers below is
 * looked up through it.
 */
public class UserPageFragment extends BaseWindowFragment implements ViewLookup {
    public static final int INIT_MARKER = 0;
    /** The class-init marker under the name the profile click jobs read. */
    public static final int DEFAULT_PAGE = INIT_MARKER;

    /** The default (empty) flags of the routes this page opens. */
    public static final int DEFAULT_FLAG = 0;
    public int currentTab;

    /**
     * The app bar's state as AppBarOffsetListener tracks it: 1 fully expanded (the start), 2
     * collapsed, 3 in between. onResume collapses the bar again when it was left collapsed.
     */
    public int pageState = 1;

    /**
     * Album list controller, replaced on every photos emission; it stays null until the first
     * emission, and reading it while null throws the uninitialized-property error.
     */
    public UserAlbumController albumController;

    /**
     * Content pager adapter, rebuilt on every userInfo emission with the child fragment manager
     * and this fragment's lifecycle.
     */
    public MyUserPagerAdapter contentPagerAdapter;

    /**
     * Bounce animation of the message button; onPause stops it, and onResume starts a new one only
     * when this is null or not running.
     */
    public YoYo.YoYoString animator;
    /**
     * Read from LoginManager at construction; Intrinsics.checkNotNull throws when no user id is
     * available, so the page cannot be created without one.
     */
    public final long userId;

    /**
     * Created on first getValue, not here; all three of its suppliers are activity-side.
     */
    public final ViewModelLazy userViewModel$delegate;

    /**
     * Created on first getValue; its store, extras and factory all come from one owner lazy that
     * resolves to this fragment.
     */
    public final ViewModelLazy albumViewModel$delegate;

    /**
     * Kept as a single instance so the photos handler can remove it before adding it again, and
     * onDestroyView can remove it.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener;

    public final ViewCache viewFinder = new ViewCache();
    public final int layoutId = 2131558571;

    /**
     * The lazies only record their suppliers, so no view model is created during construction;
     * only the user id lookup runs now.
     */
    public UserPageFragment() {
        LoginManager.INSTANCE.getClass();
        Long currentUserId = LoginManager.getUserId();
        Intrinsics.checkNotNull(currentUserId);
        this.userId = currentUserId;
        // The fragment is the owner passed to the lazy, while UserViewModel's store, extras and
        // factory come from the activity-side suppliers.
        this.userViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), new ActivityViewModelStoreSupplier(this), new ActivityCreationExtrasSupplier(this), new DefaultViewModelFactorySupplier(this));
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // One lazy is shared by the album view model's store, extras and factory suppliers, so the
        // owner is resolved once and all three refer to the same object.
        Lazy ownerLazy = LazyKt.lazy(new OwnerSupplier(fragmentSupplier));
        this.albumViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlbumViewModel.class), new OwnerViewModelStoreSupplier(ownerLazy), new OwnerCreationExtrasSupplier(ownerLazy), new OwnerDefaultFactorySupplier(this, ownerLazy));
        this.currentTab = 1;
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                int marker = UserPageFragment.INIT_MARKER;
                // Each newly selected album page index is forwarded to the album view model;
                // scroll callbacks are ignored.
                UserPageFragment.this.albumViewModel().selectAlbum(position);
            }

            @Override
            public final void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        };
    }

    /** The album view model, as the Kotlin handlers read it (see albumViewModel()). */
    public final AlbumViewModel getAlbumViewModel() {
        return albumViewModel();
    }

    public final AlbumViewModel albumViewModel() {
        // The first call creates the view model through the owner-side suppliers; later calls
        // return the same instance.
        return (AlbumViewModel) this.albumViewModel$delegate.getValue();
    }

    public final UserViewModel userViewModel() {
        // The first call creates the view model through the activity-side suppliers; later calls
        // return the same instance.
        return (UserViewModel) this.userViewModel$delegate.getValue();
    }

    /** The view lookup under the name the page's Kotlin helpers call. */
    public final <T extends View> T findViewByIdCached(ViewLookup owner, int id) {
        return findView(owner, id);
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        // Rejects a null owner with Kotlin's parameter check before the lookup runs.
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this.viewFinder.findView(owner, id);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onDestroyView() {
        // Detaches the content pager's adapter while the view still exists, before
        // super.onDestroyView runs; a missing pager is skipped.
        ViewPager2 viewPager2 = (ViewPager2) findView(this, 2131362221);
        if (viewPager2 != null) {
            viewPager2.setAdapter(null);
        }
        ViewPager albumPager = (ViewPagerFixed) findView(this, 2131362501);
        // Unregisters the album page listener from the pager that is about to be destroyed.
        if (albumPager != null) {
            // page change listeners registered on the album pager
            ArrayList listeners = null; albumPager.removeOnPageChangeListener(this.pageChangeListener);
            if (listeners != null) {
                listeners.remove(this.pageChangeListener);
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        Job job = VoicePlayer.playJob;
        // Releases the shared voice player whenever the page pauses.
        VoicePlayer.release();
        View textView = (TextView) findView(this, 2131362457);
        if (textView != null) {
            // 8 is View.GONE: the message button stays hidden until onResume decides again.
            textView.setVisibility(8);
        }
        YoYo.YoYoString animator = this.animator;
        if (animator != null) {
            // Stops the bounce; the stopped animator stays in the field, and onResume sees it as
            // not running and starts a new one.
            animator.stop();
        }
        ImageView imageView = (ImageView) findView(this, 2131362956);
        if (imageView != null) {
            imageView.setImageResource(2131231489);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The view model decides whether the message button is shown; 0 is View.VISIBLE and 8 is
        // View.GONE.
        boolean hasRewardsContent = userViewModel().hasRewardsContent();
        View textView = (TextView) findView(this, 2131362457);
        if (textView != null) {
            textView.setVisibility(hasRewardsContent ? 0 : 8);
        }
        if (hasRewardsContent) {
            YoYo.YoYoString animator = this.animator;
            // Example: on the first resume the animator is null, so a new one starts; on a resume
            // after a pause the stopped animator is not running, so it starts again; a second
            // resume without a pause leaves the running one alone.
            if (animator == null || !animator.isRunning()) {
                TextView textView2 = (TextView) findView(this, 2131362457);
                if (textView2 != null) {
                    // The click listener and the text are set again each time a new animation
                    // starts.
                    textView2.setOnClickListener(new MessageButtonClickListener(textView2, textView2, this));
                    LoginManager.INSTANCE.getClass();
                    // The label resource depends on the logged-in user's isFemale flag from
                    // LoginManager.
                    textView2.setText(LoginManager.isFemale() ? a0(2131886556) : a0(2131886403));
                    // repeat(-1) keeps bouncing until it is stopped; each bounce lasts 2000 ms.
                    this.animator = YoYo.with(Techniques.Bounce).repeat(-1).duration(2000L).playOn(textView2);
                }
            }
        }
        // State 2 restores the collapsed layout after a resume: the bar is collapsed again and the
        // toolbar is made visible.
        if (this.pageState == 2) {
            AppBarLayout appBarLayout = (AppBarLayout) findView(this, 2131361962);
            if (appBarLayout != null) {
                appBarLayout.setExpanded(false);
            }
            View materialToolbar = (MaterialToolbar) findView(this, 2131363357);
            if (materialToolbar != null) {
                materialToolbar.setAlpha(0.0f);
                // With alpha 0 and View.VISIBLE, the toolbar stays laid out but cannot be seen.
                materialToolbar.setVisibility(0);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new MultiActionClickListener(24, this));
        ((MaterialToolbar) findView(this, 2131363357)).setOnMenuItemClickListener(new MultiActionListener(7, this));
        // The button and the image each get their own ScrollTopClickListener, so each is debounced
        // on its own; either one missing from the layout is skipped.
        for (View view2 : new View[]{(Button) findView(this, 2131362071), (ImageView) findView(this, 2131362789)}) {
            if (view2 != null) {
                view2.setOnClickListener(new ScrollTopClickListener(view2, view2, this));
            }
        }
        ImageView imageView = (ImageView) findView(this, 2131362788);
        if (imageView != null) {
            // The same view is both the clicked view and the target; clicking it runs clearHistory
            // on the page through DebouncedClickCoroutine.
            imageView.setOnClickListener(new DebouncedClickListener(imageView, imageView, this));
        }
        ((AppBarLayout) findView(this, 2131361962)).addOnOffsetChangedListener(new AppBarOffsetListener(this, 2));
        // Observed with the view's lifecycle owner, so the observer stops receiving values and is
        // removed when the view is destroyed; a new view registers fresh observers.
        LiveData liveData = userViewModel().userInfo;
        LifecycleOwner viewLifecycleOwner = c0();

        // Rebinds the header, status, verification rows and content pager from each userInfo
        // value, and a null value changes nothing. Each non-null value also builds a new content
        // pager adapter and resets the tabs.
        final class UserInfoHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                UserInfoRich userInfoRich = (UserInfoRich) value;
                if (userInfoRich != null) {
                    int marker = UserPageFragment.INIT_MARKER;
                    UserPageFragment page = UserPageFragment.this;
                    ((TextView) page.findView(page, 2131362812)).setText(userInfoRich.getUserName());
                    ((ImageView) page.findView(page, 2131363165)).setImageResource(userInfoRich.isFemale() ? 2131231432 : 2131231617);
                    ((LinearLayout) page.findView(page, 2131363162)).setBackgroundResource(userInfoRich.isFemale() ? 2131231164 : 2131231165);
                    ((TextView) page.findView(page, 2131362538)).setText(String.valueOf(userInfoRich.getTimeValue()));
                    LoginManager.INSTANCE.getClass();
                    // The status block depends on the logged-in user's flag from LoginManager, not
                    // on the shown user's isFemale.
                    boolean isFemale = LoginManager.isFemale();
                    boolean isOnline = userInfoRich.isOnline();
                    boolean isTop = userInfoRich.isTop();
                    View statusContainer = (LinearLayout) page.findView(page, 2131363236);
                    Intrinsics.checkNotNullExpressionValue(statusContainer, "statusContainer");
                    statusContainer.setVisibility(isFemale ? 0 : 8);
                    if (isFemale) {
                        // Priority is top, then online, then offline: a user who is both top and
                        // online gets the top icon, text and colour.
                        if (isTop) {
                            ((ImageView) page.findView(page, 2131363419)).setImageResource(2131231276);
                            ((TextView) page.findView(page, 2131363420)).setText(page.a0(2131886825));
                            ((TextView) page.findView(page, 2131363420)).setTextColor(Color.parseColor("#FFE120"));
                        } else if (isOnline) {
                            ((ImageView) page.findView(page, 2131363419)).setImageResource(2131231477);
                            ((TextView) page.findView(page, 2131363420)).setText(page.a0(2131886826));
                            ((TextView) page.findView(page, 2131363420)).setTextColor(Color.parseColor("#1AD36E"));
                        } else {
                            ((ImageView) page.findView(page, 2131363419)).setImageResource(2131231476);
                            ((TextView) page.findView(page, 2131363420)).setText(page.a0(2131886818));
                            ((TextView) page.findView(page, 2131363420)).setTextColor(Color.parseColor("#4D3F4557"));
                        }
                    }
                    View authIconImage = (ImageView) page.findView(page, 2131361988);
                    Intrinsics.checkNotNullExpressionValue(authIconImage, "authIconImage");
                    authIconImage.setVisibility(userInfoRich.isAuthenticated() ? 0 : 8);
                    View nameAuthIconImage = (ImageView) page.findView(page, 2131362783);
                    Intrinsics.checkNotNullExpressionValue(nameAuthIconImage, "nameAuthIconImage");
                    nameAuthIconImage.setVisibility(userInfoRich.isNameAuthenticated() ? 0 : 8);
                    View vipIconImageView = (ImageView) page.findView(page, 2131363485);
                    Intrinsics.checkNotNullExpressionValue(vipIconImageView, "vipIconImageView");
                    vipIconImageView.setVisibility(userInfoRich.isVip() ? 0 : 8);
                    TextView nicknameView = (TextView) page.findView(page, 2131362940);
                    String nickname = userInfoRich.getNickname();
                    // A null nickname is shown as a tilde.
                    nicknameView.setText(nickname == null ? "~" : nickname);
                    // This is read as the current value, not observed: a later authStatus change
                    // on its own does not refresh these views until userInfo emits again.
                    AuthStatusInfo authStatus = page.userViewModel().authStatus.getValue();
                    AuthItemInfo name;
                    if (authStatus != null) {
                        name = authStatus.getName();
                    } else {
                        name = null;
                    }
                    View alertContainer = (LinearLayout) page.findView(page, 2131362835);
                    Intrinsics.checkNotNullExpressionValue(alertContainer, "notHumanAuthAlertContainer");
                    // Example: if authStatus is null or its name item has not passed, the alert is
                    // shown and the auth icon hidden; a passed name item hides the alert and shows
                    // the icon.
                    alertContainer.setVisibility(!(name != null && name.isPassed()) ? 0 : 8);
                    // This second setting of the auth icon is the one left in effect for this
                    // emission.
                    View authIconImage2 = (ImageView) page.findView(page, 2131361988);
                    Intrinsics.checkNotNullExpressionValue(authIconImage2, "authIconImage");
                    authIconImage2.setVisibility(name != null && name.isPassed() ? 0 : 8);
                    LinearLayout alertLayout = (LinearLayout) page.findView(page, 2131362835);
                    if (alertLayout != null) {
                        // The click listener receives the name item, which may be null.
                        alertLayout.setOnClickListener(new AuthAlertClickListener(alertLayout, alertLayout, name, page));
                    }
                    TextView ageView = (TextView) page.findView(page, 2131361935);
                    // The age gets a fixed suffix, and an age of 0 hides the view.
                    ageView.setText(userInfoRich.getAge() + "\u5c81");
                    ageView.setVisibility(userInfoRich.getAge() != 0 ? 0 : 8);
                    String voiceIntro = userInfoRich.getVoiceIntro();
                    View voiceIntroduceView = (LinearLayout) page.findView(page, 2131363504);
                    Intrinsics.checkNotNullExpressionValue(voiceIntroduceView, "voiceIntroduceView");
                    // Shown only for a non-null, non-empty intro string; the duration text and the
                    // click listener are set either way.
                    voiceIntroduceView.setVisibility(voiceIntro != null && voiceIntro.length() != 0 ? 0 : 8);
                    ((TextView) page.findView(page, 2131362584)).setText(String.valueOf(userInfoRich.getVoiceDuration()));
                    LinearLayout voiceLayout = (LinearLayout) page.findView(page, 2131363504);
                    if (voiceLayout != null) {
                        // The listener receives the intro string as it is read here, which may be
                        // null or empty.
                        voiceLayout.setOnClickListener(new VoiceIntroClickListener(voiceLayout, voiceLayout, voiceIntro, page));
                    }
                    // The verification rows are updated only when authStatus and its name item are
                    // present; if either is null, every row keeps whatever it showed before.
                    AuthStatusInfo firstStatus = page.userViewModel().authStatus.getValue();
                    if (firstStatus != null) {
                        AuthItemInfo firstItem = firstStatus.getName();
                        if (firstItem != null) {
                            AuthStatusInfo secondStatus = page.userViewModel().authStatus.getValue();
                            if (secondStatus != null) {
                                AuthItemInfo secondItem = secondStatus.getName();
                                if (secondItem != null) {
                                    // These flags feed both the go-auth prompt and the three rows:
                                    // each passed step shows its done icon and loses its click
                                    // listener, and each unpassed step shows a pending icon and
                                    // gets a listener.
                                    boolean verified = userInfoRich.isVerified();
                                    View goAuth = (TextView) page.findView(page, 2131362475);
                                    Intrinsics.checkNotNullExpressionValue(goAuth, "goAuth");
                                    // hidden only once every auth step has passed
                                    goAuth.setVisibility(!(firstItem.isPassed() && secondItem.isPassed() && verified) ? 0 : 8);
                                    TextView goAuthView = (TextView) page.findView(page, 2131362475);
                                    if (goAuthView != null) {
                                        goAuthView.setOnClickListener(new SettingsClickListener(goAuthView, goAuthView, page));
                                    }
                                    // Clearing the listener means a row that was pending in an
                                    // earlier emission no longer opens its flow once it has
                                    // passed.
                                    if (firstItem.isPassed()) {
                                        ImageView icon = (ImageView) page.findView(page, 2131361986);
                                        if (icon != null) {
                                            icon.setImageResource(2131231396);
                                            icon.setBackgroundResource(2131231121);
                                        }
                                        View row = (LinearLayout) page.findView(page, 2131361985);
                                        if (row != null) {
                                            row.setOnClickListener(null);
                                        }
                                    } else {
                                        ImageView icon = (ImageView) page.findView(page, 2131361986);
                                        if (icon != null) {
                                            icon.setImageResource(2131231397);
                                            icon.setBackgroundResource(2131231085);
                                        }
                                        LinearLayout row = (LinearLayout) page.findView(page, 2131361985);
                                        if (row != null) {
                                            row.setOnClickListener(new HumanAuthClickListener(row, row, firstItem, page));
                                        }
                                    }
                                    if (secondItem.isPassed()) {
                                        ImageView icon = (ImageView) page.findView(page, 2131361984);
                                        if (icon != null) {
                                            icon.setImageResource(2131231247);
                                            icon.setBackgroundResource(2131231120);
                                        }
                                        View row = (LinearLayout) page.findView(page, 2131361983);
                                        if (row != null) {
                                            row.setOnClickListener(null);
                                        }
                                    } else {
                                        ImageView icon = (ImageView) page.findView(page, 2131361984);
                                        if (icon != null) {
                                            icon.setImageResource(2131231395);
                                            icon.setBackgroundResource(2131231085);
                                        }
                                        LinearLayout row = (LinearLayout) page.findView(page, 2131361983);
                                        if (row != null) {
                                            row.setOnClickListener(new RealNameAuthClickListener(row, row, secondItem, page));
                                        }
                                    }
                                    // The third row uses userInfo's isVerified rather than the
                                    // auth status items.
                                    if (verified) {
                                        ImageView icon = (ImageView) page.findView(page, 2131361992);
                                        if (icon != null) {
                                            icon.setImageResource(2131231248);
                                            icon.setBackgroundResource(2131231153);
                                        }
                                        View row = (LinearLayout) page.findView(page, 2131361991);
                                        if (row != null) {
                                            row.setOnClickListener(null);
                                        }
                                    } else {
                                        ImageView icon = (ImageView) page.findView(page, 2131361992);
                                        if (icon != null) {
                                            icon.setImageResource(2131231249);
                                            icon.setBackgroundResource(2131231085);
                                        }
                                        LinearLayout row = (LinearLayout) page.findView(page, 2131361991);
                                        if (row != null) {
                                            row.setOnClickListener(new VerifyAuthClickListener(row, row, page));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The child fragment manager and this fragment's lifecycle (the O field) back
                    // the new adapter, which replaces the previous one on the pager.
                    FragmentManager childFragmentManager = page.U();
                    LifecycleRegistry lifecycle = page.O;
                    page.contentPagerAdapter = new MyUserPagerAdapter(page, childFragmentManager, lifecycle);
                    ViewPager2 viewPager = (ViewPager2) page.findView(page, 2131362221);
                    MyUserPagerAdapter adapter = page.contentPagerAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentPagerAdapter");
                        throw null;
                    }
                    viewPager.setAdapter(adapter);
                    SlidingTabLayout2 tabLayout = (SlidingTabLayout2) page.findView(page, 2131362573);
                    ViewPager2 tabPager = (ViewPager2) page.findView(page, 2131362221);
                    // Two titles from string resources, one per content page, are passed to the
                    // tab layout together with the content pager.
                    String[] titles = {page.a0(2131886924), page.a0(2131886925)};
                    tabLayout.getClass();
                    ArrayList<String> titleList = new ArrayList<>();
                    Collections.addAll(titleList, titles);
                    tabLayout.m(tabPager, titleList);
                }
                return Unit.INSTANCE;
            }

            public UserInfoHandler() {
                super(1);
            }
        }

        UserInfoHandler userInfoHandler = new UserInfoHandler();
        liveData.observe(viewLifecycleOwner, new ResultObserver(19, userInfoHandler));
        LiveData liveData2 = userViewModel().photos;
        LifecycleOwner viewLifecycleOwner2 = c0();

        // Rebuilds the album side from each photos value. It pads an empty list with the avatar,
        // resets the album pager's adapter and page listener, and swaps in a new album controller
        // and albums observer. It then reports the current page and the photos to the album view
        // model.
        final class PhotosHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                List photos = (List) value;
                int marker = UserPageFragment.INIT_MARKER;
                UserPageFragment page = UserPageFragment.this;
                page.getClass();
                ArrayList pagerPhotos;
                if (photos != null) {
                    // Copied so that adding the avatar entry never changes the list held by the
                    // LiveData.
                    pagerPhotos = (ArrayList) CollectionsKt.toMutableList(photos);
                } else {
                    pagerPhotos = new ArrayList<>();
                }
                if (pagerPhotos.isEmpty()) {
                    // without photos the pager shows the avatar
                    UserInfoRich userInfoRich;
                    // If userInfo has not emitted yet, the avatar is null but the entry is still
                    // added, so the pager always has at least one page.
                    pagerPhotos.add(new PhotoInfo(null, (userInfoRich = page.userViewModel().userInfo.getValue()) != null ? userInfoRich.getAvatar() : null, null, 29));
                }
                ViewPager albumPager = (ViewPagerFixed) page.findView(page, 2131362501);
                if (albumPager != null) {
                    // Removing the listener first keeps it registered once, however many times
                    // photos emits.
                    albumPager.removeOnPageChangeListener(page.pageChangeListener);
                    albumPager.addOnPageChangeListener(page.pageChangeListener);
                    // Built on the padded list, so an empty photo list still gives one avatar
                    // page.
                    AlbumPhotoPagerAdapter albumPhotoPagerAdapter = new AlbumPhotoPagerAdapter(page, pagerPhotos);
                    page.getClass();
                    albumPager.setAdapter(albumPhotoPagerAdapter);
                    // Each photos emission builds a new controller and replaces the albums
                    // observer tied to c0().
                    UserAlbumController controller = new UserAlbumController();
                    controller.setOnImageClick(new PageSelectedHandler(page));
                    controller.setOnAddBtnClick(new ProfileEventLogger(page));
                    page.albumController = controller;
                    LiveData albums = page.albumViewModel().albums;
                    LifecycleOwner owner = page.c0();
                    AlbumDataObserver albumListHandler = new AlbumDataObserver(page);
                    // removeObservers drops every albums observer bound to this owner, including
                    // the one from the previous emission, before the new one is added.
                    albums.removeObservers(owner);
                    albums.observe(owner, new SwitchObserver(11, albumListHandler));
                    EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) page.findView(page, 2131361939);
                    UserAlbumController albumController = page.albumController;
                    if (albumController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("albumController");
                        throw null;
                    }
                    // The album list switches to the newly built controller.
                    epoxyRecyclerView.setController(albumController);
                }
                // Reports the album pager's current index together with the original list, which
                // may be null or empty, rather than the avatar-padded copy.
                page.albumViewModel().setPhotos(((ViewPagerFixed) page.findView(page, 2131362501)).getCurrentItem(), photos);
                return Unit.INSTANCE;
            }

            public PhotosHandler() {
                super(1);
            }
        }

        PhotosHandler photosHandler = new PhotosHandler();
        liveData2.observe(viewLifecycleOwner2, new SwitchObserver(10, photosHandler));
        ((SlidingTabLayout2) findView(this, 2131362573)).setOnTouchListener(new TouchPerformClickListener());
    }

    /**
     * Fragment's own lifecycle registry under the field name the content pager reads (Fragment.O,
     * mLifecycleRegistry): the registry this fragment was created with.
     */
    public final LifecycleRegistry O = (LifecycleRegistry) getLifecycle();

    /**
     * Fragment's "super was called" flag (mCalled) as the inlined lifecycle overrides set it; it
     * records that onDestroyView/onResume ran.
     */
    public boolean D;

    /**
     * Brings the page back to its top (the two scroll-to-top views): after {@code delayMillis} the
     * header's app bar expands, animated, and then {@code onTop} runs (ScrollTopCallback takes the
     * shown tab's list back to its start). Nothing happens once the view is gone.
     */
    public final void smoothScrollToTop(long delayMillis, final Function0 onTop) {
        // Without a view there is nothing to scroll, so the callback is dropped as well.
        final View root = getView();
        if (root == null) {
            return;
        }
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The root is compared by identity: if the view was destroyed or recreated during
                // the delay, the posted work does nothing.
                if (getView() != root) {
                    return;
                }
                AppBarLayout appBarLayout = (AppBarLayout) findView(UserPageFragment.this, 2131361962);
                if (appBarLayout != null) {
                    // Expands the bar with animation before onTop runs, so the callback starts
                    // while the bar is still expanding.
                    appBarLayout.setExpanded(true, true);
                }
                onTop.invoke();
            }
        }, delayMillis);
    }

    /** The string resource {@code resId} (Fragment.getString). */
    public final String a0(int resId) {
        return getString(resId);
    }

    /** The view's lifecycle owner (Fragment.getViewLifecycleOwner). */
    public final LifecycleOwner c0() {
        // Fragment.getViewLifecycleOwner throws while no view exists, so callers use this only
        // between view creation and onDestroyView.
        return getViewLifecycleOwner();
    }

    /** The manager of this page's child fragments (Fragment.getChildFragmentManager). */
    public final FragmentManager U() {
        return getChildFragmentManager();
    }
}
