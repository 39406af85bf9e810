package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.navigation.NavigationHost;
import cn.jalvatra.android.R;
import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;
import kotlin.Pair;

/**
 * Dialog shown for the "loading" route. Its message and cancelability come from the route
 * arguments.
 */
public final class LoadingDialog extends BaseRouterDialog implements ViewLookup {

    public static final int DEFAULT_FLAG = 0;

    static {
        new Companion();
    }

    public final Lazy cancelable;
    public final ViewCache viewFinder;

    public final int themeResId;
    public final int layoutResId;

    public LoadingDialog() {
        this.themeResId = 2131951975;
        this.layoutResId = 2131558469;
        this.cancelable = LazyKt.lazy(new CancelableSupplier());
        this.viewFinder = new ViewCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Back-press cancelling follows the argument. Outside touches never cancel, even when
        // cancelable is true.
        setCancelable((Boolean) this.cancelable.getValue());
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        TextView textView = (TextView) findView(this, R.id.msg);
        String str = null;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            str = arguments.getString("msg");
        }
        // Falls back to the default string when "msg" is absent, including when no arguments were
        // passed.
        if (str == null) {
            str = getString(2131886390);
        }
        textView.setText(str);
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int i) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this.viewFinder.findView(owner, i);
    }

    @Override
    public final int getThemeResId() {
        return this.themeResId;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutResId;
    }


    /*
     * The forms Kotlin callers write (LoadingDialog.show(router) ...). They do what Companion's
     * show/dismiss do: inside this class the name Companion means the inherited
     * CoroutineScopes.Companion field, so the nested class can't be called by name here.
     */

    /** Shows the "loading" dialog on router, cancelable, with the default message. */
    public static void show(NavigationHost router) {
        show(router, null);
    }

    /** Shows the "loading" dialog on router with msg (the default message when null or empty). */
    public static void show(NavigationHost router, String msg) {
        show(router, msg, true);
    }

    /**
     * Shows the "loading" dialog on router with msg; cancelable lets back close it (with no
     * message the dialog is always cancelable, as in Companion.show).
     */
    public static void show(NavigationHost router, String msg, boolean cancelable) {
        Map map = null;
        if (!(msg == null || msg.length() == 0)) {
            map = MapsKt.mapOf(new Pair<>("msg", msg), new Pair<>("cancelable", Boolean.valueOf(cancelable)));
        }
        NavigationHost.RequestClientCompanion.pushRouteWithCallback$default(router, "loading", map, null, 12);
    }

    /** The listener that closes the "loading" dialog on router once the router is idle. */
    public static DismissLoadingAction dismissLoadingAction(NavigationHost router) {
        return new DismissLoadingAction(router);
    }

    /** Closes the "loading" dialog on router (once the router is idle). */
    public static void dismiss(NavigationHost router) {
        router.addListener(new DismissLoadingAction(router));
    }

    public static void hide(NavigationHost router) {
        dismiss(router);
    }

    private final class CancelableSupplier extends Lambda implements Function0 {

        @Override
        public final Object invoke() {
            Bundle arguments = LoadingDialog.this.getArguments();
            // With no arguments the dialog is cancelable; with arguments, a missing key reads as
            // false.
            return (arguments != null) ? arguments.getBoolean("cancelable") : true;
        }

        public CancelableSupplier() {
            super(0);
        }
    }

    /** The static forms under the companion name some dialog actions call them by. */
    public static final class LoadingDialogCompanion {
        private LoadingDialogCompanion() {
        }

        /** Closes the loading dialog shown on router (LoadingDialog.dismiss). */
        public static void dismiss(NavigationHost router) {
            LoadingDialog.dismiss(router);
        }
    }

    public static final class Companion {
        public static void showDefault(NavigationHost navigationHost, String str, int i) {
            // Bit 2 drops the message and bit 4 asks for a cancelable dialog. For example, i = 6
            // gives no message and cancelable true.
            if ((i & 2) != 0) {
                str = null;
            }
            show(navigationHost, str, (i & 4) != 0);
        }

        /** Shows the loading dialog with str as its message (LoadingDialog.show). */
        public static void show(NavigationHost navigationHost, String str) {
            LoadingDialog.show(navigationHost, str);
        }

        public static void show(NavigationHost navigationHost, String str, boolean z) {
            Map map = null;
            Intrinsics.checkNotNullParameter(navigationHost, "router");
            // With a null or empty message no map is sent, so the cancelable flag is dropped as
            // well and the dialog falls back to cancelable.
            if (!(str == null || str.length() == 0)) {
                map = MapsKt.mapOf(new Pair<>("msg", str), new Pair<>("cancelable", Boolean.valueOf(z)));
            }
            NavigationHost.RequestClientCompanion.pushRouteWithCallback$default(navigationHost, "loading", map, null, 12);

            System.currentTimeMillis();
            int i = DEFAULT_FLAG;
        }

        public static void dismiss(NavigationHost navigationHost) {
            Intrinsics.checkNotNullParameter(navigationHost, "router");

            // Handed to the host as a listener rather than popped here.
            navigationHost.addListener(new DismissLoadingAction(navigationHost));
        }
    }
}
