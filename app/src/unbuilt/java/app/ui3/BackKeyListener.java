/*
 * Dialog key listener shared by the two dialog fragment bases. The type field picks which base the
 * owner is cast to: 0 for the bottom sheet and any other value for the plain dialog. The owner's
 * onBackKey then decides whether a released back key is consumed.
 */
package app.ui3;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int type;
    public final DialogFragment owner;

    public BackKeyListener(DialogFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    // Forwards a released back key (KEYCODE_BACK, ACTION_UP) to the owning fragment.
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // If the type does not match the owner's real class, the cast throws ClassCastException on
        // the first key event.
        switch (this.type) {
            case 0: {
                BaseBottomSheetDialogFragment sheetFragment = (BaseBottomSheetDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(event, "event");
                // Key-down events and other keys return false, so the dialog still handles them.
                // onBackKey is only asked about a released back key, and returning true stops the
                // dialog's own back handling.
                return (keyCode == 4 && event.getAction() == 1 && sheetFragment.onBackKey()) ? true : false;
            }
            default: {
                BaseDialogFragment dialogFragment = (BaseDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(event, "event");
                return (keyCode == 4 && event.getAction() == 1 && dialogFragment.onBackKey()) ? true : false;
            }
        }
    }
}
