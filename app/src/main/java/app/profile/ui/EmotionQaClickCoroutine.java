/*
 * Handles a tap on the emotional Q&A row of the profile edit page. It marks the page as having
 * unsaved changes and opens the "editEmotionQa" route with a title from the string resources,
 * passing a UserDataRefresher built on the same page. EmotionQaClickListener launches it, and
 * create copies the view and page into a new instance for each run.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.userdetail.ParamMaps;
import cn.jalvatra.android.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$default$10$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class EmotionQaClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $this_OnClick;
    public final ProfileEditPage page;

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((EmotionQaClickCoroutine) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LinearLayout linearLayout = (LinearLayout) this.$this_OnClick;
        ProfileEditPage profileEditPage = this.page;
        // Set before navigating, so the page counts as changed even if nothing is edited.
        profileEditPage.hasUnsavedChanges = true;
        // The title is resolved from the page's resources at tap time and sent as the only "title"
        // entry; 12 is passed through as given.
        NavigationHost.RequestClientCompanion.pushRoute(ModalRouter.getInstance(), "editEmotionQa", ParamMaps.mapOfPair("title", profileEditPage.getString(R.string.emotion_qa_title)), new UserDataRefresher(this.page), 12);
        return Unit.INSTANCE;
    }

    public EmotionQaClickCoroutine(View view, Continuation continuation, ProfileEditPage profileEditPage) {
        super(2, continuation);
        this.$this_OnClick = view;
        this.page = profileEditPage;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EmotionQaClickCoroutine(this.$this_OnClick, completion, this.page);
    }
}
