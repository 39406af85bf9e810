/*
 * Base dialog fragment that applies its style in onCreate. In onCreateDialog it stores the dialog,
 * installs the back key listener and rewrites the window attributes, then lets a subclass hook
 * adjust the window. As in the bottom sheet base, a deferred action created at attach time sets
 * the same listener again.
 */
package app.ui3;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.fragment.app.DialogFragment;

import bd.Intrinsics;
import bd.Lambda;

import pc.Unit;

import pub.fury.blast.base.OnActCreate;

import ad.Function0;

import location.AppUtilsKt;

/**
 * The view comes from getFallbackLayoutId (getThemeId is the dialog's theme), so leaving it at 0 makes onCreateView
 * throw.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Null until onCreateDialog stores it; while it is null the deferred action skips setting the
     * listener.
     */
    public ComponentDialog dialog;
    public final int gravity = 17;
    public final int style = 1;

    public abstract boolean onBackKey();

    public abstract int getThemeId();

    @Override 
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The cast relies on the superclass dialog being a ComponentDialog and throws
        // ClassCastException otherwise.
        ComponentDialog dialog2 = (ComponentDialog) dialog;
        this.dialog = dialog2;
        dialog2.setOnKeyListener(new BackKeyListener(this, 1));
        Window window = dialog2.getWindow();
        // Without a window none of the attributes are applied and configureWindow is never called.
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Changes made to this attributes object reach the window through the setAttributes
            // call below.
            WindowManager.LayoutParams layoutParams = window.getAttributes(); Intrinsics.checkNotNullExpressionValue(layoutParams, "attributes");
            layoutParams.gravity = this.gravity;
            layoutParams.width = -1;
            layoutParams.height = -2;
            // The cutout field exists only from API 28, hence the version check before calling the
            // helper.
            if (Build.VERSION.SDK_INT >= 28) {
                CutoutHelper.allowCutoutDisplay(layoutParams);
            }
            layoutParams.windowAnimations = 0;
            window.setAttributes(layoutParams);
            // Called after setAttributes, so a subclass that edits the attributes here must set
            // them on the window again itself.
            configureWindow(window);
            Unit unit = Unit.INSTANCE;
        }

        return dialog;
    }
    /**
     * Hook for subclasses; the default only rejects a null window.
     */
    public void configureWindow(Window win) {
        Intrinsics.checkNotNullParameter(win, "window");
    }

    @Override 
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        ComponentActivity activity = C0();
        // Same deferred listener setup as the bottom sheet base; if the action runs before a
        // dialog exists, onCreateDialog sets the listener instead.
        OnActCreate create = new OnActCreate(new DialogKeyAction());
        activity.d.a(create);
    }

    
    private final class DialogKeyAction extends Lambda implements Function0 {
        
        @Override 
        public final Object invoke() {
            Dialog dialog = BaseDialogFragment.this.dialog;
            if (dialog != null) {
                dialog.setOnKeyListener(new BackKeyListener(BaseDialogFragment.this, 1));
            }

            return Unit.INSTANCE;
        }

        DialogKeyAction() {
            super(0);
        }
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called here rather
        // than in onCreateDialog.
        setStyle(getDialogStyle(), getThemeId());
    }

    @Override 
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (getFallbackLayoutId() != 0) {
            return AppUtilsKt.inflateDetached(getFallbackLayoutId(), inflater, container);
        }
        throw new IllegalArgumentException("onCreateView layout id error " + getFallbackLayoutId());
    }

    
    public int getFallbackLayoutId() {
        return 0;
    }

    
    /**
     * Subclasses may override this to choose another DialogFragment style; the default returns the
     * style field.
     */
    public int getDialogStyle() {
        return this.style;
    }
}
