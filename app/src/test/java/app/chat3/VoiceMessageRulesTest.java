package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.jalvatra.android.R;
import pb.base.PackageType;
import testsupport.FormServer;
import testsupport.ImServer;

/**
 * D3's rules: a recording under one second is not sent (the user is told to speak), and a recording whose upload
 * fails is not sent either (the user is told the upload failed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class VoiceMessageRulesTest extends VoicePanelTestBase {

    public VoiceMessageRulesTest() throws Exception {
    }

    /** The text of the latest toast (utilcode's ToastUtils shows it in its own view). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        TextView text = find(toast.getView());
        return text == null ? null : text.getText().toString();
    }

    private static TextView find(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aRecordingUnderASecondIsNotSent() throws Exception {
        boot.answer("upload/voice", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"objectKey\":\"v/1.wav\"}}");

        hold(300);

        String speak = RuntimeEnvironment.getApplication().getString(R.string.start_speaking);
        assertTrue(FormServer.await(() -> speak.equals(toastText())));
        FormServer.idleFor(500);
        assertNull(boot.lastForm("upload/voice"));
        assertTrue(im.of(PackageType.PT_ChatMessageSend).isEmpty());
    }

    @Test
    public void aRecordingWhoseUploadFailsIsNotSent() throws Exception {
        boot.handle("upload/voice", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });

        hold(1300);

        String failed = RuntimeEnvironment.getApplication().getString(R.string.upload_voice_failed);
        assertTrue(FormServer.await(() -> failed.equals(toastText())));
        FormServer.idleFor(500);
        assertEquals(0, im.of(PackageType.PT_ChatMessageSend).size());
    }
}
