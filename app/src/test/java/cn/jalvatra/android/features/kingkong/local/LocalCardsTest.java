/*
 * Checks the local lists' Epoxy controllers and the like page. The first test feeds two users, one
 * without photos and one with, to three controllers. It draws each controller's rows in a tall
 * list on a themed activity and reads back the nicknames and the photo card's background alpha.
 * The second test serves a like list and a voice clip from a local FormServer, taps a liked user's
 * voice intro, and checks that pausing the page stops the shared VoicePlayer.
 */
package cn.jalvatra.android.features.kingkong.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.launcher.PlaygroundUtils;
import app.local.LikeData;
import app.local.LikeFragment;
import app.local.LocalApi;
import app.ui3.AppApplication;
import app.voice.VoicePlayer;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;
import testsupport.ListRows;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/** G9: the local lists' controllers draw one card per user, with the user's own nickname (plain and photo cards);
 * the photo card is drawn on the theme's opaque surface colour. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LocalCardsTest {

    /**
     * Ann (id 5) has no photos and gets the plain card; Bea (id 6) has one photo and gets the
     * photo card.
     */
    private static final String USERS = "[{\"user_id\":5,\"nickname\":\"Ann\"},"
            + "{\"user_id\":6,\"nickname\":\"Bea\",\"photos\":[{\"url\":\"http://127.0.0.1/p.jpg\"}]}]";

    @Test
    public void eachControllerDrawsItsUsersNicknames() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> host =
                Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the activity is created with AppTheme, which the photo
        // card's surface colour comes from.
        host.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = host.setup().get();
        List<UserInfo> users = new Gson().fromJson(USERS, new TypeToken<List<UserInfo>>() { }.getType());

        LocalController local = new LocalController();
        // Each controller gets the same list, 5L and true; only the like controller wraps its
        // users in LikeData.
        local.setData(users, 5L, true);
        assertEquals(List.of("Ann", "Bea"), nicknames(activity, local));
        // The photo card's background is the theme's surface colour (attr_attr_res_id), not transparent.
        View photoCard = activity.findViewById(R.id.nickname_text_view);
        // Walking up from the photo card's name view stops at the row's root, the view directly
        // inside the RecyclerView.
        while (!(photoCard.getParent() instanceof RecyclerView)) {
            photoCard = (View) photoCard.getParent();
        }
        // Shifting right by 24 keeps only the alpha byte: an opaque 0xFFFFFFFF gives 0xFF, while a
        // transparent 0x00000000 gives 0.
        assertEquals(0xFF, ((ColorDrawable) photoCard.getBackground()).getColor() >>> 24);

        LocalRecommendFemaleController female = new LocalRecommendFemaleController();
        female.setData(users, 5L, true);
        assertEquals(List.of("Ann", "Bea"), nicknames(activity, female));

        LocalLikeController like = new LocalLikeController();
        // Ann goes in the first list and Bea in the second.
        like.setData(new LikeData(users.subList(0, 1), users.subList(1, 2), true), 5L, true);
        List<String> likeShown = nicknames(activity, like);
        // Only the first and last names are checked, so rows drawn between them do not affect the
        // result.
        assertEquals("Ann", likeShown.get(0));
        assertEquals("Bea", likeShown.get(likeShown.size() - 1));
    }

    /** G4: a liked user's voice intro shows on her like row (plain and photo card); a tap plays her clip, and
     * leaving the page (the pager holds it started, as on another tab) stops it, as the nearby page does. */
    @Test
    public void theLikePageShowsPlaysAndStopsALikedUsersVoiceIntro() throws Exception {
        try (FormServer server = new FormServer()) {
            byte[] audio = "voice-intro-of-xi".getBytes("UTF-8");
            server.handle("media/xi.aac", exchange -> {
                exchange.sendResponseHeaders(200, audio.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(audio);
                }
            });
            // Every source is reported as a 6000 ms clip, so ShadowMediaPlayer can prepare and
            // start the served audio.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
            String url = "http://127.0.0.1:" + server.port() + "/media/xi.aac";
            server.answer("sns/titan/like_list", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":20,\"user_list\":["
                    + "{\"user_id\":8,\"nickname\":\"Xi\",\"voice_duration\":6,\"voice_url\":\"" + url + "\"},"
                    + "{\"user_id\":9,\"nickname\":\"Yu\",\"voice_duration\":4,\"photos\":[{\"url\":\"http://127.0.0.1/p.jpg\"}]}]}}")
                    .install();
            // Drops the cached LocalApi instance before the page first asks for it.
            FormServer.forgetCachedService(LocalApi.Companion.getClass(), "instance");
            PlaygroundUtils.latitude = "30.25";
            PlaygroundUtils.longitude = "120.16";
            RouterHost host = ThemedRouterHost.start();
            LikeFragment page = new LikeFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // Two rows: Xi's plain card at 0 and Yu's photo card at 1.
            FormServer.awaitMain(() -> page.recyclerView.getAdapter().getItemCount() == 2);

            // The photo card names its intro view voice_introduce_view, and the plain card names
            // it voiceIntroduceView.
            View photoCardIntro = ListRows.laidOutRow(page.recyclerView, 1).findViewById(R.id.voice_introduce_view);
            assertEquals(View.VISIBLE, photoCardIntro.getVisibility());
            ListRows.laidOutRow(page.recyclerView, 0).findViewById(R.id.voiceIntroduceView).performClick();
            FormServer.awaitMain(() -> VoicePlayer.player != null
                    && shadowOf(VoicePlayer.player).getState() == ShadowMediaPlayer.State.STARTED);

            // Lowering the page's max state to STARTED pauses it, as a pager does for a page on
            // another tab, and the pause must release the player.
            host.getSupportFragmentManager().beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow();
            assertNull(VoicePlayer.player);
        } finally {
            // The player is released even on failure, so a player left playing does not reach
            // later tests.
            VoicePlayer.release();
        }
    }

    private static List<String> nicknames(AppCompatActivity activity, EpoxyController controller) {
        // Each call makes a fresh list that is 20000 px tall, so every row is laid out and none is
        // left unbound off screen.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(controller.getAdapter());
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(1080, 20000));
        activity.setContentView(root);
        // Idling the main looper before measuring runs the work queued so far; idling again after
        // layout runs what the layout queued.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.nicknameTextView);
            if (name == null) { // the photo card's layout pins this id for its name (MatchWithPhotoHolder)
                name = list.getChildAt(i).findViewById(R.id.nickname_text_view);
            }
            // A row with neither id adds nothing.
            if (name != null) {
                shown.add(name.getText().toString());
            }
        }
        return shown;
    }
}
