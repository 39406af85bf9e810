/*
 * Adds ModifyUserRemarkModal to a themed activity from HostedPageTestBase, passing the target user
 * id and the current remark as arguments. The test replaces the text with one padded by spaces and
 * clicks save. The request to profile/set_comment must carry the id and the trimmed text. The last
 * entry in the base class's results list must be that trimmed remark.
 */
package app.userdetail;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.navigation.HostedPageTestBase;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** Set a remark name (J7): the modal shows the current remark, saves the trimmed new one and returns it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ModifyUserRemarkTest extends HostedPageTestBase {

    @Test
    public void theNewRemarkIsSavedForTheUserAndReturned() throws Exception {
        server.answer("profile/set_comment", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{}}");
        FragmentActivity activity = themedActivity();
        ModifyUserRemarkModal modal = new ModifyUserRemarkModal();
        Bundle args = new Bundle();
        args.putLong("set_to_user_id", 66L);
        args.putString("current_user_remark", "Old name");
        modal.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(modal, "remark").commitNow();

        EditText input = modal.requireView().findViewById(R.id.et_user_remark);
        assertEquals("Old name", input.getText().toString());
        input.setText("  Neighbour  ");
        modal.requireView().findViewById(R.id.btn_modify_remark).performClick();
        // Waiting on results rather than on the request means the save has both finished and
        // returned its value before the form and the result are read.
        FormServer.awaitMain(() -> !results.isEmpty());

        assertEquals("66", server.form("profile/set_comment").get("user_id"));
        assertEquals("Neighbour", server.form("profile/set_comment").get("comment"));
        assertEquals("Neighbour", results.get(results.size() - 1)[0]);
    }
}
