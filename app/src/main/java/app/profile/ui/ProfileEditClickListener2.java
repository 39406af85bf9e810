/*
 * Handles a tap on a profile-edit field by opening a single-choice picker of relationship options.
 * onClick disables the tapped view, launches RelationshipPickerTask on a new main-thread scope,
 * and re-enables the view 500 ms later. The task marks the page as changed and asks the navigation
 * host to show the picker, whose result goes to a RelationshipPickedCallback for the same page.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import cn.jalvatra.android.R;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class ProfileEditClickListener2 implements View.OnClickListener {
    /**
     * container supplies the Context used to load the string array, and target is the view that is
     * disabled and then re-enabled.
     */
    public final View container;
    public final ProfileEditPage page;
    public final View target;

    public ProfileEditClickListener2(LinearLayout view, LinearLayout container, ProfileEditPage profileEditPage) {
        this.target = view;
        this.container = container;
        this.page = profileEditPage;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.target;
        // target, not the clicked view, is the one disabled, so taps on it are ignored until the
        // delayed runnable below re-enables it.
        view2.setClickable(false);
        // MainScope runs on the main dispatcher, and CoroutineStart.DEFAULT schedules the task
        // through it, so the task body runs after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RelationshipPickerTask(this.container, null, this.page));
        // Re-enable the view after a short delay so repeated taps are ignored.
        view2.postDelayed(new Runnable() {
            @Override
            public final void run() {
                view2.setClickable(true);
            }

        }, 500);
    }

    /**
     * A coroutine body that runs once without suspending. create copies the captured container and
     * page into a new instance, invoke chains create and invokeSuspend, and invokeSuspend opens
     * the picker.
     */
    @DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$default$9$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
    public static final class RelationshipPickerTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View container;
        public final ProfileEditPage page;

        public RelationshipPickerTask(View view, Continuation continuation, ProfileEditPage profileEditPage) {
            super(2, continuation);
            this.container = view;
            this.page = profileEditPage;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            RelationshipPickerTask task = (RelationshipPickerTask) create((CoroutineScope) obj, (Continuation) obj2);
            return task.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure, before any navigation.
            ResultKt.throwOnFailure(obj);
            View view = this.container;
            ProfileEditPage profileEditPage = this.page;
            // The page is marked as changed as soon as the picker opens, before any value is
            // picked.
            profileEditPage.hasUnsavedChanges = true;

            // The picker gets the relationship_array strings as its list and a title from page.a0,
            // and the chosen value is handed to RelationshipPickedCallback.
            NavigationHost.RequestClientCompanion.navigateWithCallback(ModalRouter.getHost(), "singlePicker", MapsKt.mapOf(
                    new Pair("list", view.getContext().getResources().getStringArray(R.array.relationship_array)),
                    new Pair("title", profileEditPage.a0(R.string.myMessage))
            ), new RelationshipPickedCallback(profileEditPage), 12);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object obj, Continuation<?> continuation) {
            // Each call builds a new instance with the same container and page, so the task can be
            // launched again without sharing coroutine state.
            return (Continuation<Unit>) (Continuation) new RelationshipPickerTask(container, continuation, page);
        }
    }
}
