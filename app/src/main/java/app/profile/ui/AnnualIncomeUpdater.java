/*
 * Writes a picked annual-income string into the profile being edited. It reads the current
 * UserInfoRich from the edit view model's LiveData, builds a new record with copy$default, putting
 * the string in the income argument slot, and sets that record back so observers receive a new
 * value.
 */
package app.profile.ui;

import androidx.lifecycle.MutableLiveData;

import cn.jalvatra.android.api.user.UserInfoRich;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnnualIncomeUpdater extends Lambda implements Function1 {
    public final ProfileEditPage host;

    public AnnualIncomeUpdater(ProfileEditPage profileEditPage) {
        super(1);
        this.host = profileEditPage;
    }

    @Override
    public final Object invoke(Object obj) {
        String annualIncome = (String) obj;
        // Null or empty input leaves the profile untouched.
        if (annualIncome != null && annualIncome.length() != 0) {
            ProfileEditViewModel viewModel = this.host.getEditViewModel();
            MutableLiveData<UserInfoRich> userInfo = viewModel.userInfo;
            UserInfoRich rich = userInfo.getValue();
            // Nothing is written while the LiveData holds no profile yet, so a value picked before
            // loading is dropped.
            if (rich != null) {
                userInfo.setValue(UserInfoRich.copy$default(rich, null, null, 0, false, null, null, null, null, null, null, annualIncome, null, -33554433));
            }
        }
        return Unit.INSTANCE;
    }
}
