package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.me.UserViewModel;
import app.navigation.HostedPageTestBase;
import app.route.LoginStore;
import app.ui3.AppApplication;
import app.voice.VoicePlayer;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * I13, my user page's voice introduction: a tap on its row fetches and plays the voice, and the row's play icon
 * turns to the stop icon while it plays (PlaybackListener through HeaderVoiceListener); when the clip ends it is the
 * play icon again, which looks apart from the stop icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MyVoiceIntroPlayTest extends HostedPageTestBase {
    @After
    public void stopVoice() {
        VoicePlayer.release();
    }

    @Test
    public void tappingMyVoiceIntroShowsTheStopIcon() throws Exception {
        byte[] audio = "my-voice-intro".getBytes("UTF-8");
        server.handle("media/intro.aac", exchange -> {
            exchange.sendResponseHeaders(200, audio.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(audio);
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        server.answer("profile/titan/info", "{\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},"
                + "\"user_info\":{\"user_id\":42,\"nickname\":\"Lan\",\"voice_duration\":5,\"voice_intro\":"
                + "\"http://127.0.0.1:" + server.port() + "/media/intro.aac\"}}}");
        LoginStore.getLoginStore().putLong("uid", 42L);
        FragmentActivity activity = themedActivity();
        new ViewModelProvider(activity).get(UserViewModel.class).refresh();
        UserPageFragment page = new UserPageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        LinearLayout voiceRow = page.requireView().findViewById(R.id.voice_introduce_view);
        // the page shows the voice's length once my info is in
        FormServer.awaitMain(() -> "5".contentEquals(((TextView) voiceRow.getChildAt(1)).getText()));
        // the row's icon, the one the page sets back to play when it pauses
        ImageView icon = (ImageView) voiceRow.getChildAt(0);

        voiceRow.performClick();

        FormServer.awaitMain(() -> VoicePlayer.player != null
                && shadowOf(VoicePlayer.player).getState() == ShadowMediaPlayer.State.STARTED);
        // the stop icon comes after start(), posted from the download thread by the player's listener
        assertTrue(FormServer.await(() -> icon.getDrawable() != null
                && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.icon_stop));
        assertEquals(R.drawable.icon_stop, icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId());
        int stopColour = ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor();

        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS); // the 5 s clip ends
        FormServer.awaitMain(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.icon_play);
        assertNotEquals(stopColour, ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor());
    }
}
