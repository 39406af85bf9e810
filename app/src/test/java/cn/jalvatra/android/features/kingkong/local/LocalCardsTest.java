package cn.jalvatra.android.features.kingkong.local;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.local.LikeData;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;

/** G9: the local lists' controllers draw one card per user, with the user's own nickname (plain and photo cards);
 * the photo card is drawn on the theme's opaque surface colour. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LocalCardsTest {

    private static final String USERS = "[{\"user_id\":5,\"nickname\":\"Ann\"},"
            + "{\"user_id\":6,\"nickname\":\"Bea\",\"photos\":[{\"url\":\"http://127.0.0.1/p.jpg\"}]}]";

    @Test
    public void eachControllerDrawsItsUsersNicknames() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> host =
                Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = host.setup().get();
        List<UserInfo> users = new Gson().fromJson(USERS, new TypeToken<List<UserInfo>>() { }.getType());

        LocalController local = new LocalController();
        local.setData(users, 5L, true);
        assertEquals(List.of("Ann", "Bea"), nicknames(activity, local));
        // The photo card's background is the theme's surface colour (attr_attr_res_id), not transparent.
        View photoCard = activity.findViewById(R.id.nickname_text_view);
        while (!(photoCard.getParent() instanceof RecyclerView)) {
            photoCard = (View) photoCard.getParent();
        }
        assertEquals(0xFF, ((ColorDrawable) photoCard.getBackground()).getColor() >>> 24);

        LocalRecommendFemaleController female = new LocalRecommendFemaleController();
        female.setData(users, 5L, true);
        assertEquals(List.of("Ann", "Bea"), nicknames(activity, female));

        LocalLikeController like = new LocalLikeController();
        like.setData(new LikeData(users.subList(0, 1), users.subList(1, 2), true), 5L, true);
        List<String> likeShown = nicknames(activity, like);
        assertEquals("Ann", likeShown.get(0));
        assertEquals("Bea", likeShown.get(likeShown.size() - 1));
    }

    private static List<String> nicknames(AppCompatActivity activity, EpoxyController controller) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(controller.getAdapter());
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(1080, 20000));
        activity.setContentView(root);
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
            if (name != null) {
                shown.add(name.getText().toString());
            }
        }
        return shown;
    }
}
