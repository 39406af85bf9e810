/*
 * Base bottom sheet fragment that inflates the subclass layout from getLayoutId and routes a
 * released back key to the abstract onBackKey. The back key listener is installed when the dialog
 * is created. A deferred action registered at attach time also sets it again on the stored dialog
 * if one exists by then.
 */
package app.ui3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;

import pub.fury.blast.base.OnActCreate;

import kotlin.jvm.functions.Function0;

import location.AppUtilsKt;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Stays null until onCreateDialog runs, which is why the deferred action checks it.
     */
    public BottomSheetDialog dialog;

    public abstract boolean onBackKey();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The cast relies on the superclass returning a BottomSheetDialog; any other dialog type
        // would throw ClassCastException.
        this.dialog = (BottomSheetDialog) dialog;
        dialog.setOnKeyListener(new BackKeyListener(this, 0));
        return dialog;
    }

    @Override 
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        ComponentActivity activity = requireActivity();
        // The listener is set from a deferred action because no dialog exists at attach time; if
        // the action runs before one exists, onCreateDialog sets the listener instead.
        OnActCreate create = new OnActCreate(new DialogKeyAction());
        activity.getLifecycle().addObserver(create);
    }

    
    /**
     * Deferred action that applies the back key listener again to the stored dialog and returns
     * Unit as Function0 requires.
     */
    private final class DialogKeyAction extends Lambda implements Function0 {
        
        @Override 
        public final Object invoke() {
            Dialog dialog = BaseBottomSheetDialogFragment.this.dialog;
            if (dialog != null) {
                dialog.setOnKeyListener(new BackKeyListener(BaseBottomSheetDialogFragment.this, 0));
            }

            return Unit.INSTANCE;
        }

        DialogKeyAction() {
            super(0);
        }
    }

    @Override 
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (getLayoutId() != 0) {
            return AppUtilsKt.inflateDetached(getLayoutId(), inflater, container);
        }
        throw new IllegalArgumentException("onCreateView layout id error " + getLayoutId());
    }

    /**
     * The default of 0 makes onCreateView throw, so subclasses must override this with a real
     * layout.
     */
    public int getLayoutId() {
        return 0;
    }
}
