package pub.fury.scaffold.widget.chip;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;

/**
 * A chip that keeps the size the layout gives it instead of the material minimum touch target.
 */
public class ChipSized extends Chip {
    public ChipSized(Context context) {
        this(context, null);
    }

    public ChipSized(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnsureMinTouchTargetSize(false);
    }
}
