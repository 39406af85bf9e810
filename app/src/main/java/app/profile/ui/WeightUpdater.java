/*
 * Writes a picked weight string into the edited profile. It copies the current UserInfoRich from
 * the edit view model's LiveData with copy$default, placing the string in the weight slot, and
 * sets the copy back so observers see it.
 */
package app.profile.ui;

import androidx.lifecycle.MutableLiveData;

import cn.jalvatra.android.api.user.UserInfoRich;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WeightUpdater extends Lambda implements Function1 {
    public WeightUpdater(ProfileEditPage profileEditPage) {
        super(1);
        this.host = profileEditPage;
    }

    public final ProfileEditPage host;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Null or empty input leaves the profile as it is.
        if (str != null && str.length() != 0) {
            ProfileEditViewModel viewModel = this.host.getEditViewModel();
            MutableLiveData<UserInfoRich> userInfo = viewModel.userInfo;
            UserInfoRich rich = userInfo.getValue();
            // No update happens while the LiveData is still empty, so such a pick is discarded.
            if (rich != null) {
                userInfo.setValue(UserInfoRich.copy$default(rich, null, null, 0, false, str, null, null, null, null, null, null, null, -16385));
            }
        }
        return Unit.INSTANCE;
    }
}
