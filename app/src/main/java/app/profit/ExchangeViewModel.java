/*
 * Holds the exchange screen's state as three observable values: the diamond options, the money
 * options, and whether exchanging is allowed. That flag starts false until something sets it.
 */
package app.profit;

import androidx.lifecycle.ViewModel;

import cn.jalvatra.android.features.profit.ExchangeDiamondsModel;
import cn.jalvatra.android.features.profit.ExchangeMoneyModel;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

public final class ExchangeViewModel extends ViewModel {
    public final MutableLiveData<List<ExchangeDiamondsModel>> diamonds = new MutableLiveData<>();
    public final MutableLiveData<List<ExchangeMoneyModel>> moneyItems = new MutableLiveData<>();
    public final MutableLiveData<Boolean> exchangeEnabled = new MutableLiveData<>(Boolean.FALSE);
}
