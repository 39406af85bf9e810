package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Ignores its argument. Each call launches a new RefreshEmotionQaJob in the scope that g6.b_2.i
 * returns for the edit view model.
 */
public final class UserDataRefresher extends Lambda implements Function1 {
    public final ProfileEditPage host;

    @Override
    public final Object invoke(Object p1) {
        ProfileEditViewModel ev = host.getEditViewModel();
        bb.a_2.j(g6.b_2.i(ev), null, new RefreshEmotionQaJob(ev, null), 3);
        return Unit.INSTANCE;
    }

    public UserDataRefresher(ProfileEditPage profileEditPage) {
        super(1);
        this.host = profileEditPage;
    }
}
