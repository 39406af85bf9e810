package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import alert.popups.PopUpQueueHost;
import app.api.Api;
import app.holder.ListenerHolder;
import app.route.ChannelInfo;
import app.ui3.AppApplication;
import app.webpage.WebLegacyFragment;
import chat.session.ShopRoseGift;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * M5's full-image alert as a server "rose_ads" pop-up opens it (hello/inbox/fetch → the pop-up queue → route
 * `fullImageAlert` with url and path): it loads the served image; a tap opens the ad's click link (which overrides its
 * image_click_path) on the `web` page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FullImagePopUpTest {
    @After
    public void clear() {
        PopUpQueueHost.clear();
    }

    @Test
    public void theRoseAdShowsItsImageAndItsTapOpensItsClickLink() throws Exception {
        try (FormServer server = new FormServer()) {
            List<String> images = ShopRoseGift.serve(server);
            String image = "http://127.0.0.1:" + server.port() + "/gifts/rose.png";
            PopUpQueueHost.serve(server,
                    "{\"id\":\"p3\",\"type\":\"rose_ads\",\"params\":{\"image_url\":\"" + image + "\","
                            + "\"image_click_path\":\"notice\",\"click_url\":\"https://example.org/roses\"}}");
            RouterHost host = PopUpQueueHost.start().showing().host;
            PopUpQueueHost.fetch();

            assertTrue(FormServer.await(() -> host.find(FullImageAlertModal.class) != null
                    && host.find(FullImageAlertModal.class).getView() != null));
            // a phone's dialog width (Robolectric's dialog window wraps its content): Glide loads once the image has a size
            host.find(FullImageAlertModal.class).requireDialog().getWindow().setLayout(720, 1000);
            assertTrue(FormServer.await(() -> images.contains("/gifts/rose.png")));

            // as App's start and the host boot set them: the web page's agent reads the channel, its links the API hosts
            ListenerHolder.provider = ChannelInfo.INSTANCE;
            Api.INSTANCE.setHostNames(new String[]{"http://127.0.0.1:" + server.port() + "/"});
            host.find(FullImageAlertModal.class).requireView().findViewById(R.id.full_image).performClick();
            assertTrue(FormServer.await(() -> host.find(WebLegacyFragment.class) != null));
            assertEquals("https://example.org/roses",
                    host.find(WebLegacyFragment.class).requireArguments().getString("url"));
            assertTrue(FormServer.await(() -> host.find(FullImageAlertModal.class) == null));
        }
    }
}
