/*
 * Boots Robolectric with AppApplication and checks that Utils holds that same application instance
 * after onCreate.
 */
package app.ui3;

import static org.junit.Assert.assertSame;

import com.blankj.utilcode.util.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AppApplicationTest {
    @Test
    public void onCreateHandsTheApplicationToUtils() {
        assertSame(RuntimeEnvironment.getApplication(), Utils.getApp());
    }
}
