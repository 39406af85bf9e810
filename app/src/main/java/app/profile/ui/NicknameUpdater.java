/*
 * Applies an entered nickname to the profile edit view model. Non-empty text, once user info is
 * loaded, goes into a new UserInfoRich that is published on the userInfo LiveData.
 */
package app.profile.ui;

import androidx.lifecycle.MutableLiveData;
import cn.jalvatra.android.api.user.UserInfoRich;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NicknameUpdater extends Lambda implements Function1 {
    public final ProfileEditPage host;

    @Override
    public final Object invoke(Object p1) {
        String it = (String) p1;
        // z stays true for null or empty input, and that input is ignored, so an empty nickname
        // never replaces the current one.
        boolean z = true;
        if (it != null && it.length() != 0) {
            z = false;
        }
        if (!z) {
            ProfileEditViewModel ev = host.getEditViewModel();
            MutableLiveData<UserInfoRich> ld = ev.userInfo;
            UserInfoRich u = ld.getValue();
            // Before user info loads there is nothing to copy, so the edit is dropped.
            if (u != null) {
                ld.setValue(UserInfoRich.copy$default(u, it, null, 0, false, null, null, null, null, null, null, null, null, -3));
            }
        }
        return Unit.INSTANCE;
    }

    public NicknameUpdater(ProfileEditPage profileEditPage) {
        super(1);
        this.host = profileEditPage;
    }
}
