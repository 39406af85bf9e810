/*
 * Runs the nickname-row tap of the profile edit page as a one-shot coroutine body. It marks the
 * page as having unsaved changes, reads the nickname currently shown, and opens the "editNickname"
 * route with that text, handing a NicknameUpdater built on the same page.
 * BasicInfoNicknameClickListener constructs and launches it. create copies the captured view and
 * page into a fresh instance for each run, and invokeSuspend completes without suspending.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import cn.jalvatra.android.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$default$1$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class BasicInfoNicknameClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $this_OnClick;
    public final ProfileEditPage page;

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BasicInfoNicknameClickCoroutine) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LinearLayout linearLayout = (LinearLayout) this.$this_OnClick;
        ProfileEditPage profileEditPage = this.page;
        // Set before navigating, so the page counts as changed even if the editor is closed
        // without edits.
        profileEditPage.hasUnsavedChanges = true;
        NavigationHost modalRouter = ModalRouter.getInstance();
        // Taken from the on-screen view at tap time, so the editor receives exactly the text the
        // user sees.
        CharSequence text = ((TextView) profileEditPage.findView(profileEditPage, R.id.nickname_text_view)).getText();
        // The single-entry map carries that text under "nickname"; the NicknameUpdater is given
        // this same page.
        NavigationHost.RequestClientCompanion.pushRoute(modalRouter, "editNickname", MapsKt.mapOf(new Pair<>("nickname", text)), new NicknameUpdater(this.page), 12);
        return Unit.INSTANCE;
    }

    public BasicInfoNicknameClickCoroutine(View view, Continuation continuation, ProfileEditPage profileEditPage) {
        // Arity 2 matches the two-argument invoke of Function2.
        super(2, continuation);
        this.$this_OnClick = view;
        this.page = profileEditPage;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BasicInfoNicknameClickCoroutine(this.$this_OnClick, completion, this.page);
    }
}
