/*
 * Shows the level-not-enough modal in a plain fragment activity with unlock_level 5 and feature
 * code 19, then idles the main looper so its view exists. It compares the description and feature
 * name against fixed strings and the title against a string resource.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Level-not-enough pop-up (levelNotEnough): it names the level that unlocks the feature and the feature. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LevelNotEnoughModalTest {
    @Test
    public void thePopUpNamesTheUnlockLevelAndTheFeature() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LevelNotEnoughModal modal = new LevelNotEnoughModal();
        Bundle args = new Bundle();
        args.putInt("unlock_level", 5);
        args.putInt("unlock_func_name", 19);
        modal.setArguments(args);
        modal.show(activity.getSupportFragmentManager(), "levelNotEnough");
        shadowOf(Looper.getMainLooper()).idle();

        // The description text starts with the unlock_level value, 5, taken from the arguments.
        assertEquals("5级解锁以下权限", ((TextView) modal.requireView().findViewById(R.id.modal_desc_text)).getText().toString());
        // The feature name is the text the modal derives from the code 19 passed as
        // unlock_func_name.
        assertEquals("视频通话", ((TextView) modal.requireView().findViewById(R.id.modal_unlock_func_name)).getText().toString());
        assertEquals(activity.getString(R.string.alert_level_not_enough_tip),
                ((TextView) modal.requireView().findViewById(R.id.modal_title)).getText().toString());
    }
}
