/*
 * Callback that starts a refresh on the edit view model, whatever argument it gets. It launches
 * RefreshEmotionQaJob in the view model's scope, so the work is tied to the view model's lifetime
 * rather than the page's.
 */
package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class UserDataRefresher extends Lambda implements Function1 {
    public final ProfileEditPage host;

    @Override
    public final Object invoke(Object p1) {
        ProfileEditViewModel ev = host.getEditViewModel();
        // The lambda builds a new job each time the coroutine starts and hands it that coroutine's
        // continuation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(ev), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshEmotionQaJob(ev).run(continuation));
        return Unit.INSTANCE;
    }

    public UserDataRefresher(ProfileEditPage profileEditPage) {
        super(1);
        this.host = profileEditPage;
    }
}
