/*
 * Opens the match-success dialog route over a themed router host, passing a matched user's name
 * and avatar URL. It checks that the dialog's view shows the sentence built from that name.
 */
package lorsafen;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/** H1 a voice match made: the match-success dialog (route lorsaFenSuccess) names the matched user. */
@RunWith(RobolectricTestRunner.class)
public class LorsaFenSuccessTest {

    @Test
    public void theMatchSuccessDialogNamesTheMatchedUser() throws Exception {
        RouterHost host = ThemedRouterHost.start();
        LorsaFenSuccessDialog dialog = host.openOver("lorsaFenSuccess",
                Map.of("another_user_name", "Ann", "another_user_avatar_url", "http://127.0.0.1/ann.jpg"),
                LorsaFenSuccessDialog.class, new ArrayList<>());
        // The name Ann from the route's arguments must appear inside the success sentence.
        assertTrue(FormServer.showsText(dialog.requireView(), "你和Ann匹配成功"));
    }
}
