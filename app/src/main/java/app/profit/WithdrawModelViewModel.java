/*
 * Holds the withdraw option list as one observable value, unset until something posts a list.
 */
package app.profit;

import androidx.lifecycle.ViewModel;

import cn.jalvatra.android.features.profit.WithDrawModel;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

public final class WithdrawModelViewModel extends ViewModel {
    public final MutableLiveData<List<WithDrawModel>> models = new MutableLiveData<>();
}
