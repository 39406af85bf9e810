/*
 * Takes a picked age string for the profile edit page, reads its leading two characters as a
 * number and, when they parse and user info is already loaded, publishes an updated user object on
 * the edit view model's userInfo LiveData.
 */
package app.profile.ui;

import androidx.lifecycle.MutableLiveData;
import cn.jalvatra.android.api.user.UserInfoRich;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AgeInputHandler extends Lambda implements Function1 {
    public final ProfileEditPage host;

    @Override
    public final Object invoke(Object p1) {
        String age = (String) p1;
        if (!(age == null || age.length() == 0)) {
            // the first two characters carry the age number
            String substring = age.substring(0, 2);
            // toIntOrNull yields null for non-digit text, so input such as "ab" leaves user info
            // unchanged, while "25 years" gives 25.
            Integer ageValue = StringsKt.toIntOrNull(substring);
            if (ageValue != null) {
                int i = ageValue.intValue();
                MutableLiveData<UserInfoRich> ld = host.getEditViewModel().userInfo;
                UserInfoRich u = ld.getValue();
                // Nothing changes before user info is loaded; copy$default builds a new object
                // from the current one with the parsed age among its arguments, and setValue
                // notifies observers.
                if (u != null) {
                    ld.setValue(UserInfoRich.copy$default(u, null, null, i, false, null, null, null, null, null, null, null, null, -17));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AgeInputHandler(ProfileEditPage profileEditPage) {
        super(1);
        this.host = profileEditPage;
    }
}
