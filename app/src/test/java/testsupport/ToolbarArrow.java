package testsupport;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;

/** A toolbar's back arrow, as shown: the navigation button the toolbar lays out only when it has a navigation icon. */
public final class ToolbarArrow {
    private ToolbarArrow() {
    }

    /** Taps the arrow the toolbar shows; fails when it shows none. */
    public static void tap(Toolbar toolbar) {
        View back = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) back = toolbar.getChildAt(i);
        }
        assertNotNull("the toolbar shows no back arrow", back);
        back.performClick();
    }
}
