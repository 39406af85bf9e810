/*
 * Opens the occupation selection route for the profile edit page and registers an
 * OccupationUpdater for the page to receive the result. Unlike the age, height and weight tasks,
 * it passes no argument map, so no current value is preselected here. Nothing in the body
 * suspends.
 */
package app.profile.ui;

import android.view.View;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$default$5$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class OccupationPickerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View layoutView;
    public final ProfileEditPage page;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flag is raised when the route opens, before any choice is made.
        this.page.hasUnsavedChanges = true;
        NavigationHost.RequestClientCompanion.openPickerRoute(ModalRouter.getInstance(), "occupationTwinListSelect", null, new OccupationUpdater(this.page), 14);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch builds a fresh instance through create and runs its body with Unit as the
        // resumed value.
        return ((OccupationPickerTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public OccupationPickerTask(View view, Continuation continuation, ProfileEditPage profileEditPage) {
        super(2, continuation);
        this.layoutView = view;
        this.page = profileEditPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The page and layout view are copied into the new instance, so every launch works on the
        // same page.
        return (Continuation<Unit>) (Continuation) new OccupationPickerTask(this.layoutView, continuation, this.page);
    }
}
