/*
 * Builds the app's navigation table, a map from string keys to route definitions, and hands it out
 * lazily. RouteRegistry holds a Kotlin lazy whose initializer is the single RouteTableProvider, so
 * the table is assembled on the first getRoutes call and that same map is returned afterwards. The
 * provider's invoke creates page routes, modal routes and tab-host routes and pushes each
 * top-level key/route pair into one SpreadBuilder, either directly or through the ModalRouteSteps
 * and PageRouteSteps helpers. The map each helper returns becomes the argument map of the next
 * route built, which ties many routes into ordered chains. Further pairs come from ConfirmDialog,
 * LorsaFenSuccessDialog and the RTC module, which must be set before the first lookup. At the end
 * the collected pairs are copied into an insertion-ordered map.
 */
package app.notice2;

import kotlin.jvm.internal.Reflection;

import app.alert.CommonAlertDialog;
import app.alert.FullImageAlertModal;
import app.alert.LevelNotEnoughModal;
import app.alert.LevelUpModal;
import app.alert.RedPackageModal;

import app.assistant.MessageAssistantPage;
import app.assistant.SayHiReplyEditPage2;
import app.assistant.SayHiReplyEditPage;
import app.assistant.UploadMsgTypeSelectionDialog;
import app.assistant.UploadTextPage;
import app.assistant.UploadVoicePage;

import astrology.AstrologyMatchDialog;

import app.auth.AliPayAuthPage;
import app.auth.AuthAuditingPage;
import app.auth.ManualRealNameAuthPage;
import app.auth.RealNameAuthPage;
import app.auth.RealPersonAuthPage;

import velralor.VelraLorHistoryFragment;
import velralor.ConsumeLogFragment;

import app.match.EarnMoneyDialog;
import app.match.FakeCallUI;

import app.callrecord.CallRecordFragment;

import app.callrecord.ui.CallDetailFragment;

import app.pay.coins.CoinsModal;
import app.pay.vip.VipModal;
import velralor.ConsumeLogFragment;

import app.chat.ChatActionDialog;
import app.chat.ChatFriendPage;
import app.chat.ChatListPage;
import app.chat.ChatPage;
import app.chat.OpenNoticeDialog;

import app.dialog2.CallTypeSelectDialog;
import app.dialog2.ExLocationModal;
import app.dialog2.ExWeChatDialog;
import app.dialog2.QuickReplySheet;

import app.chat.ChatPage;
import app.relation.FriendListFragment;

import chat.session.ChatSessionCSPage;
import chat.session.ChatSessionPage;

import app.checkin.CheckInDialog;
import app.checkin.CheckInSuccessDialog;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.api.user.UserInfoRich;
import cn.jalvatra.android.features.alert.CommonAlertInfo;
import cn.jalvatra.android.features.kingkong.me.packages.PackagePage;
import cn.jalvatra.android.features.party.PartyListPage;
import cn.jalvatra.android.features.profile.videobg.LocalVideo;

import app.pay.coins.CountdownDialog;
import app.pay.coins.CoinsModal;
import app.pay.coins.CoinsPage;

import app.media.GalleryFragment;
import common.NotFoundPage;

import app.dialog.ConfirmDialog;
import app.dialog.DatePicker;
import app.dialog.ImageSelectorDialog;
import app.dialog.LoadingDialog;
import app.dialog.MoreSheet;
import app.dialog.VerticalSpinnerDialog;

import app.feed.DiscoverFeedPage;
import app.feed.DiscoverPage;
import app.feed.FeedImageGalleryPage;
import app.feed.FeedThumbUpPage;
import app.feed.NewFeedFragment;

import kotlin.jvm.internal.SpreadBuilder;

import app.profile.ui.EditEmotionQAPage;
import app.gallery.EditGalleryFragment;
import app.profile.ui.EditNickNamePage;
import app.profile.ui.SloganEditPage;
import app.profile.ui.ProfileEditPage;
import app.me.SetBasicProfilePage;

import app.feedback.FeedbackFragment;

import app.feed2.FeedsFragment;
import app.feed.NewFeedFragment;

import app.gift.panel.GiftPanelFragment;
import app.gift.panel.PartyGiftModal;

import app.launcher.AskExitDialog;
import app.launcher.HomePage;
import app.launcher.LocationRequestDialog;
import app.launcher.NetworkModal;
import app.launcher.PrivacyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.upgrade.PermissionRequestDialog;
import launcher.MainTabFragment;
import app.launcher.PrivacyDialog;

import level.LevelPage;

import app.level.LevelPageFragment;

import app.local.LikeFragment;
import app.local.LocalFragment;
import app.local.NearbyFeedFragment;
import app.local.NearbyFragment;

import app.login.BindMobilePage;
import app.login.MobileLoginPage;
import app.login.PhoneIllegalModal;
import app.login.RegisterPage;
import app.login.SelectWomanSexAlertDialog;
import app.login.WxLoginInterceptDialog;

import app.match2.HumanMatchPage;

import app.me.MePage;
import app.me.SetBasicProfilePage;

import app.party2.PartyMemberListController2;

import mine.FeedbackAPage;
import ui.mine.MinePage;

import app.mission.MissionDialog;

import app.navigation.ModalRoute;
import app.navigation.PageHostRoute;
import app.navigation.PageRoute;
import app.navigation.RouteDefinition;

import app.notice3.NoticeListFragment;

import app.notice3.NoticeListFragment;

import app.notice4.NotificationConfigPage;

import app.rallalia.RallaLiaFragment;

import app.party.PartySessionPage;

import party.modal.PartyUserExDialog;
import party.modal.PartyUserListDialog;

import app.payment.ChargeTipFragment;
import app.payment.OrderQueryModal;
import app.payment.PayFinishConfirm;

import app.gallery.EditGalleryFragment;

import app.localimage.GallerySelectorFragment;

import app.profile.ui.EditEmotionQAPage;
import app.profile.ui.EditInviteCodeModal;
import app.profile.ui.EditNickNamePage;
import profile.EditOnePropertyPage;
import app.profile.ui.SloganEditPage;
import profile.MyDetailTab;
import profile.MyUserPage;
import app.profile.ui.OccupationPage;
import app.profile.ui.ProfileEditPage;
import app.profile.ui.VoiceSignPage;

import app.profit.IntegralFragment2;
import app.profit.IntegralFragment;
import app.profit.IntegralQAFragment;
import app.profit.ProfitExchangeResultPage;
import app.profit.ProfitPage;
import app.profit.ProfitFragment;
import app.profit.WithdrawRecordFragment;

import app.party3.RankListContainerDialog;

import app.recharge.MobileFeeDialog;

import redpacket.GrabRedPacketModal;
import redpacket.SendRedPacketModal;

import relation.FavoriteListFragment;
import app.relation.FriendListFragment;
import app.relationship.RelationshipFragment;
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage;

import relations.RelationFavoriteTab;
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage;
import app.relationship.RelationshipFragment;
import minetia.MineTiaPage;

import launcher.reward.RewardDialog;

import routing.ModalRouteSteps;

import rtc.RtcModule;

import sayhi.SayHiDialog;

import app.userdetail.ReportUserFragment;
import chat.session.ChatSessionPage;
import chat.session.ChatSessionCSPage;
import session.TTCallAPage;
import app.call.ui2.CallScreen;

import app.setting.DestructAccountPage;
import app.setting.PriceSettingPage;
import app.setting.SettingPage;

import app.auth.ManualRealNameAuthPage;
import app.setting.SettingPage;

import app.login.MobileLoginPage;
import signin.MyUserAPage;
import app.login.RegisterPage;

import app.teenager.PwdSetPage;
import app.teenager.TeenagerInterceptDialog;
import app.teenager.TeenagerInterceptPage;
import app.teenager.TeenagerModeRelievePage;
import app.teenager.TeenagerPwdSetModal;

import app.call.ui2.CallFeedbackModal;
import app.call.ui2.CallScreen;
import app.call.ui2.TTCallUI;

import app.upgrade.PermissionRequestDialog;
import app.upgrade.SplashPage;
import app.upgrade.UpgradeDialog;

import app.userdetail.ModifyUserRemarkModal;
import userdetail.PageRouteSteps;
import app.userdetail.ReportUserFragment;
import app.userdetail.UserDetailFragment;
import app.userdetail.UserInfoFragment;
import app.userdetail.UserTimelineFragment;

import app.userdetail.UserInfoFragment;
import app.userdetail.UserTimelineFragment;
import app.userdetail.UserDetailFragment;

import app.users.UsersPage;

import app.videolist.VideoListFragment;

import app.profile.videobg.EditVideoBgPage;
import app.profile.videobg.VideoSelectPage;
import app.profile.videobg.VideoSelectPreview;

import videomatch.VideoMatchHistoryPage;
import app.match.video.VideoMatchPage;

import app.pay.vip.VipModal;
import app.pay.vip.VipPage;

import minetia.MineTiaPage;

import voice.VoiceMatchAPage;

import lorsafen.LorsaFenRecordPage;
import lorsafen.LorsaFenPage;
import lorsafen.LorsaFenSuccessDialog;

import app.raltetor.EditOneClickSayHiMsgPage;
import app.raltetor.EditSayHiAlertDialog;
import app.raltetor.RalteTorPage;

import app.webpage.WebFragment;
import app.webpage.WebLegacyFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

/**
 * Stateless holder for the route table: apart from the static router and instance fields it keeps
 * nothing, and getRoutes only forwards to the lazy. Callers may go through instance, but every
 * call reads the same static lazy, so all of them see one shared map.
 */
public final class RouteRegistry {
    /**
     * Created by LazyKt.lazy in the default synchronized mode, so when several threads ask for the
     * routes at once the provider runs once and the others wait for its result. If invoke throws,
     * for example because the RTC module is not set yet, no value is stored and the next getValue
     * call runs the provider again from the start.
     */
    public static final Lazy router;
    /**
     * Static initializers run in source order, so this object is built before the static block
     * assigns router. That does no harm, because the constructor touches no fields and router is
     * only read later, inside getRoutes.
     */
    public static final RouteRegistry instance = new RouteRegistry();

    static {
        // The provider has no fields, so the shared instance is enough; nothing is built here,
        // because lazy only keeps the function until its value is first requested.
        RouteTableProvider provider = RouteTableProvider.instance;
        // From this point router is non-null, but the table itself still does not exist; the RTC
        // module is not consulted until the first getRoutes call.
        router = LazyKt.lazy(provider);
    }

    /** The route table (built on first use by RouteTableProvider); MainActivity.createRouter reads it. */
    @SuppressWarnings("unchecked")
    public final Map<String, ? extends RouteDefinition<?>> getRoutes() {
        // The first call runs RouteTableProvider.invoke under the lazy's lock; later calls return
        // the stored map without rebuilding it. The cast is unchecked: getValue returns a plain
        // Object and the generic types of keys and values are not verified at runtime.
        return (Map<String, ? extends RouteDefinition<?>>) router.getValue();
    }

    /**
     * Zero-argument Kotlin function object that the lazy calls to build the table. Extending
     * Lambda and implementing Function0 lets Kotlin's lazy accept it as its initializer; all the
     * work happens in invoke, which uses only local variables and returns a newly built map each
     * time it runs.
     */
    public static final class RouteTableProvider extends Lambda<Map<String, ? extends RouteDefinition<?>>> implements Function0<Map<String, ? extends RouteDefinition<?>>> {
        /**
         * Single shared provider handed to lazy by the outer static block; since invoke builds
         * everything from locals, reusing one instance cannot carry state from one run into the
         * next.
         */
        public static final RouteTableProvider instance = new RouteTableProvider();

        public RouteTableProvider() {
            // Arity 0 tells the Kotlin runtime this lambda takes no parameters, matching
            // Function0.invoke().
            super(0);
        }

        // The step helpers register the given route under its key and return a fresh argument map for the next route.
        @Override
        public final Map<String, RouteDefinition<?>> invoke() {
            // Every top-level entry of the final map passes through this collector, in the order
            // it is added, and that order becomes the iteration order of the returned map. The
            // constructor argument only presizes the backing list, so adding or removing routes
            // does not require changing it. Tabs never go in here; they live only inside their
            // host's tab list.
            final SpreadBuilder routeCollector = new SpreadBuilder(168);
            // First chain: privacyConfirmA, then registerA, then mobileLoginA. Only the head's
            // argument map is built by hand, and it is empty; each later route takes the map
            // returned when its predecessor was registered.
            LinkedHashMap privacyConfirmAArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(PrivacyDialog.class);
            ModalRoute privacyConfirmA = new ModalRoute<>(PrivacyDialog.class, true, false, null, false, privacyConfirmAArgs);
            Class registerAClass = RegisterPage.class;
            // This call is what puts privacyConfirmA into the collector, and its return value
            // becomes registerA's arguments. Throughout invoke, modal predecessors go through
            // ModalRouteSteps and page predecessors through PageRouteSteps; keep that pairing when
            // adding a link to any chain.
            LinkedHashMap registerAArgs = ModalRouteSteps.add("privacyConfirmA", privacyConfirmA, routeCollector);
            // Routes here take the class, two flags, a null, a flag, then the argument map. Every
            // top-level route passes true then false for the two flags, every tab and nested host
            // passes false then true, and all of them pass null and false for the fourth and fifth
            // values; follow the same pattern when adding a route.
            PageRoute registerA = new PageRoute<>(registerAClass, true, false, null, false, registerAArgs);
            Class mobileLoginAClass = MobileLoginPage.class;
            LinkedHashMap mobileLoginAArgs = PageRouteSteps.add("registerA", registerA, routeCollector);
            // The last link of a chain is added directly as a key/route pair, since no later route
            // takes a map from it. mobileLoginA opens MobileLoginPage, the class the plain
            // mobileLogin key also opens.
            routeCollector.add(TuplesKt.to("mobileLoginA", new PageRoute<>(mobileLoginAClass, true, false, null, false, mobileLoginAArgs)));
            Map setBasicProfileAArgs = new LinkedHashMap<>();
            // setBasicProfileA heads the chain setBasicProfileA → editNicknameA → editSloganA →
            // sessionA → sessionCSA, and the map returned for sessionCSA becomes homeA's host
            // arguments, so this chain ends in a tab host rather than a plain page. canGoBack,
            // typed as boxed Boolean, is its only declared argument.
            setBasicProfileAArgs.put("canGoBack", Boolean.class);
            PageRoute setBasicProfileA = new PageRoute<>(SetBasicProfilePage.class, true, false, null, false, setBasicProfileAArgs);
            Class editNicknameAClass = EditNickNamePage.class;
            LinkedHashMap editNicknameAArgs = PageRouteSteps.add("setBasicProfileA", setBasicProfileA, routeCollector);
            // editNicknameA and the later editNickname key both open EditNickNamePage, but each
            // takes its map from a different predecessor: setBasicProfileA here, priceSetting
            // there.
            PageRoute editNicknameA = new PageRoute<>(editNicknameAClass, true, false, null, false, editNicknameAArgs);
            Class editSloganAClass = SloganEditPage.class;
            LinkedHashMap editSloganAArgs = PageRouteSteps.add("editNicknameA", editNicknameA, routeCollector);
            PageRoute editSloganA = new PageRoute<>(editSloganAClass, true, false, null, false, editSloganAArgs);
            Class sessionAClass = ChatSessionPage.class;
            LinkedHashMap sessionAArgs = PageRouteSteps.add("editSloganA", editSloganA, routeCollector);
            // sessionA and sessionCSA open the same ChatSessionPage and ChatSessionCSPage classes
            // as the plain session and sessionCS keys further down, which sit in the exLocation
            // chain instead.
            PageRoute sessionA = new PageRoute<>(sessionAClass, true, false, null, false, sessionAArgs);
            Class sessionCSAClass = ChatSessionCSPage.class;
            LinkedHashMap sessionCSAArgs = PageRouteSteps.add("sessionA", sessionA, routeCollector);
            // sessionCSA is built and registered in a single call; homeAArgs is not used until the
            // homeA host is created, after its four tabs.
            LinkedHashMap homeAArgs = PageRouteSteps.add("sessionCSA", new PageRoute<>(sessionCSAClass, true, false, null, false, sessionCSAArgs), routeCollector);
            // homeA's four tabs, in slot order users, feeds, chats, mine. Every slot must be
            // filled before the array is copied, because a slot left unset would put a null into
            // the tab list.
            Pair[] homeATabs = new Pair[4];
            Class usersClass = UsersPage.class;
            LinkedHashMap usersArgs = new LinkedHashMap<>();
            // Tab routes pass false then true for the two flags and each gets its own empty
            // argument map. None of them is pushed into routeCollector, so users, feeds, chats and
            // mine are not top-level keys of the returned map; they are reachable only through
            // homeA's tab list.
            homeATabs[0] = TuplesKt.to("users", new PageRoute<>(usersClass, false, true, null, false, usersArgs));
            Class feedsClass = FeedsFragment.class;
            LinkedHashMap feedsArgs = new LinkedHashMap<>();
            homeATabs[1] = TuplesKt.to("feeds", new PageRoute<>(feedsClass, false, true, null, false, feedsArgs));
            Class chatsClass = ChatPage.class;
            LinkedHashMap chatsArgs = new LinkedHashMap<>();
            homeATabs[2] = TuplesKt.to("chats", new PageRoute<>(chatsClass, false, true, null, false, chatsArgs));
            Class mineClass = MinePage.class;
            LinkedHashMap mineArgs = new LinkedHashMap<>();
            PageRoute mine = new PageRoute<>(mineClass, false, true, null, false, mineArgs);
            Class homeAClass = MainTabFragment.class;
            homeATabs[3] = TuplesKt.to("mine", mine);
            // Arrays.copyOf copies the four pairs into a new array and listOf wraps that copy, so
            // the list keeps this slot order and later writes to homeATabs would not change it.
            // The length given to copyOf matches the array, 4 here; a larger value would pad the
            // list with nulls.
            List homeATabList = CollectionsKt.listOf(Arrays.copyOf(homeATabs, 4));
            // PageHostRoute takes its parameters in a different order from PageRoute: the argument
            // map comes fifth, after the null, then a flag, then the tab list. The map here is the
            // one returned when sessionCSA was registered. homeA's host class is MainTabFragment,
            // whereas the plain home key uses HomePage.
            routeCollector.add(TuplesKt.to("homeA", new PageHostRoute<>(homeAClass, true, false, null, homeAArgs, false, homeATabList)));
            Class newFeedAClass = NewFeedFragment.class;
            LinkedHashMap newFeedAArgs = new LinkedHashMap<>();
            // newFeedA is registered on the spot, and the returned map becomes userA's host
            // arguments, linking the two routes across the tab setup.
            LinkedHashMap userAArgs = PageRouteSteps.add("newFeedA", new PageRoute<>(newFeedAClass, true, false, null, false, newFeedAArgs), routeCollector);
            // userA hosts two tabs, detailA on UserInfoFragment and timelineA on
            // UserTimelineFragment, both with empty argument maps; the later user host repeats
            // this layout but declares arguments on each tab.
            Pair[] userATabs = new Pair[2];
            Class detailAClass = UserInfoFragment.class;
            LinkedHashMap detailAArgs = new LinkedHashMap<>();
            userATabs[0] = TuplesKt.to("detailA", new PageRoute<>(detailAClass, false, true, null, false, detailAArgs));
            Class timelineAClass = UserTimelineFragment.class;
            LinkedHashMap timelineAArgs = new LinkedHashMap<>();
            PageRoute timelineA = new PageRoute<>(timelineAClass, false, true, null, false, timelineAArgs);
            Class userAClass = UserDetailFragment.class;
            userATabs[1] = TuplesKt.to("timelineA", timelineA);
            List userATabList = CollectionsKt.listOf(Arrays.copyOf(userATabs, 2));
            // userA's host class is UserDetailFragment; its own arguments are the map from
            // newFeedA's registration and its tabs are the two-item list built above.
            routeCollector.add(TuplesKt.to("userA", new PageHostRoute<>(userAClass, true, false, null, userAArgs, false, userATabList)));
            // Chain: myUserPageA → editEmotionQaA → lorsaFenA → profileA → editGalleryA. Each
            // route takes the map returned by registering the one before it.
            Class myUserPageAClass = MyUserAPage.class;
            LinkedHashMap myUserPageAArgs = new LinkedHashMap<>();
            PageRoute myUserPageA = new PageRoute<>(myUserPageAClass, true, false, null, false, myUserPageAArgs);
            Class editEmotionQaAClass = EditEmotionQAPage.class;
            LinkedHashMap editEmotionQaAArgs = PageRouteSteps.add("myUserPageA", myUserPageA, routeCollector);
            PageRoute editEmotionQaA = new PageRoute<>(editEmotionQaAClass, true, false, null, false, editEmotionQaAArgs);
            // lorsaFenA opens VoiceMatchAPage, while the later lorsaFen key opens LorsaFenPage, so
            // the two keys lead to different screens despite the shared stem.
            Class lorsaFenAClass = VoiceMatchAPage.class;
            LinkedHashMap lorsaFenAArgs = PageRouteSteps.add("editEmotionQaA", editEmotionQaA, routeCollector);
            PageRoute lorsaFenA = new PageRoute<>(lorsaFenAClass, true, false, null, false, lorsaFenAArgs);
            Class profileAClass = ProfileEditPage.class;
            LinkedHashMap profileAArgs = PageRouteSteps.add("lorsaFenA", lorsaFenA, routeCollector);
            PageRoute profileA = new PageRoute<>(profileAClass, true, false, null, false, profileAArgs);
            Class editGalleryAClass = EditGalleryFragment.class;
            LinkedHashMap editGalleryAArgs = PageRouteSteps.add("profileA", profileA, routeCollector);
            // editGalleryA opens EditGalleryFragment, the same class as the plain editGallery key,
            // which instead follows the chatAction modal.
            routeCollector.add(TuplesKt.to("editGalleryA", new PageRoute<>(editGalleryAClass, true, false, null, false, editGalleryAArgs)));
            Map chargeVipAArgs = new LinkedHashMap<>();
            // chargeVipA declares three arguments, style and reason as String and female as
            // Boolean; a LinkedHashMap keeps them in this put order. The plain chargeVip key later
            // builds the same three-entry map for the same VipModal.
            chargeVipAArgs.put("style", String.class);
            chargeVipAArgs.put("reason", String.class);
            chargeVipAArgs.put("female", Boolean.class);
            Reflection.getOrCreateKotlinClass(VipModal.class);
            // chargeVipA is added directly and starts no chain, so nothing downstream depends on
            // its registration.
            routeCollector.add(TuplesKt.to("chargeVipA", new ModalRoute<>(VipModal.class, true, false, null, false, chargeVipAArgs)));
            Map chargeCoinsAArgs = new LinkedHashMap<>();
            chargeCoinsAArgs.put("style", String.class);
            chargeCoinsAArgs.put("reason", String.class);
            chargeCoinsAArgs.put("coins", Integer.class);
            Reflection.getOrCreateKotlinClass(CoinsModal.class);
            Class callRecordAClass = CallDetailFragment.class;
            // chargeCoinsA, a CoinsModal with style, reason and coins, is created and registered
            // in one expression, and the map it returns becomes callRecordA's arguments.
            // callRecordA opens CallDetailFragment, unlike the plain callRecord key, which opens
            // CallRecordFragment.
            LinkedHashMap callRecordAArgs = ModalRouteSteps.add("chargeCoinsA", new ModalRoute<>(CoinsModal.class, true, false, null, false, chargeCoinsAArgs), routeCollector);
            // callRecordA is likewise registered inline, and its returned map becomes the
            // arguments of the relationshipA host, so chargeCoinsA → callRecordA → relationshipA
            // form one chain.
            LinkedHashMap relationshipAArgs = PageRouteSteps.add("callRecordA", new PageRoute<>(callRecordAClass, true, false, null, false, callRecordAArgs), routeCollector);
            // relationshipA hosts three tabs, in order relationFriend, relationWholikeme and
            // relationFavorite. The third tab opens RelationFavoriteTab, whereas the plain
            // relationship host and the relation host under chat use FavoriteListFragment for
            // their favorite tabs.
            Pair[] relationshipATabs = new Pair[3];
            Class relationFriendClass = FriendListFragment.class;
            LinkedHashMap relationFriendArgs = new LinkedHashMap<>();
            relationshipATabs[0] = TuplesKt.to("relationFriend", new PageRoute<>(relationFriendClass, false, true, null, false, relationFriendArgs));
            Class relationWholikemeClass = WhoLikeMeListPage.class;
            LinkedHashMap relationWholikemeArgs = new LinkedHashMap<>();
            relationshipATabs[1] = TuplesKt.to("relationWholikeme", new PageRoute<>(relationWholikemeClass, false, true, null, false, relationWholikemeArgs));
            Class relationFavoriteClass = RelationFavoriteTab.class;
            LinkedHashMap relationFavoriteArgs = new LinkedHashMap<>();
            PageRoute relationFavorite = new PageRoute<>(relationFavoriteClass, false, true, null, false, relationFavoriteArgs);
            Class relationshipAClass = RelationshipFragment.class;
            relationshipATabs[2] = TuplesKt.to("relationFavorite", relationFavorite);
            List relationshipATabList = CollectionsKt.listOf(Arrays.copyOf(relationshipATabs, 3));
            // Unlike the plain relationship host, which gets a new empty map, relationshipA's host
            // arguments are the map returned from registering callRecordA.
            routeCollector.add(TuplesKt.to("relationshipA", new PageHostRoute<>(relationshipAClass, true, false, null, relationshipAArgs, false, relationshipATabList)));
            // Chain: mineTiaA → noticeA → manualRealNameAuthA → feedbackA.
            Class mineTiaAClass = MineTiaPage.class;
            LinkedHashMap mineTiaAArgs = new LinkedHashMap<>();
            // MineTiaPage heads this chain with an empty map; the same class is registered again
            // under mineTia in a later chain, so both keys open the same page.
            PageRoute mineTiaA = new PageRoute<>(mineTiaAClass, true, false, null, false, mineTiaAArgs);
            Class noticeAClass = NoticeListFragment.class;
            LinkedHashMap noticeAArgs = PageRouteSteps.add("mineTiaA", mineTiaA, routeCollector);
            PageRoute noticeA = new PageRoute<>(noticeAClass, true, false, null, false, noticeAArgs);
            Class manualRealNameAuthAClass = ManualRealNameAuthPage.class;
            LinkedHashMap manualRealNameAuthAArgs = PageRouteSteps.add("noticeA", noticeA, routeCollector);
            PageRoute manualRealNameAuthA = new PageRoute<>(manualRealNameAuthAClass, true, false, null, false, manualRealNameAuthAArgs);
            Class feedbackAClass = FeedbackAPage.class;
            // feedbackA opens FeedbackAPage, while the plain feedback key opens FeedbackFragment;
            // the keys are not interchangeable.
            LinkedHashMap feedbackAArgs = PageRouteSteps.add("manualRealNameAuthA", manualRealNameAuthA, routeCollector);
            routeCollector.add(TuplesKt.to("feedbackA", new PageRoute<>(feedbackAClass, true, false, null, false, feedbackAArgs)));
            // Chain appPermissionRequestA → consumeLogA → settingsA. The same
            // PermissionRequestDialog is also registered, on its own with an empty map, under
            // appPermissionRequest further down.
            LinkedHashMap appPermissionRequestAArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(PermissionRequestDialog.class);
            ModalRoute appPermissionRequestA = new ModalRoute<>(PermissionRequestDialog.class, true, false, null, false, appPermissionRequestAArgs);
            Class consumeLogAClass = ConsumeLogFragment.class;
            LinkedHashMap consumeLogAArgs = ModalRouteSteps.add("appPermissionRequestA", appPermissionRequestA, routeCollector);
            PageRoute consumeLogA = new PageRoute<>(consumeLogAClass, true, false, null, false, consumeLogAArgs);
            Class settingsAClass = SettingPage.class;
            LinkedHashMap settingsAArgs = PageRouteSteps.add("consumeLogA", consumeLogA, routeCollector);
            // settingsA ends this chain on SettingPage; the plain settings key, inside the
            // mobileLogin chain, opens the same class.
            routeCollector.add(TuplesKt.to("settingsA", new PageRoute<>(settingsAClass, true, false, null, false, settingsAArgs)));
            Map ttCallAArgs = new LinkedHashMap<>();
            // One Class object shared by every byte-array argument in the table: message on
            // ttCallA, ttCallUIFuA, ttCall, ttCallUIFu and astrologyMatch, and chat on exWeChat
            // and exLocation. Changing this variable changes the declared type of all seven
            // arguments at once.
            Class messageType = byte[].class;
            ttCallAArgs.put("message", messageType);
            // ttCallA is registered directly and belongs to no chain, so its arguments are just
            // the single message entry built above.
            routeCollector.add(TuplesKt.to("ttCallA", new PageRoute<>(TTCallAPage.class, true, false, null, false, ttCallAArgs)));
            Map ttCallUIFuAArgs = new LinkedHashMap<>();
            ttCallUIFuAArgs.put("message", messageType);
            // ttCallUIFuA reuses messageType for its message argument and heads a two-link chain
            // into reportA, whose arguments come from this registration rather than from a
            // hand-built map.
            PageRoute ttCallUIFuA = new PageRoute<>(CallScreen.class, true, false, null, false, ttCallUIFuAArgs);
            Class reportAClass = ReportUserFragment.class;
            LinkedHashMap reportAArgs = PageRouteSteps.add("ttCallUIFuA", ttCallUIFuA, routeCollector);
            routeCollector.add(TuplesKt.to("reportA", new PageRoute<>(reportAClass, true, false, null, false, reportAArgs)));
            int confirmDialogId = ConfirmDialog.DEFAULT_VALUE;
            // Whatever describeArguments returns is added as one element, with a key not visible
            // here. Like every element of the collector it has to be a Pair, because the final
            // toArray copies into a Pair array and an element of another type would throw
            // ArrayStoreException there.
            routeCollector.add(ConfirmDialog.Factory.describeArguments());
            Map sayHiArgs = new LinkedHashMap<>();
            // users is declared as the raw ArrayList class, so the table records only the
            // collection type, not the type of its elements.
            sayHiArgs.put("users", ArrayList.class);
            Reflection.getOrCreateKotlinClass(SayHiDialog.class);
            // sayhi is added directly with users as its only argument; its key is all lower case,
            // and lookups are case-sensitive.
            routeCollector.add(TuplesKt.to("sayhi", new ModalRoute<>(SayHiDialog.class, true, false, null, false, sayHiArgs)));
            int lorsaFenSuccessId = LorsaFenSuccessDialog.DEFAULT_VALUE;
            // Like ConfirmDialog, this entry comes from
            // LorsaFenSuccessDialog.LorsaFenSuccessResult.create() rather than from a key and
            // route built here.
            routeCollector.add(LorsaFenSuccessDialog.LorsaFenSuccessResult.create());
            Class page404Class = NotFoundPage.class;
            LinkedHashMap page404Args = new LinkedHashMap<>();
            // page404 maps to NotFoundPage with no arguments and, like the other direct additions,
            // sits outside any chain.
            routeCollector.add(TuplesKt.to("page404", new PageRoute<>(page404Class, true, false, null, false, page404Args)));
            // From here to editInvite each modal takes no arguments and is registered directly
            // with its own empty map, so any one of them can be moved or removed without changing
            // another route's arguments.
            LinkedHashMap appPermissionRequestArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(PermissionRequestDialog.class);
            routeCollector.add(TuplesKt.to("appPermissionRequest", new ModalRoute<>(PermissionRequestDialog.class, true, false, null, false, appPermissionRequestArgs)));
            LinkedHashMap networkRequestArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(NetworkModal.class);
            routeCollector.add(TuplesKt.to("networkRequest", new ModalRoute<>(NetworkModal.class, true, false, null, false, networkRequestArgs)));
            LinkedHashMap privacyConfirmArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(PrivacyDialog.class);
            routeCollector.add(TuplesKt.to("privacyConfirm", new ModalRoute<>(PrivacyDialog.class, true, false, null, false, privacyConfirmArgs)));
            LinkedHashMap selectSexArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(SelectWomanSexAlertDialog.class);
            routeCollector.add(TuplesKt.to("selectSex", new ModalRoute<>(SelectWomanSexAlertDialog.class, true, false, null, false, selectSexArgs)));
            LinkedHashMap upgradeArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(UpgradeDialog.class);
            routeCollector.add(TuplesKt.to("upgrade", new ModalRoute<>(UpgradeDialog.class, true, false, null, false, upgradeArgs)));
            LinkedHashMap loadingArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(LoadingDialog.class);
            routeCollector.add(TuplesKt.to("loading", new ModalRoute<>(LoadingDialog.class, true, false, null, false, loadingArgs)));
            LinkedHashMap editInviteArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(EditInviteCodeModal.class);
            routeCollector.add(TuplesKt.to("editInvite", new ModalRoute<>(EditInviteCodeModal.class, true, false, null, false, editInviteArgs)));
            Map exWeChatArgs = new LinkedHashMap<>();
            // exWeChat and exLocation declare the same two arguments in the same order: chat as a
            // byte array and messageId as Long.
            exWeChatArgs.put("chat", messageType);
            exWeChatArgs.put("messageId", Long.class);
            Reflection.getOrCreateKotlinClass(ExWeChatDialog.class);
            routeCollector.add(TuplesKt.to("exWeChat", new ModalRoute<>(ExWeChatDialog.class, true, false, null, false, exWeChatArgs)));
            Map exLocationArgs = new LinkedHashMap<>();
            exLocationArgs.put("chat", messageType);
            exLocationArgs.put("messageId", Long.class);
            Reflection.getOrCreateKotlinClass(ExLocationModal.class);
            Class reportClass = ReportUserFragment.class;
            // exLocation starts the chain exLocation → report → session → sessionCS →
            // sessionParty. These plain keys open the same page classes as reportA, sessionA and
            // sessionCSA, but each takes its map from its own predecessor here.
            LinkedHashMap reportArgs = ModalRouteSteps.add("exLocation", new ModalRoute<>(ExLocationModal.class, true, false, null, false, exLocationArgs), routeCollector);
            PageRoute report = new PageRoute<>(reportClass, true, false, null, false, reportArgs);
            Class sessionClass = ChatSessionPage.class;
            LinkedHashMap sessionArgs = PageRouteSteps.add("report", report, routeCollector);
            PageRoute session = new PageRoute<>(sessionClass, true, false, null, false, sessionArgs);
            Class sessionCSClass = ChatSessionCSPage.class;
            LinkedHashMap sessionCSArgs = PageRouteSteps.add("session", session, routeCollector);
            PageRoute sessionCS = new PageRoute<>(sessionCSClass, true, false, null, false, sessionCSArgs);
            Class sessionPartyClass = PartySessionPage.class;
            LinkedHashMap sessionPartyArgs = PageRouteSteps.add("sessionCS", sessionCS, routeCollector);
            // sessionParty, on PartySessionPage, closes the chain and is added directly.
            routeCollector.add(TuplesKt.to("sessionParty", new PageRoute<>(sessionPartyClass, true, false, null, false, sessionPartyArgs)));
            LinkedHashMap callTypeSelectArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(CallTypeSelectDialog.class);
            routeCollector.add(TuplesKt.to("callTypeSelect", new ModalRoute<>(CallTypeSelectDialog.class, true, false, null, false, callTypeSelectArgs)));
            Map fakeCallArgs = new LinkedHashMap<>();
            fakeCallArgs.put("userInfo", UserInfo.class);
            // fakeCall is a page route with a single UserInfo argument, and in this method
            // FakeCallUI appears only under this key.
            routeCollector.add(TuplesKt.to("fakeCall", new PageRoute<>(FakeCallUI.class, true, false, null, false, fakeCallArgs)));
            // ttCall and ttCallUIFu take the same byte-array message argument but open different
            // classes, TTCallUI and CallScreen; ttCallUIFuA, registered earlier, also opens
            // CallScreen.
            Map ttCallArgs = new LinkedHashMap<>();
            ttCallArgs.put("message", messageType);
            routeCollector.add(TuplesKt.to("ttCall", new PageRoute<>(TTCallUI.class, true, false, null, false, ttCallArgs)));
            Map ttCallUIFuArgs = new LinkedHashMap<>();
            ttCallUIFuArgs.put("message", messageType);
            routeCollector.add(TuplesKt.to("ttCallUIFu", new PageRoute<>(CallScreen.class, true, false, null, false, ttCallUIFuArgs)));
            // The RTC module has to be assigned before the first route lookup. When it is null the
            // Kotlin runtime throws UninitializedPropertyAccessException naming iRtcModule, invoke
            // aborts with part of the table built, the lazy stores nothing, and the next getRoutes
            // call repeats the whole build. The throw null after it is not reached, since the call
            // before it always throws.
            RtcModule rtcModule = RtcModule.RtcModuleHolder.iRtcModule;
            if (rtcModule == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iRtcModule");
                throw null;
            }
            // callRoute's result goes in as one element, right after ttCallUIFu, and must be a
            // Pair for the final toArray to succeed.
            routeCollector.add(rtcModule.callRoute());
            // The holder is read a second time rather than reusing rtcModule, with the same null
            // check, so the precondition above applies to this read as well.
            RtcModule beautyRtcModule = RtcModule.RtcModuleHolder.iRtcModule;
            if (beautyRtcModule == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iRtcModule");
                throw null;
            }
            // addSpread adds the container's items one at a time instead of nesting the container:
            // an array, Collection, Iterable or Iterator is accepted and any other type throws
            // UnsupportedOperationException. Each item must be a Pair like the rest, and the items
            // take their place in the collector here, so a key repeated later in this method would
            // replace the value of one of them.
            routeCollector.addSpread(beautyRtcModule.beautyApi().routes());
            Map astrologyMatchArgs = new LinkedHashMap<>();
            astrologyMatchArgs.put("message", messageType);
            Reflection.getOrCreateKotlinClass(AstrologyMatchDialog.class);
            // astrologyMatch is a modal whose single argument reuses messageType, so it expects
            // the same byte-array type as the call routes above.
            routeCollector.add(TuplesKt.to("astrologyMatch", new ModalRoute<>(AstrologyMatchDialog.class, true, false, null, false, astrologyMatchArgs)));
            Map partyUserExArgs = new LinkedHashMap<>();
            partyUserExArgs.put("userInfo", UserInfo.class);
            Reflection.getOrCreateKotlinClass(PartyUserExDialog.class);
            routeCollector.add(TuplesKt.to("partyUserEx", new ModalRoute<>(PartyUserExDialog.class, true, false, null, false, partyUserExArgs)));
            Map partyGiftArgs = new LinkedHashMap<>();
            // partyGift declares partyId as Long next to a UserInfo, while partyUserSelect and
            // rankListContainer declare their partyId as Integer; each route keeps its own
            // declared type, so callers pass the boxed type of the route they open.
            partyGiftArgs.put("partyId", Long.class);
            partyGiftArgs.put("userInfo", UserInfo.class);
            Reflection.getOrCreateKotlinClass(PartyGiftModal.class);
            routeCollector.add(TuplesKt.to("partyGift", new ModalRoute<>(PartyGiftModal.class, true, false, null, false, partyGiftArgs)));
            Map partyUserSelectArgs = new LinkedHashMap<>();
            partyUserSelectArgs.put("partyId", Integer.class);
            Reflection.getOrCreateKotlinClass(PartyUserListDialog.class);
            ModalRoute partyUserSelect = new ModalRoute<>(PartyUserListDialog.class, true, false, null, false, partyUserSelectArgs);
            Class messageAssistantClass = MessageAssistantPage.class;
            // partyUserSelect, a modal with partyId as Integer, heads the chain partyUserSelect →
            // messageAssistant → sayHiMessageEdit → sayHiReplyEdit.
            LinkedHashMap messageAssistantArgs = ModalRouteSteps.add("partyUserSelect", partyUserSelect, routeCollector);
            PageRoute messageAssistant = new PageRoute<>(messageAssistantClass, true, false, null, false, messageAssistantArgs);
            Class sayHiMessageEditClass = SayHiReplyEditPage2.class;
            LinkedHashMap sayHiMessageEditArgs = PageRouteSteps.add("messageAssistant", messageAssistant, routeCollector);
            PageRoute sayHiMessageEdit = new PageRoute<>(sayHiMessageEditClass, true, false, null, false, sayHiMessageEditArgs);
            Class sayHiReplyEditClass = SayHiReplyEditPage.class;
            LinkedHashMap sayHiReplyEditArgs = PageRouteSteps.add("sayHiMessageEdit", sayHiMessageEdit, routeCollector);
            // sayHiMessageEdit opens SayHiReplyEditPage2 and sayHiReplyEdit opens
            // SayHiReplyEditPage; the key-to-class pairing is easy to swap by mistake.
            routeCollector.add(TuplesKt.to("sayHiReplyEdit", new PageRoute<>(sayHiReplyEditClass, true, false, null, false, sayHiReplyEditArgs)));
            LinkedHashMap uploadReplySelectionArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(UploadMsgTypeSelectionDialog.class);
            routeCollector.add(TuplesKt.to("uploadReplySelection", new ModalRoute<>(UploadMsgTypeSelectionDialog.class, true, false, null, false, uploadReplySelectionArgs)));
            Map uploadTextArgs = new LinkedHashMap<>();
            // uploadText and uploadVoice declare identical arguments in the same order, sn as
            // Integer and fromSayHi as Boolean, but only uploadVoice heads a chain; uploadText is
            // added directly.
            uploadTextArgs.put("sn", Integer.class);
            uploadTextArgs.put("fromSayHi", Boolean.class);
            routeCollector.add(TuplesKt.to("uploadText", new PageRoute<>(UploadTextPage.class, true, false, null, false, uploadTextArgs)));
            Map uploadVoiceArgs = new LinkedHashMap<>();
            uploadVoiceArgs.put("sn", Integer.class);
            uploadVoiceArgs.put("fromSayHi", Boolean.class);
            Class bindMobileClass = BindMobilePage.class;
            // uploadVoice is built and registered inline; its returned map starts the run
            // bindmobile → destructAccount → priceSetting → editNickname.
            LinkedHashMap bindMobileArgs = PageRouteSteps.add("uploadVoice", new PageRoute<>(UploadVoicePage.class, true, false, null, false, uploadVoiceArgs), routeCollector);
            PageRoute bindMobile = new PageRoute<>(bindMobileClass, true, false, null, false, bindMobileArgs);
            Class destructAccountClass = DestructAccountPage.class;
            // The key is spelled all lower case, bindmobile, and map lookups are case-sensitive,
            // so callers must use exactly this spelling.
            LinkedHashMap destructAccountArgs = PageRouteSteps.add("bindmobile", bindMobile, routeCollector);
            PageRoute destructAccount = new PageRoute<>(destructAccountClass, true, false, null, false, destructAccountArgs);
            Class priceSettingClass = PriceSettingPage.class;
            LinkedHashMap priceSettingArgs = PageRouteSteps.add("destructAccount", destructAccount, routeCollector);
            PageRoute priceSetting = new PageRoute<>(priceSettingClass, true, false, null, false, priceSettingArgs);
            Class editNicknameClass = EditNickNamePage.class;
            LinkedHashMap editNicknameArgs = PageRouteSteps.add("priceSetting", priceSetting, routeCollector);
            routeCollector.add(TuplesKt.to("editNickname", new PageRoute<>(editNicknameClass, true, false, null, false, editNicknameArgs)));
            LinkedHashMap datePickerArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(DatePicker.class);
            routeCollector.add(TuplesKt.to("datePicker", new ModalRoute<>(DatePicker.class, true, false, null, false, datePickerArgs)));
            Map singlePickerArgs = new LinkedHashMap<>();
            // list is declared as String[], the array class, so the options go in as a string
            // array rather than a list.
            singlePickerArgs.put("list", String[].class);
            Reflection.getOrCreateKotlinClass(VerticalSpinnerDialog.class);
            ModalRoute singlePicker = new ModalRoute<>(VerticalSpinnerDialog.class, true, false, null, false, singlePickerArgs);
            Class occupationClass = OccupationPage.class;
            // singlePicker's registration supplies the arguments of the page registered under
            // occupationTwinListSelect, which opens OccupationPage.
            LinkedHashMap occupationArgs = ModalRouteSteps.add("singlePicker", singlePicker, routeCollector);
            routeCollector.add(TuplesKt.to("occupationTwinListSelect", new PageRoute<>(occupationClass, true, false, null, false, occupationArgs)));
            Map setBasicProfileArgs = new LinkedHashMap<>();
            setBasicProfileArgs.put("canGoBack", Boolean.class);
            // setBasicProfile repeats setBasicProfileA's class and canGoBack argument but is added
            // directly, so unlike setBasicProfileA it feeds no follower.
            routeCollector.add(TuplesKt.to("setBasicProfile", new PageRoute<>(SetBasicProfilePage.class, true, false, null, false, setBasicProfileArgs)));
            Map coinsCostArgs = new LinkedHashMap<>();
            // coinsCost is a modal backed by ChargeTipFragment, with desc as String and icon as
            // Integer.
            coinsCostArgs.put("desc", String.class);
            coinsCostArgs.put("icon", Integer.class);
            Reflection.getOrCreateKotlinClass(ChargeTipFragment.class);
            routeCollector.add(TuplesKt.to("coinsCost", new ModalRoute<>(ChargeTipFragment.class, true, false, null, false, coinsCostArgs)));
            // chargeCoinsInCall opens CountdownDialog and declares the three chargeCoins arguments
            // plus minutes, in the order style, reason, coins, minutes.
            Map chargeCoinsInCallArgs = new LinkedHashMap<>();
            chargeCoinsInCallArgs.put("style", String.class);
            chargeCoinsInCallArgs.put("reason", String.class);
            chargeCoinsInCallArgs.put("coins", Integer.class);
            chargeCoinsInCallArgs.put("minutes", Integer.class);
            Reflection.getOrCreateKotlinClass(CountdownDialog.class);
            routeCollector.add(TuplesKt.to("chargeCoinsInCall", new ModalRoute<>(CountdownDialog.class, true, false, null, false, chargeCoinsInCallArgs)));
            Map chargeVipArgs = new LinkedHashMap<>();
            chargeVipArgs.put("style", String.class);
            chargeVipArgs.put("reason", String.class);
            chargeVipArgs.put("female", Boolean.class);
            Reflection.getOrCreateKotlinClass(VipModal.class);
            // chargeVip is a standalone copy of chargeVipA: same VipModal, same three arguments,
            // added directly.
            routeCollector.add(TuplesKt.to("chargeVip", new ModalRoute<>(VipModal.class, true, false, null, false, chargeVipArgs)));
            Map chargeCoinsArgs = new LinkedHashMap<>();
            chargeCoinsArgs.put("style", String.class);
            chargeCoinsArgs.put("reason", String.class);
            chargeCoinsArgs.put("coins", Integer.class);
            Reflection.getOrCreateKotlinClass(CoinsModal.class);
            // chargeCoins repeats chargeCoinsA's class and three arguments but heads a different
            // chain, chargeCoins → chargeVipPage → chargeCoinsPage, where VipPage and CoinsPage
            // are full pages rather than modals.
            ModalRoute chargeCoins = new ModalRoute<>(CoinsModal.class, true, false, null, false, chargeCoinsArgs);
            Class chargeVipPageClass = VipPage.class;
            LinkedHashMap chargeVipPageArgs = ModalRouteSteps.add("chargeCoins", chargeCoins, routeCollector);
            PageRoute chargeVipPage = new PageRoute<>(chargeVipPageClass, true, false, null, false, chargeVipPageArgs);
            Class chargeCoinsPageClass = CoinsPage.class;
            LinkedHashMap chargeCoinsPageArgs = PageRouteSteps.add("chargeVipPage", chargeVipPage, routeCollector);
            routeCollector.add(TuplesKt.to("chargeCoinsPage", new PageRoute<>(chargeCoinsPageClass, true, false, null, false, chargeCoinsPageArgs)));
            LinkedHashMap payConfirmArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(PayFinishConfirm.class);
            ModalRoute payConfirm = new ModalRoute<>(PayFinishConfirm.class, true, false, null, false, payConfirmArgs);
            Class splashClass = SplashPage.class;
            // payConfirm's registration provides the arguments of splash, the SplashPage route, so
            // splash is the last link of a two-route chain rather than a standalone entry.
            LinkedHashMap splashArgs = ModalRouteSteps.add("payConfirm", payConfirm, routeCollector);
            routeCollector.add(TuplesKt.to("splash", new PageRoute<>(splashClass, true, false, null, false, splashArgs)));
            // mobileLogin declares sex as Integer. It opens the chain mobileLogin → profile →
            // settings → lorsaFen → humanMatch → newFeed.
            Map mobileLoginArgs = new LinkedHashMap<>();
            mobileLoginArgs.put("sex", Integer.class);
            PageRoute mobileLogin = new PageRoute<>(MobileLoginPage.class, true, false, null, false, mobileLoginArgs);
            Class profileClass = ProfileEditPage.class;
            LinkedHashMap profileArgs = PageRouteSteps.add("mobileLogin", mobileLogin, routeCollector);
            PageRoute profile = new PageRoute<>(profileClass, true, false, null, false, profileArgs);
            Class settingsClass = SettingPage.class;
            LinkedHashMap settingsArgs = PageRouteSteps.add("profile", profile, routeCollector);
            PageRoute settings = new PageRoute<>(settingsClass, true, false, null, false, settingsArgs);
            Class lorsaFenClass = LorsaFenPage.class;
            LinkedHashMap lorsaFenArgs = PageRouteSteps.add("settings", settings, routeCollector);
            PageRoute lorsaFen = new PageRoute<>(lorsaFenClass, true, false, null, false, lorsaFenArgs);
            Class humanMatchClass = HumanMatchPage.class;
            LinkedHashMap humanMatchArgs = PageRouteSteps.add("lorsaFen", lorsaFen, routeCollector);
            PageRoute humanMatch = new PageRoute<>(humanMatchClass, true, false, null, false, humanMatchArgs);
            Class newFeedClass = NewFeedFragment.class;
            LinkedHashMap newFeedArgs = PageRouteSteps.add("humanMatch", humanMatch, routeCollector);
            // newFeed closes the mobileLogin chain and, like newFeedA, opens NewFeedFragment; the
            // two keys differ only in where their argument maps come from.
            routeCollector.add(TuplesKt.to("newFeed", new PageRoute<>(newFeedClass, true, false, null, false, newFeedArgs)));
            Map galleryArgs = new LinkedHashMap<>();
            // gallery takes four arguments in this order: urls and thumbnails as raw ArrayList,
            // index as Integer and userId as Long.
            galleryArgs.put("urls", ArrayList.class);
            galleryArgs.put("thumbnails", ArrayList.class);
            galleryArgs.put("index", Integer.class);
            galleryArgs.put("userId", Long.class);
            routeCollector.add(TuplesKt.to("gallery", new PageRoute<>(GalleryFragment.class, true, false, null, false, galleryArgs)));
            Map selectImageFromArgs = new LinkedHashMap<>();
            selectImageFromArgs.put("canSelectPhoto", Boolean.class);
            Reflection.getOrCreateKotlinClass(ImageSelectorDialog.class);
            routeCollector.add(TuplesKt.to("selectImageFrom", new ModalRoute<>(ImageSelectorDialog.class, true, false, null, false, selectImageFromArgs)));
            LinkedHashMap gallerySelectorArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(GallerySelectorFragment.class);
            routeCollector.add(TuplesKt.to("gallerySelector", new ModalRoute<>(GallerySelectorFragment.class, true, false, null, false, gallerySelectorArgs)));
            // web, webModal and h5pay all share url. web is a page on WebLegacyFragment with url,
            // title, ref and payType; webModal opens WebFragment as a modal with the same four
            // plus minimal as Boolean; h5pay reuses WebLegacyFragment with url alone.
            Map webArgs = new LinkedHashMap<>();
            webArgs.put("url", String.class);
            webArgs.put("title", String.class);
            webArgs.put("ref", String.class);
            webArgs.put("payType", String.class);
            routeCollector.add(TuplesKt.to("web", new PageRoute<>(WebLegacyFragment.class, true, false, null, false, webArgs)));
            Map webModalArgs = new LinkedHashMap<>();
            webModalArgs.put("url", String.class);
            webModalArgs.put("title", String.class);
            webModalArgs.put("ref", String.class);
            webModalArgs.put("payType", String.class);
            webModalArgs.put("minimal", Boolean.class);
            Reflection.getOrCreateKotlinClass(WebFragment.class);
            routeCollector.add(TuplesKt.to("webModal", new ModalRoute<>(WebFragment.class, true, false, null, false, webModalArgs)));
            Map h5payArgs = new LinkedHashMap<>();
            h5payArgs.put("url", String.class);
            routeCollector.add(TuplesKt.to("h5pay", new PageRoute<>(WebLegacyFragment.class, true, false, null, false, h5payArgs)));
            Map queryArgs = new LinkedHashMap<>();
            // query, on OrderQueryModal, takes orderId and sid, both as String.
            queryArgs.put("orderId", String.class);
            queryArgs.put("sid", String.class);
            Reflection.getOrCreateKotlinClass(OrderQueryModal.class);
            routeCollector.add(TuplesKt.to("query", new ModalRoute<>(OrderQueryModal.class, true, false, null, false, queryArgs)));
            Map videoSelectPreviewArgs = new LinkedHashMap<>();
            // info is typed as LocalVideo, the class imported from the profile video-background
            // package.
            videoSelectPreviewArgs.put("info", LocalVideo.class);
            routeCollector.add(TuplesKt.to("videoSelectPreview", new PageRoute<>(VideoSelectPreview.class, true, false, null, false, videoSelectPreviewArgs)));
            Map selectVideoArgs = new LinkedHashMap<>();
            // selectVideo declares max_size and max_duration, both Long, and heads the chain
            // selectVideo → editVideoBg → editOneProperty → editEmotionQa, whose last registration
            // yields the myUserPage host arguments.
            selectVideoArgs.put("max_size", Long.class);
            selectVideoArgs.put("max_duration", Long.class);
            PageRoute selectVideo = new PageRoute<>(VideoSelectPage.class, true, false, null, false, selectVideoArgs);
            Class editVideoBgClass = EditVideoBgPage.class;
            LinkedHashMap editVideoBgArgs = PageRouteSteps.add("selectVideo", selectVideo, routeCollector);
            PageRoute editVideoBg = new PageRoute<>(editVideoBgClass, true, false, null, false, editVideoBgArgs);
            Class editOnePropertyClass = EditOnePropertyPage.class;
            LinkedHashMap editOnePropertyArgs = PageRouteSteps.add("editVideoBg", editVideoBg, routeCollector);
            PageRoute editOneProperty = new PageRoute<>(editOnePropertyClass, true, false, null, false, editOnePropertyArgs);
            Class editEmotionQaClass = EditEmotionQAPage.class;
            LinkedHashMap editEmotionQaArgs = PageRouteSteps.add("editOneProperty", editOneProperty, routeCollector);
            LinkedHashMap myUserPageArgs = PageRouteSteps.add("editEmotionQa", new PageRoute<>(editEmotionQaClass, true, false, null, false, editEmotionQaArgs), routeCollector);
            // myUserPage hosts two tabs, mydetail and mytimeline. Unlike the earlier hosts, these
            // tabs declare their own arguments: mydetail takes user_info_rich as UserInfoRich, and
            // mytimeline takes user_id as Long and showSayHiBtn as Boolean. The host class is
            // MyUserPage, not the MyUserAPage behind myUserPageA.
            Pair[] myUserPageTabs = new Pair[2];
            Map myDetailArgs = new LinkedHashMap<>();
            myDetailArgs.put("user_info_rich", UserInfoRich.class);
            myUserPageTabs[0] = TuplesKt.to("mydetail", new PageRoute<>(MyDetailTab.class, false, true, null, false, myDetailArgs));
            Map myTimelineArgs = new LinkedHashMap<>();
            myTimelineArgs.put("user_id", Long.class);
            myTimelineArgs.put("showSayHiBtn", Boolean.class);
            PageRoute myTimeline = new PageRoute<>(UserTimelineFragment.class, false, true, null, false, myTimelineArgs);
            Class myUserPageClass = MyUserPage.class;
            myUserPageTabs[1] = TuplesKt.to("mytimeline", myTimeline);
            List myUserPageTabList = CollectionsKt.listOf(Arrays.copyOf(myUserPageTabs, 2));
            routeCollector.add(TuplesKt.to("myUserPage", new PageHostRoute<>(myUserPageClass, true, false, null, myUserPageArgs, false, myUserPageTabList)));
            // user is the only host here whose own arguments are built by hand, a single userInfo
            // of type UserInfo; every other host gets either an empty map or one returned by a
            // chain step.
            Map userArgs = new LinkedHashMap<>();
            userArgs.put("userInfo", UserInfo.class);
            Pair[] userTabs = new Pair[2];
            Map detailArgs = new LinkedHashMap<>();
            detailArgs.put("user_info_rich", UserInfoRich.class);
            userTabs[0] = TuplesKt.to("detail", new PageRoute<>(UserInfoFragment.class, false, true, null, false, detailArgs));
            Map timelineArgs = new LinkedHashMap<>();
            timelineArgs.put("user_id", Long.class);
            timelineArgs.put("showSayHiBtn", Boolean.class);
            PageRoute timeline = new PageRoute<>(UserTimelineFragment.class, false, true, null, false, timelineArgs);
            Class userClass = UserDetailFragment.class;
            userTabs[1] = TuplesKt.to("timeline", timeline);
            List userTabList = CollectionsKt.listOf(Arrays.copyOf(userTabs, 2));
            // Its tabs, detail and timeline, declare the same arguments as mydetail and
            // mytimeline, but detail opens UserInfoFragment instead of MyDetailTab.
            routeCollector.add(TuplesKt.to("user", new PageHostRoute<>(userClass, true, false, null, userArgs, false, userTabList)));
            Map levelRankArgs = new LinkedHashMap<>();
            levelRankArgs.put("type", String.class);
            Class partiesClass = PartyListPage.class;
            // levelRank, LevelPage with type as String, leads into parties, PartyListPage; the map
            // returned for parties becomes the home host's arguments.
            LinkedHashMap partiesArgs = PageRouteSteps.add("levelRank", new PageRoute<>(LevelPage.class, true, false, null, false, levelRankArgs), routeCollector);
            LinkedHashMap homeArgs = PageRouteSteps.add("parties", new PageRoute<>(partiesClass, true, false, null, false, partiesArgs), routeCollector);
            // home has four top tabs: local, discover, chat and me. Three of them are hosts
            // themselves, and chat's second tab is again a host, so the tree is three levels deep:
            // home → chat → relation → rFriends, rWholikeme, rFavorite.
            Pair[] homeTabs = new Pair[4];
            LinkedHashMap localArgs = new LinkedHashMap<>();
            Pair[] localTabs = new Pair[4];
            Class cityClass = NearbyFragment.class;
            LinkedHashMap cityArgs = new LinkedHashMap<>();
            // local's four tabs, in order city, videos, recommends and like, each get an empty map
            // of their own.
            localTabs[0] = TuplesKt.to("city", new PageRoute<>(cityClass, false, true, null, false, cityArgs));
            Class videosClass = VideoListFragment.class;
            LinkedHashMap videosArgs = new LinkedHashMap<>();
            localTabs[1] = TuplesKt.to("videos", new PageRoute<>(videosClass, false, true, null, false, videosArgs));
            Class recommendsClass = NearbyFeedFragment.class;
            LinkedHashMap recommendsArgs = new LinkedHashMap<>();
            localTabs[2] = TuplesKt.to("recommends", new PageRoute<>(recommendsClass, false, true, null, false, recommendsArgs));
            Class likeClass = LikeFragment.class;
            LinkedHashMap likeArgs = new LinkedHashMap<>();
            PageRoute like = new PageRoute<>(likeClass, false, true, null, false, likeArgs);
            Class localClass = LocalFragment.class;
            localTabs[3] = TuplesKt.to("like", like);
            List localTabList = CollectionsKt.listOf(Arrays.copyOf(localTabs, 4));
            // A nested host takes the tab flags, false then true, and a new empty map, while its
            // tab list is built the same way as for a top-level host.
            homeTabs[0] = TuplesKt.to("local", new PageHostRoute<>(localClass, false, true, null, localArgs, false, localTabList));
            LinkedHashMap discoverArgs = new LinkedHashMap<>();
            Pair[] discoverTabs = new Pair[2];
            Class dPartiesClass = PartyListPage.class;
            LinkedHashMap dPartiesArgs = new LinkedHashMap<>();
            discoverTabs[0] = TuplesKt.to("dParties", new PageRoute<>(dPartiesClass, false, true, null, false, dPartiesArgs));
            Class dFeedsClass = DiscoverFeedPage.class;
            LinkedHashMap dFeedsArgs = new LinkedHashMap<>();
            PageRoute dFeeds = new PageRoute<>(dFeedsClass, false, true, null, false, dFeedsArgs);
            Class discoverClass = DiscoverPage.class;
            discoverTabs[1] = TuplesKt.to("dFeeds", dFeeds);
            List discoverTabList = CollectionsKt.listOf(Arrays.copyOf(discoverTabs, 2));
            // discover holds dParties and dFeeds; dParties reuses PartyListPage, the class
            // registered at top level under parties.
            homeTabs[1] = TuplesKt.to("discover", new PageHostRoute<>(discoverClass, false, true, null, discoverArgs, false, discoverTabList));
            LinkedHashMap chatArgs = new LinkedHashMap<>();
            Pair[] chatTabs = new Pair[2];
            Class messagesClass = ChatListPage.class;
            LinkedHashMap messagesArgs = new LinkedHashMap<>();
            chatTabs[0] = TuplesKt.to("messages", new PageRoute<>(messagesClass, false, true, null, false, messagesArgs));
            LinkedHashMap relationArgs = new LinkedHashMap<>();
            // relation is a three-tab host nested under chat; it has to be complete before
            // chatTabs[1] is set, which is why its tabs are built first.
            Pair[] relationTabs = new Pair[3];
            Class rFriendsClass = FriendListFragment.class;
            LinkedHashMap rFriendsArgs = new LinkedHashMap<>();
            relationTabs[0] = TuplesKt.to("rFriends", new PageRoute<>(rFriendsClass, false, true, null, false, rFriendsArgs));
            Class rWholikemeClass = WhoLikeMeListPage.class;
            LinkedHashMap rWholikemeArgs = new LinkedHashMap<>();
            relationTabs[1] = TuplesKt.to("rWholikeme", new PageRoute<>(rWholikemeClass, false, true, null, false, rWholikemeArgs));
            Class rFavoriteClass = FavoriteListFragment.class;
            LinkedHashMap rFavoriteArgs = new LinkedHashMap<>();
            PageRoute rFavorite = new PageRoute<>(rFavoriteClass, false, true, null, false, rFavoriteArgs);
            Class relationClass = ChatFriendPage.class;
            relationTabs[2] = TuplesKt.to("rFavorite", rFavorite);
            List relationTabList = CollectionsKt.listOf(Arrays.copyOf(relationTabs, 3));
            PageHostRoute relation = new PageHostRoute<>(relationClass, false, true, null, relationArgs, false, relationTabList);
            Class chatClass = ChatPage.class;
            chatTabs[1] = TuplesKt.to("relation", relation);
            List chatTabList = CollectionsKt.listOf(Arrays.copyOf(chatTabs, 2));
            homeTabs[2] = TuplesKt.to("chat", new PageHostRoute<>(chatClass, false, true, null, chatArgs, false, chatTabList));
            Class meClass = MePage.class;
            LinkedHashMap meArgs = new LinkedHashMap<>();
            PageRoute me = new PageRoute<>(meClass, false, true, null, false, meArgs);
            Class homeClass = HomePage.class;
            homeTabs[3] = TuplesKt.to("me", me);
            List homeTabList = CollectionsKt.listOf(Arrays.copyOf(homeTabs, 4));
            // home is registered only after its whole tab tree is built, and its arguments are the
            // map returned when parties was registered.
            routeCollector.add(TuplesKt.to("home", new PageHostRoute<>(homeClass, true, false, null, homeArgs, false, homeTabList)));
            // relationship gets a new empty map instead of a chained one; its tabs are friends,
            // wholikeme and favorite, the last opening FavoriteListFragment.
            LinkedHashMap relationshipArgs = new LinkedHashMap<>();
            Pair[] relationshipTabs = new Pair[3];
            Class friendsClass = FriendListFragment.class;
            LinkedHashMap friendsArgs = new LinkedHashMap<>();
            relationshipTabs[0] = TuplesKt.to("friends", new PageRoute<>(friendsClass, false, true, null, false, friendsArgs));
            Class wholikemeClass = WhoLikeMeListPage.class;
            LinkedHashMap wholikemeArgs = new LinkedHashMap<>();
            relationshipTabs[1] = TuplesKt.to("wholikeme", new PageRoute<>(wholikemeClass, false, true, null, false, wholikemeArgs));
            Class favoriteClass = FavoriteListFragment.class;
            LinkedHashMap favoriteArgs = new LinkedHashMap<>();
            PageRoute favorite = new PageRoute<>(favoriteClass, false, true, null, false, favoriteArgs);
            Class relationshipClass = RelationshipFragment.class;
            relationshipTabs[2] = TuplesKt.to("favorite", favorite);
            List relationshipTabList = CollectionsKt.listOf(Arrays.copyOf(relationshipTabs, 3));
            routeCollector.add(TuplesKt.to("relationship", new PageHostRoute<>(relationshipClass, true, false, null, relationshipArgs, false, relationshipTabList)));
            Class callRecordClass = CallRecordFragment.class;
            LinkedHashMap callRecordArgs = new LinkedHashMap<>();
            PageRoute callRecord = new PageRoute<>(callRecordClass, true, false, null, false, callRecordArgs);
            Class notificationOptsClass = NotificationConfigPage.class;
            // callRecord, on CallRecordFragment, leads to notificationOpts and then register,
            // which opens RegisterPage, the class also behind registerA.
            LinkedHashMap notificationOptsArgs = PageRouteSteps.add("callRecord", callRecord, routeCollector);
            PageRoute notificationOpts = new PageRoute<>(notificationOptsClass, true, false, null, false, notificationOptsArgs);
            Class registerClass = RegisterPage.class;
            LinkedHashMap registerArgs = PageRouteSteps.add("notificationOpts", notificationOpts, routeCollector);
            routeCollector.add(TuplesKt.to("register", new PageRoute<>(registerClass, true, false, null, false, registerArgs)));
            LinkedHashMap phoneIllegalAlertArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(PhoneIllegalModal.class);
            ModalRoute phoneIllegalAlert = new ModalRoute<>(PhoneIllegalModal.class, true, false, null, false, phoneIllegalAlertArgs);
            Class uploadVoiceSignClass = VoiceSignPage.class;
            // phoneIllegalAlert's registration starts the chain uploadVoiceSign → aliPayAuth →
            // realNameAuth.
            LinkedHashMap uploadVoiceSignArgs = ModalRouteSteps.add("phoneIllegalAlert", phoneIllegalAlert, routeCollector);
            PageRoute uploadVoiceSign = new PageRoute<>(uploadVoiceSignClass, true, false, null, false, uploadVoiceSignArgs);
            Class aliPayAuthClass = AliPayAuthPage.class;
            LinkedHashMap aliPayAuthArgs = PageRouteSteps.add("uploadVoiceSign", uploadVoiceSign, routeCollector);
            PageRoute aliPayAuth = new PageRoute<>(aliPayAuthClass, true, false, null, false, aliPayAuthArgs);
            Class realNameAuthClass = RealNameAuthPage.class;
            LinkedHashMap realNameAuthArgs = PageRouteSteps.add("aliPayAuth", aliPayAuth, routeCollector);
            routeCollector.add(TuplesKt.to("realNameAuth", new PageRoute<>(realNameAuthClass, true, false, null, false, realNameAuthArgs)));
            Map authAuditingArgs = new LinkedHashMap<>();
            // authAuditing takes a title String and realPersonAuth a canGoBack Boolean; both are
            // standalone pages added directly.
            authAuditingArgs.put("title", String.class);
            routeCollector.add(TuplesKt.to("authAuditing", new PageRoute<>(AuthAuditingPage.class, true, false, null, false, authAuditingArgs)));
            Map realPersonAuthArgs = new LinkedHashMap<>();
            realPersonAuthArgs.put("canGoBack", Boolean.class);
            routeCollector.add(TuplesKt.to("realPersonAuth", new PageRoute<>(RealPersonAuthPage.class, true, false, null, false, realPersonAuthArgs)));
            // This chain runs from the moreAction modal through consumeLog, lorsaFenHistory,
            // editSlogan, profit, integral, integralDetail and withdraw to withdrawRecord.
            // Removing any link changes the map every later page receives.
            LinkedHashMap moreActionArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(MoreSheet.class);
            // moreAction, a MoreSheet, is the only modal in this chain and sits at its head, so it
            // goes through ModalRouteSteps while every later link uses PageRouteSteps.
            ModalRoute moreAction = new ModalRoute<>(MoreSheet.class, true, false, null, false, moreActionArgs);
            Class consumeLogClass = ConsumeLogFragment.class;
            LinkedHashMap consumeLogArgs = ModalRouteSteps.add("moreAction", moreAction, routeCollector);
            PageRoute consumeLog = new PageRoute<>(consumeLogClass, true, false, null, false, consumeLogArgs);
            Class lorsaFenHistoryClass = LorsaFenRecordPage.class;
            LinkedHashMap lorsaFenHistoryArgs = PageRouteSteps.add("consumeLog", consumeLog, routeCollector);
            PageRoute lorsaFenHistory = new PageRoute<>(lorsaFenHistoryClass, true, false, null, false, lorsaFenHistoryArgs);
            Class editSloganClass = SloganEditPage.class;
            LinkedHashMap editSloganArgs = PageRouteSteps.add("lorsaFenHistory", lorsaFenHistory, routeCollector);
            PageRoute editSlogan = new PageRoute<>(editSloganClass, true, false, null, false, editSloganArgs);
            Class profitClass = ProfitPage.class;
            LinkedHashMap profitArgs = PageRouteSteps.add("editSlogan", editSlogan, routeCollector);
            PageRoute profit = new PageRoute<>(profitClass, true, false, null, false, profitArgs);
            Class integralClass = IntegralFragment2.class;
            LinkedHashMap integralArgs = PageRouteSteps.add("profit", profit, routeCollector);
            PageRoute integral = new PageRoute<>(integralClass, true, false, null, false, integralArgs);
            Class integralDetailClass = IntegralFragment.class;
            LinkedHashMap integralDetailArgs = PageRouteSteps.add("integral", integral, routeCollector);
            PageRoute integralDetail = new PageRoute<>(integralDetailClass, true, false, null, false, integralDetailArgs);
            Class withdrawClass = ProfitFragment.class;
            LinkedHashMap withdrawArgs = PageRouteSteps.add("integralDetail", integralDetail, routeCollector);
            PageRoute withdraw = new PageRoute<>(withdrawClass, true, false, null, false, withdrawArgs);
            Class withdrawRecordClass = WithdrawRecordFragment.class;
            LinkedHashMap withdrawRecordArgs = PageRouteSteps.add("withdraw", withdraw, routeCollector);
            // withdrawRecord ends the chain and is added directly. Note the class mapping along
            // it: profit opens ProfitPage, integral IntegralFragment2, integralDetail
            // IntegralFragment and withdraw ProfitFragment.
            routeCollector.add(TuplesKt.to("withdrawRecord", new PageRoute<>(withdrawRecordClass, true, false, null, false, withdrawRecordArgs)));
            // profitExchangeResult declares desc_str, title_str and left_str, all String, and
            // heads profitExchangeResult → videoMatch → videoMatchHistory.
            Map profitExchangeResultArgs = new LinkedHashMap<>();
            profitExchangeResultArgs.put("desc_str", String.class);
            profitExchangeResultArgs.put("title_str", String.class);
            profitExchangeResultArgs.put("left_str", String.class);
            PageRoute profitExchangeResult = new PageRoute<>(ProfitExchangeResultPage.class, true, false, null, false, profitExchangeResultArgs);
            Class videoMatchClass = VideoMatchPage.class;
            LinkedHashMap videoMatchArgs = PageRouteSteps.add("profitExchangeResult", profitExchangeResult, routeCollector);
            PageRoute videoMatch = new PageRoute<>(videoMatchClass, true, false, null, false, videoMatchArgs);
            Class videoMatchHistoryClass = VideoMatchHistoryPage.class;
            LinkedHashMap videoMatchHistoryArgs = PageRouteSteps.add("videoMatch", videoMatch, routeCollector);
            routeCollector.add(TuplesKt.to("videoMatchHistory", new PageRoute<>(videoMatchHistoryClass, true, false, null, false, videoMatchHistoryArgs)));
            LinkedHashMap checkInArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(CheckInDialog.class);
            // checkIn stands alone with no arguments; checkInSuccess, registered next, opens a
            // separate two-link chain into integralQA.
            routeCollector.add(TuplesKt.to("checkIn", new ModalRoute<>(CheckInDialog.class, true, false, null, false, checkInArgs)));
            Map checkInSuccessArgs = new LinkedHashMap<>();
            // checkInSuccess declares four arguments in order: icon_url and title as String,
            // continuous_days as Integer and dialog_title as String.
            checkInSuccessArgs.put("icon_url", String.class);
            checkInSuccessArgs.put("title", String.class);
            checkInSuccessArgs.put("continuous_days", Integer.class);
            checkInSuccessArgs.put("dialog_title", String.class);
            Reflection.getOrCreateKotlinClass(CheckInSuccessDialog.class);
            ModalRoute checkInSuccess = new ModalRoute<>(CheckInSuccessDialog.class, true, false, null, false, checkInSuccessArgs);
            Class integralQAClass = IntegralQAFragment.class;
            LinkedHashMap integralQAArgs = ModalRouteSteps.add("checkInSuccess", checkInSuccess, routeCollector);
            routeCollector.add(TuplesKt.to("integralQA", new PageRoute<>(integralQAClass, true, false, null, false, integralQAArgs)));
            Map rewardsArgs = new LinkedHashMap<>();
            // rewards is a raw ArrayList; the RewardDialog route heads a short chain whose
            // returned map becomes the notice page's arguments.
            rewardsArgs.put("rewards", ArrayList.class);
            Reflection.getOrCreateKotlinClass(RewardDialog.class);
            ModalRoute rewards = new ModalRoute<>(RewardDialog.class, true, false, null, false, rewardsArgs);
            Class noticeClass = NoticeListFragment.class;
            LinkedHashMap noticeArgs = ModalRouteSteps.add("rewards", rewards, routeCollector);
            routeCollector.add(TuplesKt.to("notice", new PageRoute<>(noticeClass, true, false, null, false, noticeArgs)));
            LinkedHashMap phoneRechargeBlockArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(MobileFeeDialog.class);
            // phoneRechargeBlock, askExit and earnMoney are argument-free modals added directly,
            // each with its own empty map.
            routeCollector.add(TuplesKt.to("phoneRechargeBlock", new ModalRoute<>(MobileFeeDialog.class, true, false, null, false, phoneRechargeBlockArgs)));
            LinkedHashMap askExitArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(AskExitDialog.class);
            routeCollector.add(TuplesKt.to("askExit", new ModalRoute<>(AskExitDialog.class, true, false, null, false, askExitArgs)));
            LinkedHashMap earnMoneyArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(EarnMoneyDialog.class);
            routeCollector.add(TuplesKt.to("earnMoney", new ModalRoute<>(EarnMoneyDialog.class, true, false, null, false, earnMoneyArgs)));
            Map commonAlertArgs = new LinkedHashMap<>();
            // commonAlert takes a single alertInfo of type CommonAlertInfo.
            commonAlertArgs.put("alertInfo", CommonAlertInfo.class);
            Reflection.getOrCreateKotlinClass(CommonAlertDialog.class);
            routeCollector.add(TuplesKt.to("commonAlert", new ModalRoute<>(CommonAlertDialog.class, true, false, null, false, commonAlertArgs)));
            LinkedHashMap missionArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(MissionDialog.class);
            // mission leads to memberContainer, which registers PartyMemberListController2 as a
            // page route using the map from mission's registration.
            ModalRoute mission = new ModalRoute<>(MissionDialog.class, true, false, null, false, missionArgs);
            Class memberContainerClass = PartyMemberListController2.class;
            LinkedHashMap memberContainerArgs = ModalRouteSteps.add("mission", mission, routeCollector);
            routeCollector.add(TuplesKt.to("memberContainer", new PageRoute<>(memberContainerClass, true, false, null, false, memberContainerArgs)));
            Map rankListContainerArgs = new LinkedHashMap<>();
            // rankListContainer declares partyId as Integer, the same type as partyUserSelect.
            rankListContainerArgs.put("partyId", Integer.class);
            Reflection.getOrCreateKotlinClass(RankListContainerDialog.class);
            routeCollector.add(TuplesKt.to("rankListContainer", new ModalRoute<>(RankListContainerDialog.class, true, false, null, false, rankListContainerArgs)));
            LinkedHashMap grabRedPacketArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(GrabRedPacketModal.class);
            routeCollector.add(TuplesKt.to("grabRedPacket", new ModalRoute<>(GrabRedPacketModal.class, true, false, null, false, grabRedPacketArgs)));
            LinkedHashMap sendRedPacketArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(SendRedPacketModal.class);
            // grabRedPacket above stands alone, while sendRedPacket heads sendRedPacket →
            // manualRealNameAuth → feedback; feedback opens FeedbackFragment, whereas feedbackA
            // opens FeedbackAPage.
            ModalRoute sendRedPacket = new ModalRoute<>(SendRedPacketModal.class, true, false, null, false, sendRedPacketArgs);
            Class manualRealNameAuthClass = ManualRealNameAuthPage.class;
            LinkedHashMap manualRealNameAuthArgs = ModalRouteSteps.add("sendRedPacket", sendRedPacket, routeCollector);
            PageRoute manualRealNameAuth = new PageRoute<>(manualRealNameAuthClass, true, false, null, false, manualRealNameAuthArgs);
            Class feedbackClass = FeedbackFragment.class;
            LinkedHashMap feedbackArgs = PageRouteSteps.add("manualRealNameAuth", manualRealNameAuth, routeCollector);
            routeCollector.add(TuplesKt.to("feedback", new PageRoute<>(feedbackClass, true, false, null, false, feedbackArgs)));
            LinkedHashMap openNoticeArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(OpenNoticeDialog.class);
            ModalRoute openNotice = new ModalRoute<>(OpenNoticeDialog.class, true, false, null, false, openNoticeArgs);
            Class velraLorHistoryClass = VelraLorHistoryFragment.class;
            // openNotice's registration provides the arguments of velraLorHistory, which opens
            // VelraLorHistoryFragment.
            LinkedHashMap velraLorHistoryArgs = ModalRouteSteps.add("openNotice", openNotice, routeCollector);
            routeCollector.add(TuplesKt.to("velraLorHistory", new PageRoute<>(velraLorHistoryClass, true, false, null, false, velraLorHistoryArgs)));
            Map giftModalArgs = new LinkedHashMap<>();
            // giftModal declares userInfo as UserInfo, chat_id as Long and panel_type as String,
            // in that order.
            giftModalArgs.put("userInfo", UserInfo.class);
            giftModalArgs.put("chat_id", Long.class);
            giftModalArgs.put("panel_type", String.class);
            Reflection.getOrCreateKotlinClass(GiftPanelFragment.class);
            routeCollector.add(TuplesKt.to("giftModal", new ModalRoute<>(GiftPanelFragment.class, true, false, null, false, giftModalArgs)));
            Map quickReplyArgs = new LinkedHashMap<>();
            // quickReply's reply_user_sex is Integer, the same type mobileLogin declares for sex.
            quickReplyArgs.put("reply_user_sex", Integer.class);
            Reflection.getOrCreateKotlinClass(QuickReplySheet.class);
            routeCollector.add(TuplesKt.to("quickReply", new ModalRoute<>(QuickReplySheet.class, true, false, null, false, quickReplyArgs)));
            Map modifyUserRemarkArgs = new LinkedHashMap<>();
            // modifyUserRemark takes set_to_user_id as Long.
            modifyUserRemarkArgs.put("set_to_user_id", Long.class);
            Reflection.getOrCreateKotlinClass(ModifyUserRemarkModal.class);
            routeCollector.add(TuplesKt.to("modifyUserRemark", new ModalRoute<>(ModifyUserRemarkModal.class, true, false, null, false, modifyUserRemarkArgs)));
            // Chain: wxLoginIntercept → feedThumbUp → mineTia → ralteTor → editOneClickSayHiMsg.
            LinkedHashMap wxLoginInterceptArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(WxLoginInterceptDialog.class);
            ModalRoute wxLoginIntercept = new ModalRoute<>(WxLoginInterceptDialog.class, true, false, null, false, wxLoginInterceptArgs);
            Class feedThumbUpClass = FeedThumbUpPage.class;
            LinkedHashMap feedThumbUpArgs = ModalRouteSteps.add("wxLoginIntercept", wxLoginIntercept, routeCollector);
            PageRoute feedThumbUp = new PageRoute<>(feedThumbUpClass, true, false, null, false, feedThumbUpArgs);
            Class mineTiaClass = MineTiaPage.class;
            LinkedHashMap mineTiaArgs = PageRouteSteps.add("feedThumbUp", feedThumbUp, routeCollector);
            PageRoute mineTia = new PageRoute<>(mineTiaClass, true, false, null, false, mineTiaArgs);
            Class ralteTorClass = RalteTorPage.class;
            LinkedHashMap ralteTorArgs = PageRouteSteps.add("mineTia", mineTia, routeCollector);
            PageRoute ralteTor = new PageRoute<>(ralteTorClass, true, false, null, false, ralteTorArgs);
            Class editOneClickSayHiMsgClass = EditOneClickSayHiMsgPage.class;
            LinkedHashMap editOneClickSayHiMsgArgs = PageRouteSteps.add("ralteTor", ralteTor, routeCollector);
            routeCollector.add(TuplesKt.to("editOneClickSayHiMsg", new PageRoute<>(editOneClickSayHiMsgClass, true, false, null, false, editOneClickSayHiMsgArgs)));
            // The argument-free modals from here on each open a short chain into the page that
            // follows. Examples: editSayHiAlert → userRallaLia, chatAction → editGallery,
            // locationRequest → feedImageGallery.
            LinkedHashMap editSayHiAlertArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(EditSayHiAlertDialog.class);
            ModalRoute editSayHiAlert = new ModalRoute<>(EditSayHiAlertDialog.class, true, false, null, false, editSayHiAlertArgs);
            Class userRallaLiaClass = RallaLiaFragment.class;
            LinkedHashMap userRallaLiaArgs = ModalRouteSteps.add("editSayHiAlert", editSayHiAlert, routeCollector);
            routeCollector.add(TuplesKt.to("userRallaLia", new PageRoute<>(userRallaLiaClass, true, false, null, false, userRallaLiaArgs)));
            LinkedHashMap chatActionArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(ChatActionDialog.class);
            ModalRoute chatAction = new ModalRoute<>(ChatActionDialog.class, true, false, null, false, chatActionArgs);
            Class editGalleryClass = EditGalleryFragment.class;
            LinkedHashMap editGalleryArgs = ModalRouteSteps.add("chatAction", chatAction, routeCollector);
            routeCollector.add(TuplesKt.to("editGallery", new PageRoute<>(editGalleryClass, true, false, null, false, editGalleryArgs)));
            LinkedHashMap locationRequestArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(LocationRequestDialog.class);
            ModalRoute locationRequest = new ModalRoute<>(LocationRequestDialog.class, true, false, null, false, locationRequestArgs);
            Class feedImageGalleryClass = FeedImageGalleryPage.class;
            LinkedHashMap feedImageGalleryArgs = ModalRouteSteps.add("locationRequest", locationRequest, routeCollector);
            routeCollector.add(TuplesKt.to("feedImageGallery", new PageRoute<>(feedImageGalleryClass, true, false, null, false, feedImageGalleryArgs)));
            // redPackage is a standalone modal with title and content, both String; it starts no
            // chain.
            Map redPackageArgs = new LinkedHashMap<>();
            redPackageArgs.put("title", String.class);
            redPackageArgs.put("content", String.class);
            Reflection.getOrCreateKotlinClass(RedPackageModal.class);
            routeCollector.add(TuplesKt.to("redPackage", new ModalRoute<>(RedPackageModal.class, true, false, null, false, redPackageArgs)));
            LinkedHashMap levelUpArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(LevelUpModal.class);
            ModalRoute levelUp = new ModalRoute<>(LevelUpModal.class, true, false, null, false, levelUpArgs);
            Class myLevelClass = LevelPageFragment.class;
            // levelUp leads to myLevel, which opens LevelPageFragment; the earlier levelRank key
            // opens a different class, LevelPage.
            LinkedHashMap myLevelArgs = ModalRouteSteps.add("levelUp", levelUp, routeCollector);
            routeCollector.add(TuplesKt.to("myLevel", new PageRoute<>(myLevelClass, true, false, null, false, myLevelArgs)));
            LinkedHashMap levelNotEnoughArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(LevelNotEnoughModal.class);
            ModalRoute levelNotEnough = new ModalRoute<>(LevelNotEnoughModal.class, true, false, null, false, levelNotEnoughArgs);
            Class packageClass = PackagePage.class;
            // levelNotEnough leads to package, which opens PackagePage.
            LinkedHashMap packageArgs = ModalRouteSteps.add("levelNotEnough", levelNotEnough, routeCollector);
            routeCollector.add(TuplesKt.to("package", new PageRoute<>(packageClass, true, false, null, false, packageArgs)));
            LinkedHashMap callFeedbackArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(CallFeedbackModal.class);
            // callFeedback is added directly with no arguments and no follower.
            routeCollector.add(TuplesKt.to("callFeedback", new ModalRoute<>(CallFeedbackModal.class, true, false, null, false, callFeedbackArgs)));
            LinkedHashMap fullImageAlertArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(FullImageAlertModal.class);
            ModalRoute fullImageAlert = new ModalRoute<>(FullImageAlertModal.class, true, false, null, false, fullImageAlertArgs);
            Class teenagerInterceptClass = TeenagerInterceptPage.class;
            // fullImageAlert heads fullImageAlert → teenagerIntercept → teenagerPwdSet. Those two
            // page routes, TeenagerInterceptPage and PwdSetPage, are distinct from the modal keys
            // teenagerInterceptDialog and teenagerPwdSetDialog registered below.
            LinkedHashMap teenagerInterceptArgs = ModalRouteSteps.add("fullImageAlert", fullImageAlert, routeCollector);
            PageRoute teenagerIntercept = new PageRoute<>(teenagerInterceptClass, true, false, null, false, teenagerInterceptArgs);
            Class teenagerPwdSetClass = PwdSetPage.class;
            LinkedHashMap teenagerPwdSetArgs = PageRouteSteps.add("teenagerIntercept", teenagerIntercept, routeCollector);
            routeCollector.add(TuplesKt.to("teenagerPwdSet", new PageRoute<>(teenagerPwdSetClass, true, false, null, false, teenagerPwdSetArgs)));
            LinkedHashMap teenagerInterceptDialogArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(TeenagerInterceptDialog.class);
            routeCollector.add(TuplesKt.to("teenagerInterceptDialog", new ModalRoute<>(TeenagerInterceptDialog.class, true, false, null, false, teenagerInterceptDialogArgs)));
            LinkedHashMap teenagerPwdSetDialogArgs = new LinkedHashMap<>();
            Reflection.getOrCreateKotlinClass(TeenagerPwdSetModal.class);
            ModalRoute teenagerPwdSetDialog = new ModalRoute<>(TeenagerPwdSetModal.class, true, false, null, false, teenagerPwdSetDialogArgs);
            Class teenagerModeRelieveClass = TeenagerModeRelievePage.class;
            // teenagerPwdSetDialog leads to teenagerModeRelieve, the last entry added, so it ends
            // the map's iteration order unless its key repeats one already present.
            LinkedHashMap teenagerModeRelieveArgs = ModalRouteSteps.add("teenagerPwdSetDialog", teenagerPwdSetDialog, routeCollector);
            routeCollector.add(TuplesKt.to("teenagerModeRelieve", new PageRoute<>(teenagerModeRelieveClass, true, false, null, false, teenagerModeRelieveArgs)));
            // The array is sized to the collector's exact count, so toArray fills it in place
            // instead of allocating another. Every element must be a Pair; anything else from
            // describeArguments, create, callRoute or the spread routes would throw
            // ArrayStoreException here and abort the build.
            Pair[] routes = new Pair[routeCollector.size()];
            // mapOf copies the pairs into a LinkedHashMap in collector order. If two pairs share a
            // key, the later value replaces the earlier one but the key keeps its first position;
            // lookups are by exact string.
            return MapsKt.mapOf((Pair[]) routeCollector.toArray(routes));
        }
    }
}
