/*
 * Opens a single-choice age picker for the profile edit page, with the age the page currently
 * shows preselected. The task marks the page as having unsaved changes and looks the shown text up
 * in DispatcherProvider's age list. If the text is not in the list, it uses a preset chosen by
 * gender instead. The list, index and title then go to the modal router, with an AgeInputHandler
 * to receive the choice. Nothing in the body suspends, so it runs straight through once launched.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import app.login.LoginManager;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import cn.jalvatra.android.R;
import data.DispatcherProvider;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$default$2$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class AgePickerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View layoutView;
    public final ProfileEditPage page;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ProfileEditPage profileEditPage = this.page;
        // The flag is raised here, when the picker opens, not when a value comes back.
        profileEditPage.hasUnsavedChanges = true;
        String[] ageList = DispatcherProvider.getAgeList();
        View fview = profileEditPage.findView(profileEditPage, R.id.ageTextView);
        TextView textView = (TextView) fview;
        // A missing view or null text becomes an empty string, which matches no list entry and so
        // leads to the fallback below.
        CharSequence text = textView != null ? textView.getText() : null;
        if (text == null) {
            text = "";
        }
        // Matching uses equals against each list entry. For example, if the text equals the fourth
        // entry, indexOf is 3 and that row is preselected.
        int indexOf = ArraysKt.indexOf(ageList, text);
        if (indexOf == -1) {
            LoginManager.INSTANCE.getClass();
            // The preset depends only on whether the gender is 1. If the preset is also absent
            // from the list, -1 is passed on as default_index.
            indexOf = LoginManager.getGender() == 1 ? ArraysKt.indexOf(DispatcherProvider.getAgeList(), "22\u5c81") : ArraysKt.indexOf(DispatcherProvider.getAgeList(), "25\u5c81");
        }
        NavigationHost.RequestClientCompanion.openPickerRoute(ModalRouter.getInstance(), "singlePicker", MapsKt.mapOf(
                new Pair<>("list", DispatcherProvider.getAgeList()),
                new Pair<>("default_index", new Integer(indexOf)),
                new Pair<>("title", "\u5e74\u9f84")
        ), new AgeInputHandler(profileEditPage), 12);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch builds a fresh instance through create and runs its body with Unit as the
        // resumed value.
        return ((AgePickerTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AgePickerTask(View view, Continuation continuation, ProfileEditPage profileEditPage) {
        super(2, continuation);
        this.layoutView = view;
        this.page = profileEditPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AgePickerTask(this.layoutView, continuation, this.page);
    }
}
