package app.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import app.config.AclManager;
import app.gift.panel.GiftPanelFragment;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.SystemPermissionPrompt;
import testsupport.ThemedRouterHost;

/**
 * The first commit's user page (app/userinfo/UserProfileFragment; no route opens it, so it is hosted directly) and its
 * bottom bar: say-hi (J5: checkAuth 40, the location, sns/titan/sayhi for the page's user, then the chat button
 * replaces say-hi; after a refused location the app's prompt explains why and its "grant" asks Android again) and
 * the gift button (J6: the gift panel opens for the page's user).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UserPageBottomBarTest {

    private final FormServer server = new FormServer();

    public UserPageBottomBarTest() throws java.io.IOException {
    }

    @After
    public void close() {
        server.close();
        AclManager.aclInfo = null;
    }

    @Test
    public void sayHiGreetsThePagesUserAndShowsTheChatButton() throws Exception {
        server.answer("user/titan/detail", DETAIL)
                .answer("sns/titan/sayhi", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}")
                .install();
        // The user config's ACL (checkAuth 40) lets this account greet.
        AclManager.aclInfo = new Gson().fromJson("{\"greet\":1}", AclInfo.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RouterHost host = ThemedRouterHost.start();
        LocationManager locations = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        UserProfileFragment page = open(host);
        // her detail (not followed) is in before the greeting marks her followed, not after it
        FormServer.awaitMain(() -> page.getViewModel().getUserInfo().getValue() != null);
        View sayHi = page.requireView().findViewById(R.id.mb_sayhi);
        assertEquals(View.VISIBLE, sayHi.getVisibility());

        sayHi.performClick();
        ShadowLooper.idleMainLooper();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.25);
        shadowOf(locations).simulateLocation(here);

        FormServer.awaitMain(() -> server.lastForm("sns/titan/sayhi") != null
                && page.requireView().findViewById(R.id.mb_sayhi).getVisibility() == View.GONE);
        Map<String, String> form = server.form("sns/titan/sayhi");
        assertEquals("77", form.get("user_ids"));
        assertTrue(form.get("latitude").startsWith("30.5"));
        assertEquals(Boolean.TRUE, page.getViewModel().isFollowed().getValue());
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.mb_chat).getVisibility());
    }

    @Test
    public void sayHiAfterARefusedLocationExplainsAndAsksAgain() throws Exception {
        server.answer("user/titan/detail", DETAIL).install();
        AclManager.aclInfo = new Gson().fromJson("{\"greet\":1}", AclInfo.class);
        // Refused before: Android would explain, so the app's own prompt (EnsureLocationAction) comes first.
        for (String permission : LOCATION) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale(permission, true);
        }
        RouterHost host = ThemedRouterHost.start();
        UserProfileFragment page = open(host);

        page.requireView().findViewById(R.id.mb_sayhi).performClick();
        ShadowLooper.idleMainLooper();
        Activity asking = SystemPermissionPrompt.startNext();
        assertTrue(FormServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("需要定位权限",
                ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(host.getString(R.string.permission_location_match),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertEquals("去授权", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertNull(SystemPermissionPrompt.of(asking));

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        SystemPermissionPrompt again = SystemPermissionPrompt.of(asking);
        assertNotNull(again);
        assertTrue(again.asks(LOCATION));
    }

    @Test
    public void theGiftButtonOpensTheGiftPanelForThePagesUser() throws Exception {
        server.answer("user/titan/detail", DETAIL)
                .answer("wealth/items/gift_list", "{\"result\":1,\"code\":0,\"data\":{\"List\":[]}}")
                .install();
        RouterHost host = ThemedRouterHost.start();
        UserProfileFragment page = open(host);

        page.requireView().findViewById(R.id.iv_gift).performClick();
        FormServer.awaitMain(() -> host.find(GiftPanelFragment.class) != null);
        Bundle args = host.find(GiftPanelFragment.class).requireArguments();
        assertEquals(77L, ((UserInfo) args.get("userInfo")).getId());
        assertEquals(0L, args.get("chat_id"));
    }

    private static final String[] LOCATION =
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static final String DETAIL = "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
            + "\"user_info\":{\"user_id\":77,\"nickname\":\"Gus\"},\"photo_list1\":[],\"next_user_id\":78}}";

    private static UserProfileFragment open(RouterHost host) {
        UserProfileFragment page = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", new UserInfo(77L, "Gus"));
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
