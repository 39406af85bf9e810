package testsupport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import java.util.ArrayList;
import java.util.List;

/** The text fields a page shows: those in its view that are shown (attached, and they and their parents visible). */
public final class ShownInputs {
    private ShownInputs() {
    }

    public static List<EditText> of(View view) {
        List<EditText> shown = new ArrayList<>();
        collect(view, shown);
        return shown;
    }

    private static void collect(View view, List<EditText> shown) {
        if (view instanceof EditText && view.isShown()) {
            shown.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
