package app.userdetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerFixed;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.flyco.tablayout.SlidingTabLayout2;

import java.util.ArrayList;
import java.util.Arrays;

import app.auth.AuthUtilsKt;
import app.gift.panel.GiftPanelFragment;
import app.input.MultiActionListener;
import app.login.LoginManager;
import app.share.ShareUtilsKt;
import app.ui.base.BaseWindowFragment;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import app.voice.AudioPlayer;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.PhotoInfo;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.api.user.UserInfoRich;
import cn.jalvatra.android.features.detail.UserDetailResp;
import cn.jalvatra.android.features.detail.album.UserAlbumController;
import cn.jalvatra.android.widget.SexAndAgeTagView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The other user's page (route `user`, host of the `detail` and `timeline` tabs): header photos, the
 * album, the two tabs of ProfilePagerAdapter and the more-menu (report, block, unblock, remark). The
 * user comes in the "userInfo" argument; UserPageViewModel loads the rest. The page's helpers
 * (AppBarOffsetListener kind 0, AlbumDataHandler, FavoriteStateUpdater, HeaderPhotoAdapter,
 * ProfilePagerAdapter, the PopWindowClick* pair, SayHiCallback, ...) read the members below.
 */
public final class UserDetailFragment extends BaseWindowFragment implements ViewLookup {
    /** The first header photo / album index. */
    public static final int INITIAL_INDEX = 0;

    /** 1 = app bar fully expanded, 2 = fully collapsed, 3 = in between (AppBarOffsetListener kind 0). */
    public int tabState = 1;

    /** Feeds the album list; AlbumDataHandler throws if the album list arrives before it is set. */
    public UserAlbumController albumController;

    /** The route the page acts on next ("action_sayhi" once the timeline tab's say-hi was tapped). */
    public String pendingRoute;

    public final ViewCache viewFinder = new ViewCache();

    /** The last gift sent from the gift modal opened by the gift button (GiftFabClickListener). */
    public GiftPanelFragment.GiftSendEvent actionCallback;

    private UserPageViewModel userViewModel;
    private AlbumViewModel albumViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    public final UserPageViewModel getUserViewModel() {
        if (userViewModel == null) {
            userViewModel = new ViewModelProvider(this).get(UserPageViewModel.class);
        }
        return userViewModel;
    }

    public final AlbumViewModel getAlbumViewModel() {
        if (albumViewModel == null) {
            albumViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        }
        return albumViewModel;
    }

    /** The user this page was opened for; requireArguments() throws when the page has no arguments. */
    public final UserInfo getUserInfo() {
        UserInfo userInfo = requireArguments().getParcelable("userInfo");
        Intrinsics.checkNotNull(userInfo);
        return userInfo;
    }

    @Override
    public final <T extends View> T findView(ViewLookup thisRef, int id) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        return viewFinder.findView(thisRef, id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A detail handed over with the route is shown at once; otherwise the model loads it.
        UserDetailResp detail = arguments != null ? arguments.getParcelable("userDetail") : null;
        String source = arguments != null ? arguments.getString("source") : null;
        getUserViewModel().initData(getUserInfo().getUserId(), detail, source != null ? source : "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserPageViewModel viewModel = getUserViewModel();

        AppBarLayout appBar = findView(this, R.id.app_bar);
        if (appBar != null) {
            appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this, 0));
        }
        MaterialToolbar toolbar = findView(this, R.id.toolbar);
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(new MultiActionListener(1, this));
        }
        ImageView closeImage = findView(this, R.id.closeImage);
        if (closeImage != null) {
            closeImage.setOnClickListener(v -> clearHistory());
        }
        ImageView moreImage = findView(this, R.id.moreImage);
        if (moreImage != null) {
            moreImage.setOnClickListener(this::showActionPopup);
        }

        albumController = new UserAlbumController();
        EpoxyRecyclerView albumList = findView(this, R.id.user_detail_album_recycler);
        if (albumList != null) {
            albumList.setController(albumController);
        }
        getAlbumViewModel().albums.observe(getViewLifecycleOwner(), albums -> new AlbumDataHandler(this).invoke(albums));
        // A header photo swiped to marks its album entry, as e2/UserPage's page-change listener does.
        ViewPagerFixed headerPager = findView(this, R.id.view_pager);
        if (headerPager != null) {
            headerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    getAlbumViewModel().selectAlbum(position);
                }
            });
        }

        viewModel.getPhotos().observe(getViewLifecycleOwner(), photos -> {
            ViewPagerFixed photoPager = findView(this, R.id.view_pager);
            ArrayList<PhotoInfo> headerPhotos = photos != null ? new ArrayList<>(photos) : new ArrayList<>();
            // Without photos the header shows the user's avatar (e2/UserPage's one avatar entry).
            if (headerPhotos.isEmpty()) {
                UserInfoRich info = viewModel.getUserInfo().getValue();
                headerPhotos.add(new PhotoInfo(null, info != null ? info.getAvatar() : null, null));
            }
            if (photoPager != null) {
                photoPager.setAdapter(new HeaderPhotoAdapter(this, headerPhotos));
            }
            getAlbumViewModel().setPhotos(INITIAL_INDEX, photos);
        });
        viewModel.getUserInfo().observe(getViewLifecycleOwner(), info -> {
            if (info == null) {
                return;
            }
            bindHeader(info);
            ViewPager2 tabsPager = findView(this, R.id.pager);
            if (tabsPager != null) {
                tabsPager.setAdapter(new ProfilePagerAdapter(info, this, getChildFragmentManager(), getLifecycle()));
                // The tab strip over the two tabs, titled as e2/UserPage titles them.
                SlidingTabLayout2 tabs = findView(this, R.id.tabs);
                if (tabs != null) {
                    tabs.m(tabsPager, Arrays.asList(getString(R.string.user_detail_work_wall), getString(R.string.user_detail_moments)));
                }
            }
            // The header's voice intro plays the user's clip (keyed by its url) on tap.
            LinearLayout voiceView = findView(this, R.id.voiceIntroduceView);
            if (voiceView != null) {
                voiceView.setVisibility(TextUtils.isEmpty(info.getVoiceUrl()) ? View.GONE : View.VISIBLE);
                voiceView.setOnClickListener(new UserInfoClickListener(voiceView, voiceView, info.getVoiceUrl(), info, this));
            }
            // The gift buttons (the fab, and the male bar's gift) open giftModal for this user and show what was sent.
            for (int giftId : new int[] {R.id.giftFab, R.id.userDetailGift}) {
                Button gift = view.findViewById(giftId);
                if (gift != null) {
                    gift.setVisibility(View.VISIBLE);
                    gift.setOnClickListener(new GiftFabClickListener(gift, gift, this, info));
                }
            }
        });
        viewModel.getLiked().observe(getViewLifecycleOwner(), liked -> new FavoriteStateUpdater(this).invoke(liked));
        // The header's heart: likeBtn while not liked, alreadyLikeBtn once liked.
        viewModel.getLiked().observe(getViewLifecycleOwner(), liked -> new LikeStateObserver(this).invoke(liked));
        // Either heart likes or unlikes the user behind the like check (41): LikeClickCoroutine.
        View.OnClickListener heartClick = v -> BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> AuthUtilsKt.checkAuth(requireActivity(), 41,
                likeContinuation -> new LikeClickCoroutine(this).run((Continuation) likeContinuation), (Continuation) continuation));
        view.findViewById(R.id.likeBtn).setOnClickListener(heartClick);
        view.findViewById(R.id.alreadyLikeBtn).setOnClickListener(heartClick);
        bindBottomBar(view);
        UserPageActionsKt.startWatchMeSoLong(this);
    }

    /**
     * The bottom bar by the viewer's sex, as e2/UserPage inflates one stub or the other, with the app's
     * handlers: say hi (checkAuth 40, the location, then sns/titan/sayhi), chat (checkAuth 33), voice and video call
     * (the call's check, then the call billing).
     */
    private void bindBottomBar(View view) {
        boolean female = LoginManager.isFemale();
        ViewStub stub = view.findViewById(female ? R.id.actionFavorStub : R.id.actionMaleFavorStub);
        View bar = stub.inflate();
        Button sayHi = bar.findViewById(R.id.userDetailSayHi);
        sayHi.setOnClickListener(new BottomPrimaryClickListener(sayHi, sayHi, this));
        Button chat = bar.findViewById(female ? R.id.userDetailMessage : R.id.userDetailChat);
        chat.setOnClickListener(new BottomSecondaryClickListener(chat, chat, this));
        Button voice = bar.findViewById(female ? R.id.voiceCallButton : R.id.userDetailVoice);
        voice.setOnClickListener(new VipBarClickListener(voice, voice, this));
        Button video = bar.findViewById(female ? R.id.videoCallButton : R.id.userDetailVideo);
        video.setOnClickListener(new VipBarSecondClickListener(video, video, this));
    }

    /**
     * The header under the photos, as e2/UserPage binds it from the user: name, age, sex tag, the auth /
     * real-name / phone / VIP icons, the membership row (only for a male viewer: member or not) and
     * "province location" (hidden when blank). UserInfoRich has no super-VIP or coin fields: the coin
     * icon stays hidden, as e2 hides it without coins enabled.
     */
    private void bindHeader(UserInfoRich info) {
        TextView nickName = findView(this, R.id.userDetailNickName);
        if (nickName != null) nickName.setText(info.getNickname());
        TextView age = findView(this, R.id.userDetailAge);
        if (age != null) age.setText(String.valueOf(info.getAge()));
        boolean male = LoginManager.isMale();
        LinearLayout statusContainer = findView(this, R.id.statusContainer);
        if (statusContainer != null) statusContainer.setVisibility(male ? View.VISIBLE : View.GONE);
        ImageView statusIcon = findView(this, R.id.userDetailStatusIcon);
        TextView statusText = findView(this, R.id.userDetailStatusText);
        if (male && statusIcon != null && statusText != null) {
            statusIcon.setImageResource(info.isVip() ? R.drawable.status_icon_vip : R.drawable.status_icon_vip_0);
            statusText.setText(info.isVip() ? R.string.message_member : R.string.user_detail_not_vip);
            statusText.setTextColor(Color.parseColor(info.isVip() ? "#1AD36E" : "#4D3F4557"));
        }
        SexAndAgeTagView sexTag = findView(this, R.id.userDetailSexTagView);
        if (sexTag != null) sexTag.setSexAndAge(info.getAge(), info.getGender());
        setShown(R.id.authIconImage, info.isAuthenticated());
        setShown(R.id.nameAuthIconImage, info.isNameAuthenticated());
        setShown(R.id.namePhoneIconImage, info.isMobileBound());
        setShown(R.id.vipIconImageView, info.isVip());
        setShown(R.id.coinIconImageView, false);
        String province = info.getProvince();
        String city = info.getLocation();
        String location = (province != null ? province : "") + " " + (city != null ? city : "");
        boolean hasLocation = TextUtils.getTrimmedLength(location) > 0;
        TextView locationText = findView(this, R.id.userDetailLocation);
        if (locationText != null) {
            locationText.setText(location);
            locationText.setVisibility(hasLocation ? View.VISIBLE : View.GONE);
        }
        setShown(R.id.locationAndRegionContainer, hasLocation);
    }

    private void setShown(int id, boolean shown) {
        View view = findView(this, id);
        if (view != null) view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * The voice intro stops when the page leaves the screen, as e2/UserPage's onPause stopped it (AudioPlayer);
     * its button shows play again (the release tells FeedItemViewModel nothing).
     */
    @Override
    public void onPause() {
        AudioPlayer.release();
        ImageView playButton = findView(this, R.id.playButton);
        if (playButton != null) playButton.setImageResource(R.drawable.ic_play);
        super.onPause();
    }

    /**
     * Leaving the page hands back pendingRoute ("action_sayhi" after a greeting from the timeline tab), as
     * e2/UserPage's clearHistory hands back its result: the lists that open `user` mark the user greeted on it.
     */
    @Override
    public void clearHistory() {
        publishResult(pendingRoute);
    }

    /** The more-menu: a tapped item's action code goes to onPopWindowClick in this page's scope. */
    private void showActionPopup(View anchor) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Boolean blocked = getUserViewModel().isBlocked().getValue();
        PopupWindow popup = PopupMenus.createPopup(context, blocked != null && blocked, null, action -> {
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> onPopWindowClick(this, (Integer) action, (Continuation) continuation));
            return Unit.INSTANCE;
        });
        popup.showAsDropDown(anchor, -SizeUtils.dp2px(8f), SizeUtils.dp2px(4f), Gravity.BOTTOM);
    }

    /** The toolbar's share item: shares the shown user's name and id as text. */
    public final void share() {
        UserInfo user = getUserInfo();
        String nickname = user.getNickname();
        startActivity(ShareUtilsKt.getShareIntent((nickname != null ? nickname : "") + " ID:" + user.getUserId()));
    }

    /**
     * The more-menu actions (PopupMenus/DispatchClickListener codes), a suspend call: 1 report (behind
     * the report check), 2 block, 3 unblock (both reload the user), 4 edit the remark.
     */
    public static Object onPopWindowClick(UserDetailFragment page, int action, Continuation<? super Unit> continuation) {
        return UserDetailMenuKt.popWindowAction(page, action, continuation);
    }
}
