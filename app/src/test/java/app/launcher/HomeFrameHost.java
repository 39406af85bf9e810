package app.launcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import app.chat2.ChatRepo;
import cn.jalvatra.android.R;
import location.AppUtilsKt;
import mappers.NoticeTransform;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;
import unread.UnreadChatViewModel;
import unread.UnreadMerge;

/**
 * (Needs App; tests over ImServerTestBase.) The home frame as MainActivity shows it past its signing check: the app
 * signed in to the IM server as user 42 (profile "Lan"), route "home" pushed in a themed router host whose unread
 * counts are wired as MainActivity's onCreate wires them, opening on the kept tab.
 */
public final class HomeFrameHost {
    private HomeFrameHost() {
    }

    /** Starts the home frame on keptTab ("chat", "me", ...) and waits until HomePage shows its view. */
    public static RouterHost start(ImServer im, FormServer boot, String keptTab) throws Exception {
        im.connectApp(boot);
        boot.answer("profile/titan/info", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"audit_status_info\":{},"
                + "\"strategy\":{},\"props\":{},\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"age\":25}}}").install();
        RouterHost host = ThemedRouterHost.start();
        wireUnreadCounts(host);
        new ViewModelProvider(host).get(TabViewModel.class).selectTab(keptTab);
        host.router().pushRoute("home", null, null, null);
        if (!FormServer.await(() -> host.find(HomePage.class) != null && host.find(HomePage.class).getView() != null)) {
            throw new AssertionError("home isn't shown");
        }
        return host;
    }

    /** MainActivity's onCreate, past its signing check: the unread view model's LiveData from ChatRepo's counters. */
    private static void wireUnreadCounts(FragmentActivity host) {
        UnreadChatViewModel unread = new ViewModelProvider(host).get(UnreadChatViewModel.class);
        unread.setNoticeCount(Transformations.map(ChatRepo.INSTANCE.getNewNoticeNumLiveData(), new NoticeTransform()::invoke));
        unread.setUnreadChat(ChatRepo.INSTANCE.getUnreadTotalLiveData());
        unread.setTotalUnread(Transformations.distinctUntilChanged(AppUtilsKt.combineLiveData(unread.getUnreadChat(),
                ChatRepo.INSTANCE.getHeartBeatLiveData(), new UnreadMerge(unread))));
    }

    /** The tab page of type shown in home's homeContainer, or null. */
    public static <T extends Fragment> T shown(HomePage home, Class<T> type) {
        for (Fragment tab : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab) && tab.getView() != null && tab.isVisible()
                    && tab.getView().getParent() == home.requireView().findViewById(R.id.homeContainer)) {
                return type.cast(tab);
            }
        }
        return null;
    }
}
