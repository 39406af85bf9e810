/*
 * Coroutine body run on a main scope when the dialog's authorize button is clicked. It first sets
 * the dialog's pendingPermissionCheck, so the dialog's onResume later publishes a result. It then
 * asks requestPermissionsSimple for two location and two storage permissions, with a reason string
 * from resources and the denied and granted handlers as outcome callbacks. The body never
 * suspends, so invokeSuspend runs straight through to Unit.
 */
package app.upgrade;

import kotlin.jvm.functions.Function2;

import android.view.View;

import app.permission.AppUiUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "cn.jalvatra.android.features.splash.PermissionRequestDialog$onViewCreated$$inlined$OnClick$default$1$1",
        f = "PermissionRequestDialog.kt", l = {}, m = "invokeSuspend")
public final class PermissionRequestAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<
Unit>, Object> {

    public final PermissionRequestDialog dialog;
    public final View view;

    public PermissionRequestAction(View view, Continuation completion,
                                   PermissionRequestDialog dialog) {
        super(2, completion);
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, final Continuation<?> completion) {
        // Each start builds a fresh instance carrying the same view and dialog; the value
        // argument, the scope, is not stored.
        return (Continuation<Unit>) (Continuation) new PermissionRequestAction(view, completion, dialog);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<Unit> p2) {
        // kotlinx.coroutines enters here: a new instance is made and run with Unit as its resume
        // value.
        return ((PermissionRequestAction) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        // This rethrows if the resume value carries a failure; with Unit it returns normally.
        ResultKt.throwOnFailure(resumeValue);
        // The view must be a MaterialButton, or this cast throws ClassCastException.
        final MaterialButton materialButton = (MaterialButton) view;
        final PermissionRequestDialog dialogRef = dialog;
        // The flag must be set before the request starts, because returning from the system
        // permission screen resumes the dialog, and onResume only publishes when the flag is true.
        dialogRef.pendingPermissionCheck = true;
        final String str = dialogRef.getString(2131886837);
        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.open_permission_reason)");
        // The permission array is copied into a new ArrayList; the third argument is a fixed label
        // string passed alongside the reason.
        AppUiUtils.requestPermissionsSimple(dialogRef, str, "\u5b9a\u4f4d\u3001\u6587\u4ef6\u8bfb\u5199",
                new ArrayList<>(CollectionsKt.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"})),
                new PermissionDeniedHandler(dialogRef), new PermissionGrantedHandler(dialogRef)
        );
        return Unit.INSTANCE;
    }

}
