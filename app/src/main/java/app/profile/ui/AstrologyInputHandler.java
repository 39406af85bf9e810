/*
 * Callback that takes an astrology string and writes it into the edit page's view model. It builds
 * a copy of the current user info that carries the new value and posts it to the userInfo
 * LiveData. Null or empty input is ignored.
 */
package app.profile.ui;

import cn.jalvatra.android.api.user.UserInfoRich;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AstrologyInputHandler extends Lambda implements Function1 {
    public final ProfileEditPage page;

    public AstrologyInputHandler(ProfileEditPage instance) {
        super(1);
        this.page = instance;
    }

    @Override
    public final Object invoke(Object obj) {
        String sign = (String) obj;
        // Both null and "" fall through to the Unit return, so clearing the field never wipes a
        // stored sign.
        if (!(sign == null || sign.length() == 0)) {
            ProfileEditPage thisPage = page;
            ProfileEditViewModel viewModel = thisPage.getEditViewModel();
            // Kotlin's parameter check throws on null, but sign is already known to be non-empty
            // here.
            Intrinsics.checkNotNullParameter(sign, "astrology");

            // Copies the current info, replacing only the astrology value
            MutableLiveData<UserInfoRich> liveData = viewModel.userInfo;
            UserInfoRich current = liveData.getValue();
            // While the LiveData holds no info yet, the sign is dropped rather than stored in a
            // fresh object.
            if (current != null) {
                // LiveData.setValue must be called on the main thread, and it notifies the page's
                // observers at once.
                liveData.setValue(UserInfoRich.copy$default(current, null, null, 0, false, null, null, null, null, sign, null, null, null, -8388609));
            }
        }
        return Unit.INSTANCE;
    }
}
