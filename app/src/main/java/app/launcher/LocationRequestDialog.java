/*
 * Dialog that asks the user for location access. onViewCreated wires a close control, loads a
 * background image with Glide and sets up a grant button. Tapping grant launches
 * GrantClickCoroutine, which calls AppUiUtils.requestPermissionsSimple with two callbacks. On
 * denial, PermissionDeniedCallback logs and calls clearHistory. On success,
 * PermissionGrantedCallback logs, starts location updates through PlaygroundUtils and then calls
 * clearHistory, so both outcomes end with the same clearHistory call.
 */
package app.launcher;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.permission.AppUiUtils;
import app.ui.base.BaseRouterDialog;
import app.ui2.PermissionMapper;
import app.userdetail.MultiActionClickListener;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import cn.jalvatra.android.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import com.bumptech.glide.Glide;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LocationRequestDialog extends BaseRouterDialog implements ViewLookup {
    /**
     * Theme and layout resources are fixed in the constructor and returned by getThemeResId and
     * getLayoutResId.
     */
    public final int themeRes;
    public final int layoutRes;
    /**
     * Fine and coarse location permission names, built once for each dialog instance.
     */
    public final List<String> locationPermissions;
    /**
     * Per-dialog ViewCache that findView delegates to, so every lookup by id goes through the same
     * cache object.
     */
    public final ViewCache viewFinder;

    /**
     * Rejects a null owner with Kotlin's null-check exception before delegating to viewFinder.
     */
    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int id) {
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        return this.viewFinder.findView(viewLookup, id);
    }

    public LocationRequestDialog() {
        this.themeRes = R.style.DialogResize;
        this.layoutRes = R.layout.dialog_request_location_permission;
        final List<String> list = CollectionsKt.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"});
        this.locationPermissions = list;
        this.viewFinder = new ViewCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((FrameLayout) findView(this, R.id.close)).setOnClickListener(new MultiActionClickListener(12, this));
        Glide.with(this).load(R.drawable.bg_location_request).into((ImageView) findView(this, R.id.background));
        final MaterialButton button = (MaterialButton) findView(this, R.id.grant_permissions);
        // A layout without grant_permissions simply leaves the dialog with no grant action.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    // Clicks are disabled first, so further taps within the next 500 ms are
                    // ignored and a burst of taps launches only one permission request.
                    button.setClickable(false);
                    // Each tap launches on a new MainScope, whose dispatcher is the main thread.
                    // With CoroutineStart.DEFAULT the body is dispatched rather than run inline,
                    // so this handler has already posted the re-enable before the permission
                    // request starts.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GrantClickCoroutine(button, null, LocationRequestDialog.this));
                    // Re-enable the button after a short delay to debounce repeated taps
                    button.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
    }

    @Override
    public final int getThemeResId() {
        return this.themeRes;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutRes;
    }

    /**
     * One-shot coroutine body for the grant tap. It carries the tapped view and the dialog, and
     * create copies both into a new instance for each run.
     */
    @DebugMetadata(c = "cn.jalvatra.android.features.launcher.LocationRequestDialog$onViewCreated$$inlined$OnClick$default$1$1", f = "LocationRequestDialog.kt", l = {}, m = "invokeSuspend")
    public static final class GrantClickCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
        public final View view;
        public final LocationRequestDialog dialog;

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure. Otherwise the request is
            // issued without suspending.
            ResultKt.throwOnFailure(result);
            MaterialButton button = (MaterialButton) this.view;
            LocationRequestDialog locationRequestDialog = this.dialog;
            // Passes the rationale text, a short label, the permission list from PermissionMapper
            // and both callbacks. requestPermissionsSimple decides which callback fires.
            AppUiUtils.requestPermissionsSimple(locationRequestDialog, "为了向您提供更优质的服务请您授予App定位权限", "定位",
                    PermissionMapper.permissionsFor(4), new PermissionDeniedCallback(locationRequestDialog),
                    new PermissionGrantedCallback(locationRequestDialog));
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
            return ((GrantClickCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        public GrantClickCoroutine(View view, Continuation completion, LocationRequestDialog dialog) {
            super(2, completion);
            this.view = view;
            this.dialog = dialog;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new GrantClickCoroutine(this.view, completion, this.dialog);
        }
    }

    /**
     * Denial handler: it logs a warning tagged with the dialog's simple name and then calls
     * clearHistory on the dialog.
     */
    public static final class PermissionDeniedCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        public final LocationRequestDialog dialog;

        @Override
        public final Unit invoke(Boolean ok) {
            ok.booleanValue();
            BaseRouterDialog fragment = this.dialog;
            String tag = AppUiUtils.getFragmentSimpleName(fragment);
            // Logging depends on this condition, but clearHistory below runs whether or not the
            // warning is written.
            if (com.google.gson.internal.g_2.e) {
                Log.w(tag, "get location permission not ok");
            }
            fragment.clearHistory();
            return Unit.INSTANCE;
        }

        public PermissionDeniedCallback(LocationRequestDialog dialog) {
            super(1);
            this.dialog = dialog;
        }
    }

    /**
     * Success handler: it logs, starts location updates with the dialog's context and then calls
     * clearHistory.
     */
    public static final class PermissionGrantedCallback extends Lambda<Unit> implements Function0<Unit> {
        public final LocationRequestDialog dialog;

        @Override
        public final Unit invoke() {
            LocationRequestDialog dialog = this.dialog;
            String tag = AppUiUtils.getFragmentSimpleName(dialog);
            if (com.google.gson.internal.g_2.e) {
                Log.w(tag, "get location permission ok");
            }
            // requireContext throws instead of returning null, so startLocationUpdates never
            // receives a null context.
            Context context = dialog.requireContext();
            PlaygroundUtils.startLocationUpdates(context);
            dialog.clearHistory();
            return Unit.INSTANCE;
        }

        public PermissionGrantedCallback(LocationRequestDialog dialog) {
            super(0);
            this.dialog = dialog;
        }
    }
}
